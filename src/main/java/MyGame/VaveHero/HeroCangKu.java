/*
 * Shows the warehouse as a scrolling grid of four columns that the player can drag or fling. A tap
 * on an unequipped stored item opens a sell dialog; a tap on a locked cell opens a dialog to buy
 * four more slots. Data.CANGKU holds item ids packed at the front and Data.CangKu_OPENCOUNT the
 * unlocked count, and both are saved after a change. While a dialog exists, paint draws it on top,
 * presses and releases go to it instead of the grid, and Vave_Hero.boolmenu stays false. Input
 * runs MouseDown, then MouseMove, then MouseUp, with logic each frame carrying a fling on.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;

import android.widget.Toast;

import com.fight2d.ruigame.tencent.MyActivity;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class HeroCangKu {

	private LTexture cangkuc;
	private LTexture[] zhuangbei;
	private int mapy;
	private LTexture bgkuang, querenk;
	
	private int money;
	private QueRen queren, cangku;
	private int max_tsl;
	private float hua_speed, hua_suaijian;
	public static int open_index;
	/**
	 * 1-based slot of the first stored copy of each of the three selected items, one per sprite
	 * sheet; 0 means not found.
	 */
	private int[] zhuangbei_id = new int[3];
	int kuai_x, kuai_y;

	private int hua_count;
	/**
	 * hd_len is the vertical scroll offset added to every row; logic keeps it between max_len and
	 * 0, while a drag may go 50 pixels past either end.
	 */
	private int hd_len;
	private int max_len;
	private int hua_y;
	private LTexture newzhuangbei;
	private boolean boolup;
	private int enter_y;
	private boolean boolok;
	private LTexture suo;
	private int hua_h;
	private int hua_w;
	private int hua_x;
	/**
	 * 1-based index of the pressed cell, 0 when none; it drives the gray highlight.
	 */
	private int enter_index;
	private int open_cangku_count;
	private int open_id;
	
	public HeroCangKu(LTexture bgkuang, LTexture cangkuc,LTexture[] zhuangbei,LTexture querenk,LTexture suo, LTexture newzhuangbei) {
		this.cangkuc = cangkuc;
		this.zhuangbei = zhuangbei;
		this.bgkuang = bgkuang;
		this.newzhuangbei = newzhuangbei;
		this.suo = suo;
		this.querenk = querenk;
		
		hua_x = 265;
		hua_y = 88;
		
		hua_w = cangkuc.getWidth();
		hua_h = cangkuc.getHeight();
		// Lowest offset that still shows the 13th row inside the 330-pixel view; with cells 75
		// pixels high it is 330 - 90 * 13 = -840.
		max_len = 330 - (hua_h + 15) * 13;

	
	}

	public void init_set() {
		hua_y = 88;
		hd_len = 0;
		setzhuangbeige();
	}
	
	public void pointnull() {
		cangkuc = null;
		zhuangbei = null;
		bgkuang = null;
		suo = null;
		querenk = null;
	}
	
	public void setzhuangbeige() {
		zhuangbei_id = new int[3];
		for (int i = 0; i < Data.CANGKU.length; i++) {
			// The scan stops at the first empty slot. CANGKU {4, 70, 4, 0} with selection {4, 70,
			// 120} gives {1, 2, 0}.
			if (Data.CANGKU[i] == 0) break;
			if (Data.CANGKU[i] == Data.junbei_xuanzhong[0] && zhuangbei_id[0] == 0) {
				zhuangbei_id[0] = i + 1;
			}
			if (Data.CANGKU[i] == Data.junbei_xuanzhong[1] && zhuangbei_id[1] == 0) {
				zhuangbei_id[1] = i + 1;
			}
			if (Data.CANGKU[i] == Data.junbei_xuanzhong[2] && zhuangbei_id[2] == 0) {
				zhuangbei_id[2] = i + 1;
			}
		}
	}
	
	public void logic() {
		hua_logic();
	}
	
	public void hua_logic() {
		hua_count++;
		// Only after a release does the fling decay by hua_suaijian per frame, clamped at zero
		// instead of changing sign, so a speed of 28 stops after 32 frames.
		if (boolup) {
			hua_speed += hua_suaijian;

			if (hua_suaijian > 0) {
				if (hua_speed > 0) {
					hua_speed = 0;
				} 
			} else {
				if (hua_speed < 0) {
					hua_speed = 0;
				}
			} 
			// The compound assignment truncates the float step to an int; mapy keeps the resting
			// offset for the next drag.
			hd_len += hua_speed;
			if (hd_len < max_len) {
				hd_len = max_len;
			} else if (hd_len > 0) {
				hd_len = 0;
			}
			mapy = hd_len;
		}
	}
	
	public void paint(GLEx g) {	
	
		for (int i = 0; i < Data.CANGKU.length; i++) {
			// Cells are hua_w + 20 apart across and hua_h + 15 apart down, each row shifted by the
			// scroll offset.
			kuai_x = hua_x + (hua_w + 20) * (i % 4);
			kuai_y = hua_y + (i / 4) * (hua_h + 15) + hd_len;
			g.drawTexture(cangkuc, kuai_x, kuai_y);
			// Slots at or beyond the unlocked count show a lock, grayed while pressed.
			if (i >= Data.CangKu_OPENCOUNT) {
				if (enter_index != 0 && i == enter_index - 1) g.drawTexture(cangkuc, kuai_x, kuai_y, LColor.gray);
				g.drawTexture(suo, kuai_x, kuai_y);
			} else  if ( Data.CANGKU[i] > 0) {
				// Ids 1-60, 61-115 and 116 up come from three sheets with five 70 by 64 tiles per
				// row, drawn shifted so the wanted tile lands in the clip. Id 13 is tile 12,
				// column 2, row 2, so its sheet is drawn at kuai_x + 5 - 140, kuai_y + 5 - 128.
				if ( Data.CANGKU[i] < 61) {
					g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
					// Gray marks the pressed cell or the equipped copy for this sheet.
					if (enter_index != 0 && i == enter_index - 1) {
						g.drawTexture(zhuangbei[0], kuai_x + 5 - ((Data.CANGKU[i] - 1) % 5) * 70
								, kuai_y + 5 - ((Data.CANGKU[i] - 1) / 5) * 64, LColor.gray);
					}else if (i == zhuangbei_id[0] - 1) {
						g.drawTexture(zhuangbei[0], kuai_x + 5 - ((Data.CANGKU[i] - 1) % 5) * 70
								, kuai_y + 5 - ((Data.CANGKU[i] - 1) / 5) * 64, LColor.gray);
					} else {
						g.drawTexture(zhuangbei[0], kuai_x + 5 - ((Data.CANGKU[i] - 1) % 5) * 70
								, kuai_y + 5 - ((Data.CANGKU[i] - 1) / 5) * 64);
					} 
				
					g.setClip(0, 0, 800, 480);
				} else if (Data.CANGKU[i] < 116) {
					g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
					if (enter_index != 0 && i == enter_index - 1) {
						g.drawTexture(zhuangbei[1], kuai_x + 5 - ((Data.CANGKU[i] - 61) % 5) * 70
								, kuai_y + 5 - ((Data.CANGKU[i] - 61) / 5) * 64, LColor.gray);
					} else  if (i == zhuangbei_id[1] - 1) {
						g.drawTexture(zhuangbei[1], kuai_x + 5 - ((Data.CANGKU[i] - 61) % 5) * 70
								, kuai_y + 5 - ((Data.CANGKU[i] - 61) / 5) * 64, LColor.gray);
					} else {
						g.drawTexture(zhuangbei[1], kuai_x + 5 - ((Data.CANGKU[i] -  61) % 5) * 70
								, kuai_y + 5 - ((Data.CANGKU[i] - 61) / 5) * 64);
					} 
					
					g.setClip(0, 0, 800, 480);
				} else {
					g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
					if (enter_index != 0 && i == enter_index - 1) {
						g.drawTexture(zhuangbei[2], kuai_x + 5 - ((Data.CANGKU[i] - 116) % 5) * 70
								, kuai_y + 5 - ((Data.CANGKU[i] - 116) / 5) * 64, LColor.gray);
					}else if (i == zhuangbei_id[2] - 1) {
						g.drawTexture(zhuangbei[2], kuai_x + 5 - ((Data.CANGKU[i] - 116) % 5) *70
								, kuai_y + 5- ((Data.CANGKU[i] - 116) / 5) * 64, LColor.gray);
					} else {
						g.drawTexture(zhuangbei[2], kuai_x + 5 - ((Data.CANGKU[i] - 116) % 5) *70
								, kuai_y + 5- ((Data.CANGKU[i] - 116) / 5) * 64);
					} 
					
					g.setClip(0, 0, 800, 480);
				}
				for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
					if (Data.newget_zhuangbei[k] != 0 && Data.CANGKU[i] == Data.newget_zhuangbei[k]) {
						g.drawTexture(newzhuangbei, kuai_x + 30, kuai_y - 5);
						break;
					}
				}
			} 
		}
		g.setClip(0, 0, 800, 480);
		g.drawTexture(bgkuang, 0f, 0f);
		if (cangku != null) {
			cangku.paint(g);
			g.drawString("" + money, 380f, 205f, LColor.black);
			g.drawString(DataString.title[1][0], 230f, 205f, LColor.black);
			g.drawString(DataString.title[1][1], 310f, 240f, LColor.red);
		}
		if (queren != null) {
			queren.paint(g);
			g.drawString(" " + open_cangku_count, 385f, 205f, LColor.blue);
			g.drawString(DataString.title[3][0], 220f, 205f, LColor.black);
			g.drawString(DataString.title[3][1], 310f, 240f, LColor.black);
		}
		
	}

	public void MouseDown(int x, int y) {
		enter_y = y;
		boolup = false;
		hua_count = 0;
		hua_speed = 0;
		hua_suaijian = 0;
		if (cangku == null && queren == null) {
			// Hits are tested only in the 330-pixel band below hua_y; the loop keeps the last cell
			// containing the point.
			if (y > hua_y && y < hua_y + 330) {
				for (int i = 0; i < Data.CANGKU.length; i++) {
					kuai_x = hua_x + (hua_w + 20) * (i % 4);
					kuai_y = hua_y + (i / 4) * (hua_h + 15) + hd_len;
					if (x > kuai_x && x < (kuai_x + hua_w) && y > kuai_y && y < (kuai_y + hua_h)) {
						enter_index = i + 1;
						
					} 
				}
			}
		} else {
			if (cangku != null) {
				cangku.MouseDown(x, y);
			} else {
				queren.MouseDown(x, y);
			}
		}
	}
	
	//计算出售价格
		public int getsellglod(int cangku_id, int yanse_index, int pai_id) {
			// Price grows with pai_id, the row in the sheet, and is multiplied by 1, 1.5, 2, 4 or
			// 7 for tiers 0 to 4, with base formulas set by sheet and row parity. Id 13 is row 2,
			// tier 2: (200 + 300 + 200) * 2 = 1400. Any other tier yields 0.
			int sellglod = 0;
			if ( cangku_id < 61) {
				if (pai_id % 2 == 0) {
					switch (yanse_index) {
					case 0:
						sellglod = pai_id * 100 + 300;
						break;
					case 1:
						sellglod = (int) ((pai_id * 100 + 300 + yanse_index * 100) * 1.5f);
						break;
					case 2:
						sellglod = (pai_id * 100 + 300 + yanse_index * 100) * 2;
						break;
					case 3:
						sellglod = (pai_id * 100 + 300 + yanse_index * 100) * 4;
						break;
					case 4:
						sellglod = (pai_id * 100 + 300 + yanse_index * 100) * 7;
						break;
					}
				} else {
					switch (yanse_index) {
					case 0:
						sellglod = pai_id * 80 + 240;
						break;
					case 1:
						sellglod = (int) ((pai_id * 80 + 240 + yanse_index * 100) * 1.5f);
						break;
					case 2:
						sellglod = (pai_id * 80 + 240 + yanse_index * 100) * 2;
						break;
					case 3:
						sellglod = (pai_id * 80 + 240 + yanse_index * 100) * 4;
						break;
					case 4:
						sellglod = (pai_id * 80 + 240 + yanse_index * 100) * 7;
						break;
					}
				}
			} else if ( cangku_id < 116) {
				if (pai_id % 2 == 0) {
					switch (yanse_index) {
					case 0:
						sellglod = pai_id * 70 + 200;
						break;
					case 1:
						sellglod = (int) ((pai_id * 70 + 200 +  yanse_index * 80) * 1.5f);
						break;
					case 2:
						sellglod = (pai_id * 70 + 200 +  yanse_index * 80) * 2;
						break;
					case 3:
						sellglod = (pai_id * 70 + 200 +  yanse_index * 80) * 4;
						break;
					case 4:
						sellglod = (pai_id * 70 + 200 +  yanse_index * 80) * 7;
						break;
					}
				} else {
					switch (yanse_index) {
					case 0:
						sellglod = pai_id * 70 + 220;
						break;
					case 1:
						sellglod = (int) ((pai_id * 80  + 220 +  yanse_index * 80) * 1.5f);
						break;
					case 2:
						sellglod = (pai_id * 80 + 220 +  yanse_index * 80) * 2;
						break;
					case 3:
						sellglod = (pai_id * 80 + 220 +  yanse_index * 80) * 4;
						break;
					case 4:
						sellglod = (pai_id * 80 +220 +  yanse_index * 80) * 7;
						break;
					}
				}
			} else {
				// In the third sheet rows 0, 2, 5, 8 and 12 take the higher base instead of even
				// rows.
				if (pai_id == 0 || pai_id == 2 || pai_id == 5 || pai_id == 8 || pai_id == 12) {
					switch (yanse_index) {
					case 0:
						sellglod = pai_id * 70 + 200;
						break;
					case 1:
						sellglod = (int) ((pai_id * 70 + 200 +  yanse_index * 80) * 1.5f);
						break;
					case 2:
						sellglod = (pai_id * 70 + 200 +  yanse_index * 80) * 2;
						break;
					case 3:
						sellglod = (pai_id * 70 + 200 +  yanse_index * 80) * 4;
						break;
					case 4:
						sellglod = (pai_id * 70 + 200 +  yanse_index * 80) * 7;
						break;
					}
				} else {
					switch (yanse_index) {
					case 0:
						sellglod = pai_id * 70 + 180;
						break;
					case 1:
						sellglod = (int) ((pai_id * 50 + 180 +  yanse_index * 80) * 1.5f);
						break;
					case 2:
						sellglod = (pai_id * 50 + 180 +  yanse_index * 80) * 2;
						break;
					case 3:
						sellglod = (pai_id * 50 + 180 +  yanse_index * 80) * 4;
						break;
					case 4:
						sellglod = (pai_id * 50 +180 +  yanse_index * 80) * 7;
						break;
					}
				}
			}
			return sellglod;
		}
	public void MouseUp(int x, int y) {
		if (cangku == null && queren == null) {
			boolup = true;
			// Less than 15 pixels of travel counts as a tap.
			if (Math.abs(y - enter_y) < 15) boolok = true;
			if (x > hua_x - 50 && x < hua_x + 420) {		
				if (hua_count != 0) {
					// Integer division comes before the multiply: 100 pixels over 7 frames gives
					// 14 * 2 = 28, then clamped to 30 either way.
					hua_speed = (y - enter_y) / hua_count * 2f;
				}
				if (hua_speed > 30) {
					hua_speed = 30;
				}else if (hua_speed < -30) {
					hua_speed = -30;
				}
				if (hua_speed > 0) {
					hua_suaijian = -0.9f;
				} else {
					hua_suaijian = 0.9f;
				}
				if (boolok && enter_index != 0 &&  y > hua_y && y < hua_y + 330 &&  x > hua_x && x < hua_x + 420) {
					if (enter_index <= Data.CangKu_OPENCOUNT) {
						boolean bool_ok = false;
						
						// A tap on the slot recorded in zhuangbei_id for its sheet opens no sell
						// dialog.
						if (Data.CANGKU[enter_index - 1] != 0) {
							if (Data.CANGKU[enter_index - 1] < 61) {
								if (enter_index == zhuangbei_id[0]) {
									bool_ok = true;
								}
							} else if (Data.CANGKU[enter_index - 1] < 116) {
								if (enter_index == zhuangbei_id[1]) {
									bool_ok = true;
								}
							} else {
								if (enter_index == zhuangbei_id[2]) {
									bool_ok = true;
								}
							} 
							
							if (! bool_ok) {
								open_index = enter_index;
								
								ALUtilSound.StartSound("enter0.ogg", 1.0f);
								// Selling needs Data.this_guanka of at least 2; otherwise a short
								// toast appears.
								if (Data.this_guanka >= 2) {
									cangku = new QueRen(6, 5,querenk);
									open_id = open_index - 1;
									int cangku_id = Data.CANGKU[open_index - 1];
									int pai_id;
									if ( cangku_id < 61) {
										pai_id = (cangku_id - 1) / 5;
									} else if ( cangku_id < 116) {
										pai_id = (cangku_id - 61) / 5;
									} else {
										pai_id = (cangku_id - 116) / 5;
									}
									// Since 60 and 115 are multiples of 5, (cangku_id - 1) % 5
									// equals the tier within every sheet; id 61 gives tier 0.
									money = getsellglod(cangku_id, (cangku_id - 1) % 5, pai_id);
									Vave_Hero.boolmenu = false;
								} else {
									ALUtil.showToast(MyActivity.am, "主人，现在还不能出售龙儿的衣服呦", Toast.LENGTH_SHORT);
								}
							}
						}
					} else {
						queren = new QueRen(6, 5,querenk);
						// Each purchase costs 100 more: 280 at 16 open slots, 380 at 20.
						open_cangku_count = (Data.CangKu_OPENCOUNT - 16) / 4 * 100 + 280;
						Vave_Hero.boolmenu = false;
					}
					
				} 
				
			}
			enter_index = 0;
		} else {
			if (cangku != null) {
				cangku.MouseUp(x, y);
				if (cangku.isBoolenter1()) {
					Data.GLOD += money;
					ALUtil.sellnew_zhuangbei(Data.CANGKU[open_id]);
					// Removal shifts later items forward, so the equipped indices are recomputed
					// afterwards.
					Data.CANGKU = ALUtil.remove_one(Data.CANGKU, open_id);
					ALUtilRecord.setmyrecord("cangku", Data.CANGKU, Data.CangKu_OPENCOUNT);
					cangku.pointnull();
					cangku = null;
					money = 0;
					setzhuangbeige();
					Vave_Hero.boolmenu = true;
					
				} else if (cangku.isBoolenter2()) {
					cangku.pointnull();
					cangku = null;
					Vave_Hero.boolmenu = true;
				}
			} else {
				queren.MouseUp(x, y);
				if (queren.isBoolenter1()) {
					// If the purchase fails, the confirm flag is cleared before the dialog is
					// dropped.
					if (ALUtil.buyok(0, open_cangku_count)) {
						Data.CangKu_OPENCOUNT += 4;
						ALUtil.showToast(MyActivity.am, "开启成功", Toast.LENGTH_LONG);
						ALUtilRecord.setPreferences("cangkuopen", Data.CangKu_OPENCOUNT);
					} else {
						queren.setBoolenter1(false);
					}
					queren.pointnull();
					queren = null;
					Vave_Hero.boolmenu = true;
				} else if (queren.isBoolenter2()) {
					queren.pointnull();
					queren = null;
					Vave_Hero.boolmenu = true;
				}
			}
		}
	}

	public void MouseMove(int x, int y) {
		if (x > hua_x - 50 && x < hua_x + 420 && cangku == null && queren == null) {
			if (Math.abs(y - enter_y) < 15) boolok = true;
			else {
				// The list follows the finger's travel from the resting offset mapy; the
				// overscroll is clamped away by logic after release.
				hd_len = y - (enter_y - mapy);
				if (hd_len < max_len - 50) {
					hd_len = max_len - 50;
				} else if (hd_len > 50) {
					hd_len = 50;
				}
				boolok = false;
			}
		}
	}


}
