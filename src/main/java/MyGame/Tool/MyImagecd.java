/*
 * A cooldown icon whose id indexes the Data arrays at id-1. logic counts cd down and eases the
 * size factor daxiao back to 1. paint draws the icon at that scale around its centre, grays it out
 * by the Data checks, and covers it with a dark arc while it cools down.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyImagecd {
	private LTexture image;
	private int x,y,w,h,id;
	/**
	 * daxiao starts at 0, so paint draws at scale 0 until the first logic call clamps it to 1.
	 */
	private float daxiao;
	private float cd;
	private boolean boolok;
	private float daxiao_speed=0.015f;
	public MyImagecd(String name,int x,int y,int id){
		image=new LTexture("assets/"+name);
		this.x=x;
		this.y=y;
		w=image.getWidth();
		h=image.getHeight();
		cd=0;
		this.id=id;
		boolok=true;
	}
	public MyImagecd(LTexture image,int x,int y){
		this.image=image;
		this.x=x;
		this.y=y;
		w=image.getWidth();
		h=image.getHeight();
	}
	/**
	 * Starts a grow-in: from 0.85, logic adds 0.015 per call and clamps at 1 after about ten
	 * calls.
	 */
	public void setDaxiao_speed() {
		this.daxiao = 0.85f;
		this.daxiao_speed = -0.015f;
	}
	public float getCd() {
		return cd;
	}
	public void setCd(float cd) {
		this.cd = cd;
	}
	public boolean isBoolok() {
		return boolok;
	}
	public void setBoolok(boolean boolok) {
		// The cooldown restarts from the full Data.MY_NPCTIME value, whatever boolean is passed.
		cd=Data.MY_NPCTIME[id-1];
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
			// At 0.022 per call, a MY_NPCTIME of 5 lasts about 228 calls.
			cd-=0.022f;
			if(cd<=0){
				cd=0;
				boolok=true;
				// The pop to 1.1, which then shrinks back at 0.015 per call, happens only when the
				// same conditions that leave the icon ungrayed hold.
				if(Data.MY_NPCMIANBAO[id-1]<=Data.MIANBAOC&&Data.ONLY_ONE[id-1]==0){
					daxiao=1.1f;
					daxiao_speed=0.015f;
				}
			}
		}
	}
	public void paint(GLEx g){
		try{
		// Ids not listed in either case draw no icon but still get the overlay. Any exception
		// during drawing is caught and ignored.
		switch(id){
		case 1:case 2:case 3:case 5:case 7:case 9:case 10:
			if(Data.MY_NPCMIANBAO[id-1]>Data.MIANBAOC){
				g.drawTexture(image,x-((w>>1)*(daxiao-1)),y-((h>>1)*(daxiao-1)),LColor.gray,0,null,daxiao,null);
			}
			else{
				g.drawTexture(image,x-((w>>1)*(daxiao-1)),y-((h>>1)*(daxiao-1)),null,0,null,daxiao,null);
			}
			break;
		case 4:case 6:case 8:case 11:
			if(Data.MY_NPCMIANBAO[id-1]>Data.MIANBAOC||Data.ONLY_ONE[id-1]!=0){
				g.drawTexture(image,x-((w>>1)*(daxiao-1)),y-((h>>1)*(daxiao-1)),LColor.gray,0,null,daxiao,null);

			}
			else{
				g.drawTexture(image,x-((w>>1)*(daxiao-1)),y-((h>>1)*(daxiao-1)),null,0,null,daxiao,null);

			}
			break;
		
		}
		if(!boolok){
			g.setClip(x, y, w, h);
			g.setAlpha(0.65f);
			g.setColor(LColor.black);
			// The start angle moves from -90 when the cooldown is full to 270 at zero. Halfway
			// through, it is 90.
			g.fillArc(x-15,y-15,w+30,h+30, 270-((cd*360)/Data.MY_NPCTIME[id-1]),270);
			g.setAlpha(1.0f);

			// Restores the clip to the whole 800 by 480 area so later draws are not confined to
			// the icon.
			g.setClip(0, 0, 800, 480);	
			}
		}catch(Exception e){
			
		}
	}

}
