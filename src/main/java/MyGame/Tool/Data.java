/*
 * Holds the game's state as mutable statics that every screen reads and writes directly.
 * ALUtilRecord.getRecord overwrites several of them from preferences at start, and they are saved
 * back under their own keys.
 */
package MyGame.Tool;

/**
 * The game's state, shared by every screen. Values here are those of a first start; ALUtilRecord
 * reads the saved ones back over them.
 */
public class Data {

	// 载入 菜单
	public static boolean BOOLOK2;// 菜单载入完成
	public static boolean booldonghua = true;// 开场动画
	public static boolean boolkaichang;
	public static boolean booltongzhi;// 有新活动
	public static boolean bool_music = true;
	public static boolean bool_sound = true;
	public static boolean bool_openKtPlay = true;
	// Shortfalls open the shop screen in normal mode and the purchase service otherwise.
	public static boolean bool_normal_mode = true;
	/**
	 * Set in MyActivity.onCreate; ALUtilSound's static methods do nothing while it is null.
	 */
	public static ALUtilSound SoundPool;

	// 金币 钻石 节操
	public static int GLOD = 2000;
	/**
	 * GLOD, ZUANSHI, JIECAO_COUNT and oldtime are restored from the keys myglod, myzuanshi, jiecao
	 * and oldtime.
	 */
	public static int ZUANSHI = 100;
	public static int JIECAO_COUNT = 100;
	public static long oldtime;

	// 英雄
	public static int HERO_LV = 1;
	/**
	 * Saved as jingyan; HERO_LV is recomputed from it at load and never saved.
	 */
	public static int HERO_JINGYAN;
	public static int HERO_ATTACK = 100;
	public static int HERO_ATTACK1 = 100;// 英雄本身
	public static int HERO_ATTACK2;// 装备
	public static int CIYUANLI;// 次元力
	/**
	 * Index 2 is the entry that ALUtilNpcCheng.getCiYuanLi weights by 20.
	 */
	public static int[] BAOJILV = { 5, 10, 20 };
	public static boolean boolemo;// 恶魔技能加成中
	public static int chongwu_index = -1;// 宠物 -1为没有
	public static int[] MY_CHONGWUATTACK = { 50, 80, 120 };

	// 关卡
	public static int this_guanka = 1;// 最远的关卡
	public static int play_guanka = 1;// 正在玩的关卡
	public static int old_guanka;// 上次失败的关卡
	public static int bossguanka_index;
	public static boolean booltongguan;// 通关
	public static int OPEN_INDEX;
	public static int CHENG_AHP = 1000;// 城堡总血
	public static int CHENG_CHP = 1000;// 城堡当前血
	public static int mapx;
	public static int defaultVaveIndex;
	public static int charge_index;

	// 仓库 装备
	public static int[] CANGKU = new int[52];// 0为空
	public static int CangKu_OPENCOUNT = 16;
	public static int[] junbei_xuanzhong = new int[3];// 已装备
	public static int[] get_zhuangbei = new int[6];// 本关获得的装备，0结束
	public static int[] newget_zhuangbei = new int[10];// 新装备标记
	public static boolean bool_newzhuangbei;

	// 兵种 id 1-11，下标 id-1
	public static int MIANBAOC;// 面包
	/**
	 * The index is id - 1: unit 3 starts with MY_NPCHP[2] = 200.
	 */
	public static int[] MY_NPCHP = { 120, 160, 200, 240, 300, 360, 420, 480, 560, 640, 800 };
	public static int[] MY_NPCHITTIMEO = { 30, 35, 40, 45, 50, 40, 45, 50, 55, 60, 70 };
	public static int[] MY_NPCMIANBAO = { 10, 15, 20, 30, 35, 40, 50, 60, 70, 85, 100 };
	public static float[] MY_NPCTIME = { 2.2f, 2.5f, 3f, 4f, 4f, 5f, 5f, 6f, 6f, 7f, 8f };
	public static int[] ONLY_ONE = new int[11];// 场上唯一的兵种
	// 敌人 id 1-12
	public static int[] DI_NPCHP = { 80, 120, 160, 200, 240, 280, 320, 360, 400, 480, 560, 800 };
	public static int[] MY_NPCHITTIMED = { 30, 35, 40, 45, 50, 55, 60, 40, 45, 50, 55, 60 };
}
