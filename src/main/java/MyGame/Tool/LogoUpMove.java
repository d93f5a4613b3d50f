/*
 * Drifts one numbered logo texture upward by 0.25 per logic call. It fades in while y > 60 and
 * fades out below that, and is flagged for removal once y goes negative.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class LogoUpMove {
	private LTexture texiao;
	private float x,y;
	private int alp_volue;
	private float y_speed;
	private boolean boolremove;
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	
	public boolean isBoolremove() {
		return boolremove;
	}
	public void setBoolremove(boolean boolremove) {
		this.boolremove = boolremove;
	}
	public LogoUpMove(int id,float x,float y){
		// id is 0-based, so id 0 loads "chang18 (1).png".
		texiao=new LTexture("assets/logo/chang18 ("+(id+1)+").png");
		this.x=x;
		this.y=y;
		y_speed=0.25f;
	}
	public void initnull(){
		texiao.dispose();
		texiao=null;
	}
	public void logic(){
		y-=y_speed;
		if(y<0){boolremove=true;}
		// Alpha starts at 0 and gains 10 per call, reaching 255 after 26 calls. Past y=60 it loses
		// 6 per call, so it is gone after about 43 calls.
		if(y>60){
			alp_volue+=10;
			if(alp_volue>255){alp_volue=255;}
		}else{
			alp_volue-=6;
			if(alp_volue<0){alp_volue=0;}
		}
	}
	public void paint(GLEx g){
		g.setAlphaValue(alp_volue);
		g.drawTexture(texiao, x, y);		
		// Restores full alpha so later draws on the same GLEx are not faded.
		g.setAlphaValue(255);
	}

}
