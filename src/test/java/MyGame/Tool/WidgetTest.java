/*
 * Runs the game's small widgets directly, by calling logic and paint on an off-screen canvas. The
 * widgets are two cooldown icons, three short effects and a card flip. Each check counts calls
 * until a ready or removal flag rises, and reads the private daxiao field through Play.field to
 * see the pulse.
 */
package MyGame.Tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fight2d.ruigame.tencent.Play;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {

	private final GLEx g = new GLEx(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));

	@Before
	public void fresh() throws Exception {
		Play.freshState();
		Play.start();
	}

	/**
	 * The 1000-call cap makes a cooldown that never ends fail the assertion instead of hanging the
	 * test.
	 */
	private static int callsUntilReady(MyImagecd cd) {
		int n = 0;
		while (!cd.isBoolok() && n < 1000) {
			cd.logic();
			n++;
		}
		return n;
	}

	@Test
	public void cooldownsEndOnTimeAndPulseWhenTheUnitCanBeCalled() throws Exception {
		MyImagecd cd = new MyImagecd("Vave/jinbi.png", 10, 10, 1);
		cd.setBoolok(false);
		int n = callsUntilReady(cd);
		// A type-1 cooldown ends after 99 to 101 logic calls.
		assertTrue(n >= 99 && n <= 101);
		// Without bread the scale stays at 1; once MIANBAOC equals the index-0 entry of
		// MY_NPCMIANBAO, the icon must sit at 1.1 when its cooldown ends.
		assertEquals("no bread, no pulse", 1f, (float) Play.field(cd, "daxiao"), 0f);
		Data.MIANBAOC = Data.MY_NPCMIANBAO[0];
		cd.setBoolok(false);
		cd.paint(g);
		callsUntilReady(cd);
		assertEquals(1.1f, (float) Play.field(cd, "daxiao"), 0f);

		MyImagejinengcd jineng = new MyImagejinengcd("Vave/jinbi.png", 10, 10, 3);
		int calls = 0;
		while (!jineng.isBoolok() && calls < 1000) {
			jineng.logic();
			jineng.paint(g);
			calls++;
		}
		// A type-3 skill cooldown takes 136 to 138 logic and paint pairs.
		assertTrue(calls >= 136 && calls <= 138);
		assertEquals(1.1f, (float) Play.field(jineng, "daxiao"), 0f);
	}

	@Test
	public void effectsRaiseTheirRemovalFlags() {
		LogoUpMove logo = new LogoUpMove(0, 10, 70);
		for (int i = 0; i < 280; i++) {
			logo.logic();
		}
		// 280 logic calls are not enough; the 281st call followed by a paint raises the removal
		// flag.
		assertFalse(logo.isBoolremove());
		logo.logic();
		logo.paint(g);
		assertTrue(logo.isBoolremove());

		LTexture jinbi = new LTexture("assets/Vave/jinbi.png");
		NullTeXiao up = new NullTeXiao(jinbi, 0, 0, 0, 1, 1), side = new NullTeXiao(jinbi, 0, 0, 5, 0, 1);
		for (int i = 0; i < 20; i++) {
			up.paint(g);
		}
		for (int i = 0; i < 4; i++) {
			side.paint(g);
		}
		// With these arguments one effect is removed on its 21st paint and the other on its 5th.
		assertFalse(up.isBoolremove() || side.isBoolremove());
		up.paint(g);
		side.paint(g);
		assertTrue(up.isBoolremove() && side.isBoolremove());
		Bitmap shown = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		new NullTeXiao(new LTexture("assets/menu/2.jpg"), 0, 0, 10, 10, 1).paint(new GLEx(new Canvas(shown)));
		// A 10 by 10 effect at (0, 0) shows the image at (5, 5) and leaves (15, 15) fully
		// transparent.
		assertTrue("the grown part shows", shown.getPixel(5, 5) != 0);
		assertEquals("the rest is still hidden", 0, shown.getPixel(15, 15));

		MyXing xing = new MyXing(jinbi, 400, 300);
		int alp = xing.getAlp();
		xing.logic();
		// The first logic call does not change the alpha.
		assertEquals("no fade while rising", alp, xing.getAlp());
		MyXing1 xing1 = new MyXing1(jinbi, 400, 300);
		for (int i = 0; i < 300; i++) {
			xing.logic();
			xing.paint(g);
			xing1.logic();
			xing1.paint(g);
		}
		assertEquals(0, xing.getAlp());
		assertTrue(xing1.getTiao_index() > 0);
	}

	@Test
	public void aCardTurnsOverIn13Paints() {
		LTexture back = new LTexture("assets/game/gamewinover/pai1.png");
		LTexture[] faces = new LTexture[5];
		for (int i = 0; i < 5; i++) {
			faces[i] = new LTexture("assets/game/gamewinover/" + i + ".png");
		}
		// The card is not ready before a flip is asked for; after setBoolfan it becomes ready on
		// exactly the 13th paint.
		MyImageFanPai card = new MyImageFanPai(back, faces, 100, 100);
		card.paint(g);
		assertFalse(card.isBoolok());
		card.setBoolfan(true, 2);
		for (int i = 0; i < 12; i++) {
			card.paint(g);
		}
		assertFalse(card.isBoolok());
		card.paint(g);
		assertTrue(card.isBoolok());
	}
}
