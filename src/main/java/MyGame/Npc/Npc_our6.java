/*
 * Drives one animated unit through running, attacking, hit reaction, and a fading death. Frames
 * are selected from horizontal texture strips by a tick counter that logic() advances and paint()
 * reads. Running and idle share one strip, and attack and hurt share another, so hurt plays the
 * tail of the attack strip. Health changes through setNpchp() show a shrinking bar for a short
 * time.
 */
package MyGame.Npc;

import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our6 implements MyNpc {

	/**
	 * Each wN/hN pair is one frame's size for a state; pairs for states that share a strip have
	 * equal values.
	 */
	private int x, y, w1, h1, w2, h2, w3, h3, w4, h4, w5, h5, w6, h6, NpcID;
	private int index;// 动作的序号
	private int Npc_states;// 状态0跑,1晃,2攻击,3被打,4死亡
	private boolean boolour;
	private LTexture pao, huang, yinying, hit, beihit, die;
	private int pao_len, huang_len, hit_len, beihit_len, die_len;
	/**
	 * Ticks each frame is held; states 1 and 3 hold each frame twice as long.
	 */
	private int Look_speed = 3;
	/**
	 * fx accumulates fractional movement, and x is its truncated value.
	 */
	private float fx, Npc_speed;
	private final float SPEED = 1.7f;
	private int value;
	private int npchp;
	private int hittime;
	private LTexture xue[];
	private int hp_xian;
	private int xue_len;
	private int hit_index;
	/**
	 * The health bar is drawn at 70% of its texture width; xue_len is the filled part of that
	 * width.
	 */
	private int xue_w;

	@Override
	public int getLook_speed() {
		return Look_speed;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x,
			int y, boolean boolour, LTexture xue[]) {
		this.yinying = yinying;
		this.xue = xue;
		this.pao = you[0];
		// Run and idle use the same strip, and attack and hurt share the next one.
		this.huang = you[0];
		this.hit = you[1];
		this.beihit = you[1];
		this.die = you[2];
		this.boolour = boolour;
		NpcID = ID;
		this.pao_len = 7;
		this.huang_len = 7;
		this.hit_len = 6;
		this.beihit_len = 6;
		this.die_len = 8;
		this.w1 = you[0].getWidth() / pao_len;
		this.h1 = you[0].getHeight();
		this.w2 = you[0].getWidth() / huang_len;
		this.h2 = you[0].getHeight();
		this.w3 = you[1].getWidth() / hit_len;
		this.h3 = you[1].getHeight();
		this.w4 = you[1].getWidth() / beihit_len;
		this.h4 = you[1].getHeight();
		this.w5 = you[2].getWidth() / die_len;
		this.h5 = you[2].getHeight();
		this.w6 = 0;
		this.h6 = 0;
		this.NpcID = ID;
		this.Npc_speed = SPEED;
		this.value = 1500;
		this.fx = x;
		this.x = x;
		this.y = y;
		npchp = Data.MY_NPCHP[NpcID - 1];
		// ID is 1-based into the Data tables. Starting hittime at the interval lets the unit move
		// at once.
		hittime = Data.MY_NPCHITTIMEO[NpcID - 1];
		xue_w = (int) (xue[0].getWidth() * 0.7);
		xue_len = xue_w;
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
				// Full speed applies on index 4 to 17 of the 21-tick run cycle, and half speed
				// applies near its ends.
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
			// After the first pass, the attack loops from index 9 (frame 3) to 17, which is 9
			// ticks per loop. Once hit_index exceeds 12, running resumes, and hittime = 0 delays
			// movement for a full interval.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = 3 * Look_speed;
				if (hit_index > 12) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					hittime = 0;
				}
			}
			break;
		// 被打的状态
		case 3:
			// Entered at index 18, so frames 3 to 5 of the shared strip play over 18 ticks, and
			// running resumes at index 18.
			if (index > beihit_len * 2 * Look_speed - 1) {
				index = 6 * Look_speed;
				Npc_states = 0;
			}
			break;
		// 死亡状态
		case 4:
			if (index > die_len * Look_speed - 1) {
				// 停在最后一帧并逐渐淡出
				index = die_len * Look_speed - 1;
				// Alpha stays at 255 until value falls below it, about 83 ticks, and then reaches
				// 0 about 17 ticks later.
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
			// setNpchp sets hp_xian to 1, and the bar then shows for 59 paint calls.
			if (hp_xian != 0) {
				hp_xian++;
				if (hp_xian >= 60) {
					hp_xian = 0;
				}
			}
			if (hp_xian < 60 && hp_xian > 0) {
				// The background is stretched to the reduced width xue_w, and the fill is clipped
				// to xue_len.
				g.drawTexture(xue[0], x - Data.mapx - 10, y - this.h1, xue_w,
						xue[0].getHeight());
				g.setClip(x - Data.mapx - 10, y - this.h1, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx - 10, y - this.h1,
						LColor.green);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 10, y - 10, null, 0, null,
					0.7f, null);
		}
		switch (Npc_states) {
		case 0:
			// Clips to one frame and shifts the strip left by frame * width. The run and idle
			// frames sit 20 pixels right of the other states.
			g.setClip(x - Data.mapx + 20, y - h1, w1, 480);
			g.drawTexture(pao, x - (index / Look_speed) * w1 - Data.mapx + 20,
					y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx + 20, y - h2, w2, 480);
			g.drawTexture(huang,
					x - (index / (Look_speed * 2)) * w2 - Data.mapx + 20, y
							- h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, y - h3, w3, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w3 - Data.mapx, y
					- h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			g.setClip(x - Data.mapx, y - h4, w4, 480);
			g.drawTexture(beihit, x - (index / (Look_speed * 2)) * w4
					- Data.mapx, y - h4);
			g.setClip(0, 0, 800, 480);
			break;
		case 4:
			// 透明度的值
			if (index == die_len * Look_speed - 1) {
				// value starts at 1500 and is clamped to 255 before being used as alpha.
				int alp = value;
				if( alp > 255){
					alp=255;
				}
				g.setAlphaValue(alp);
				g.setClip(x - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - (die_len - 1) * w5 - Data.mapx, y - h5);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - (index / Look_speed) * w5 - Data.mapx, y
						- h5);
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
		return this.x + 70;
	}

	@Override
	public void setX(int x) {
		// Also resets fx so that movement continues from the new position.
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
		// Death is final. Hurt starts at index 18 so that it plays the last three frames of the
		// attack strip, and every other state starts at index 0.
		if (this.Npc_states != 4) {
			if (npc_states == 3) {
				this.index = 6 * Look_speed;
			} else {
				this.index = 0;
			}
			this.Npc_states = npc_states;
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
		// For example, with xue_w 42, max 100 and health 50, xue_len = 21. The check guards
		// against a zero maximum.
		hp_xian = 1;
		this.npchp = npchp;
		if (Data.MY_NPCHP[NpcID - 1] != 0) {
			xue_len = xue_w * npchp / Data.MY_NPCHP[NpcID - 1];
		}
	}

	@Override
	public int getHittime() {
		return this.hittime;
	}

	@Override
	public void setHittime(int hittime) {
		this.hittime = hittime;
	}

	@Override
	public int getHit_index() {
		return hit_index;
	}

	@Override
	public void setHit_index(int hit_index) {
		this.hit_index = hit_index;
	}

}
