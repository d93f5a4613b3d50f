/*
 * Drives one animated unit that runs across the map, attacks, reacts to hits, and dies with a
 * fade-out. Each state's artwork is a horizontal strip of equal-width frames. logic() advances a
 * shared tick counter that selects the frame and moves the unit, and paint() draws the frame
 * chosen by that counter. setNpc_states() and setNpchp() are the entry points through which the
 * rest of the game changes the state and health.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our5 implements MyNpc{

	/**
	 * Each wN/hN pair is one frame's width and height for a state's strip; w6/h6 stay 0.
	 */
	private int x,y,w1,h1,w2,h2,w3,h3,w4,h4,w5,h5,w6,h6,NpcID;
	private int index;// 动作的序号
	private int Npc_states;// 状态0跑,1晃,2攻击,3被打,4死亡
	private boolean boolour;
	private LTexture pao,huang,yinying,hit,beihit,die;
	private int pao_len,huang_len,hit_len,beihit_len,die_len;
	/**
	 * Number of logic ticks each frame is held, so frame = index / Look_speed.
	 */
	private int Look_speed = 3;
	/**
	 * fx keeps the fractional position built up by speed; x is its truncation used for drawing.
	 */
	private float fx,Npc_speed;
	private final float SPEED = 1.9f;
	/**
	 * Fade counter for death, starting at 1500 and later clamped into an alpha value.
	 */
	private int value;
	private int npchp;
	private int hittime;
	private LTexture xue[];
	/**
	 * Paint-call counter for the health bar: 0 hides it, and 1 to 59 shows it.
	 */
	private int hp_xian;
	private int xue_len;
	private int hit_index;
	/**
	 * Allows only one hit reaction until an attack cycle ends and sets it back to true.
	 */
	private boolean boolbeihit;
	
	
	@Override
	public int getLook_speed() {
		return Look_speed;
	}
	@Override
	public int getValue() {
		return value;
	}
	
	
	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y,boolean boolour,LTexture xue[]) {
		this.yinying=yinying;
		this.xue=xue;
		this.pao = you[0];
		this.huang=you[1];
		this.hit=you[2];
		this.beihit=you[3];
		this.die = you[4];
		this.boolour=boolour;
		NpcID=ID;
		this.pao_len=8;
		this.huang_len=1;
		this.hit_len=9;
		this.beihit_len=1;
		this.die_len =12;
		// Frame width is the strip width divided by its frame count; with 8 run frames, an
		// 800-pixel strip gives w1 = 100.
		this.w1 = you[0].getWidth() / pao_len;
		this.h1 = you[0].getHeight();
		this.w2 = you[1].getWidth() / huang_len;
		this.h2 = you[1].getHeight();
		this.w3 = you[2].getWidth() / hit_len;
		this.h3 = you[2].getHeight();
		this.w4 = you[3].getWidth() / beihit_len;
		this.h4 = you[3].getHeight();
		this.w5 = you[4].getWidth() / die_len;
		this.h5 = you[4].getHeight();
		this.w6 = 0;
		this.h6 = 0;
		this.NpcID = ID;
		this.Npc_speed = SPEED;
		this.value = 1500;
		this.fx = x;
		this.x = x;
		this.y = y;
		npchp=Data.MY_NPCHP[NpcID-1];
		hittime=Data.MY_NPCHITTIMEO[NpcID-1];
		xue_len=xue[0].getWidth();
		boolbeihit=true;
	}
	@Override
	public void logic() {
		index++;
		hittime++;
		switch (Npc_states) {
		// 跑动状态
		case 0:
			if (index > pao_len * Look_speed - 1) {
				index = 0;
			}
			// hittime 达到间隔之后才开始移动
			if (hittime >= Data.MY_NPCHITTIMEO[NpcID - 1]) {
				// Moves at full speed on the middle frames (index 4 to 20) and at half speed on
				// the first and last frame of the 24-tick run cycle.
				if (index > Look_speed
						&& index < pao_len * Look_speed - Look_speed) {
					fx += Npc_speed;
				} else {
					fx += Npc_speed / 2;
				}
			}
			x = (int) fx;
			break;
		case 1:
			if (index > huang_len * 2 * Look_speed - 1) {
				index = 0;
			}
			break;
		// 咬人状态
		case 2:
			// Starting from hit_index 0, ticks at index 15 to 26 raise it to 12. After that, index
			// stays at 26 on the last frame for four more ticks until hit_index exceeds 15, and
			// then the unit returns to running.
			if(index>=Look_speed*5&&index<hit_len * Look_speed-1){
				hit_index++;
				break;
			}
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index=hit_len * Look_speed-1;
				if(hit_index>15){
					index = 0;
					Npc_states = 0;
					hit_index=0;
					boolbeihit=true;
				}
			}
			break;
		// 被打的状态
		case 3:
			// The one-frame hurt strip is held for 6 ticks (Look_speed * 2) before running
			// resumes.
			if (index > beihit_len * 2 * Look_speed - 1) {
				index = 0;
				Npc_states=0;
			}
			break;
		// 死亡状态
		case 4:
			if (index > die_len * Look_speed - 1) {
				// 停在最后一帧并逐渐淡出
				index=die_len * Look_speed - 1;
				// value falls 15 per tick, so alpha stays at 255 for about 83 ticks (1500 to 255)
				// and then fades to 0 over about 17 more.
				value -= 15;
				if (value <= 0) {
					value = 0;
				}
			}
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 4) {
			// setNpchp sets hp_xian to 1, so the bar stays visible for 59 paints and then hides
			// until the next health change.
			if (hp_xian != 0) {
				hp_xian++;
				if (hp_xian >= 60) {
					hp_xian = 0;
				}
			}
			if (hp_xian < 60 && hp_xian > 0) {
				g.drawTexture(xue[0], x - Data.mapx, y - this.h1);
				// Clips the green fill to xue_len so that its visible width matches the remaining
				// health.
				g.setClip(x - Data.mapx, y - this.h1, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx, y - this.h1, LColor.green);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx+22, y-10,null,0,null,0.75f,null);
		}
		switch (Npc_states) {
		case 0:
			// Clips to one frame at x and shifts the strip left by frame * w1, so that only the
			// selected frame shows. The clip is then reset to the 800x480 screen.
			g.setClip(x - Data.mapx, y-h1, w1, 480);
			g.drawTexture(pao, x-(index/Look_speed)*w1 - Data.mapx, y-h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx, y-h2, w2, 480);
			g.drawTexture(huang, x-(index/(Look_speed*2))*w2 - Data.mapx, y-h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, y-h3, w3, 480);
			g.drawTexture(hit, x-(index/Look_speed)*w3 - Data.mapx, y-h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			g.setClip(x - Data.mapx, y-h4, w4, 480);
			g.drawTexture(beihit, x-(index/(Look_speed*2))*w4 - Data.mapx, y-h4);
			g.setClip(0, 0, 800, 480);
			break;
		case 4:
			// 透明度的值
			if (index == die_len * Look_speed - 1) {
				// value starts at 1500, so it is clamped to 255 to give a valid alpha.
				int alp=value;
				if(alp>255){
					alp=255;
				}
				g.setAlphaValue(alp);
				// The death strip is drawn 80 pixels left of the other states.
				g.setClip(x - Data.mapx-80, y-h5, w5, 480);
				g.drawTexture(die, x-80-(die_len-1)*w5 - Data.mapx, y-h5);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx-80, y-h5, w5, 480);
				g.drawTexture(die, x-80-(index/Look_speed)*w5 - Data.mapx, y-h5);
				g.setClip(0, 0, 800, 480);
			}
			break;
		}
	}

	@Override
	public float getNpc_speed() {
		return this.Npc_speed;
	}

	@Override
	public int getNpcID() {
		return this.NpcID;
	}

	@Override
	public int getW1() {
		return this.w1;
	}

	@Override
	public int getH1() {
		return this.h1;
	}

	@Override
	public int getW2() {
		return this.w2;
	}

	@Override
	public int getH2() {
		return this.h2;
	}

	@Override
	public int getW3() {
		return this.w3;
	}

	@Override
	public int getH3() {
		return this.h3;
	}

	@Override
	public int getW4() {
		return this.w4;
	}

	@Override
	public int getH4() {
		return this.h4;
	}

	@Override
	public int getW5() {
		return this.w5;
	}

	@Override
	public int getH5() {
		return this.h5;
	}

	@Override
	public int getW6() {
		return this.w6;
	}

	@Override
	public int getH6() {
		return this.h6;
	}

	@Override
	public int getX() {
		// Reports a position shifted 70 pixels right of the drawing x.
		return this.x+70;
	}

	@Override
	public void setX(int x) {
		// Also resets fx so that any built-up fraction does not pull x back.
		this.fx = x;
		this.x = x;
	}

	@Override
	public int getY() {
		return this.y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public int getNpc_states() {
		return this.Npc_states;
	}

	@Override
	public void setNpc_states(int npc_states) {
		if (this.Npc_states != 4) {
			if (npc_states == 3) {
				if (boolbeihit && this.Npc_states != 3 && this.Npc_states != 2) {
					this.index = 0;
					this.Npc_states = npc_states;
					boolbeihit = false;
				}
			} else {
				this.index = 0;
				this.Npc_states = npc_states;
				switch (npc_states) {
				case 2:
					ALUtilSound.NpcSound("mynpc5and9hit.ogg", this.x, 1);
					break;
				case 4:
					ALUtilSound.NpcSound("mynpc5and9die.ogg", this.x, 1);
					break;
				}

			}
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		this.Npc_speed = npc_speed;
	}

	@Override
	public int getIndex() {
		return this.index;
	}

	@Override
	public void setIndex(int index) {

	}

	@Override
	public boolean isBoolour() {
		return this.boolour;
	}

	@Override
	public void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}

	@Override
	public int getNpchp() {
		return npchp;
	}

	@Override
	public void setNpchp(int npchp) {
		// Bar width scales with health: for a 60-pixel bar, max 100 and health 40, xue_len = 24.
		// The check on zero avoids division by zero.
		hp_xian=1;
		this.npchp=npchp;
		if (Data.MY_NPCHP[NpcID - 1] != 0) {
			xue_len = xue[0].getWidth() * npchp / Data.MY_NPCHP[NpcID - 1];
		}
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
		return this.hit_index;
	}
	@Override
	public void setHit_index(int hit_index){
		this.hit_index=hit_index;
	}
}
