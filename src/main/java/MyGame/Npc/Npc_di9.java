/*
 * Drives one scaled enemy through walk, attack, hurt and death states. logic() advances the shared
 * index and hittime counters each tick, and paint() draws the current frame of the matching sprite
 * strip plus a segmented health bar. init() must run first: it sets frame counts, derives scaled
 * frame sizes from the four textures, and reads hit points and the walk-delay threshold from Data
 * at NpcID-1. Outside code changes state through setNpc_states, setNpchp and setHittime.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di9 implements MyNpc{
	private int index;
	/**
	 * Ticks per animation frame; the frame number is index/Look_speed, so the 6-frame walk spans
	 * 12 ticks.
	 */
	private int Look_speed=2;
	private LTexture pao;
	private int pao_len;
	private LTexture hit;
	private int hit_len;
	private LTexture beihit;
	private int beihit_len;
	private LTexture die;
	private int die_len;
	
	private int npchp;//血
	private int onexue_count;
	private int hit_index;
	private int pao_index;
	private int shuzi_hight;
	
	private int w1;
	private int h1;
	private int w2;
	private int h2;
	private int w3;
	private int h3;
	private int w4;
	private int h4;
	private int w5;
	private int h5;
	private int value;
	
	private int NpcID;
	private boolean boolour;
	
	private float bei;
	private int xue_len;
	private int hittime;
	private boolean boolbeihit;
	private int x,y;
	private int Npc_states;//0是泡 1为打 2为被打 3为死亡
	private float Npc_speed;
	private LColor color;
	private float fx;
	private final float SPEED=-4;
	private LTexture yinying;
	private LTexture[] xue;
	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int getLook_speed() {
		return Look_speed;
	}

	@Override
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public boolean isBoolour() {
		return boolour;
	}

	@Override
	public void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}
	@Override
	public void init(LTexture[] you,LTexture yinying,float bili, int ID,int x,int y,boolean boolour,LTexture[] xue) {
		this.yinying=yinying;
		this.xue=xue;
		this.pao=you[0];
		this.hit=you[1];
		this.beihit=you[2];
		this.die=you[3];
		this.boolour=boolour;
		NpcID=ID;
		this.pao_len=6;
		this.hit_len=5;
		this.beihit_len=1;
		this.die_len=6;
		this.bei=bili;
		// Each texture is a horizontal strip of equal frames; e.g. a 600-pixel walk strip gives
		// 600/6 = 100 per frame, and bei 0.5 makes w1 = 50.
		this.w1=(int) ((you[0].getWidth()/pao_len)*bei);
		this.h1=(int) (you[0].getHeight()*bei);
		this.w2=(int) ((you[1].getWidth()/hit_len)*bei);
		this.h2=(int) (you[1].getHeight()*bei);
		this.w3=(int) ((you[2].getWidth()/beihit_len)*bei);
		this.h3=(int) (you[2].getHeight()*bei);
		this.w4=(int) ((you[3].getWidth()/die_len)*bei);
		this.h4=(int) (you[3].getHeight()*bei);
		
		this.w5=0;
		this.h5=0;
		Npc_speed=SPEED;
		value=2000;
		this.fx=x;
		this.x=x;
		this.y=y;
		npchp=Data.DI_NPCHP[NpcID-1];
		hittime=Data.MY_NPCHITTIMED[NpcID-1];
		// A quarter of the starting hit points, so npchp/onexue_count in paint() gives the
		// segments left; e.g. 400 hp makes 100 per segment.
		onexue_count=npchp/4;
		shuzi_hight=xue[0].getHeight()/8;
		xue_len=xue[1].getWidth();
		// Allows one hurt reaction; setNpc_states clears it, and only a finished attack in logic()
		// sets it again.
		boolbeihit=true;
	}

	@Override
	public void logic() {
		// hittime rises every tick; walking moves only once it reaches the Data threshold, so
		// setHittime with a smaller value pauses movement.
		index++;
		hittime++;
		switch(Npc_states){
		case 0:
			if(index>=pao_len*Look_speed)
				index=0;
			// Movement happens only at index 5 to 11 of each cycle. When index first reaches 1, it
			// is pushed back to 0 eleven times through pao_index, so the first frame rests for
			// extra ticks.
			if(index>Look_speed*2){
				if(hittime>=Data.MY_NPCHITTIMED[NpcID-1])
				fx=fx+Npc_speed;
			}else if(index==1){
				pao_index++;
				if(pao_index>10)
					pao_index=0;
				else
					index--;
			}
			x=(int) fx;
			break;
		case 1:
			// Index is pinned on the last attack frame (9) while hit_index counts 31 ticks; then
			// walking resumes and hurt reactions are allowed again.
			if(index>hit_len*Look_speed-1){
				hit_index++;
				index=hit_len*Look_speed-1;
				if(hit_index>30){
					index=0;
					Npc_states=0;
					hit_index=0;
					boolbeihit=true;
				}
			}
			break;
		case 2:
			// The hurt pose lasts 1*4*2 = 8 ticks; a nonzero hit_index sends control to the attack
			// hold instead.
			if(index>beihit_len*4*Look_speed-1){
				index=0;
				Npc_states=0;
			}else if(hit_index!=0){
				Npc_states=1;
			}
			break;
		case 3:
			// Holds the last death frame and drains value by 15 per tick; from 2000 it stays above
			// the 255 alpha cap for 116 ticks, then fades until it is clamped at 0.
			if(index>die_len*Look_speed-1){
				index=die_len*Look_speed-1;
				value-=15;
				if(value<=0)
					value=0;
			}
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		if(Npc_states!=3){
			g.drawTexture(xue[1],x- Data.mapx+70, y-h1-40);
			// Each case draws the next-lower bar full, the current one clipped to xue_len, and a
			// digit row. E.g. 250 of 400 hp gives case 2, with xue[3] at half width. Case 4 occurs
			// near full health.
			switch(npchp/onexue_count){
			case 0:
				g.setClip(x-Data.mapx+70,0, xue_len,480);
				g.drawTexture(xue[5],x- Data.mapx+70, y-h1-40);
				g.setClip(0,0, 800,480);
				break;
			case 1:
				g.drawTexture(xue[5],x- Data.mapx+70, y-h1-40);
				g.setClip(x-Data.mapx+70,0, xue_len,480);
				g.drawTexture(xue[4],x- Data.mapx+70, y-h1-40);
				g.setClip(x-Data.mapx+148,y-h1-4, xue[0].getWidth(),shuzi_hight);
				g.drawTexture(xue[0],x- Data.mapx+148,y-h1-4);
				g.setClip(0,0, 800,480);
				break;
			case 2:
				g.drawTexture(xue[4],x- Data.mapx+70, y-h1-40);
				g.setClip(x-Data.mapx+70,0, xue_len,480);
				g.drawTexture(xue[3],x- Data.mapx+70, y-h1-40);
				g.setClip(x-Data.mapx+148,y-h1-4, xue[0].getWidth(),shuzi_hight);
				g.drawTexture(xue[0],x- Data.mapx+148,y-h1-4-shuzi_hight);
				g.setClip(0,0, 800,480);
				break;
			case 3:
			case 4:
				g.drawTexture(xue[3],x- Data.mapx+70, y-h1-40);
				g.setClip(x-Data.mapx+70,0, xue_len,480);
				g.drawTexture(xue[2],x- Data.mapx+70, y-h1-40);
				g.setClip(x-Data.mapx+148,y-h1-4, xue[0].getWidth(),shuzi_hight);
				g.drawTexture(xue[0],x- Data.mapx+148,y-h1-4-shuzi_hight*2);
				g.setClip(0,0, 800,480);
				break;
			}
			g.drawTexture(yinying, x - Data.mapx+70,y-15,null,0f,null,1.1f,null);}
		switch(Npc_states){
		case 0:
			// The whole strip is shifted left by frame*w1 and clipped to a w1-wide column, so only
			// the current frame shows.
			g.setClip(x-Data.mapx,0, w1,480);
			g.drawTexture(pao, x - index/Look_speed*w1-Data.mapx,y-h1,color,0f,null,bei,null);
			g.setClip(0,0, 800,480);
			break;
		case 1:
			g.setClip(x-Data.mapx-40,0, w2,480);
			g.drawTexture(hit, x - index/Look_speed*w2-Data.mapx-40,y-h2,color,0f,null,bei,null);
			g.setClip(0,0, 800,480);
			break;
		case 2:
			g.setClip(x-Data.mapx+15,0, w3,480);
			g.drawTexture(beihit, x - index/(Look_speed*4)*w3-Data.mapx+15,y-h3,color,0f,null,bei,null);
			g.setClip(0,0, 800,480);
			break;
		case 3:
			// Only the pinned final frame fades, with value capped at 255 as alpha; alpha is
			// restored so later sprites draw opaque.
			if(index==die_len*Look_speed-1){//在最后一帧设置渐变
				int alp=value;
				if(alp>255)
					alp=255;
				g.setAlphaValue(alp);
				g.setClip(x-Data.mapx+40,0, w4,480);
				g.drawTexture(die, x - (die_len-1)*w4-Data.mapx+40,y-h4,color,0f,null,bei,null);
				g.setClip(0,0, 800,480);
				g.setAlphaValue(255);
			}
			else{
				g.setClip(x-Data.mapx+40,0, w4,480);
				g.drawTexture(die, x - index/Look_speed*w4-Data.mapx+40,y-h4,color,0f,null,bei,null);
				g.setClip(0,0, 800,480);
			}
			break;
		}
	}

	@Override
	public float getNpc_speed() {
		return Npc_speed;
	}

	@Override
	public  int getNpcID() {
		return NpcID;
	}

	@Override
	public int getW1() {
		return w1;
	}

	@Override
	public int getH1() {
		return h1;
	}

	@Override
	public int getW2() {
		return w2;
	}

	@Override
	public int getH2() {
		return h2;
	}

	@Override
	public int getW3() {
		return w3;
		}

	@Override
	public int getH3() {
		return h3; 
	}

	@Override
	public int getW4() {
		return w4; 
	}

	@Override
	public int getH4() {
		return h4;
	}
	@Override
	public int getW5() {
		return w5;
	}

	@Override
	public int getH5() {
		return h5;
	}
	@Override
	public int getX() {
		return (int) (x+50*bei);
	}

	@Override
	public void setX(int x) {
		// Both must change, or the next walking tick would copy the old fx back into x.
		this.fx=x;
		this.x=x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int y) {
		this.y=y;
	}

	@Override
	public int getNpc_states() {
		return Npc_states;
	}
	@Override
	public void setNpc_states(int npc_states) {
		if(Npc_states!=3){
			if(npc_states==2){
				// Hurt is taken only while walking and when boolbeihit allows it; otherwise it is
				// dropped silently.
				if(boolbeihit&&Npc_states==0){
				this.index=0;
				this.Npc_states=npc_states;
				boolbeihit=false;
				ALUtilSound.NpcSound("dinpc1beihit.ogg", x, 1.0f);}
			}else{
				this.index=0;
				this.Npc_states=npc_states;
				switch(npc_states){
				case 1:
					ALUtilSound.NpcSound("dinpc1hit.ogg", x, 1.0f);
					break;
				case 3:
					ALUtilSound.NpcSound("dinpc1die.ogg", x, 1.0f);
					break;
				}
			}
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		this.Npc_speed=npc_speed;
	}

	@Override
	public int getW6() {
		return 0;
	}

	@Override
	public int getH6() {
		return 0;
	}
	@Override
	public int getNpchp() {
		return npchp;
	}

	@Override
	public void setNpchp(int npchp) {
		this.npchp=npchp;
		// Width of the current segment's fill; e.g. 250 hp at 100 per segment gives half of
		// xue[1]'s width, while an exact multiple like 200 gives 0.
		if(Data.DI_NPCHP[NpcID-1]!=0)
			xue_len=npchp%onexue_count*xue[1].getWidth()/onexue_count;
	}
	@Override
	public int getHittime() {
		return hittime;
	}
	@Override
	public void setHittime(int hittime) {
		this.hittime=hittime;
	}
	@Override
	public int getHit_index() {
		return hit_index;
	}
	@Override
	public void setHit_index(int hit_index) {
		this.hit_index=hit_index;
	}
}
