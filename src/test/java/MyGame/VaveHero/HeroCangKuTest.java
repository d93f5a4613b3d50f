/*
 * Works the storage screen HeroCangKu through its mouse handlers, logic and paint. Each test
 * starts from three stored items (3, 61 and 120), with 3 equipped, 61 marked new and the level at
 * 5. The checks read private fields for the scroll offset hd_len, the open sale dialog, its price
 * and the unlock cost. They cover dragging and flinging, selling with save and refund, refusals,
 * and unlocking slots with diamonds.
 */
package MyGame.VaveHero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MyGame.Tool.Data;
import MyGame.Wave.Vave;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fight2d.ruigame.tencent.Play;

import java.util.Arrays;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeroCangKuTest {

	/**
	 * Screen points of the dialog's confirm and cancel buttons and their shared height.
	 */
	private static final int QUEDING_X = 300, QUXIAO_X = 500, BUTTON_Y = 315;
	private final GLEx g = new GLEx(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
	private HeroCangKu cangku;

	@Before
	public void storage() throws Exception {
		Play.freshState();
		Play.start();
		Data.CANGKU[0] = 3;
		Data.CANGKU[1] = 61;
		Data.CANGKU[2] = 120;
		Data.junbei_xuanzhong[0] = 3;
		Data.newget_zhuangbei[0] = 61;
		Data.bool_newzhuangbei = true;
		Data.this_guanka = 5;
		Data.GLOD = 0;
		String v = "assets/VaveHero/";
		cangku = new HeroCangKu(new LTexture(v + "bgkuang.png"), new LTexture(v + "cangkuc.png"),
				new LTexture[] { new LTexture(v + "zhuangbei0.png"), new LTexture(v + "zhuangbei1.png"),
						new LTexture(v + "zhuangbei2.png") },
				new LTexture(v + "querenk.png"), new LTexture(v + "suo.png"), new LTexture(v + "newzhuangbei.png"));
		cangku.init_set();
	}

	/**
	 * A tap is down, up, then one logic and paint, so the screen's reaction is applied before the
	 * test reads it.
	 */
	private void tap(int x, int y) {
		cangku.MouseDown(x, y);
		cangku.MouseUp(x, y);
		cangku.logic();
		cangku.paint(g);
	}

	private int hd_len() throws Exception {
		return Play.field(cangku, "hd_len");
	}

	@Test
	public void draggingScrollsAndAReleaseFlingsWithinBounds() throws Exception {
		cangku.MouseDown(400, 300);
		cangku.logic();
		cangku.logic();
		cangku.MouseMove(400, 200);
		// A 100-pixel drag upwards moves the offset to -100.
		assertEquals(-100, hd_len());
		cangku.MouseUp(400, 200);
		for (int i = 0; i < 40; i++) {
			cangku.logic();
		}
		assertTrue("the fling goes on", hd_len() < -300);
		cangku.MouseDown(400, 400);
		cangku.MouseMove(400, -2000);
		// A drag far past the end stops at 330 - 95 * 13 - 50 = -955; one logic after release
		// pulls it back to 330 - 95 * 13 = -905.
		assertEquals(330 - 95 * 13 - 50, hd_len());
		cangku.MouseUp(400, -2000);
		cangku.logic();
		assertEquals(330 - 95 * 13, hd_len());
	}

	@Test
	public void sellingAnItemPaysRemovesItAndSaves() throws Exception {
		// The tap at (405, 128) hits item 61 and opens a sale dialog priced 200 with the menu
		// closed.
		tap(405, 128);
		assertNotNull(Play.field(cangku, "cangku"));
		assertEquals(200, (int) Play.field(cangku, "money"));
		assertTrue(!Vave_Hero.boolmenu);
		tap(QUXIAO_X, BUTTON_Y);
		assertNull("cancelled", Play.field(cangku, "cangku"));
		assertEquals(0, Data.GLOD);
		tap(405, 128);
		tap(QUEDING_X, BUTTON_Y);
		// Confirming pays 200, compacts CANGKU to 3,120,0, clears the new mark and saves all 16
		// slots as a comma list.
		assertEquals(200, Data.GLOD);
		assertArrayEquals(new int[] { 3, 120, 0 }, Arrays.copyOf(Data.CANGKU, 3));
		assertEquals(0, Data.newget_zhuangbei[0]);
		assertTrue(!Data.bool_newzhuangbei);
		assertEquals("3,120,0,0,0,0,0,0,0,0,0,0,0,0,0,0", Play.record().getString("cangku", ""));
		assertTrue(Vave_Hero.boolmenu);
	}

	@Test
	public void equippedItemsAndEarlyLevelsRefuseTheSale() throws Exception {
		// Tapping the equipped item 3 opens no dialog, and at level 1 no sale opens at all.
		tap(305, 128);
		assertNull("equipped", Play.field(cangku, "cangku"));
		Data.this_guanka = 1;
		tap(405, 128);
		assertNull(Play.field(cangku, "cangku"));
		assertEquals("主人，现在还不能出售龙儿的衣服呦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unlockingFourSlotsTakesDiamonds() throws Exception {
		// The 200-pixel drag brings the locked row under (305, 300), whose unlock costs 280
		// diamonds.
		cangku.MouseDown(400, 400);
		cangku.MouseMove(400, 200);
		cangku.MouseUp(400, 200);
		Data.ZUANSHI = 0;
		tap(305, 300);
		assertEquals(280, (int) Play.field(cangku, "open_cangku_count"));
		// With 0 diamonds confirming unlocks nothing, closes the dialog and sets menu_index to 7.
		tap(QUEDING_X, BUTTON_Y);
		assertEquals(16, Data.CangKu_OPENCOUNT);
		assertEquals(7, Vave.menu_index);
		assertNull(Play.field(cangku, "queren"));
		Data.ZUANSHI = 300;
		tap(305, 300);
		tap(QUEDING_X, BUTTON_Y);
		// With 300 diamonds four slots open (16 to 20), 300 - 280 = 20 diamonds remain, and the
		// count is saved.
		assertEquals(20, Data.CangKu_OPENCOUNT);
		assertEquals(20, Data.ZUANSHI);
		assertEquals(20, Play.record().getInt("cangkuopen", 0));
		assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
	}
}
