/*
 * Checks ALUtil's helpers against the static Data after each test restores it and starts the
 * activity. The areas are spending and saving gold and diamonds, the shortfall path through toasts
 * and Vave.menu_index, the jiecao timer, crit rate clamping, the new-equipment list, hero attack,
 * array helpers, hit tests, digit-strip drawing, alpha masks and the Mi byte transform. Saved
 * values are read back from the "record" preferences through Play.record, and work posted to the
 * UI thread runs only once the main looper is idled.
 */
package MyGame.Tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import MyGame.Wave.Vave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.fight2d.ruigame.tencent.MyActivity;
import com.fight2d.ruigame.tencent.Play;

import java.io.File;
import java.nio.file.Files;

import loon.core.graphics.LImage;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ALUtilTest {

	@Before
	public void fresh() throws Exception {
		Play.freshState();
		Play.start();
	}

	private static int saved(String key) {
		// The default of -1 tells a key that was never written apart from a saved 0.
		return Play.record().getInt(key, -1);
	}

	@Test
	public void spendingGoldAndDiamondsSavesWhatIsLeft() {
		Data.GLOD = 500;
		Data.ZUANSHI = 70;
		// With a nonzero gold cost only gold is charged: 500 - 300 = 200, and a diamond cost of
		// 999 is neither checked nor taken.
		assertTrue(ALUtil.buyok(300, 999));
		assertEquals(200, Data.GLOD);
		assertEquals("zuanshi is ignored when glod is set", 70, Data.ZUANSHI);
		// A gold cost of 0 switches to diamonds, and spending the whole balance of 70 is allowed.
		assertTrue(ALUtil.buyok(0, 70));
		assertEquals(0, Data.ZUANSHI);
		assertEquals(200, saved("myglod"));
		assertEquals(0, saved("myzuanshi"));
	}

	@Test
	public void aShortfallOpensTheShopInNormalModeAndThePurchaseOtherwise() {
		Data.GLOD = 10;
		Data.ZUANSHI = 5;
		// In normal mode a diamond shortfall sets menu_index to 7 at once, while the gold shop's 6
		// arrives only after the looper idles; neither balance changes.
		assertFalse(ALUtil.buyok(0, 6));
		assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
		assertEquals(7, Vave.menu_index);
		assertFalse(ALUtil.buyok(11, 0));
		assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
		assertEquals("the gold shop opens on the UI thread", 7, Vave.menu_index);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, Vave.menu_index);
		assertEquals(10, Data.GLOD);
		assertEquals(5, Data.ZUANSHI);

		// Outside normal mode both shortfalls only show the purchase-not-completed toast and
		// menu_index stays 0, even after the looper runs.
		Data.bool_normal_mode = false;
		Vave.menu_index = 0;
		assertFalse(ALUtil.buyok(0, 6));
		assertEquals("购买未完成", ShadowToast.getTextOfLatestToast());
		assertFalse(ALUtil.buyok(11, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("购买未完成", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Vave.menu_index);
		assertEquals(10, Data.GLOD);
		assertEquals(5, Data.ZUANSHI);
	}

	@Test
	public void jiecaoRestartsItsTimerOnlyWhenItDropsBelow100() {
		Data.JIECAO_COUNT = 100;
		Data.oldtime = 1;
		// 100 to 90 crosses below 100 and restarts oldtime; the later drop to 80 and rise to 105
		// keep it, and 105 is saved under "jiecao".
		ALUtil.Set_JieCao(-10);
		assertEquals(90, Data.JIECAO_COUNT);
		assertTrue(Data.oldtime > 1);
		long restarted = Data.oldtime;
		ALUtil.Set_JieCao(-10);
		ALUtil.Set_JieCao(25);
		assertEquals(restarted, Data.oldtime);
		assertEquals(105, saved("jiecao"));
	}

	@Test
	public void critRateAndCrit() {
		// Cases at index 2 with argument 60: 60 becomes 51, 96 becomes 85, and 40 is left as it
		// is.
		Data.BAOJILV[2] = 60;
		ALUtil.SetBaoJiLv(60);
		assertEquals(51, Data.BAOJILV[2]);
		Data.BAOJILV[2] = 96;
		ALUtil.SetBaoJiLv(60);
		assertEquals(85, Data.BAOJILV[2]);
		Data.BAOJILV[2] = 40;
		ALUtil.SetBaoJiLv(60);
		assertEquals(40, Data.BAOJILV[2]);
		Data.BAOJILV[2] = 100;
		// At a rate of 100, an argument of 1f crits and 0f does not.
		assertTrue(ALUtil.BOOLBAOJI(1f));
		assertFalse(ALUtil.BOOLBAOJI(0f));
	}

	@Test
	public void newEquipmentIsMarkedOnceAndSellingClearsIt() {
		Data.CANGKU[0] = 7;
		// An id already in CANGKU returns true and marks nothing as new; an unknown id returns
		// false and raises the new flag.
		assertTrue("already owned", ALUtil.setnew_zhuangbei(7));
		assertFalse(ALUtil.getnew_zhuangbei());
		assertFalse(ALUtil.setnew_zhuangbei(61));
		assertTrue(ALUtil.getnew_zhuangbei());
		Data.bool_newzhuangbei = true;
		ALUtil.sellnew_zhuangbei(61);
		assertFalse(Data.bool_newzhuangbei);
		// Filling every slot with ids from 100 upwards leaves no room, so the extra id 99 is
		// dropped.
		for (int i = 0; i < Data.newget_zhuangbei.length; i++) {
			ALUtil.setnew_zhuangbei(100 + i);
		}
		ALUtil.setnew_zhuangbei(99);
		for (int id : Data.newget_zhuangbei) {
			assertTrue("a full list drops the id", id != 99);
		}
	}

	@Test
	public void heroAttackAddsThePetOnlyWhenOneIsChosen() {
		Data.HERO_ATTACK1 = 100;
		Data.HERO_ATTACK2 = 40;
		// Without a pet the attack is 100 + 40 = 140; with chongwu_index 1 the pet attack at index
		// 1 is added on top.
		ALUtil.setHeroAttack();
		assertEquals(140, Data.HERO_ATTACK);
		assertEquals(ALUtilNpcCheng.getCiYuanLi(), Data.CIYUANLI);
		Data.chongwu_index = 1;
		ALUtil.setHeroAttack();
		assertEquals(140 + Data.MY_CHONGWUATTACK[1], Data.HERO_ATTACK);
	}

	@Test
	public void sortStopsAtTheFirstZeroAndRemoveShifts() {
		// p_up sorts only the part before the first 0 in ascending order: 9,3,5 becomes 3,5,9 and
		// the trailing 0,1 stay where they were.
		assertArrayEquals(new int[] { 3, 5, 9, 0, 1 }, ALUtil.p_up(new int[] { 9, 3, 5, 0, 1 }));
		// remove_one shifts the later entries left and writes 0 into the last slot, including when
		// the last index itself is removed.
		assertArrayEquals(new int[] { 3, 7, 0, 0 }, ALUtil.remove_one(new int[] { 3, 5, 7, 0 }, 1));
		assertArrayEquals(new int[] { 3, 5, 7, 0 }, ALUtil.remove_one(new int[] { 3, 5, 7, 8 }, 3));
	}

	@Test
	public void hitTestsAndTheirEdges() {
		assertTrue(ALUtil.hitRect(0, 0, 10, 10, 9, 9, 5, 5));
		// Rectangles that only touch at x 10 do not count as a hit.
		assertFalse("sharing an edge", ALUtil.hitRect(0, 0, 10, 10, 10, 0, 5, 5));
		assertTrue("centres, edges count", ALUtil.hitRectXin(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(ALUtil.hitRectXin(0, 0, 10, 10, 11, 0, 10, 10));
		assertTrue(ALUtil.hitPoint(5, 5, 0, 0, 10, 10));
		// A point on the left edge, x 0, is outside.
		assertFalse(ALUtil.hitPoint(0, 5, 0, 0, 10, 10));
		MyImage_Gray b = new MyImage_Gray("Vave/ret0.png", 30, 390);
		// With the image at (30, 390), (31, 391) is inside and (30, 400) is not.
		assertTrue(ALUtil.boolenter(b, 31, 391));
		assertFalse(ALUtil.boolenter(b, 30, 400));
	}

	/** The colour of the strip's cell for digit d. */
	private static int cell(Bitmap strip, int d) {
		// The strip is ten equal cells; x = d * width / 10 + 1 at y 1 samples just inside the
		// top-left corner of cell d.
		return strip.getPixel(d * strip.getWidth() / 10 + 1, 1);
	}

	@Test
	public void numberStripsDrawEachDigitInItsPlace() throws Exception {
		Bitmap strip;
		try (java.io.InputStream in = MyActivity.am.getAssets().open("Vave/shuzi1.png")) {
			strip = android.graphics.BitmapFactory.decodeStream(in);
		}
		LTexture zi = new LTexture("assets/Vave/shuzi1.png");
		Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		GLEx g = new GLEx(new Canvas(frame));
		// 42 at (100, 10): the cells sit 14 pixels apart, so 4 lands at x 101 and 2 at x 115.
		ALUtil.drawShuZi(g, zi, 42, 100, 10, null);
		assertEquals(cell(strip, 4), frame.getPixel(101, 11));
		assertEquals(cell(strip, 2), frame.getPixel(115, 11));
		// drawShuZiTou starts one cell further right: for 305, digit 3 is at 115, 0 at 129 and 5
		// at 143.
		ALUtil.drawShuZiTou(g, zi, 305, 100, 50, null);
		assertEquals(cell(strip, 3), frame.getPixel(115, 51));
		assertEquals(cell(strip, 0), frame.getPixel(129, 51));
		assertEquals(cell(strip, 5), frame.getPixel(143, 51));
		// With 18 and 2, 1 is drawn at 103 and 8 at 117; the Tou form shifts the pair to 113 and
		// 127.
		ALUtil.drawShuZiSuo(g, zi, 18, 100, 100, 2, null);
		assertEquals(cell(strip, 8), frame.getPixel(117, 101));
		assertEquals(cell(strip, 1), frame.getPixel(103, 101));
		ALUtil.drawShuZiTouSuo(g, zi, 18, 100, 150, 2, null);
		assertEquals(cell(strip, 1), frame.getPixel(113, 151));
		assertEquals(cell(strip, 8), frame.getPixel(127, 151));
		// The fill lands outside every digit cell, so it shows only if the digit drawing left no
		// clip behind.
		assertEquals("the clip is reset", 0xFF123456, drawnAt(g, frame));
	}

	private static int drawnAt(GLEx g, Bitmap frame) {
		g.setColor(new loon.core.graphics.LColor(0xFF123456));
		g.fillRect(700, 400, 10, 10);
		return frame.getPixel(705, 405);
	}

	@Test
	public void masksClearTheAlphaOfDarkPixels() {
		// Black pixels lose their alpha, and so does 0xFF000100; grey keeps its alpha, and the
		// already clear pixel stays clear.
		int[] px = { 0xFF000000, 0xFF000100, 0xFF808080, 0x00000000 };
		LImage img = LImage.createRGBImage(px, 2, 2, true);
		int[] out = new int[4];
		ALUtil.createAlphaImage(img).getRGB(out, 0, 2, 0, 0, 2, 2);
		assertArrayEquals(new int[] { 0x00000000, 0x00000100, 0xFF808080, 0x00000000 }, out);
		LImage colours = LImage.createRGBImage(new int[] { 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF }, 2, 2, true);
		// Where the first image holds 0xFF000000 or 0xFFB8A1A0, the colour at that position loses
		// its alpha; where it holds 0xFFFFFFFF or 0xFFB8A1A1, the colour is kept.
		ALUtil.creatergbImage(LImage.createRGBImage(new int[] { 0xFF000000, 0xFFB8A1A0, 0xFFFFFFFF, 0xFFB8A1A1 }, 2, 2, true), colours)
				.getRGB(out, 0, 2, 0, 0, 2, 2);
		assertArrayEquals(new int[] { 0x00FF0000, 0x0000FF00, 0xFF0000FF, 0xFFFFFFFF }, out);
	}

	@Test
	public void miXorsAFileAndRunningItAgainRestoresIt() throws Exception {
		File dir = MyActivity.am.getCacheDir();
		File a = new File(dir, "a.png"), b = new File(dir, "b.bin"), c = new File(dir, "c.png");
		byte[] bytes = { 0, 1, 6, (byte) 0xFF, 42 };
		Files.write(a.toPath(), bytes);
		new Mi(a, b);
		// Each output byte is the input XOR 6, for example 42 ^ 6 = 44 and 0xFF ^ 6 = 0xF9, so a
		// second pass gives back the original bytes.
		assertArrayEquals(new byte[] { 6, 7, 0, (byte) 0xF9, 44 }, Files.readAllBytes(b.toPath()));
		new Mi(b, c);
		assertArrayEquals(bytes, Files.readAllBytes(c.toPath()));
	}
}
