/*
 * Draws and animates the menu's music and sound toggles and keeps the shared Data.bool_music and
 * Data.bool_sound flags in step with them. MouseDown turns a click on an icon into a drop or lift
 * by setting a speed, and paint advances those animations once per frame, clipping the hanging
 * lines to the current offset and fading a burst image. A flag is cleared at once when switched
 * off but set back to true only when the lift reaches the top. paint must not run after pointnull,
 * since that disposes and nulls every texture.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class SoundAndMusic {
	private LTexture[] music = new LTexture[2];
	private LTexture[] sound = new LTexture[2];
	private LTexture qipao = new LTexture("assets/menu/qipao.png");
	private LTexture music_bg = new LTexture("assets/menu/music_bg.png");
	private LTexture xian = new LTexture("assets/menu/xian.png");
	private LTexture posui = new LTexture("assets/menu/posui.png");
	/**
	 * Drop offsets of the music and sound icons; about 40 or more means the icon hangs down and
	 * the setting is off.
	 */
	private float move_y1, move_y2;
	/**
	 * Burst alpha, set to 255 on switch-off and lowered by 20 per frame down to 0, so the burst
	 * fades out over 13 frames.
	 */
	private int alp_volue1, alp_volue2;
	private float move_speed1, move_speed2;
	private float bei1, bei2;
	private LTexture about_btn;
	private boolean isAboutVisable = false;
	private boolean isShowAbout = false;
	private LTexture about;
	private boolean isShowService=false;

	public SoundAndMusic() {
		music[0] = new LTexture("assets/menu/music1.png");
		music[1] = new LTexture("assets/menu/music2.png");
		sound[0] = new LTexture("assets/menu/sound1.png");
		sound[1] = new LTexture("assets/menu/sound2.png");
		about_btn = new LTexture("assets/menu/about_btn.png");
		about = new LTexture("assets/menu/about.png");
		// A setting that starts off begins with its icon already dropped, so the first click lifts
		// it.
		if (!Data.bool_music) {
			move_y1 = 40;
		}
		if (!Data.bool_sound) {
			move_y2 = 40;
		}
	}

	public void pointnull() {
		music[0].dispose();
		music[0] = null;
		music[1].dispose();
		music[1] = null;
		sound[0].dispose();
		sound[0] = null;
		sound[1].dispose();
		sound[1] = null;
		qipao.dispose();
		qipao = null;
		music_bg.dispose();
		music_bg = null;
		xian.dispose();
		xian = null;
		posui.dispose();
		posui = null;
		about_btn.dispose();
		about_btn = null;
		about.dispose();
		about = null;
	}

	public void paint(GLEx g) {
		alp_volue1 -= 20;
		if (alp_volue1 < 0)
			alp_volue1 = 0;
		alp_volue2 -= 20;
		if (alp_volue2 < 0)
			alp_volue2 = 0;
		// While dropping, the speed grows by 1 per frame: from speed 2 the offset runs 2, 5, 9,
		// 14, 20, 27, 35, 44 and stops once past 40.
		move_y1 += move_speed1;
		move_y2 += move_speed2;
		if (move_speed1 > 0) {
			move_speed1 += 1;
			if (move_y1 > 40)
				move_speed1 = 0;
		} else if (move_speed1 < 0) {
			// While lifting, bei1 grows by 0.15 per frame and wraps to 0 after passing 1; from 44
			// the offset runs 42, 39, 35, 30, 24, 17, 9, 0, -10, and only then does music turn
			// back on.
			if (bei1 != 0) {
				bei1 += 0.15f;
				if (bei1 > 1)
					bei1 = 0;
			}
			move_speed1 -= 1;
			if (move_y1 < 0) {
				move_speed1 = 0;
				Data.bool_music = true;
			}
		}
		if (move_speed2 > 0) {
			move_speed2 += 1;
			if (move_y2 > 40)
				move_speed2 = 0;
		} else if (move_speed2 < 0) {
			if (bei2 != 0) {
				bei2 += 0.15f;
				if (bei2 > 1)
					bei2 = 0;
			}
			move_speed2 -= 1;
			if (move_y2 < 0) {
				move_speed2 = 0;
				Data.bool_sound = true;
       			if(Data.bool_sound){
       			    ALUtilSound.StartSound("enter0.ogg", 1);
       			}
			}
		}
		if (Data.bool_music)
			g.drawTexture(music[0], 656, 57);
		else
			g.drawTexture(music[1], 644, 60 + move_y1);
		if (Data.bool_sound)
			g.drawTexture(sound[0], 720, 97);
		else
			g.drawTexture(sound[1], 715, 100 + move_y2);
		
		//clip台子，实现动画移动效果
		g.setClip(0, 36, 800, (int) (32 + move_y1));
		g.drawTexture(xian, 670, 36);

		g.setClip(0, 55, 800, (int) (52 + move_y2));
		g.drawTexture(xian, 741, 55);
		
		g.setClip(0, 0, 800, 480);
		g.drawTexture(music_bg, 660, 0);

		g.setAlphaValue(alp_volue1);
		g.drawTexture(posui, 620, 62);

		g.setAlphaValue(alp_volue2);
		g.drawTexture(posui, 685, 130);

		g.setAlphaValue(255);
		g.drawTexture(qipao, 680 - 25 * bei1, 85, null, 0, null, bei1, null);
		g.drawTexture(qipao, 745 - 30 * bei2, 130, null, 0, null, bei2, null);
		if (Data.bool_music)
			g.drawTexture(music[0], 656, 57);
		else
			g.drawTexture(music[1], 644, 60 + move_y1);
		if(isShowAbout){
			g.drawTexture(about_btn,57,300);
		if(isAboutVisable)
			g.drawTexture(about, 140,40);
		}
	}

	public void MouseDown(int x, int y) {
		if (Data.bool_music) {
			if (x > 640 && x < 700 && y > 60 && y < 130) {
				Data.bool_music = false;
				move_speed1 = 2;
				alp_volue1 = 255;
			}
		} else {
			// While off, the hit box moves down with the icon.
			if (x > 640 && x < 710 && y > (60 + move_y1) && y < (130 + move_y1)) {
				move_speed1 = -2;
				bei1 = 0.01f;
			}
		}
		if(isShowAbout){
			// While the about panel shows, a click only closes it.
			if(isAboutVisable){
				isAboutVisable=false;
			}else if(x > 37 && x< 137 && y> 260 && y < 390){
				isAboutVisable=true;
			}
		}
		if (Data.bool_sound) {
			if (x > 710 && x < 770 && y > 100 && y < 195) {
				Data.bool_sound = false;
				move_speed2 = 2;
				alp_volue2 = 255;
			}
		} else {
			if (x > 710 && x < 780 && y > (100 + move_y2) && y < (180 + move_y2)) {
				move_speed2 = -2;
				bei2 = 0.01f;
			}
		}
	}
}
