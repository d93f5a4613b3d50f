/*
 * A skill icon with a fixed cooldown given at construction. boolok starts false, so the countdown
 * begins with the first logic call. Each time it ends, the icon pops to scale 1.1 and eases back
 * to 1. While it cools down, paint adds a dark arc inset 5 pixels inside the icon.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyImagejinengcd {
	private LTexture image;
	private int x,y,w,h;
	private float daxiao,cd,cd_index;
	private boolean boolok;
	private float daxiao_speed=0.015f;
	public MyImagejinengcd(String name,int x,int y,int cd){
		image=new LTexture("assets/"+name);
		this.x=x;
		this.y=y;
		w=image.getWidth();
		h=image.getHeight();
		this.cd=cd;
		// cd keeps the full time and cd_index the time remaining; setBoolok resets cd_index to cd.
		cd_index=cd;
	}

	public void setDaxiao_speed() {
		this.daxiao = 0.85f;
		this.daxiao_speed = -0.015f;
	}
	public boolean isBoolok() {
		return boolok;
	}
	public void setBoolok(boolean boolok) {
		cd_index=cd;
		this.boolok = boolok;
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
	public void logic(){
		if(daxiao!=1){
			daxiao-=daxiao_speed;
			if(daxiao_speed>0){
				if(daxiao<1){daxiao=1;}
			}else{
				if(daxiao>1){daxiao=1;}
			}
		}
		if(!boolok){
			// With cd=3, the countdown ends after about 137 calls.
			cd_index-=0.022f;
			if(cd_index<=0){
				cd_index=0;
				boolok=true;
				daxiao=1.1f;
				daxiao_speed=0.015f;
			}
		}
	}
	public void paint(GLEx g){
		try{
		g.drawTexture(image,x-((w>>1)*(daxiao-1)),y-((h>>1)*(daxiao-1)),null,0,null,daxiao,null);
		if(!boolok){
			g.setClip(x, y, w, h);
			g.setAlpha(0.65f);
			g.setColor(LColor.black);
			// The remaining share cd_index/cd sets the arc start, from -90 when full to 270 at
			// zero.
			g.fillArc(x+5,y+5,w-10,h-10, 270-((cd_index*360)/cd),270);
			g.setAlpha(1.0f);

			g.setClip(0, 0, 800, 480);	
			}
		}catch(Exception e){
			
		}
	}

}
