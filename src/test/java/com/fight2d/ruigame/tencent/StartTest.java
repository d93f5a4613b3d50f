/*
 * Starts the real activity under Robolectric and checks what happens at start-up. The checks cover
 * loading the saved record into Data, reporting the device id or a sha value to CounterServer, the
 * KTPlay login and reward callbacks, and purchases that credit only after Billing answers paid.
 * Statics are restored before each test and the paid answer is cleared after it, so results do not
 * carry over.
 */
package com.fight2d.ruigame.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import MyGame.Tool.Data;

import android.Manifest;
import android.telephony.TelephonyManager;

import billing.Billing;

import com.ktplay.open.KTPlay;
import com.ktplay.open.KTRewardItem;

import counter.CounterServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void fresh() throws Exception {
		// The activity is not started here, so a test can write the record before start reads it.
		Play.freshState();
	}

	@After
	public void unpaid() {
		Billing.answerPaidForTest(false);
	}

	/**
	 * READ_PHONE_STATE must be granted before the shadow's device id can be read.
	 */
	private static void deviceId(String id) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId(id);
	}

	@Test
	public void startShowsTheMenuWithTheSavedGame() {
		// Loading gives gold 777, HERO_LV 3 from 1300 experience, and the three stored ids, with
		// every later slot 0.
		Play.record().edit().putInt("myglod", 777).putInt("jingyan", 1300).putInt("thisguanka", 9)
				.putString("cangku", "3,61,120").putInt("cangkuopen", 20).putBoolean("tongguan", true).commit();
		MyActivity a = Play.start();
		Play.frames(3);
		assertSame(a, MyActivity.am);
		assertEquals(MyCanvas.MENU, MyCanvas.mc.getDisplayIndex());
		assertEquals(777, Data.GLOD);
		assertEquals(3, Data.HERO_LV);
		assertEquals(9, Data.this_guanka);
		assertEquals(Arrays.asList(3, 61, 120, 0), Arrays.asList(Data.CANGKU[0], Data.CANGKU[1], Data.CANGKU[2], Data.CANGKU[3]));
		assertEquals(20, Data.CangKu_OPENCOUNT);
		assertTrue(Data.booltongguan);
	}

	@Test
	public void theMenuReportsTheDeviceIdOrShaAndANumber() throws Exception {
		CounterServer.start();
		// CounterServer keeps posts across tests, so only the posts after the count taken here
		// belong to this test.
		int before = CounterServer.posts("/addonlinenumber").size();
		Play.start();
		List<Map<String, String>> posts = Play.posts("/addonlinenumber", before);
		// Without a device id the reported imei is "sha" followed by digits; with one, the id
		// itself is sent.
		assertTrue(posts.get(before).get("imei").matches("sha\\d+"));
		deviceId("861234567890123");
		Play.start();
		posts = Play.posts("/addonlinenumber", before + 1);
		assertEquals("861234567890123", posts.get(before + 1).get("imei"));
	}

	@Test
	public void ktplayLogsInWithTheDeviceIdAndHandsOnRewardsAndNews() {
		deviceId("861234567890123");
		Play.start();
		assertEquals("已登录", ShadowToast.getTextOfLatestToast());
		int glod = Data.GLOD, zuanshi = Data.ZUANSHI;
		// Reward id "1" adds gold and id "2" adds diamonds.
		KTPlay.dispatchRewards(new ArrayList<KTRewardItem>(Arrays.asList(new KTRewardItem("1", 500),
				new KTRewardItem("2", 30))));
		assertEquals(glod + 500, Data.GLOD);
		assertEquals(zuanshi + 30, Data.ZUANSHI);
		// The activity callback sets booltongzhi to the flag it receives.
		KTPlay.activityChanged(false);
		assertFalse(Data.booltongzhi);
		KTPlay.activityChanged(true);
		assertTrue(Data.booltongzhi);
	}

	@Test
	public void withoutADeviceIdLoginFailsButRewardsStillArrive() {
		Play.start();
		// Without a device id login shows the failure toast, yet rewards are still credited.
		assertEquals("登录失败，请检查网络", ShadowToast.getTextOfLatestToast());
		int glod = Data.GLOD;
		KTPlay.dispatchRewards(new ArrayList<KTRewardItem>(Arrays.asList(new KTRewardItem("1", 200))));
		assertEquals(glod + 200, Data.GLOD);
	}

	@Test
	public void purchasesCreditOnlyWhatIsPaid() {
		MyActivity a = Play.start();
		int glod = Data.GLOD, zuanshi = Data.ZUANSHI;
		a.buyDimond(3);
		a.buyGold(1);
		// Unpaid purchases change neither balance and show the purchase-not-completed toast.
		assertEquals(glod, Data.GLOD);
		assertEquals(zuanshi, Data.ZUANSHI);
		assertEquals("购买未完成", ShadowToast.getTextOfLatestToast());
		Billing.answerPaidForTest(true);
		a.buyDimond(3);
		a.buyGold(1);
		// Once paid, buyDimond(3) adds 680 diamonds and buyGold(1) adds 20000 gold, and both new
		// totals are saved.
		assertEquals(zuanshi + 680, Data.ZUANSHI);
		assertEquals(glod + 20000, Data.GLOD);
		assertEquals(zuanshi + 680, Play.record().getInt("myzuanshi", 0));
		assertEquals(glod + 20000, Play.record().getInt("myglod", 0));
	}
}
