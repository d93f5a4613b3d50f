/*
 * Shows a challenge screen with a background, a fire image and two buttons, return and start. A
 * touch down inside a button sets its press flag, and paint draws that button greyed. A release
 * inside the same button switches to display 4 for return or 7 for start and plays a sound; both
 * flags are then cleared. logic and MouseMove do nothing.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.MyImage_Gray;

import com.fight2d.ruigame.tencent.MyCanvas;
import com.fight2d.ruigame.tencent.MyGameMain;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

public class PKgame extends MyGameMain{
	
	private LTexture bg;
	private MyImage_Gray ret1,game1;
	
	//挑战
	private LTexture huo;
	
	private boolean boolreturn,boolgame;

	public void init() {
		
		bg = new LTexture("assets/pk/bg.jpg");
		ret1 = new MyImage_Gray("Vave/ret0.png", 30, 390);
		game1 = new MyImage_Gray("Vave/game1.png", 660, 390);
		huo = new LTexture("assets/pk/huo.png");
	}

	public void pointnull() {
		
	}
	
	public LTransition onTransition() {
		// Switching to this screen uses an empty transition effect.
		return LTransition.newEmpty();
	}
	
	public void logic() {
		
	}

	public void paint(GLEx g) {
		
		g.drawTexture(bg, 0,0);
		g.drawTexture(huo, 180+145, 190);
		
		if(boolreturn){
			ret1.paint_gray(g, 0,2f,1f);
		}else{
			ret1.paint(g);
		}
		if(boolgame){
			game1.paint_gray(g, 0,2f,1f);
		}else{
			game1.paint(g);
		}
		
	}

	public void MouseDown(int x, int y) {
		
		// Only one flag is set per press, and return is checked first.
		if(x > ret1.getX() && x < ret1.getX()+ret1.getW()
				&&y > ret1.getY() &&  y < ret1.getY() + ret1.getH()){
			boolreturn = true;
		}else if(x > game1.getX() && x < game1.getX()+game1.getW()
				&&y > game1.getY() &&  y < game1.getY() + game1.getH()){
			boolgame = true;
		}
	}

	public void MouseUp(int x, int y) {
		
		// Return wins if both flags were somehow set; releasing outside the pressed button only
		// clears the flags.
		if(boolreturn){
			if(x > ret1.getX() && x < ret1.getX()+ret1.getW()
					&&y > ret1.getY() &&  y < ret1.getY() + ret1.getH()){
				MyCanvas.mc.setDisplay(4);
				ALUtilSound.StartSound("enter0.ogg",1);
			}
		}else if(boolgame){
			if(x > game1.getX() && x < game1.getX()+game1.getW()
					&&y > game1.getY() &&  y < game1.getY() + game1.getH()){
				MyCanvas.mc.setDisplay(7);
				ALUtilSound.StartSound("enter0.ogg",1);
			}
		}
		boolreturn = false;
		boolgame = false;
		
		
	}

	public void MouseMove(int x, int y) {
		
	}

}
