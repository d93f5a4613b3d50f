package MyGame.Tool;

/** Texts and skill tables. */
public class DataString {

	// 对话框: 1 出售, 3 开启仓库
	public static final String[][] title = {
		{},
		{ "出售此装备获得金币:", "出售后无法找回" },
		{},
		{ "开启4个格子需要钻石:", "是否开启?" },
	};

	// 技能 {编号, 属性加成%}
	public static final int[][] jineng_ok_shuxing = {
		{ 1, 10 }, { 2, 15 }, { 3, 20 }, { 4, 25 }, { 5, 30 }, { 6, 35 }, { 7, 40 }, { 8, 50 },
	};
}
