/*
 * Connects the game to the KTPlay service: logs in with the device id as the game user, then
 * registers listeners that add dispatched rewards to Data's gold or diamond counters and set a
 * flag when new activities appear. Both listeners are registered only from the login callback, and
 * only when Data.bool_openKtPlay is set.
 */
package MyGame.Tool;

import android.widget.Toast;

import com.fight2d.ruigame.tencent.MyActivity;
import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTError;
import com.ktplay.open.KTPlay;
import com.ktplay.open.KTRewardItem;
import com.ktplay.open.KTUser;

import java.util.ArrayList;

public class ALUtilKTplay {

	public static String[][] guanka = new String[50][2];
	public static String[][] level = new String[50][2];
	public static String[][] money = new String[50][2];
	public static void loggein(){
		KTAccountManager.loginWithGameUser(
				DataMap.imei,
				new KTAccountManager.KTGameUserLoginListener() {

					@Override
					public void onLoginResult(boolean success, String message,
							KTUser user, KTError error) {
						// The reward listener is installed whether or not login succeeded, while
						// the activity listener is only installed on success.
						if (Data.bool_openKtPlay) {
							if (success) {
								ALUtil.showToast(MyActivity.am, "已登录", Toast.LENGTH_SHORT);
								getglod_zuanshi();
								boolnews();
							} else {
								getglod_zuanshi();
								ALUtil
										.showToast(MyActivity.am,
												"登录失败，请检查网络", Toast.LENGTH_SHORT);
							}
						}
					}
				});
	}
	public static void boolnews(){
		KTPlay.setOnActivityStatusChangedListener(new KTPlay.OnActivityStatusChangedListener() {
		    public void onActivityChanged(boolean hasNewActivitiesUpdated ) {
		        //active news 
		    	if(hasNewActivitiesUpdated){
		    		// The flag is only ever set to true here; it is never cleared.
		    		Data.booltongzhi=true;
		    	}
		    }
		});
	}
	public static void getglod_zuanshi(){
		KTPlay.setOnDispatchRewardsListener(new KTPlay.OnDispatchRewardsListener() {
		    public void onDispatchRewards(ArrayList<KTRewardItem> rewardItemArray) {
		        //handle received reward items
		    	for(KTRewardItem item:rewardItemArray){
		    		// A type id of "1" is counted as gold and every other id as diamonds; the new
		    		// totals are not saved from here.
		    		if(item.getTypeId().equals("1")){
		    			Data.GLOD += item.getValue();
		    		}else{
		    			Data.ZUANSHI += item.getValue();
		    		}
		    	}
		    }
		});
	}
}
