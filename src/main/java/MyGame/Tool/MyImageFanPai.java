/*
 * Draws an image centred horizontally on x. Once flipping is switched on, paint itself advances a
 * flip: the drawn width shrinks from w to 0 showing the front image, then widens again showing
 * imagefan[fan_id] until boolok is set. The id passed to setBoolfan must index the supplied array.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyImageFanPai {
	private LTexture image;
	private LTexture imagefan[]=new LTexture[5];
	private int x,y,w,h;
	private boolean boolfan,boolok,boolgray;
	private int count_w,fan_id;
	public boolean isBoolok() {
		return boolok;
	}
	public void setBoolok(boolean boolok) {
		this.boolok = boolok;
	}
	public boolean isBoolgray() {
		return boolgray;
	}
	public void setBoolgray(boolean boolgray) {
		this.boolgray = boolgray;
	}
	public boolean isBoolfan() {
		return boolfan;
	}
	public void setBoolfan(boolean boolfan,int id) {
		this.fan_id=id;
		this.boolfan = boolfan;
	}
	public MyImageFanPai(LTexture image,LTexture imagefan[],int x,int y){
		this.image=image;
		this.imagefan=imagefan;
		this.x=x;
		this.y=y;
		w=image.getWidth();
		h=image.getHeight();
		count_w=w;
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
	public void paint(GLEx g){
		if(boolfan){
			if(!boolok){
				// With w=100, count_w steps through 100, 75, ... down to -100. The ninth call
				// drops it to -125, which is clamped to -100 and ends the flip.
				count_w-=25;
				if(count_w<-w){
					count_w=-w;
					boolok=true;
				}
			}
			if(count_w>0){
			// Subtracting half the current width keeps the squeezed image centred on x. Only the
			// destination width changes; the source rectangle stays the full texture.
			g.drawTexture(image,(x-(count_w>>1)), y, count_w, h,0,0,w,h);
			}else{
				    // count_w is negative here, so adding half of it shifts the image left, and
				    // -count_w is the positive width of the back face.
				    g.drawTexture(imagefan[fan_id],(x+(count_w>>1)), y, -count_w, h,0,0,w,h);
			}
		}else{
			if(boolgray){
				g.drawTexture(image,(x-((w)>>1)),y,LColor.gray);
			}else{
				g.drawTexture(image,(x-((w)>>1)),y);				
			}

		}
	}

}
