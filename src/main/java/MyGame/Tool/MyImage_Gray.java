/*
 * Holds one positioned texture and draws it in one of three ways: plain, with a looping scale
 * pulse, or tinted gray or light gray at a given scale and offset. After pointnull the texture is
 * null, so no paint method may run.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyImage_Gray {
	public LTexture image;
	private int x,y,w,h;
	private float scale=1.0f;
	public MyImage_Gray(String name,int x,int y){
		image=new LTexture("assets/"+name);
		this.x=x;
		this.y=y;
		w=image.getWidth();
		h=image.getHeight();
	}
	public MyImage_Gray(LTexture image,int x,int y){
		this.image=image;
		this.x=x;
		this.y=y;
		w=image.getWidth();
		h=image.getHeight();
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public int getW() {
		return w;
	}
	public void setW(int w) {
		this.w = w;
	}
	public int getH() {
		return h;
	}
	public void setH(int h) {
		this.h = h;
	}
	public void pointnull(){
		image.dispose();
		image=null;
	}
	public void paint(GLEx g){
		g.drawTexture(image,x,y);
	}
	public void paintScale(GLEx g){
		// The scale grows by 0.0025 per call and jumps back to 1.0 once it reaches 1.1, so one
		// pulse lasts about 40 calls.
		scale+=0.0025;
		g.drawTexture(image,x,y,null,0,null,scale,null);
		if(scale>=1.1){
			scale=1.0f;
		}
	}
	public void paint_gray(GLEx g,float movex,float movey,float bei){
		// Shifting by (bei-1) times half the size keeps the scaled image centred on the unscaled
		// one. For example, w=100 and bei=1.2 move x left by 10 before movex is added.
		g.drawTexture(image,x-(bei-1)*(w>>1)+movex,y-(bei-1)*(h>>1)+movey,LColor.gray,0,null,bei,null);
	}
	public void paint_lightgray(GLEx g,float movex,float movey,float bei){
		g.drawTexture(image,x-(bei-1)*(w>>1)+movex,y-(bei-1)*(h>>1)+movey,LColor.lightGray,0,null,bei,null);
	}

}
