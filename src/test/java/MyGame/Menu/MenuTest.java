/*
 * Robolectric tests that start the whole program and drive it through Play. They cover sound
 * loading and the menu's fade-in, the skipped opening animation, the cloud and the hero's faces,
 * the music and sound switches, the about panel, enter, and the PK screen's two exits.
 */
package MyGame.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MyGame.Tool.Data;
import MyGame.Tool.Heard;
import MyGame.Tool.Yun;

import android.view.MotionEvent;

import com.fight2d.ruigame.tencent.MyCanvas;
import com.fight2d.ruigame.tencent.Play;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void fresh() throws Exception {
		Play.freshState();
		Heard.mediaPlays();
	}

	/** The started program up to the menu with the cloud sent off; returns the Menu. */
	private Menu menu() throws Exception {
		Play.start();
		// Waits up to 400 frames for the menu to finish loading.
		Play.until(() -> Data.BOOLOK2, 400);
		Menu m = (Menu) Play.screen();
		Yun yun = Play.field(m, "myyun");
		// A tap sends the cloud off at 25 px a frame.
		Play.tap(600, 100);
		assertTrue(Play.until(yun::isBoolok, 60) < 60);
		return m;
	}

	@Test
	public void loadingRegistersEverySoundStartsTheMusicAndFadesInTheMenu() {
		Play.start();
		Play.frames(10);
		// After 10 frames only the first batch of sounds is registered.
		assertTrue(Heard.loaded("zhaohuan (10).mp3"));
		assertFalse("the second batch waits for 18 %", Heard.loaded("yuancheng.ogg"));
		Play.until(() -> Heard.loaded("yuancheng.ogg"), 100);
		assertTrue("the music starts with the second batch", Heard.playing("menu_re1.ogg"));
		assertFalse(Data.BOOLOK2);
		Play.until(() -> Data.BOOLOK2, 400);
		assertTrue(Data.BOOLOK2);
		// All 102 sounds are registered once the menu is ready.
		assertEquals(102, Heard.loadedCount());
		for (String last : new String[] { "yuancheng.ogg", "choujianglaji4.ogg", "boss3hit.ogg", "eatnai.ogg" }) {
			assertTrue(last, Heard.loaded(last));
		}
		assertEquals(MyCanvas.MENU, Play.display());
	}

	@Test
	public void withoutTheOpeningAnimationDisplay10FollowsAfterOneAndAHalfSeconds() {
		Data.booldonghua = false;
		Play.start();
		long t = System.nanoTime();
		Play.until(() -> Play.display() == 10, 400);
		assertEquals(10, Play.display());
		// Measured in real time, not in frames.
		assertTrue(System.nanoTime() - t >= 1_500_000_000L);
	}

	@Test
	public void cloudThenFacesStrokingAndIdleRestart() throws Exception {
		Play.start();
		Play.until(() -> Data.BOOLOK2, 400);
		Menu m = (Menu) Play.screen();
		Yun yun = Play.field(m, "myyun");
		Play.frames(5);
		assertFalse("the cloud covers the hero", yun.isBoolok());
		Play.tap(600, 100);
		assertTrue(Play.until(yun::isBoolok, 60) < 60);
		// No face shows right after the cloud leaves; face 0 or 1 appears within 27 frames.
		assertEquals(-1, (int) Play.field(m, "herobiaoqing_index"));
		Play.frames(27);
		int face = Play.field(m, "herobiaoqing_index");
		assertTrue(face == 0 || face == 1);
		for (int i = 0; i < 16; i++) {
			// Sixteen moves over the hero count as stroking.
			Play.touch(MotionEvent.ACTION_MOVE, 400, 150);
		}
		Play.frames(5);
		assertEquals("stroked, the hero laughs", 2, (int) Play.field(m, "herobiaoqing_index"));
		// 400 frames without input.
		Play.frames(400);
		assertFalse("idle, the cloud comes back", yun.isBoolok());
		assertEquals(-1, (int) Play.field(m, "herobiaoqing_index"));
	}

	@Test
	public void musicAndSoundSwitchOffAndBackOn() throws Exception {
		menu();
		Play.tap(670, 90);
		// Music off and on use different spots, and the on switch may take some frames to answer.
		assertFalse(Data.bool_music);
		Play.frames(10);
		Play.tap(670, 140);
		Play.until(() -> Data.bool_music, 30);
		assertTrue(Data.bool_music);
		Play.tap(740, 150);
		assertFalse(Data.bool_sound);
		Play.frames(10);
		// Sounds are forgotten first, so enter0.ogg must come from switching sound back on.
		Heard.forget();
		Play.tap(745, 190);
		Play.until(() -> Data.bool_sound, 30);
		assertTrue(Data.bool_sound);
		assertTrue(Heard.played("enter0.ogg"));
	}

	@Test
	public void shareOpensTheAboutPanelAndAnyTapClosesIt() throws Exception {
		Menu m = menu();
		Play.tap(720, 400);
		assertTrue(Play.field(m, "isServiceVisable"));
		Play.tap(100, 100);
		assertFalse(Play.field(m, "isServiceVisable"));
	}

	@Test
	public void enterSoundsFadesAndGoesToDisplay2() throws Exception {
		menu();
		Heard.forget();
		// Pressed on enter but released elsewhere: no switch.
		Play.touch(MotionEvent.ACTION_DOWN, 240, 380);
		Play.touch(MotionEvent.ACTION_UP, 600, 100);
		Play.frames(10);
		assertEquals("released outside", MyCanvas.MENU, Play.display());
		Play.tap(240, 380);
		assertTrue(Heard.played("enter0.ogg"));
		// Still the menu after 6 frames and display 2 by 8: the switch waits for the fade.
		Play.frames(6);
		assertEquals(MyCanvas.MENU, Play.display());
		Play.frames(2);
		assertEquals(2, Play.display());
	}

	@Test
	public void pkReturnsTo4PlaysTo7AndIgnoresAReleaseOutside() throws Exception {
		Play.start();
		MyCanvas.mc.setDisplay(MyCanvas.PK);
		// One frame builds the screen that setDisplay asked for.
		Play.frames(1);
		assertTrue(Play.screen() instanceof PKgame);
		Play.touch(MotionEvent.ACTION_DOWN, 90, 420);
		Play.touch(MotionEvent.ACTION_UP, 400, 420);
		assertEquals(MyCanvas.PK, Play.display());
		// Tapping (90, 420) goes to 4 and (720, 420) goes to 7.
		Play.tap(90, 420);
		assertEquals(4, Play.display());
		MyCanvas.mc.setDisplay(MyCanvas.PK);
		Play.frames(1);
		Play.tap(720, 420);
		assertEquals(7, Play.display());
	}
}
