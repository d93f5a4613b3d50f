/*
 * Robolectric tests of the battle result screen at levels 10 and 53. They cover the rewards and
 * saves made when the result is set, card picking with free and paid flips, and where continue and
 * the defeat buttons send the player. Each test drives logic and paint by hand and reads private
 * fields through Play.field.
 */
package MyGame.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MyGame.Tool.ALUtilKTplay;
import MyGame.Tool.Data;
import MyGame.Tool.DataLv;
import MyGame.Tool.DataMap;
import MyGame.Tool.Heard;
import MyGame.Tool.LoadSound;
import MyGame.Tool.MyImageFanPai;
import MyGame.Wave.Vave;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fight2d.ruigame.tencent.MyCanvas;
import com.fight2d.ruigame.tencent.Play;
import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTLeaderboard;

import counter.CounterServer;

import java.util.function.BooleanSupplier;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WinorOverTest {

	/**
	 * An offscreen 800x480 canvas so paint runs without a view.
	 */
	private final GLEx g = new GLEx(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
	private LTexture[] sheets;

	@Before
	public void battleAtLevel10() throws Exception {
		Play.freshState();
		Play.start();
		LoadSound.load3();
		sheets = new LTexture[] { new LTexture("assets/VaveHero/zhuangbei0.png"),
				new LTexture("assets/VaveHero/zhuangbei1.png"), new LTexture("assets/VaveHero/zhuangbei2.png") };
		// With both at 10, continuing after a win raises this_guanka to 11.
		Data.play_guanka = Data.this_guanka = 10;
		Data.GLOD = 0;
		Data.ZUANSHI = 100;
		Data.JIECAO_COUNT = 50;
		Data.CHENG_CHP = 500;
		// Level 10 has 4 waves, so game_index is 800.
		Game.game_index = 200 * DataMap.easy[10].length;
	}

	private void frames(WinorOver w, int n) {
		for (int i = 0; i < n; i++) {
			w.logic();
			w.paint(g);
		}
	}

	private void until(WinorOver w, BooleanSupplier done) {
		// Runs at most 600 frames, then fails if the condition is still not met.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			frames(w, 1);
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean flag(WinorOver w, String name) {
		// Wraps checked failures as AssertionError so it can run inside a BooleanSupplier.
		try {
			return Play.field(w, name);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private WinorOver win() {
		WinorOver w = new WinorOver(true, false, sheets);
		w.setOver(true, false, sheets);
		return w;
	}

	/** From the result to card picking, once the cards have faded in. */
	private void toCards(WinorOver w) {
		until(w, () -> flag(w, "boolfanpai"));
		// 18 frames after boolfanpai, for the cards' fade-in.
		frames(w, 18);
	}

	@Test
	public void aWonBattlePaysPostsRanksAndTheCardsAndContinueStoreItsItems() throws Exception {
		CounterServer.start();
		// Counting earlier posts lets the check below read only this test's posts.
		int posted = CounterServer.posts("/addlevelnenumber").size();
		KTAccountManager.loginWithGameUser("rival", (ok, message, user, error) -> { });
		// A rival with a higher score on board 10 puts this player second.
		KTLeaderboard.reportScore(1_000_000, "10", (ok, board, score, error) -> { });
		DataMap.imei = "861234567890123";
		ALUtilKTplay.loggein();
		Data.CANGKU[0] = 1;

		WinorOver w = win();
		// 2460 gold after the win, the base that the card checks add to.
		assertEquals(2130 + 330, Data.GLOD);
		assertEquals(1130, Data.HERO_JINGYAN);
		// 1130 experience is level 2 by DataLv.
		assertEquals(DataLv.getherolv(1130), Data.HERO_LV);
		assertEquals(1130, Play.record().getInt("jingyan", 0));
		assertEquals(65, Data.JIECAO_COUNT);
		assertEquals("rank after the rival", 2, (int) Play.field(w, "max_shu"));
		assertEquals("10", Play.posts("/addlevelnenumber", posted).get(posted).get("levelID"));

		toCards(w);
		MyImageFanPai[] cards = Play.field(w, "fanpai");
		// The card at (100, 150) is free; the one at (300, 150) costs 65 diamonds.
		w.MouseDown(100, 150);
		assertTrue(cards[0].isBoolfan());
		int[] zuanshi = Play.field(w, "fanpai_zuanshi"), jinbi = Play.field(w, "fanpai_jinbi");
		assertEquals("the first card is free", 100 + zuanshi[0], Data.ZUANSHI);
		w.MouseDown(300, 150);
		assertTrue(cards[1].isBoolfan());
		assertEquals(100 + zuanshi[0] - 65 + zuanshi[1], Data.ZUANSHI);
		assertEquals(2460 + jinbi[0] + jinbi[1], Data.GLOD);

		frames(w, 22);
		// Snapshot taken before continuing, which moves these ids into CANGKU.
		int[] got = Data.get_zhuangbei.clone();
		w.MouseDown(400, 400);
		assertEquals(11, Data.this_guanka);
		// getOpenNpcCheng(10) gives 4.
		assertEquals("units 1 to 4 open after level 10", 4, Data.OPEN_INDEX);
		assertEquals(11, Play.record().getInt("thisguanka", 0));
		for (int id : got) {
			if (id != 0) {
				assertTrue(java.util.Arrays.stream(Data.CANGKU).anyMatch(c -> c == id));
			}
		}
		assertEquals(2, MyCanvas.mc.getDisplayIndex());
		w.pointnull();
		// Built with both flags only to check that setOver and pointnull complete.
		WinorOver both = new WinorOver(true, true, sheets);
		both.setOver(true, true, sheets);
		both.pointnull();
	}

	@Test
	public void theSecondCardIsRefusedWithoutDiamonds() throws Exception {
		Data.ZUANSHI = 0;
		// With 0 diamonds the paid flip is refused: a toast appears, menu_index becomes 7 for the
		// diamond shop, and the diamonds stay unchanged.
		WinorOver w = win();
		toCards(w);
		MyImageFanPai[] cards = Play.field(w, "fanpai");
		w.MouseDown(100, 150);
		int zuanshi = Data.ZUANSHI;
		w.MouseDown(300, 150);
		assertFalse(cards[1].isBoolfan());
		assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
		assertEquals(7, Vave.menu_index);
		assertEquals(zuanshi, Data.ZUANSHI);
		assertEquals("a single chance", 2, (int) Play.field(w, "fanpai_count"));
	}

	@Test
	public void theFirstClearOfLevel53GoesToDisplay11() throws Exception {
		Data.play_guanka = Data.this_guanka = 53;
		// Row 53, the last one, has 11 waves.
		Game.game_index = 200 * DataMap.easy[53].length;
		WinorOver w = win();
		toCards(w);
		w.MouseDown(100, 150);
		w.MouseDown(400, 460);
		frames(w, 22);
		w.MouseDown(400, 400);
		// The final clear sets and saves tongguan and leaves this_guanka at 53.
		assertEquals(11, MyCanvas.mc.getDisplayIndex());
		assertTrue(Data.booltongguan);
		assertTrue(Play.record().getBoolean("tongguan", false));
		assertEquals(53, Data.this_guanka);
	}

	@Test
	public void aLostBattlePaysAndItsFourButtonsLeadToDisplay2() throws Exception {
		// Losing the same level as last time plays overon.ogg.
		Data.old_guanka = 10;
		Heard.forget();
		WinorOver w = new WinorOver(false, true, sheets);
		w.setOver(false, true, sheets);
		assertEquals(330, Data.GLOD);
		assertEquals(60, Data.HERO_JINGYAN);
		assertEquals(57, Data.JIECAO_COUNT);
		assertEquals(57, Play.record().getInt("jiecao", 0));
		assertTrue("the same level lost again", Heard.played("overon.ogg"));
		until(w, () -> flag(w, "boolok1"));
		frames(w, 101);
		w.MouseDown(720, 80);
		// A press on a button released elsewhere switches nothing.
		w.MouseUp(400, 200);
		assertEquals("released outside", MyCanvas.MENU, MyCanvas.mc.getDisplayIndex());
		// Each row is x, y and the defaultVaveIndex that button sets.
		int[][] buttons = { { 720, 80, 11 }, { 130, 400, 2 }, { 390, 400, 5 }, { 660, 400, 1 } };
		for (int[] b : buttons) {
			// Reset to 7 so the later check for 2 proves this button did the switching.
			MyCanvas.mc.setDisplay(7);
			w.MouseDown(b[0], b[1]);
			w.MouseUp(b[0], b[1]);
			assertEquals(b[2], Data.defaultVaveIndex);
			assertEquals(2, MyCanvas.mc.getDisplayIndex());
		}
		w.pointnull();
	}
}
