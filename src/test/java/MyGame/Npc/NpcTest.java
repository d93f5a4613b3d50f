/*
 * Drives four NPC kinds through init, then paired logic and paint ticks on an off-screen 800x480
 * canvas, and checks their state machine. The checks cover which setNpc_states requests are
 * accepted, how many ticks a hurt or an attack lasts, which sound plays, how the hp bar length
 * follows setNpchp, and that death ends at value 0 and cannot be left. Every test resets the
 * static state and starts the activity before loading sounds, so the pool that Heard reads exists
 * and holds no earlier plays.
 */
package MyGame.Npc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MyGame.Tool.Data;
import MyGame.Tool.Heard;
import MyGame.Tool.LoadSound;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fight2d.ruigame.tencent.Play;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NpcTest {

	private final GLEx g = new GLEx(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));

	@Before
	public void sounds() throws Exception {
		// Order matters: freshState restores the statics, start creates the activity whose cache
		// directory Heard.played resolves names against, load4 fills the pool, and forget drops
		// any plays so only this test's sounds count.
		Play.freshState();
		Play.start();
		LoadSound.load4();
		Heard.forget();
	}

	private static LTexture t(String name) {
		return new LTexture("assets/npc/" + name + ".png");
	}

	private static LTexture[] bars() {
		return new LTexture[] { t("xue0"), t("xue1") };
	}

	/**
	 * Each tick calls logic and then paint, so every tick count below includes both calls.
	 */
	private void run(MyNpc npc, int ticks) {
		for (int i = 0; i < ticks; i++) {
			npc.logic();
			npc.paint(g);
		}
	}

	/** Dies, fades to nothing and stays dead. */
	private void dies(MyNpc npc, int dead) {
		// 200 ticks is only an upper bound; the test asserts the end value, not how long the fade
		// took.
		npc.setNpc_states(dead);
		run(npc, 200);
		assertEquals(0, npc.getValue());
		// Asking for state 0 after death must be refused, so the state still reads as the death
		// code.
		npc.setNpc_states(0);
		assertEquals(dead, npc.getNpc_states());
	}

	@Test
	public void di9RunsAttacksIsHurtOnceUntilItsAttackEndsAndDies() throws Exception {
		Npc_di9 npc = new Npc_di9();
		npc.init(new LTexture[] { t("pao"), t("hit"), t("beihit"), t("die") }, t("yinying"), 1f, 9, 700, 400, false,
				new LTexture[] { t("xuehang"), t("xue1"), t("xue2"), t("xue3"), t("xue4"), t("xue5") });
		int x = npc.getX();
		// With the last init flag false, 30 ticks must lower x, so this enemy moves left.
		run(npc, 30);
		assertTrue(npc.getX() < x);
		npc.setNpc_states(2);
		assertEquals(2, npc.getNpc_states());
		// The hurt sound is played by setNpc_states itself, before any tick runs.
		assertTrue(Heard.played("dinpc1beihit.ogg"));
		run(npc, 8);
		assertEquals(0, npc.getNpc_states());
		npc.setNpc_states(2);
		// A second hurt right after the first one ended is refused and the state stays 0; it is
		// accepted again only once an attack has run to its end.
		assertEquals("hurt once until an attack ends", 0, npc.getNpc_states());
		npc.setNpc_states(1);
		assertTrue(Heard.played("dinpc1hit.ogg"));
		// 10 + 31 = 41 ticks take the attack back to state 0.
		run(npc, 10 + 31);
		assertEquals(0, npc.getNpc_states());
		npc.setNpc_states(2);
		assertEquals(2, npc.getNpc_states());
		npc.setNpchp(250);
		// For 250 hp the bar is 250 % 100 = 50, then 50 * 80 / 100 = 40 pixels.
		assertEquals(250 % 100 * 80 / 100, (int) Play.field(npc, "xue_len"));
		dies(npc, 3);
		assertTrue(Heard.played("dinpc1die.ogg"));
	}

	@Test
	public void diguiMovesEveryTickAndIsNotHurtWhileAttacking() throws Exception {
		Npc_digui npc = new Npc_digui();
		npc.init(new LTexture[] { t("pao"), t("hit"), t("beihit"), t("die") }, t("yinying"), 1f, 1, 500, 400, false, bars());
		run(npc, 2);
		// After exactly two ticks x must be 500 - 3 + 70 = 567, so this kind moves on every tick.
		assertEquals(500 - 3 + 70, npc.getX());
		npc.setNpc_states(1);
		npc.setNpc_states(2);
		// A hurt request made while attacking is ignored, so the state is still 1.
		assertEquals(1, npc.getNpc_states());
		run(npc, 15 + 31);
		assertEquals(0, npc.getNpc_states());
		npc.setNpc_states(2);
		assertEquals(2, npc.getNpc_states());
		run(npc, 9);
		assertEquals(0, npc.getNpc_states());
		npc.setNpchp(40);
		// 40 hp gives a bar of exactly 40.
		assertEquals(40, (int) Play.field(npc, "xue_len"));
		dies(npc, 3);
	}

	@Test
	public void our5RunsRightAttacksWithItsSoundAndDies() throws Exception {
		Npc_our5 npc = new Npc_our5();
		// our5 takes five textures and numbers its states differently: 3 is hurt, 2 is attack and
		// 4 is death.
		npc.init(new LTexture[] { t("pao"), t("beihit"), t("hit"), t("beihit"), t("die") }, t("yinying"), 1f, 5, 100, 400,
				true, bars());
		run(npc, 24);
		assertTrue(npc.getX() > 100 + 70);
		npc.setNpc_states(3);
		run(npc, 6);
		assertEquals(0, npc.getNpc_states());
		npc.setNpc_states(3);
		assertEquals("hurt once until an attack ends", 0, npc.getNpc_states());
		npc.setNpc_states(2);
		assertTrue(Heard.played("mynpc5and9hit.ogg"));
		run(npc, 30);
		// The attack is still on after 30 ticks and ends on the 31st.
		assertEquals(2, npc.getNpc_states());
		run(npc, 1);
		assertEquals(0, npc.getNpc_states());
		npc.setNpc_states(3);
		assertEquals(3, npc.getNpc_states());
		npc.setNpchp(150);
		// 80 * 150 / 300 = 40.
		assertEquals(80 * 150 / 300, (int) Play.field(npc, "xue_len"));
		dies(npc, 4);
		assertTrue(Heard.played("mynpc5and9die.ogg"));
	}

	@Test
	public void our6LoopsItsAttackThenWaitsAndIsHurtAtAnyTime() throws Exception {
		Npc_our6 npc = new Npc_our6();
		npc.init(new LTexture[] { t("pao"), t("hit"), t("die") }, t("yinying"), 1f, 6, 100, 400, true, bars());
		npc.setNpc_states(3);
		npc.setNpc_states(3);
		assertEquals(3, npc.getNpc_states());
		// The repeated hurt is accepted and leaves the frame index at 18.
		assertEquals(18, npc.getIndex());
		npc.setNpc_states(2);
		// 18 + 13 * 10 = 148 ticks run the looping attack to its end; hittime must then be below
		// the entry at index 5 of MY_NPCHITTIMEO, and x must not change over five more ticks.
		run(npc, 18 + 13 * 10);
		assertEquals(0, npc.getNpc_states());
		assertTrue(npc.getHittime() < Data.MY_NPCHITTIMEO[5]);
		int x = npc.getX();
		run(npc, 5);
		assertEquals("waits a full interval", x, npc.getX());
		npc.setNpchp(180);
		// 56 * 180 / 360 = 28.
		assertEquals(56 * 180 / 360, (int) Play.field(npc, "xue_len"));
		dies(npc, 4);
	}
}
