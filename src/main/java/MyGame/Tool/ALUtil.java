/*
 * Static helpers for a 2D game built on the loon engine: overlap tests for rectangles and points,
 * random rolls, and updates to the shared counters in Data (currency, crit rate, stamina-like
 * count, equipment slots, hero attack), which are persisted through ALUtilRecord. It also has
 * canvas helpers that draw numbers from a ten-glyph digit strip texture, rotate drawing, and build
 * images whose dark pixels become transparent. Methods keep no state of their own apart from one
 * reusable Toast and one Random.
 */
package MyGame.Tool;

import MyGame.Wave.Vave;

import android.content.Context;
import android.widget.Toast;

import com.fight2d.ruigame.tencent.MyActivity;

import java.util.Random;

import loon.core.LSystem;
import loon.core.geom.Vector2f;
import loon.core.graphics.LColor;
import loon.core.graphics.LImage;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class ALUtil {
	
	/**
	 * Reused by showToast so a new message replaces the one on screen instead of queuing behind
	 * it; it keeps the Context from the first call.
	 */
	private static Toast mToast = null;  
	private static Random ran = new Random();
	/* 
	 * （x1 , y1）第一个矩形的左上角坐标
	 * w1， h1第一个矩形的宽和高
	 * （x2,y2）第二个矩形的左上角坐标
	 * w2，h2第二个矩形的宽和高*/

	public static boolean hitRect(int x1, int y1, int w1, int h1, int x2, int y2,
			int w2, int h2) {

		// Overlap is strict: rectangles that only share an edge (x1 + w1 == x2) do not count as
		// hitting.
		if ((x1 + w1) > x2 && x1 < (x2 + w2) && (y1 + h1) > y2
				&& y1 < (y2 + h2)) {
			return true;
		}
		return false;
		

	}
	/* 
	 * （x1 , y1）第一个矩形的中心点坐标
	 * w1， h1第一个矩形的宽和高
	 * （x2,y2）第二个矩形的中心点坐标
	 * w2，h2第二个矩形的宽和高*/

	public static boolean hitRectXin(int x1, int y1, int w1, int h1, int x2, int y2,
			int w2, int h2) {

		// Half sizes come from >> 1, so an odd size loses a pixel (w = 5 gives 2); comparisons are
		// inclusive, so touching edges count as a hit.
		if (x1 + (w1 >> 1) >= x2 - (w2 >> 1) && x1 - (w1>>1) <= x2 + (w2 >> 1) && y1 + (h1 >> 1) >= y2 - (h2 >> 1)
				&& y1 - (h1 >> 1) <= y2 + (h2 >> 1)) {
			return true;
		}
		return false;

	}

	/*
	 * 
	 * 更新节操 jiecao_count加多少就加多少
	 */
	public static void Set_JieCao(int jiecao_count) {
		// Records whether the count was at or above 100 before the change, so the timestamp below
		// is set only on the step that drops it below 100 (100 plus -1 gives 99 and stamps the
		// time; 99 plus -1 does not).
		boolean booljishi = false;
		if (Data.JIECAO_COUNT >= 100) {
			booljishi = true;
		}
		Data.JIECAO_COUNT += jiecao_count;

		if (booljishi && Data.JIECAO_COUNT < 100) {
			Data.oldtime = System.currentTimeMillis();
			ALUtilRecord.setPreferences(Data.oldtime,"oldtime");
		}
		// The new count is persisted on every call, whether the timestamp changed or not.
		ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);
	}

	/*
	 * 更新暴击率函数 baojilv 是暴击率的基数
	 */
	public static void SetBaoJiLv(int baojilv) {
		// Only a current rate above 40 and up to 95 is replaced, by 85% of the argument truncated
		// (60 gives 51); above 95 it is capped at 85; at 40 or below it is left as is.
		if (Data.BAOJILV[2] > 40
				&& Data.BAOJILV[2] <= 95) {
			Data.BAOJILV[2] = (int) (baojilv * 0.85f);
		} else if (Data.BAOJILV[2] > 95) {
			Data.BAOJILV[2] = 85;
		}
	}

	/**
	 * 获得新装备
	 * @param zhuangbei_id
	 * @return
	 */
	public static boolean setnew_zhuangbei(int zhuangbei_id) {
		boolean boolhava = false;
		// A 0 in CANGKU marks the end of the filled part, so the scan stops at the first empty
		// slot.
		for (int i = 0; i < Data.CANGKU.length && Data.CANGKU[i] != 0; i++) {
			if (Data.CANGKU[i] == zhuangbei_id) {
				boolhava = true;
				break;
			}
		}
		if (boolhava == false) {
			// An id not already stored goes into the first 0 slot of newget_zhuangbei; if no slot
			// is 0 the id is not recorded. The return is true when the id was already present and
			// false when it was new.
			for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
				if (Data.newget_zhuangbei[k] == 0) {
					Data.newget_zhuangbei[k] = zhuangbei_id;
					break;
				}
			}
		}
		return boolhava;
	}
	/**
	 * 是否获得新装备
	 */
	public static boolean getnew_zhuangbei() {
		for(int i=0;i<Data.newget_zhuangbei.length;i++){
			if (Data.newget_zhuangbei[i] != 0) {
				 return true;
			}
		}
		 return false;
	}
	/**
	 * 出售新装备
	 */
	public static void sellnew_zhuangbei(int id) {
		// Clears only the first slot holding id, then recomputes the flag so it drops to false
		// once every slot is 0.
		for(int i=0;i<Data.newget_zhuangbei.length;i++){
			if (Data.newget_zhuangbei[i] == id) {
				Data.newget_zhuangbei[i] = 0;
				Data.bool_newzhuangbei=getnew_zhuangbei();
				break;
			}
		}
	}
	
	/*******
	 * 是否暴击
	 * 
	 * @return
	 */
	public static boolean BOOLBAOJI(float bili) {
		boolean bool = false;
		// The roll is 0 to 99, so with a rate of 50 and bili 1 the chance is 50 in 100; bili
		// scales the rate before comparing.
		if (ALUtil.getRandomNumber(0, 100) < Data.BAOJILV[2]*bili) {
			bool = true;
		}
		return bool;
	}

	/****
	 * 花费 金币 钻石
	 * @param zuanshi 消费钻石
	 * 
	 */
	public static boolean buyok(int glod, int zuanshi) {
		// A gold cost of 0 means a diamond purchase; otherwise gold is charged and zuanshi is
		// ignored.
		if (glod == 0) {
			// The balance is reduced and saved only when it would not go negative; on shortfall
			// nothing is deducted.
			if (Data.ZUANSHI - zuanshi >= 0) {
				Data.ZUANSHI -= zuanshi;
				ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
				return true;
			}
			ALUtil.showToast(MyActivity.am, "钻石不足", Toast.LENGTH_SHORT);

			// Normal mode opens in-game menu 7 when diamonds are short; otherwise the activity's
			// diamond purchase flow is started directly.
			if (Data.bool_normal_mode) {
				Vave.menu_index = 7;
			} else {
				MyActivity.am.buyDimond(3);
			}
		} else {

			if (Data.GLOD - glod >= 0) {
				Data.GLOD -= glod;
				ALUtilRecord.setPreferences("myglod", Data.GLOD);
				return true;
			}
		ALUtil.showToast(MyActivity.am, "金币不足", Toast.LENGTH_SHORT);
			// The gold shortfall branch runs its follow-up through LSystem.runOnUiThread, while
			// the diamond branch above calls it on the current thread.
			LSystem.runOnUiThread(new Runnable() {
				public void run() {
					if (Data.bool_normal_mode) {
						Vave.menu_index = 6;
					} else {
						MyActivity.am.buyGold(1);
					}
				}
			});
		}
		return false;
	}

	/**
	 * 显示弹出窗口
	 */
	public static void showToast(Context c, String text, int duration) {
		if (mToast == null) {
			mToast = Toast.makeText(c, text, duration);
		} else {
			mToast.setText(text);
			mToast.setDuration(duration);
		}
		mToast.show();
	}

	/**
	 * 
	 * @param x
	 *            点的x坐标
	 * @param y
	 *            点的y坐标
	 * @param x1
	 *            矩形的左上角的X坐标
	 * @param y1
	 *            矩形的左上角的Y坐标
	 * @param w1
	 *            矩形的宽
	 * @param h1
	 *            矩形的高
	 */
	public static boolean hitPoint(int x, int y, int x1, int y1, int w1, int h1) {
		// Bounds are strict, so a point exactly on the rectangle's edge is outside.
		if (x > x1 && x < x1 + w1) {
			if (y > y1 && y < y1 + h1) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/*
	 * p_up 数组按大小排序 删除 数组中的一个数 remove_one
	 */

	public static int[]  p_up(int arr[]) {
		// Bubble sort in place, ascending, over the leading non-zero entries; a 0 acts as the end
		// marker and stays after them ([3,1,2,0] becomes [1,2,3,0]). The same array is returned.
		for (int i = 0; i < arr.length && arr[i] != 0; i++) {
			for (int j = 0; j < arr.length - 1 && arr[j + 1] != 0; j++) {
				if (arr[j] > arr[j + 1]) {
					int temp = arr[j];
					arr[j] = arr[j + 1];
					arr[j + 1] = temp;
				}
			}
		}
		return arr;
	}

	/**
	 * Removes the entry at index by shifting the rest left and putting 0 in the last slot ([5,6,7]
	 * with index 0 becomes [6,7,0]); writing 0 first covers index equal to the last position,
	 * where the loop does not run.
	 */
	public static int[]  remove_one(int arr[], int index) {
		arr[index] = 0;
		for (int i = index; i < arr.length - 1; i++) {
			arr[i] = arr[i + 1];
			if (i == arr.length - 2) {
				arr[i + 1] = 0;
			}
		}
		return arr;

	}

	// 返回 两个点的之间的距离
	public static int PointLenth(int x, int y, int x1, int y1) {
		// Euclidean distance truncated to int, so (0,0) to (3,4) gives 5 and (0,0) to (1,1) gives
		// 1.
		return (int) Math.sqrt(((x1 - x) * (x1 - x)) + ((y1 - y) * (y1 - y)));
	}
	
    /**
     * save and restore around the rotation keep it from affecting later drawing; with bol true the
     * texture is centred on (x, y), otherwise its top-left corner is at (x, y).
     */
    public static void PaintRotate(LTexture image, int x, int y, float JiaoDu, GLEx g,boolean bol) {
		//绘制旋转
	  g.save();
	  if(bol){
		    g.rotate(JiaoDu);
			g.drawTexture(image,x-(image.getWidth()>>1),y-(image.getHeight()>>1));
	  }else{
		      g.rotate(JiaoDu);
			  g.drawTexture(image,x,y);
	     }
	  g.restore();
    } 
    /**
     * Rotates about (x2, y2); with bol true the texture is drawn at a position of half its size
     * and x, y are not used.
     */
    public static void PaintRotate1(LTexture image, int x,int y, int x2,int y2, float JiaoDu, GLEx g,boolean bol) {
		//绘制旋转
	  g.save();
	  if(bol){
		    g.rotate(JiaoDu,x2,y2);
			g.drawTexture(image,new Vector2f(image.getWidth()/2,image.getHeight()/2));
	  }else{
		     g.rotate(JiaoDu,x2,y2);
			 g.drawTexture(image,x,y,20.0f);
	     }
	  g.restore();
    } 
    
	/*
	 * 绕点 (x1, y1) 旋转，只改变画布状态，不绘制图片
	 */
    public static void PaintRotate(LImage image,int x1, int y1,int x2,int y2, GLEx g,boolean bol,float JiaoDu){
    	//绘制旋转
    	  g.save();
    	  if(bol){
    		  g.rotate(-JiaoDu,x1,y1);
    	  }else{
    		        g.rotate(-JiaoDu,x1,y1);
    	     }
    	  g.restore();
    	
	}
    
/**
 * Returns a value in [a, b) when b > a: >>> 1 clears the sign bit so the remainder is never
 * negative (a = 0, b = 100 gives 0 to 99). b == 0 returns 0, and a equal to a nonzero b makes the
 * modulo divide by zero.
 */
public static int  getRandomNumber(int a, int b) {
		
	if(b == 0)return 0;
    int temp = (ran.nextInt() >>> 1) % (b - a);
    return temp + a;
}
	
public static boolean  boolenter(MyImage_Gray mi, int x, int y) {
		
	// Same strict inside test as hitPoint, using the image's own position and size.
	if(x > mi.getX() && x < mi.getX() + mi.getW()
		&& y > mi.getY() && y < mi.getY() + mi.getH()){
		return true;
	}
	return false;
}

/**
 * 更新 英雄的攻击力
 */
public static void setHeroAttack(){
	// An index of -1 means no pet, so only the two base parts are summed; otherwise the selected
	// pet's attack is added.
	if (Data.chongwu_index != -1) {
		Data.HERO_ATTACK = Data.HERO_ATTACK1 + Data.HERO_ATTACK2
				+ Data.MY_CHONGWUATTACK[Data.chongwu_index];
	} else {
		Data.HERO_ATTACK = Data.HERO_ATTACK1 + Data.HERO_ATTACK2;
	}
	Data.CIYUANLI = ALUtilNpcCheng.getCiYuanLi();
}

/**
 * zi holds the glyphs 0 to 9 side by side, each w wide. Each digit gets a clip window one glyph
 * wide, and the texture is shifted left by digit times w so only that glyph shows. Digits go right
 * to left from the ones digit, centred on x: for 42 with w = 20 and x = 100, the 2 lands at 120
 * and the 4 at 100.
 */
public static void drawShuZi(GLEx g,LTexture zi,int number,int x,int y,LColor color){
	
	String digits = number + "";//数字转成字符串
	int lenth=digits.length();
	int w=zi.getWidth()/10;
	int count = 0;
	
	for (int i = 0; i < lenth; i++) {
		g.setClip(x - i * w + (w >> 1) * lenth, 0, w, 480);
		if (i != 0) {
			// count is 10 to the power i, so number / count % 10 picks digit i; the cases stop at
			// 6, so up to seven digits are handled.
			switch (i) {
			case 1:
				count = 10;
				break;
			case 2:
				count = 100;
				break;
			case 3:
				count = 1000;
				break;
			case 4:
				count = 10000;
				break;
			case 5:
				count = 100000;
				break;
			case 6:
				count = 1000000;
				break;
			}
			g.drawTexture(zi, x - i * w - number / count%10 * w + (w >> 1) * lenth,  y,color);
		}else {
			g.drawTexture(zi, x - number % 10 * w + (w >> 1) * lenth,y,color);
		}
	}
	// Resets the clip to the full 800 by 480 screen so later drawing is not confined to the last
	// glyph slot.
	g.setClip(0, 0, 800, 480);
}

public static void drawShuZiSuo(GLEx g,LTexture zi,int number,int x,int y,int suo,LColor color){
	
	String digits = number + "";//数字转成字符串
	int lenth=digits.length();
	int w=zi.getWidth()/10;
	// Slots are spaced w - suo apart, packing the digits suo pixels tighter while each clip stays
	// a full glyph wide.
	int w_suo= w-suo;
	int count = 0;
	
	for (int i = 0; i < lenth; i++) {
		g.setClip(x - i * w_suo + (w >> 1) * lenth, 0, w, 480);
		if (i != 0) {
			switch (i) {
			case 1:
				count = 10;
				break;
			case 2:
				count = 100;
				break;
			case 3:
				count = 1000;
				break;
			case 4:
				count = 10000;
				break;
			case 5:
				count = 100000;
				break;
			case 6:
				count = 1000000;
				break;
			}
			g.drawTexture(zi, x - i * w_suo - number / count%10 * w + (w >> 1) * lenth,  y,color);
		}else {
			g.drawTexture(zi, x - number % 10 * w + (w >> 1) * lenth,y,color);
		}
	}
	g.setClip(0, 0, 800, 480);
}

public static void drawShuZiTou(GLEx g,LTexture zi,int number,int x,int y,LColor color){
	
	String digits = number + "";//数字转成字符串
	int lenth=digits.length();
	int w=zi.getWidth()/10;
	int count = 0;
	
	for (int i = 0; i < lenth; i++) {
		// Offset is lenth * w rather than half, so the digits run to the right of x: the leftmost
		// digit's slot starts at x + w.
		g.setClip(x - i * w + lenth*w, 0, w, 480);
		if (i != 0) {
			switch (i) {
			case 1:
				count = 10;
				break;
			case 2:
				count = 100;
				break;
			case 3:
				count = 1000;
				break;
			case 4:
				count = 10000;
				break;
			case 5:
				count = 100000;
				break;
			case 6:
				count = 1000000;
				break;
			}
			g.drawTexture(zi, x - i * w - number / count%10 * w +lenth*w,  y,color);
		}else {
			g.drawTexture(zi, x - number % 10 * w + lenth*w,y,color);
		}
	}
	g.setClip(0, 0, 800, 480);
}

public static void drawShuZiTouSuo(GLEx g,LTexture zi,int number,int x,int y,int suo,LColor color){
	
	String digits = number + "";//数字转成字符串
	int lenth=digits.length();
	int w=zi.getWidth()/10;
	int w_suo= w-suo;
	int count = 0;
	
	for (int i = 0; i < lenth; i++) {
		// Combines both variants: tighter w - suo spacing laid out to the right of x.
		g.setClip(x - i * w_suo + lenth*w_suo, 0, w, 480);
		if (i != 0) {
			switch (i) {
			case 1:
				count = 10;
				break;
			case 2:
				count = 100;
				break;
			case 3:
				count = 1000;
				break;
			case 4:
				count = 10000;
				break;
			case 5:
				count = 100000;
				break;
			case 6:
				count = 1000000;
				break;
			}
			g.drawTexture(zi, x - i * w_suo - number / count%10 * w + lenth*w_suo,  y,color);
		}else {
			g.drawTexture(zi, x - number % 10 * w + lenth*w_suo,y,color);
		}
	}
	g.setClip(0, 0, 800, 480);
}

/** 
* 创建黑色部分透明的图片 
*/
public static LImage createAlphaImage(LImage img) { 
	int w = img.getWidth();
	int h = img.getHeight(); 
	int[] imgData = new int[w * h]; 
	img.getRGB(imgData, 0, w, 0, 0, w, h); 
	// Pixels from opaque black (0xFF000000) up to 10000 above it get alpha 0, so 0xFF000000
	// becomes 0x00000000 and that pixel turns transparent.
	for (int i = 0; i < imgData.length; i++) {
		//如果颜色范围在（-16777216~-16767216）之间(即黑色) 
		if (imgData[i] >= -16777216 && imgData[i] <= -16767216) { 
			//清除透明度 
			imgData[i] &= 0xFFFFFF;
		}
	}
	return LImage.createRGBImage(imgData, w, h, true); 
}

/* 
* 
* 创建既保留原有图片颜色，又可以清除黑色部分的图片  
*/
public static LImage creatergbImage(LImage img, LImage img1) {
	// img decides which pixels become transparent and img1 supplies the colours, read at img's
	// width and height. A dark pixel in img clears the alpha of the same pixel in img1.
	int w = img.getWidth(); 
	int h = img.getHeight();
	int[] rgb = new int[w * h]; 
	img.getRGB(rgb, 0, w, 0, 0, w, h); 
	int[] imgData = new int[w * h]; 
	img1.getRGB(imgData, 0, w, 0, 0, w, h); 
	for (int i = 0; i < rgb.length; i++) {
		//如果原始图片颜色范围 在（-16777216~-4677216）之间(即深色部分) 
		if (rgb[i] >= -16777216 && rgb[i] <= -4677216) {
			//清除透明度 
			imgData[i] &= 0xFFFFFF;
		}
	}
	return LImage.createRGBImage(imgData, w, h, true); 
}

/**
 * 返回由长度和角度所得到的点的坐标（相对于圆心）
 */
public static int[] getxy(int x, int y, int lenth, int jiaodu) {
	// Polar to Cartesian with the angle in degrees (using 3.14 for pi) and results truncated: x =
	// 100, y = 50, lenth = 10, jiaodu = 0 gives (110, 50).
	return new int[] {(int)(x+lenth*Math.cos(jiaodu*3.14/180)),(int)(y+lenth*Math.sin(jiaodu*3.14/180))};
}
	
	
}
