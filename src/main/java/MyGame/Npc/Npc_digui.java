/*
 * Runs one unscaled enemy through walk, attack, hurt and death states. logic() advances the shared
 * index and hittime counters each tick, and paint() draws the current frame of the matching sprite
 * strip, a shadow and, briefly after damage, a health bar. init() must run first to set frame
 * counts, frame sizes, hit points and the walk-delay threshold from Data at NpcID-1.
 */
package MyGame.Npc;

import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_digui implements MyNpc{
	private int index;
	private int Look_speed=3;
	private LTexture pao;
	private int pao_len;
	private LTexture hit;
	private int hit_len;
	private LTexture beihit;
	private int beihit_len;
	private LTexture die;
	private int die_len;
	

	
	private int pao_index;
	
	private int npchp;
	private int xue_len;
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
	/**
	 * Health-bar timer: setNpchp sets it to 1, and each paint() while alive raises it until 60
	 * resets it, so the bar shows for about 58 paints.
	 */
	private int hp_xian;
	private int Npc_states;//0是泡 1为打 2为被打 3为死亡
	private float Npc_speed;
	private float fx;
	private final float SPEED=-1.5f;
	private LTexture yinying;
	private LTexture[] xue;
	private int hit_index;
	private int x,y;
	private int hittime;
	private boolean boolbeihit;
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
		this.pao_len=5;
		this.hit_len=5;
		this.beihit_len=1;
		this.die_len=7;
		this.w1=(you[0].getWidth()/pao_len);
		this.h1=you[0].getHeight();
		this.w2=(you[1].getWidth()/hit_len);
		this.h2=you[1].getHeight();
		this.w3=(you[2].getWidth()/beihit_len);
		this.h3=you[2].getHeight();
		this.w4=(you[3].getWidth()/die_len);
		this.h4=you[3].getHeight();
		this.w5=0;
		this.h5=0;
		this.NpcID=ID;
		Npc_speed=SPEED;
		value=1500;
		this.fx=x;
		this.x=x;
		this.y=y;
		npchp=Data.DI_NPCHP[NpcID-1];
		hittime=Data.MY_NPCHITTIMED[NpcID-1];
		xue_len=xue[0].getWidth();
		boolbeihit=true;
	}

	@Override
	public void logic() {
		index++;
		hittime++;
		switch(Npc_states){
		case 0:
			if(index>=pao_len*Look_speed)
				index=0;
			// Moves 1.5 pixels left every walking tick once hittime reaches the threshold; fx
			// keeps the fraction that x drops.
			if(hittime>=Data.MY_NPCHITTIMED[NpcID-1])
				fx=fx+Npc_speed;
			x=(int) fx;
			break;
		case 1:
			// Index is held on the last attack frame (14) while hit_index counts 31 ticks; then
			// walking resumes and hurt is allowed again.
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
			// The hurt pose lasts 1*3*3 = 9 ticks.
			if(index>beihit_len*3*Look_speed-1){
				index=0;
				Npc_states=0;
			}
			break;
		case 3:
			// value drains by 15 per tick from 1500; it stays opaque through tick 83 and reaches 0
			// at tick 100.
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
			if(hp_xian!=0){
				hp_xian++;
				if(hp_xian>=60){
					hp_xian=0;
				}
			}
			if(hp_xian<60&&hp_xian>0){
				g.drawTexture(xue[0],x- Data.mapx+40, y-h1);//血条贴底图
				g.setClip(x-Data.mapx+40,y-h1, xue_len,xue[0].getHeight());//对底图进行剪切
    		g.drawTexture(xue[1],x- Data.mapx+40, y-h1);
    		 g.setClip(0,0, 800,480);}
			 g.drawTexture(yinying, x - Data.mapx+53,y-10,null,0f,null,0.75f,null);}
		switch(Npc_states){
		case 0:
			// A w1 by h1 clip at the NPC plus a strip shifted by frame*w1 shows just the current
			// frame.
			g.setClip(x-Data.mapx,y-h1, w1,h1);
			g.drawTexture(pao, x - index/Look_speed*w1-Data.mapx,y-h1);
			g.setClip(0,0, 800,480);
			break;
		case 1:
			g.setClip(x-Data.mapx-10,y-h2, w2,h2);
			g.drawTexture(hit, x - index/Look_speed*w2-Data.mapx-10,y-h2);
			g.setClip(0,0, 800,480);
			break;
		case 2:
			g.setClip(x-Data.mapx,y-h3, w3,h3);
			g.drawTexture(beihit, x - index/(Look_speed*3)*w3-Data.mapx,y-h3);
			g.setClip(0,0, 800,480);
			break;
		case 3:
			// Only the pinned final frame fades, using value capped at 255, and alpha is then
			// restored.
			if(index==die_len*Look_speed-1){//在最后一帧设置渐变
				int alp=value;
				if(alp>255)
					alp=255;
				g.setAlphaValue(alp);
				g.setClip(x-Data.mapx+50,y-h4, w4,h4);
				g.drawTexture(die, x - (die_len-1)*w4-Data.mapx+50,y-h4);
				g.setClip(0,0, 800,480);
				g.setAlphaValue(255);
			}else{
				g.setClip(x-Data.mapx+50,y-h4, w4,h4);
				g.drawTexture(die, x - index/Look_speed*w4-Data.mapx+50,y-h4);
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
		return x+70;
	}

	@Override
	public void setX(int x) {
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
				// Hurt is accepted only from walking and while boolbeihit is set; a finished
				// attack in logic() sets it again.
				if(boolbeihit&&Npc_states!=2&&Npc_states!=1){
				this.index=0;
				this.Npc_states=npc_states;
				boolbeihit=false;}
			}else{
				this.index=0;
				this.Npc_states=npc_states;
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
		// Restarts the bar timer. E.g. a 60-pixel bar at 30 of 120 hp gives 60*30/120 = 15;
		// multiplying first keeps integer division from giving 0.
		hp_xian=1;
		this.npchp=npchp;
		if(Data.DI_NPCHP[NpcID-1]!=0)
			xue_len=xue[0].getWidth()*npchp/Data.DI_NPCHP[NpcID-1];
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
