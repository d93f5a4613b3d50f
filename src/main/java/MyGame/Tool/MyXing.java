/*
 * A short-lived particle that gets a random offset, start alp, scale and speeds in the
 * constructor. logic rises it while move_speedy is positive, slows it each call, then lets it
 * fall. Once it is falling, alp drops toward 0, which callers can read through getAlp.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyXing{
	private LTexture xing;
	private int offset_x;
	private int w;
	private int alp,alp_count;
	private double bei;
	private float dx,dy,move_speedx,scale_speed,move_speedy,move_upspeedy,alp_speed;
	public int getAlp() {
		return alp;
	}
	public void setAlp(int alp) {
		this.alp = alp;
	}
	public MyXing(LTexture xing,int x,int y){
		this.xing=xing;
		offset_x=ALUtil.getRandomNumber(-15, 15);
		
		this.dx=offset_x+x;
		this.dy=y;
		w=xing.getWidth()>>1;
		scale_speed=0.0015f;
		alp=  ALUtil.getRandomNumber(350, 400);
		// bei starts near 1.4 to 1.6. While the particle rises, logic adds 0.0015 per call up to a
		// cap of 1.8.
		bei=ALUtil.getRandomNumber(140, 160)/100f;
		alp_speed= ALUtil.getRandomNumber(42, 80)/3.8f;
		// l picks one of four bands: up to 4 moves right fast, 5 to 8 left fast, 9 to 12 left
		// slowly, and 13 to 15 right slowly. Any higher l leaves move_speedx at 0.
		int l=ALUtil.getRandomNumber(0, 16);
		if(l<=4){
		    move_speedx=ALUtil.getRandomNumber(40, 60)/15f;
		}else	if(l<=8){
			move_speedx=ALUtil.getRandomNumber(-40, -60)/15f;
		}else	if(l<=12){
			move_speedx= ALUtil.getRandomNumber(-30, -5)/15f;	
		}else	if(l<=15){
		    move_speedx=ALUtil.getRandomNumber(5, 30)/15f;
		}
		// k picks the upward speed band in the same way, and a k above 9 leaves move_speedy at 0.
		int k=ALUtil.getRandomNumber(0, 10);
		if(k<=5){
		    move_speedy=ALUtil.getRandomNumber(50, 70)/6f;
		}else	if(k<=7){
			move_speedy=ALUtil.getRandomNumber(40, 50)/6f;
		}else	if(k<=9){
			move_speedy= ALUtil.getRandomNumber(70, 85)/6f;	
		}

		move_upspeedy=ALUtil.getRandomNumber(30, 70)/99f;

		alp_count=255;

	}
	public void logic(){
		if(move_speedy<0){
			// alp is an int, so the compound assignment casts the result back to int.
			alp-=alp_speed;
			if(alp<0){
				alp=0;
			}
		}
		// move_speedy drops by move_upspeedy until it is no longer above -4, so the fall speed
		// levels off near 4. For example, a start of 10 with a step of 0.5 stops rising after 20
		// calls.
		if(move_speedy>-4){
		move_speedy-=move_upspeedy;
		if(move_speedy>0){
		bei+=scale_speed;
		if(bei>1.8){bei=1.8f;}
		}
		}
		
		dx+=move_speedx;
		dy-=move_speedy;
	}
	public void paint(GLEx g) {
		if(offset_x>0){
		// w is half the texture width, so dx - w*bei centres the scaled texture. The sign of
		// offset_x picks the sign of the fifth argument.
		g.drawTexture(xing,(float)(dx-w*bei), dy,null,-alp/2,null,(float)bei,null);
		}else{
		g.drawTexture(xing,(float)(dx-w*bei), dy,null,alp/2,null,(float)bei,null);

		}

	}
	
}
