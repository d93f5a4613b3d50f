package com.fight2d.ruigame.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import MyGame.Tool.Data;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void fresh() throws Exception {
		Play.freshState();
	}

	@Test
	public void startShowsTheMenuWithTheSavedGame() {
		RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE).edit()
				.putInt("myglod", 777).putInt("thisguanka", 9).putString("cangku", "3,61,120").commit();
		MyActivity a = Play.start();
		Play.frames(3);
		assertSame(a, MyActivity.am);
		assertEquals(MyCanvas.MENU, MyCanvas.mc.getDisplayIndex());
		assertEquals(777, Data.GLOD);
		assertEquals(9, Data.this_guanka);
		assertEquals(120, Data.CANGKU[2]);
	}
}
