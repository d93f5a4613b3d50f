/*
 * Runs start-up in a fixed order. It exposes itself as am, restores saved progress, creates the
 * sound object, network queue and device id, logs in, then installs MyCanvas. It also turns
 * completed pack purchases into gold or diamonds.
 */
package com.fight2d.ruigame.tencent;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilKTplay;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import billing.Billing;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The start: reads the saved game back, readies sound, the network queue, the device id and the
 * KTPlay login, and shows MyCanvas on the Menu (or on the display given as the "display" extra).
 */
public class MyActivity extends Activity {

	public static MyActivity am;
	// 钻石包 金币包，下标为包的编号
	private static final int[] DIMOND_PACK = { 0, 60, 320, 680 };
	private static final int[] GOLD_PACK = { 0, 20000, 60000 };
	private RequestQueue volley;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because ALUtilRecord opens its preferences through am.
		am = this;
		ALUtilRecord.getRecord();
		Data.SoundPool = new ALUtilSound(this);
		volley = Volley.newRequestQueue(this);
		DataMap.imei = deviceId();
		ALUtilKTplay.loggein();
		// Without the extra, the menu is shown.
		setContentView(new MyCanvas(this, getIntent().getIntExtra("display", MyCanvas.MENU)));
	}

	/** null where the platform keeps the id to itself. */
	@SuppressWarnings("deprecation")
	private String deviceId() {
		try {
			// Without the permission the platform throws a SecurityException, which is a
			// RuntimeException, so null is stored.
			return ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		} catch (RuntimeException e) {
			return null;
		}
	}

	public RequestQueue getVolley() {
		return volley;
	}

	public void buyDimond(int pack) {
		buy("zuanshi" + pack, 0, DIMOND_PACK[pack]);
	}

	public void buyGold(int pack) {
		buy("glod" + pack, GOLD_PACK[pack], 0);
	}

	private void buy(String item, final int glod, final int zuanshi) {
		Billing.pay(item, new Billing.Result() {
			public void onResult(boolean paid) {
				// Both totals are saved at once so the purchase survives a restart.
				if (paid) {
					Data.GLOD += glod;
					Data.ZUANSHI += zuanshi;
					ALUtilRecord.setPreferences("myglod", Data.GLOD);
					ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
					ALUtil.showToast(MyActivity.this, "购买成功", Toast.LENGTH_SHORT);
				} else {
					ALUtil.showToast(MyActivity.this, "购买未完成", Toast.LENGTH_SHORT);
				}
			}
		});
	}
}
