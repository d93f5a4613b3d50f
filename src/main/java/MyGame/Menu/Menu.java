/*
 * Runs the main menu screen in two phases chosen by the shared flag Data.BOOLOK2, with logic and
 * paint called once per frame. In the first phase logic loads sounds in five steps, paced by a
 * percent counter that paint advances, and then fades a white cover until the flag is set. In the
 * second phase a cloud animation plays, after which hero expressions, the enter, share and music
 * buttons, and hover reactions are active. Touches set press flags on down and act on release;
 * releasing on enter fades to black and switches to display 2.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import MyGame.Tool.HeiHei;
import MyGame.Tool.LoadSound;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.Yun;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fight2d.ruigame.tencent.MyActivity;
import com.fight2d.ruigame.tencent.MyCanvas;
import com.fight2d.ruigame.tencent.MyGameMain;

import java.util.HashMap;
import java.util.Map;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Menu extends MyGameMain{
	private LTexture bg,bgin;
	private boolean boolenter,boolhei;
	/**
	 * Set once the fifth loading step has run; from then on logic only advances the HeiHei fade
	 * instead of the loading switch.
	 */
	private boolean boolok1;
	
	private MyImage_Gray img_enter;//进入按钮
	private HeiHei myhei1;//变黑
	private LTexture img;//底层图片
	/**
	 * Alpha of the black cover drawn in the second phase; an enter release resets it to -10 and
	 * logic adds 35 per frame, so after 7 frames it passes 230 (-10+7*35=235) and the display
	 * changes.
	 */
	private int alp_value;
	

	private Yun myyun;//云
	private LTexture[] yun = new LTexture[3];//云
	private LTexture[] herelian = new LTexture[3];//英雄表情
	private LTexture[] title = new LTexture[3];//表情标题
	private LTexture herex;//英雄真身
	
	//随机显示英雄表情
	private int herobiaoqing_index;
	/**
	 * Frames since the last touch, used to restart the cloud when idle.
	 */
	private int ok_count;
	/**
	 * Frames the laughing expression (index 2) has been shown; past 120 a random expression
	 * replaces it.
	 */
	private int title_count;
	private boolean boolyun;
	/**
	 * Shared delay counter, used both for the wait before the first random expression and for the
	 * wait before laughing.
	 */
	private int yanchi_count;
	/**
	 * Set by hovering over the hero in MouseMove; makes logic switch to the laughing expression.
	 */
	private boolean boolyang;
	
	
	
	//变化静止的幅度
	private float f_len,f_speed;
	
	//总背景底层
	private float f_bg2count;
	
	private float rotation;
	

	
	//底层加载
	private int jiazai_count;
	/**
	 * jiazai_count is the percent the current step allows; xianjiazai_count is the shown percent,
	 * raised by 1 per paint up to that limit. Because it climbs one at a time it meets each switch
	 * case exactly, so each load step waits for the bar to catch up. 101 ends loading.
	 */
	private int xianjiazai_count;
	
	//扬扬
	private int yang_count;
	
	//分享
	private MyImage_Gray share;
	private boolean boolshare;
	
	//声音
	private SoundAndMusic soundmusic;
	
	private LTexture serviceInfo;//开发组信息图片 - 应该如果没有外链接的情况下显示
	/**
	 * Picks the share image, and on a share tap decides between toggling the team info picture and
	 * opening the system share sheet.
	 */
	private boolean isShowService = true;//是否显示开发组信息
	private boolean isServiceVisable =false;//开发组信息图片是否可见

	public void init() {
		
		bg = new LTexture("assets/menu/bg.jpg");
		bgin = new LTexture("assets/menu/bgin.png");
		
		//分享在外链接与非外链接版本不同，隐藏或显示
		if(isShowService){
			share = new MyImage_Gray("menu/share2.png", 670, 360);
		}else{
			share = new MyImage_Gray("menu/share.png", 670, 360);
		}
		
		serviceInfo = new LTexture("assets/menu/about2.png");
		
		soundmusic = new SoundAndMusic();
		img = new LTexture("assets/menu/2.jpg");
		
		//英雄表情
		for(int i=0;i<title.length;i++){
			title[i] = new LTexture("assets/menu/title ("+(i+1)+").png");
			herelian[i] = new LTexture("assets/menu/hero ("+(i+1)+").png");
		}
		
		for(int i=0;i<yun.length;i++){
			yun[i] = new LTexture("assets/menu/yun ("+(i+1)+").png");
		}
		herex = new LTexture("assets/menu/hero (2).png");

		
		myyun = new Yun(yun);
		// If the first phase already finished earlier, the cloud is marked as done right away.
		if(Data.BOOLOK2){
			myyun.setBoolok(true);
		}
		
		myhei1 = new HeiHei(img, 240, 120,1f,-0.02f);
		
		f_bg2count = 1f;
		
		img_enter = new MyImage_Gray("menu/enter.png",160,340);
		
		boolyun = true;
		
		f_speed = 0.00025f;
		
		alp_value = 20;
		
		// -1 means no expression; paint then draws the plain hero image.
		herobiaoqing_index = -1;
		
		
		add_allOnLine("http://online.example:3999/addonlinenumber");
	}
	
	/**
	 * Disposes every texture and drops the references, so the screen cannot be painted again until
	 * init runs; soundmusic is released but keeps its reference.
	 */
	public void pointnull() {
		for(int i=0;i<title.length;i++){
			title[i].dispose();
			title[i] = null;
			
			herelian[i].dispose();
			herelian[i]=null;
		}
		title = null;
		herelian = null;
		
		bg.dispose();
		bg = null;
		bgin.dispose();
		bgin = null;

		img.dispose();
		img = null;
		
		yun[0].dispose();
		yun[0] = null;
		yun[1].dispose();
		yun[1] = null;
		yun[2].dispose();
		yun[2] = null;
		
		myyun = null;
		
		myhei1 = null;

		share.pointnull();
		share = null;
		
		herex.dispose();
		herex = null;
		
		img_enter.pointnull();
		img_enter = null;
		
		soundmusic.pointnull();
		
		serviceInfo.dispose();
		serviceInfo = null;
	}
	
	//上报在线人数
	public void add_allOnLine(String url){
		StringRequest postRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map getParams() {
				Map params = new HashMap();
				if (DataMap.imei != null) {
					params.put("imei", DataMap.imei);
				} else {
					params.put("imei", "sha" + ALUtil.getRandomNumber(1, 100000));
				}
				return params;
			}
		};
		MyActivity.am.getVolley().add(postRequest);
	}
	
	public void logic() {
		if (!Data.BOOLOK2) {

			if (boolok1) {
				myhei1.logic();
			} else {
				// Keys on the shown percent, so a step runs only on the frame when the bar reaches
				// 0, 18, 38, 67 or 100.
				switch (xianjiazai_count) {
				case 0:
					LoadSound.load1();
					jiazai_count = 18;
					break;
				case 18:
					LoadSound.load2();
					jiazai_count = 38;
					// Data.boolkaichang chooses a random menu track; otherwise the same track
					// always plays.
					if (Data.boolkaichang) {
						ALUtilSound.StartMediaSound("menu_re" + ALUtil.getRandomNumber(0, 3) + ".ogg");
					} else {
						ALUtilSound.StartMediaSound("menu_re1.ogg");
					}
					break;
				case 38:
					LoadSound.load3();
					jiazai_count = 67;
					break;
				case 67:
					LoadSound.load4();
					jiazai_count = 100;
					break;
				case 100:
					LoadSound.load5();
					boolok1 = true;
					jiazai_count = 101;
					// Without Data.booldonghua the frame thread sleeps 1.5 s and then jumps to
					// display 10 instead of showing the menu.
					if (!Data.booldonghua) {
						try {
							Thread.sleep(1500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MyCanvas.mc.setDisplay(10);
					}

					break;
				default:

					break;
				}
			}

			// The white cover only starts fading once the HeiHei fade has reached alpha 0;
			// reaching 0 itself sets BOOLOK2 and moves to the second phase.
			if (myhei1.getAlp() == 0) {
				f_bg2count -= 0.04f;
				if (f_bg2count <= 0) {
					f_bg2count = 0;
					Data.BOOLOK2 = true;
				}
			}

		} else {

			if (boolyang) {
				if (herobiaoqing_index != 2) {
					yanchi_count++;
					// Laughing starts after a 4-frame delay.
					if (yanchi_count > 3) {
						herobiaoqing_index = 2;
						yanchi_count  = 0;
					}
				}
			} else {
				if (myyun.isBoolok()) {// 云结束
					
					if (herobiaoqing_index == -1) {
						yanchi_count++;
						// After the cloud ends, the first random expression appears after 26
						// frames.
						if (yanchi_count > 25) {
							herobiaoqing_index = ALUtil.getRandomNumber(0, 2);
							yanchi_count = 0;
						}
					}
				} else {
					// 变大
					f_len += f_speed;
					if (f_len > 0.016 || f_len < 0) {
						f_speed = -f_speed;
					}
				}

			}

			if (herobiaoqing_index == 2) {// 狂笑的时候，一定的时间后就换了
				title_count++;
				if (title_count > 120) {
					herobiaoqing_index = ALUtil.getRandomNumber(0, 2);
					boolyang = false;
					title_count = 0;
				}
			}
			
			ok_count++;
			// After 400 frames without a touch (both mouse handlers and each restart reset
			// ok_count) the cloud restarts and the expression goes back to none.
			if (ok_count > 400&&myyun.isBoolok()) {
				myyun.init();
				f_len = 0;
				yanchi_count = 0;
				herobiaoqing_index = -1;
				ok_count = 0;
			}
			
			myyun.logic();
			
			// Runs only after an enter release; the display changes once the cover is almost
			// opaque.
			if (boolhei) {
				alp_value += 35;
				if (alp_value > 230) {
					alp_value = 235;
					MyCanvas.mc.setDisplay(2);
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	public void paint(GLEx g) {
		try{
		g.setBlendMode(8);
		
		
		rotation += 0.04f;
		g.drawTexture(bg, -78, -238, rotation);
		
		g.drawTexture(bgin, 0, 0);
		
		if(myyun.isBoolok()){
			if(herobiaoqing_index != -1){
				g.drawTexture(herelian[herobiaoqing_index], 0, 0);
			}else{
				g.drawTexture(herex, 0, 0);
			}
			
			//音乐
			soundmusic.paint(g);
			
			//分享
			
			if(boolshare){
				share.paint_gray(g, 0, 1f, 1f);
			}else{
				share.paint(g);
			}
			
			//创作
			if(boolenter){
				img_enter.paint_gray(g, 0, 1f, 1f);
			}else{
				img_enter.paintScale(g);
			}
			
			
		}else{
			// Scales the hero by 1+f_len and shifts it by half its size times f_len, so it grows
			// around its centre; with a 480-high image and f_len 0.016 the shift is -3.84.
			g.drawTexture(herex, 0-(herex.getWidth()>>1)*f_len, 0-(herex.getHeight()>>1)*f_len,null, 0, null, 1+f_len, null);
		}
		
		
		if(boolyang){
			if(herobiaoqing_index == 2){
				g.drawTexture(title[herobiaoqing_index], 470, 65);
			}
		}else{
			if(myyun.isBoolok()&&herobiaoqing_index != -1){
				g.drawTexture(title[herobiaoqing_index], 470, 75);
			}
		}
		
		g.setBlendMode(1);
		
		myyun.paint(g);
		
		
		
		if(!Data.BOOLOK2){
			g.setAlpha(f_bg2count);
			g.setColor(LColor.white);
			g.fillRect(0, 0, 800, 480);
			g.setAlpha(1f);
			
			if(myhei1.getAlp() != 0){
				myhei1.paint(g);
			}
			
			// The progress text is shown until loading reaches 101; this is also where the shown
			// percent advances.
			if(jiazai_count != 101){
				xianjiazai_count++;
				if(xianjiazai_count > jiazai_count){
					xianjiazai_count = jiazai_count;
				}
				
				g.drawString("二次元加载中:"+xianjiazai_count+"%", 340, 450,LColor.black);
				
			}	
		}else{
			
			g.setAlphaValue(alp_value);
			g.setColor(LColor.black);
			g.fillRect(0, 0, 800, 480);
			g.setAlphaValue(255);
			g.resetColor();
			
		}

		}catch (Exception e) {
		}
		
		if(isServiceVisable){
			g.drawTexture(serviceInfo, 150, 70);
		}
	}
	
	public void MouseDown(int x, int y) {
		// Any touch resets the idle counter; while the enter fade runs, touches do nothing else.
		ok_count = 0;
		
		if(!boolhei){
			if(Data.BOOLOK2){
				if(!myyun.isBoolnull()){
					myyun.setBoolnull(true);
				}
				
				// The buttons only take presses once the cloud has finished; a press outside enter
				// and share goes to the music control.
				if(myyun.isBoolok()){
					//点击想书
					if(x >img_enter.getX() && x <img_enter.getX()+img_enter.getW()
							&&y > img_enter.getY() &&  y <img_enter.getY() + img_enter.getH()){
						boolenter = true;
					}else if(x > share.getX() && x < share.getX()+share.getW()
							&&y > share.getY() && y < share.getY() + share.getH()){
						boolshare = true;
					}
					else{
						soundmusic.MouseDown(x, y);
					}
					
					
				}
			}
		}
	}
	
	public void MouseUp(int x, int y) {
		// An action fires only when the matching press flag is set and the release is inside the
		// same button; both flags are cleared after every release.
		ok_count = 0;
		if(boolenter && x >img_enter.getX() && x <img_enter.getX()+img_enter.getW()
				&&y > img_enter.getY() &&  y <img_enter.getY() + img_enter.getH()){
			
			boolhei = true;
			alp_value = -10;
			
			ALUtilSound.StartSound("enter0.ogg",1);
			
		}else if(boolshare && x > share.getX() && x < share.getX()+share.getW()
				&&y > share.getY() && y < share.getY() + share.getH()){
			//分享
			if(isShowService){
				// In this mode the share button toggles the team info picture instead of sharing.
				if(isServiceVisable){
					isServiceVisable = false;
				}else{
					isServiceVisable = true;
				}
			}else{
				// Opens the system chooser with a plain-text share message.
				final Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
				intent.putExtra(Intent.EXTRA_TEXT, "两个天朝宅学生初制作的大游戏！弹幕护体，妹控福利，自古英雄出CP！秦始皇亲自领队，携领众多动漫、游戏宅大闹二次元！我们只制作情怀游戏，拼的是业界良心！        最新下载地址：http://download.example/2ciyuan.apk");
				MyActivity.am.startActivity(Intent.createChooser(intent, MyActivity.am.getTitle()));
			}
		}else if(isServiceVisable){
			isServiceVisable = false;
		}
		boolenter = false;
		boolshare = false;
		
	}

	/**
	 * Hover over either hero area counts move events; on the 16th the laugh starts and one random
	 * sound may play. The count is not reset when the pointer leaves, only when it fires.
	 */
	public void MouseMove(int x, int y) {
		
		// The cloud and boolyang checks cover both rectangles.
		if(myyun.isBoolok()&&!boolyang&&(x>310&& x<470&&y>70&&y<240
				||x>420&&x<555&&y>200&&y<380)
				){
			
			yang_count++;
			if(yang_count > 15){
				
				boolyang = true;
				
				if(ALUtil.getRandomNumber(0, 3) ==1){
					ALUtilSound.StartMediaSound("menu_mo ("+ALUtil.getRandomNumber(1, 5)+").ogg");
				}

				
				yang_count = 0;
			}
			
		}
	}
}
