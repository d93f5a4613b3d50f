/*
 * Shows the end-of-level screen for a win or a loss and applies its rewards to the shared static
 * Data fields. setOver must run first: it loads the textures, computes scores and rewards, saves
 * progress and optionally reports to the leaderboard. After that, logic advances the animation
 * counters once per frame, paint draws purely from those counters, and MouseDown/MouseUp drive the
 * card picks on a win and the four buttons on a loss. pointnull disposes exactly the textures
 * setOver loaded for the chosen outcome; bInitWin keeps it from running before any setOver.
 */
package MyGame.Game;

import MyGame.Npc.Hero;
import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.DataLv;
import MyGame.Tool.DataMap;
import MyGame.Tool.DataString;
import MyGame.Tool.MyImageFanPai;
import MyGame.Tool.MyImage_Gray;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dataeye.DCAccount;
import com.dataeye.plugin.DCLevels;
import com.fight2d.ruigame.tencent.MyActivity;
import com.fight2d.ruigame.tencent.MyCanvas;
import com.ktplay.open.KTError;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;

import java.util.HashMap;
import java.util.Map;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * One instance serves one result screen; most fields are animation counters that logic raises and
 * paint reads, so they start at 0 and are never reset by setOver.
 */
public class WinorOver {
    /**
     * The five loss-screen decoration textures D2.png to D6.png, shown one by one as last_yanchi
     * grows.
     */
    private LTexture[] over_img = new LTexture[5];
    private LTexture over, jinbi, win, zhanlipin, glod_zi, pingfen, nopai,zuanshibg;
    private LTexture winbg, guanghuan, shuzi, zuanshi_zi, pingji, jixu, paiming;
    private LTexture[] gamefen = new LTexture[3];
    private LTexture[] zhuangbei_img = new LTexture[3];
    private LTexture[] pai = new LTexture[5];
    /**
     * Four face-down cards, centred at x = 100, 300, 500 and 700 and starting at y = 100;
     * MouseDown treats getX() as the centre and getY() as the top edge.
     */
    private MyImageFanPai[] fanpai = new MyImageFanPai[4];
    private LTexture[] winx = new LTexture[2];
    /**
     * boolok1, boolok2, boolok3 and boolfanpai are the win stages in order: title done, score rows
     * done, grade stamped, card phase; each is only ever set to true.
     */
    private boolean boolwin, boolover, boolok1, boolok2, boolok3, boolfanpai;
    /**
     * daxiao scales the title and drives the overlay alpha, shrinking from 20 to 1; daxiao_pingji
     * scales the grade stamp from 4 down to 1.
     */
    private float daxiao, daxiao_pingji;
    private int winok1_count, winnpc_count, ok1_count, ok2_count, ok3_count, pingji_count;
    /**
     * jixu_count is the pulsing alpha of the continue prompt; jixu_speed flips sign at each bound,
     * so the value swings back and forth by 20 per tick.
     */
    private int jixu_count, jixu_speed = 20;
    private int win_glod, over_glod;
    /**
     * count_shu1 climbs by jia_shu toward max_shu; count_shu2 to count_shu4 are the three
     * score-row numbers; pingji_index picks one of five grade frames.
     */
    private int count_shu1, count_shu2, count_shu3, count_shu4, max_shu, jia_shu, pingji_index;
    /**
     * Index 0 describes the free first card and index 1 the paid second card; fanpai_id is the
     * reward type (1, 2, or 3 to 5 for equipment).
     */
    private int[] fanpai_id = new int[2];
    private int[] fanpai_jinbi = new int[2], fanpai_zuanshi = new int[2], fanpai_zhuangbei = new int[2];
    /**
     * Stores the picked card's array index plus one, so 0 means that pick has not happened yet.
     */
    private int[] fanpai_index = new int[2];
    private int xiaoshi_count, zhuangbei1_alp, zhuangbei2_alp, fanpai_alp;
    /**
     * fanpai_count is how many picks are done (0 to 2); last_yanchi is a delay counter that gates
     * the continue prompt and the loss buttons.
     */
    private int fanpai_count, fanpai_zuanshi2, last_yanchi, top_zhuangbei;
    private int winbg_count, zhanlipin_count, high_score, shijian_count, cheng_count;

    public boolean isVisable = false;
    private MyImage_Gray ZhoukaBtn, UpGradeMainRoleBtn, GetGodWeaBtn, UpGradeSoldiersBtn;
    public Hero hero = null;
    public ChengBao castle = null;
    public Game game = null;
    /**
     * Set by setOver; pointnull does nothing while it is false, because no textures exist yet.
     */
    public boolean bInitWin = false;
    /**
     * These four press flags are set by MouseDown over a loss button, make paint draw that button
     * gray, and are cleared on every MouseUp.
     */
    public boolean bZhouKa = false;// 周卡
    public boolean bUpGradeMainRole = false;// 提升主角
    public boolean bGetGodWea = false;// 获得神器
    public boolean bUpGradeSoldiers = false;// 提升兵种

    /**
     * Sends the played level id as form field levelID on the activity's Volley queue, so it
     * returns at once; the response body is ignored and failures only print a stack trace.
     */
    public void addPlay_GuanKa_Number(String url){
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        )
        {
            @Override
            protected Map getParams()
            {
                Map params = new HashMap();
                // Folds the boss index into the hundreds: play_guanka 7 with bossguanka_index 2
                // sends "207".
                params.put("levelID",""+(Data.play_guanka + Data.bossguanka_index * 100));
                return params;
            }
        };
        MyActivity.am.getVolley().add(postRequest);
    }



    /**
     * Creates the screen hidden; nothing is loaded here, since setOver takes the same parameters
     * and does all setup.
     */
    public WinorOver(boolean boolwin, boolean boolover, LTexture[] zhuangbei_img) {
        isVisable = false;
    }

    /**
     * Loads the outcome's textures, grants experience, Data.GLOD and the JIECAO value, picks the
     * sounds, then computes the scores shared by both outcomes and reports to KTPlay if enabled.
     */
    public void setOver(boolean boolwin, boolean boolover, LTexture[] zhuangbei_img) {
        bInitWin = true;

        // On a loss the button delay restarts from 0, and Data.charge_index must be 0 for
        // MouseDown/MouseUp to accept the loss buttons.
        if (!boolwin) {
            last_yanchi = 0;
            Data.charge_index = 0;
        }
        isVisable = true;
        this.boolwin = boolwin;
        this.boolover = boolover;



        // These three textures are used by both outcomes and are always disposed by pointnull.
        jinbi = new LTexture("assets/Vave/jinbi.png");
        glod_zi = new LTexture("assets/Vave/shuzi1.png");
        jixu = new LTexture("assets/game/gamewinover/jixu.png");
        if (boolwin) {

            // Reports the completed level and the current hero level to the DataEye analytics
            // library.
            DCLevels.complete(Data.play_guanka + "");
            DCAccount.setLevel(Data.HERO_LV); //统计当前用户等级



            // When the random pick equals 1, the second winx texture is loaded, the best card
            // reward uses tier 8 instead of 7, and paint shows the hint line; pointnull checks
            // winx[1] for null for this reason.
            top_zhuangbei = ALUtil.getRandomNumber(0, 3);
            guanghuan = new LTexture("assets/game/gamewinover/winc.png");
            winx[0] = new LTexture("assets/game/gamewinover/winx (1).png");
            if (top_zhuangbei == 1) {
                winx[1] = new LTexture("assets/game/gamewinover/winx (2).png");
            }
            winbg = new LTexture("assets/game/gamewinover/winbg.png");
            zuanshi_zi = new LTexture("assets/Vave/shuzi2.png");
            shuzi = new LTexture("assets/game/gamewinover/shuzi.png");
            win = new LTexture("assets/game/gamewinover/win.png");
            zhanlipin = new LTexture("assets/game/gamewinover/zhanlipin.png");
            pingfen = new LTexture("assets/game/gamewinover/pingfen.png");
            gamefen[0] = new LTexture("assets/game/gamewinover/caozuo.png");
            gamefen[1] = new LTexture("assets/game/gamewinover/chengbao.png");
            gamefen[2] = new LTexture("assets/game/gamewinover/shijian.png");
            paiming = new LTexture("assets/game/gamewinover/paiming.png");
            pingji = new LTexture("assets/game/gamewinover/pingji.png");




            zuanshibg = new LTexture("assets/game/gamewinover/zuanbg.png");
            nopai = new LTexture("assets/game/gamewinover/pai1.png");
            // Card faces 0.png to 4.png; all four cards share these same textures with the back
            // texture nopai.
            for (int i = 0; i < pai.length; i++) {
                pai[i] = new LTexture("assets/game/gamewinover/" + i + ".png");
            }


            for (int i = 0; i < fanpai.length; i++) {
                fanpai[i] = new MyImageFanPai(nopai, pai, i * 200 + 100, 100);
            }


            // Keeps the caller's three equipment sprite sheets for paint_zhuangbei and the loot
            // row; pointnull only drops this reference.
            this.zhuangbei_img = zhuangbei_img;

            // Playing the current frontier level (play_guanka equal to this_guanka) pays more than
            // a replay. Example for level 10 before booltongguan: win_glod = 10*108+1050 = 2130
            // and experience += 10*65+480 = 1130.
            if (Data.play_guanka == Data.this_guanka) {
                if (!Data.booltongguan) {
                    win_glod = Data.play_guanka * 108 + 1050;
                    Data.HERO_JINGYAN += Data.play_guanka * 65 + 480;
                    //计算节操
                    Data.JIECAO_COUNT += Data.play_guanka % 6 / 5 * 25 + 15;
                    if (Data.JIECAO_COUNT > 100) {
                        Data.JIECAO_COUNT = 100;
                    }
                    ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);
                } else {
                    Data.JIECAO_COUNT += Data.bossguanka_index * 7 + 7;
                    if (Data.JIECAO_COUNT > 100) {
                        Data.JIECAO_COUNT = 100;
                    }
                    Data.HERO_JINGYAN += Data.play_guanka * 32 + 480;
                    win_glod = Data.play_guanka * 54 + 1050;
                }
            } else {
                // A replay pays 30% of the base, raised 50% per boss index: level 10 with boss
                // index 2 gives 2130*0.3*2, which the int cast truncates to about 1278; experience
                // += 180+300 = 480.
                win_glod = (int) ((Data.play_guanka * 108 + 1050) * 0.3f * (1.0f + Data.bossguanka_index * 0.5f));
                Data.HERO_JINGYAN += Data.play_guanka * 18 + Data.play_guanka * 15 * Data.bossguanka_index;
            }
            Data.GLOD += win_glod;

            //播放胜利音效和英雄胜利语音
            ALUtilSound.StartSound("win.ogg", 1.0f);
            // The extra hero voice line plays only when this random pick equals 1.
            if (ALUtil.getRandomNumber(0, 2) == 1) {
                ALUtilSound.StartSound("herowin" + ALUtil.getRandomNumber(1, 4) + ".ogg", 1.0f);
            }
            // Level statistics are posted only for frontier clears or boss stages, not plain
            // replays.
            if(Data.play_guanka == Data.this_guanka || Data.bossguanka_index != 0){
                addPlay_GuanKa_Number("http://stats.example:3999/addlevelnenumber");
            }

        } else if (boolover) {

            DCLevels.fail(Data.play_guanka + "", "太菜了");

            // The four loss buttons sit at (670,50), (63,370), (323,370) and (593,370); the hit
            // tests in MouseDown/MouseUp use their reported bounds.
            ZhoukaBtn = new MyImage_Gray(
                    "Vave/zhouka.png", 670, 50);
            UpGradeMainRoleBtn = new MyImage_Gray(
                    "game/gamewinover/uplong.png", 63, 370);
            GetGodWeaBtn = new MyImage_Gray(
                    "game/gamewinover/getgod.png", 323, 370);
            UpGradeSoldiersBtn = new MyImage_Gray(
                    "game/gamewinover/upso.png",
                    593, 370);


            over = new LTexture("assets/game/gamewinover/over.png");
            for (int i = 0; i < over_img.length; i++) {
                over_img[i] = new LTexture("assets/game/gamewinover/D" + (i + 2) + ".png");
            }
            // A loss still grants play_guanka*6 experience; the JIECAO value rises by
            // bossguanka_index*8+7, capped at 100 and saved.
            Data.HERO_JINGYAN += Data.play_guanka * 6;
            //计算节操
            Data.JIECAO_COUNT += Data.bossguanka_index * 8 + 7;
            if (Data.JIECAO_COUNT > 100) {
                Data.JIECAO_COUNT = 100;
            }
            ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);

            // Data.old_guanka remembers the last level lost on: a second loss on that level plays
            // overon.ogg, any other loss plays one random voice line and records the level.
            if (Data.old_guanka == Data.play_guanka) {
                ALUtilSound.StartSound("overon.ogg", 1.0f);
            } else {
                switch (ALUtil.getRandomNumber(0, 4)) {
                    case 0:
                        ALUtilSound.StartSound("heroover1.ogg", 1.0f);
                        break;
                    case 1:
                        ALUtilSound.StartSound("heroover2.ogg", 1.0f);
                        break;
                    case 2:
                        ALUtilSound.StartSound("choujianglaji4.ogg", 1.0f);
                        break;
                    case 3:
                        ALUtilSound.StartSound("heroover3.ogg", 1.0f);
                        break;
                }
                Data.old_guanka = Data.play_guanka;
            }

            ALUtilSound.StartSound("over.ogg", 1.0f);
        }
        // Shared tail for both outcomes: save experience and recompute the hero level from it
        // before the scores below are built.
        ALUtilRecord.setPreferences("jingyan", Data.HERO_JINGYAN);
        Data.HERO_LV = DataLv.getherolv(Data.HERO_JINGYAN);
        // Starting scales; logic shrinks them toward 1.
        daxiao = 20;
        daxiao_pingji = 4;
        //战绩时间，根据tick的多少
        count_shu4 = Game.game_index / DataMap.easy[Data.play_guanka].length;
        // The time bonus is granted on both outcomes and kept within 0 and play_guanka*30+50.
        // Example at level 10: count_shu4 200 gives 70+50+210 = 330, under the 350 cap; count_shu4
        // 100 gives 120-90 = 30.
        over_glod = Data.play_guanka * 7 + 50 + ((count_shu4 - 130) * 3);
        if (over_glod < 0) {
            over_glod = 0;
        } else if (over_glod > Data.play_guanka * 30 + 50) {
            over_glod = Data.play_guanka * 30 + 50;
        }
        Data.GLOD += over_glod;
        // A lower count_shu4 scores better: below 255 gives 2, below 290 gives 1, otherwise 0.
        if (count_shu4 < 255) {
            shijian_count = 2;
        } else if (count_shu4 < 290) {
            shijian_count = 1;
        } else {
            shijian_count = 0;
        }
        // The float cast avoids integer division; full castle HP gives 180+100 plus a random
        // extra, about 280 to 290.
        count_shu3 = (int) (((float) Data.CHENG_CHP / Data.CHENG_AHP) * 180)+ALUtil.getRandomNumber(0,10)+100;

        // More than 70% castle HP left gives 2, more than 40% gives 1, else 0.
        if (Data.CHENG_CHP > Data.CHENG_AHP * 0.7) {
            cheng_count = 2;
        } else if (Data.CHENG_CHP > Data.CHENG_AHP * 0.4) {
            cheng_count = 1;
        } else {
            cheng_count = 0;
        }

        // Example at level 10 with both sub-scores 2: 120 + 104 + 90 = 314.
        count_shu2 = Data.play_guanka * 12 + cheng_count * 52 + shijian_count * 45;
        // Ranges 0 to 4 and picks one of the five equal-width frames of the pingji sheet in paint.
        pingji_index = cheng_count + shijian_count;
        jixu_count = 150;
        // Price of the second card, stepping every three levels: level 10 gives 10/3*5+50 = 65.
        fanpai_zuanshi2 = Data.play_guanka / 3 * 5 + 50;

        // Example: full HP with count_shu4 180 scores 299 + 400 = 699; a faster time raises the
        // second term above 400.
        high_score = (int) (((float) Data.CHENG_CHP / Data.CHENG_AHP) * 299) + (int) ((180f / count_shu4) * 400);
        // KTPlay calls are asynchronous: the score is reported per level, and only on success is
        // the player's rank fetched, so max_shu and jia_shu may be filled in after the animation
        // has begun, or never.
        if (Data.bool_openKtPlay) {
            //提交战绩
            KTLeaderboard.reportScore(high_score,"" +Data.play_guanka, new KTLeaderboard.OnReportScoreListener() {
                @Override
                public void onReportScoreResult(boolean isSuccess,
                                                String leaderboardId, long score, KTError error) {

                    if(isSuccess) {

                        //提交成功后，立即获取我的排名和数量。
                        KTLeaderboard.globalLeaderboard("" +Data.play_guanka,0,1,new KTLeaderboard.OnGetLeaderboardListener() {
                            @Override
                            public void onGetLeaderboardResult(boolean isSuccess, String leaderboardId, KTLeaderboardPaginator Leaderboard, KTError error) {

                                //成功获取排行榜数据

                                if(isSuccess) {
                                    // jia_shu sets the count-up step so the rank counter takes
                                    // about 34 to 49 ticks: rank 340 steps by 10, rank 60 steps by
                                    // the minimum 3, rank 1000 steps by 25.
                                    max_shu = Leaderboard.getMyRank();
                                    if (max_shu < 500) {
                                        jia_shu = max_shu / 34;
                                        if (jia_shu < 3) {
                                            jia_shu = 3;
                                        }
                                    } else if (max_shu < 5000) {
                                        jia_shu = max_shu / 39;
                                    } else if (max_shu < 500000) {
                                        jia_shu = max_shu / 44;
                                    } else {
                                        jia_shu = max_shu / 49;
                                    }
                                }else {
                                    // A failed rank fetch stores -1 and shows an empty toast.
                                    max_shu = -1;
                                    ALUtil.showToast(MyActivity.am,"",Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    }else {

                        ALUtil.showToast(MyActivity.am,"提交战绩失败,请检查网络连接",Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }

    /**
     * Disposes and nulls the textures setOver loaded, choosing the same win or loss branch, so it
     * must follow setOver on the same outcome flags. The cards are only nulled because their
     * textures are the shared nopai and pai already disposed here, and the gray buttons free
     * themselves through their own pointnull.
     */
    public void pointnull() {
        if(bInitWin){
            glod_zi.dispose();
            glod_zi = null;
            jinbi.dispose();
            jinbi = null;
            jixu.dispose();
            jixu = null;
            if (boolwin) {
                guanghuan.dispose();
                guanghuan = null;
                winbg.dispose();
                winbg = null;
                winx[0].dispose();
                winx[0] = null;
                if (winx[1] != null) {
                    winx[1].dispose();
                    winx[1] = null;
                }
                zuanshi_zi.dispose();
                zuanshi_zi = null;
                zuanshibg.dispose();
                zuanshibg=null;
                shuzi.dispose();
                shuzi = null;
                win.dispose();
                win = null;
                zhanlipin.dispose();
                zhanlipin = null;
                pingfen.dispose();
                pingfen = null;
                gamefen[0].dispose();
                gamefen[0] = null;
                gamefen[1].dispose();
                gamefen[1] = null;
                gamefen[2].dispose();
                gamefen[2] = null;
                paiming.dispose();
                paiming = null;
                pingji.dispose();
                pingji = null;
                nopai.dispose();
                nopai = null;
                for (int i = 0; i < pai.length; i++) {
                    pai[i].dispose();
                    pai[i] = null;
                }
                pai = null;
                for (int i = 0; i < fanpai.length; i++) {
                    fanpai[i] = null;
                }
                zhuangbei_img = null;
            } else if (boolover) {


                over.dispose();
                over = null;
                for (int i = 0; i < over_img.length; i++) {
                    over_img[i].dispose();
                    over_img[i] = null;
                }
                over_img = null;
                ZhoukaBtn.pointnull();
                ZhoukaBtn = null;
                UpGradeMainRoleBtn.pointnull();
                UpGradeMainRoleBtn = null;
                GetGodWeaBtn.pointnull();
                GetGodWeaBtn = null;
                UpGradeSoldiersBtn.pointnull();
                UpGradeSoldiersBtn = null;
            }

            // Only a hint to the JVM after dropping many texture references.
            System.gc();
        }
    }


    /**
     * Per-frame state machine. The title scale falls 0.35 per tick from 20 to 1 (55 ticks), then
     * holds for 11 more ticks before boolok1; on a loss the button delay starts after that.
     */
    public void logic() {
        if (!boolok1) {
            daxiao -= 0.35f;
            if (daxiao <= 1) {
                daxiao = 1;
                winok1_count++;
                if (winok1_count > 10) {
                    boolok1 = true;
                }
            }
        }
        if (boolwin) {
            // The win background slides in 100 px per tick, reaching its resting x after 8 ticks.
            if (winbg_count != 800) {
                winbg_count += 100;
                if (winbg_count >= 800) {
                    winbg_count = 800;
                }
            }

            if (!boolfanpai) {
                if (boolok1) {
                    if (!boolok2) {
                        // Each stage starts only when the one before it is clamped: rank count-up,
                        // then winnpc_count to 60 by 6, then the three score rows each 0 to 120 by
                        // 10, then 41 idle ticks before boolok2.
                        count_shu1 += jia_shu;
                        if (count_shu1 >= max_shu) {
                            count_shu1 = max_shu;
                            winnpc_count += 6;
                            if (winnpc_count > 60) {
                                winnpc_count = 60;
                                ok1_count += 10;
                                if (ok1_count > 120) {
                                    ok1_count = 120;
                                    ok2_count += 10;
                                    if (ok2_count > 120) {
                                        ok2_count = 120;
                                        ok3_count += 10;
                                        if (ok3_count > 120) {
                                            ok3_count = 120;
                                            pingji_count++;
                                            if (pingji_count > 40) {
                                                boolok2 = true;
                                                pingji_count = 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (!boolok3) {
                        // The grade stamp shrinks from 4 to 1 at 0.6 per tick (5 ticks) and plays
                        // its sound once, in the tick it lands.
                        daxiao_pingji -= 0.6f;
                        if (daxiao_pingji <= 1) {
                            daxiao_pingji = 1;
                            boolok3 = true;
                            ALUtilSound.StartSound("winglod.ogg", 1.0f);
                        }
                    } else {
                        // After 150 ticks on the loot row, xiaoshi_count grows 15 per tick to 350
                        // to fade the results out, then the card phase begins.
                        zhanlipin_count++;
                        if (zhanlipin_count > 150) {
                            xiaoshi_count += 15;
                            if (xiaoshi_count > 350) {
                                xiaoshi_count = 350;
                                boolfanpai = true;
                            }
                        }
                    }
                }
            } else {
                // After two picks, 21 more ticks pass before the continue prompt pulses; before
                // that, the cards fade in 15 alpha per tick, so picking is allowed after 17 ticks.
                if (fanpai_count >= 2) {
                    last_yanchi++;
                    if (last_yanchi > 20) {
                        jixu_count += jixu_speed;
                        // The bound check runs after adding, so the alpha swings a step past its
                        // limits: from 150 it reaches 270 before turning, then falls to -10.
                        if (jixu_count >= 255 || jixu_count <= 0) {
                            jixu_speed = -jixu_speed;
                        }
                    }
                } else {
                    fanpai_alp += 15;
                    if (fanpai_alp > 255) {
                        fanpai_alp = 255;
                    }
                }
            }
        } else if (boolover) {
            if (boolok1) {
                last_yanchi++;
                if (last_yanchi > 100) {
                    jixu_count += jixu_speed;
                    if (jixu_count >= 255 || jixu_count <= 0) {
                        jixu_speed = -jixu_speed;
                    }
                }
            }
        }
    }

    /**
     * Draws only from the state logic and setOver prepared; any exception during drawing is caught
     * and ignored, which cuts that frame short.
     */
    public void paint(GLEx g) {
        try {
            g.setBlendMode(1);
            if (boolwin) {
                // The black overlay darkens as the title shrinks: daxiao 20 gives alpha 7 and
                // daxiao 1 gives 140 on a win, or 200 on a loss with the factor 10.
                g.setAlphaValue((int) ((21 - daxiao) * 7));
            } else {
                g.setAlphaValue((int) ((21 - daxiao) * 10));
            }
            g.setColor(LColor.black);
            g.fillRect(0, 0, 800, 480);


            g.setAlphaValue(255);
            g.resetColor();



            if (boolwin) {


                // winbg_count runs 0 to 800, so the background slides from x = -800 to 0.
                g.drawTexture(winbg, winbg_count - 800, 0);
                if (boolfanpai) {

                    g.setBlendMode(8);
                    g.setAlphaValue(fanpai_alp);
                    for (int i = 0; i < fanpai.length; i++) {
                        fanpai[i].paint(g);
                    }
                    // A reward appears only after its card reports isBoolok, fading in 20 alpha
                    // per frame; card 2 (index 1) puts the number at x = 1*200+75 = 275.
                    if (fanpai_index[0] != 0) {
                        if (fanpai[fanpai_index[0] - 1].isBoolok()) {
                            zhuangbei1_alp += 20;
                            if (zhuangbei1_alp > 255) {
                                zhuangbei1_alp = 255;
                            }
                            g.setAlphaValue(zhuangbei1_alp);
                            switch (fanpai_id[0]) {
                                case 1:
                                    ALUtil.drawShuZiSuo(g, glod_zi, fanpai_jinbi[0],
                                            (fanpai_index[0] - 1) * 200 + 75, 265, 2, null);
                                    break;
                                case 2:
                                    ALUtil.drawShuZiSuo(g, zuanshi_zi, fanpai_zuanshi[0],
                                            (fanpai_index[0] - 1) * 200 + 75, 265, 2, null);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                    paint_zhuangbei(g, (fanpai_index[0] - 1) * 200 + 65, 191, fanpai_zhuangbei[0]);
                                    break;
                            }
                            g.setAlphaValue(255);
                        }
                    }
                    if (fanpai_index[1] != 0) {
                        if (fanpai[fanpai_index[1] - 1].isBoolok()) {

                            zhuangbei2_alp += 20;
                            if (zhuangbei2_alp > 255) {
                                zhuangbei2_alp = 255;
                            }
                            g.setAlphaValue(zhuangbei2_alp);
                            switch (fanpai_id[1]) {
                                case 1:
                                    ALUtil.drawShuZiSuo(g, glod_zi, fanpai_jinbi[1],
                                            (fanpai_index[1] - 1) * 200 + 75, 265, 2, null);
                                    break;
                                case 2:
                                    ALUtil.drawShuZiSuo(g, zuanshi_zi, fanpai_zuanshi[1],
                                            (fanpai_index[1] - 1) * 200 + 75, 265, 2, null);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                    paint_zhuangbei(g, (fanpai_index[1] - 1) * 200 + 65, 191, fanpai_zhuangbei[1]);
                                    break;
                            }
                            g.setAlphaValue(255);
                        }
                    }
                    // While one pick is done, every face-down card shows the second-pick price;
                    // three-digit prices start 3 px further left to stay centred.
                    if (fanpai_count == 1) {

                        for (int i = 0; i < fanpai.length; i++) {
                            if (!fanpai[i].isBoolfan()) {



                                g.drawTexture(zuanshibg,i * 200+52, 290);

                                if (fanpai_zuanshi2 < 100) {
                                    ALUtil.drawShuZiTouSuo(g, zuanshi_zi,
                                            fanpai_zuanshi2, i * 200 + 77, 298, 2, null);
                                } else {
                                    ALUtil.drawShuZiTouSuo(g, zuanshi_zi,
                                            fanpai_zuanshi2, i * 200 + 74, 298, 2, null);
                                }


                            }
                        }
                    }
                    g.setAlphaValue(255);
                    // The hint is painted only in the case where the best card can hold tier 8
                    // equipment.
                    if (top_zhuangbei == 1) {
                        g.drawString("注: 4张牌中最高等级为神器。",
                                25, 415, LColor.white);
                    }
                } else {
                    // The results fade as xiaoshi_count grows; alpha hits 0 once xiaoshi_count
                    // reaches 255, before logic's 350 switches to the cards.
                    int xiaoshi_alp = 255 - xiaoshi_count;
                    if (xiaoshi_alp < 0) {
                        xiaoshi_alp = 0;
                    }
                    g.setAlphaValue(xiaoshi_alp);
                    // The title is drawn only once its scale is below 4, so the first part of the
                    // shrink shows just the darkening overlay.
                    if (daxiao < 4) {
                        g.drawTexture(guanghuan, 50, 10);
                        g.drawTexture(win, 40, 0, null, 0, null, daxiao, null);
                    }

                    if (boolok1) {
                        g.drawTexture(pingfen, 330, 15);
                        g.drawTexture(paiming, 530, 60);
                        ALUtil.drawShuZiTou(g, shuzi, count_shu1, 670, 61, null);
                        if (top_zhuangbei == 1) {
                            g.drawTexture(winx[1], winnpc_count - 50, 90);
                        }
                        // Each row fades in at alpha ok*2 until its counter reaches 110 and slides
                        // right from x 150 to 270; once past 110 it keeps whatever alpha was last
                        // set.
                        if (ok1_count < 110) {
                            g.setAlphaValue(ok1_count * 2);
                        }
                        g.drawTexture(gamefen[0], ok1_count + 150, 170);
                        ALUtil.drawShuZiTou(g, shuzi, count_shu2, ok1_count + 280, 170, null);
                        if (ok2_count < 110) {
                            g.setAlphaValue(ok2_count * 2);
                        }
                        g.drawTexture(gamefen[1], ok2_count + 150, 230);
                        ALUtil.drawShuZiTou(g, shuzi, count_shu3, ok2_count + 280, 230, null);
                        if (ok3_count < 110) {
                            g.setAlphaValue(ok3_count * 2);
                        }
                        g.drawTexture(gamefen[2], ok3_count + 150, 290);
                        ALUtil.drawShuZiTou(g, shuzi, count_shu4, ok3_count + 280, 290, null);
                        if (boolok2) {
                            g.drawTexture(winx[0], 510, 130);
                            // The clip shows one fifth of the pingji sheet, scaled by
                            // daxiao_pingji and kept centred as it shrinks; the draw offset shifts
                            // the sheet left by pingji_index frames. At scale 1 the clip is
                            // (500,120) and frame 3 is drawn from x = 500 - 3*width/5.
                            g.setClip(500 - (int) ((daxiao_pingji - 1) * (pingji.getWidth() / 10)),
                                    120 - (int) ((daxiao_pingji - 1) * (pingji.getHeight() >> 1)),
                                    (int) ((pingji.getWidth() / 5) * daxiao_pingji), (int) (pingji.getHeight() * daxiao_pingji));
                            g.drawTexture(pingji, 500 - (pingji_index * (pingji.getWidth() / 5) * daxiao_pingji)
                                    - (int) ((daxiao_pingji - 1) * (pingji.getWidth() / 10)), 120
                                    - (int) ((daxiao_pingji - 1) * (pingji.getHeight() >> 1)), null, 0, null, daxiao_pingji, null);
                            g.setClip(0, 0, 800, 480);
                        }
                        if (boolok3) {
                            // Data.get_zhuangbei is read as a list ending at the first 0; icons
                            // use the same sheet layout as paint_zhuangbei, placed 80 px apart
                            // from x = 280.
                            if (Data.get_zhuangbei[0] != 0) {
                                g.drawTexture(zhanlipin, 170, 340);
                                for (int i = 0; i < Data.get_zhuangbei.length; i++) {
                                    if (Data.get_zhuangbei[i] == 0) {
                                        break;
                                    }
                                    g.setClip(i * 80 + 280, 380, 70, 64);
                                    if (Data.get_zhuangbei[i] < 61) {
                                        g.drawTexture(zhuangbei_img[0], i * 80 + 280 - ((Data.get_zhuangbei[i] - 1) % 5) * 70,
                                                380 - ((Data.get_zhuangbei[i] - 1) / 5) * 64);
                                    } else if (Data.get_zhuangbei[i] < 116) {
                                        g.drawTexture(zhuangbei_img[1], i * 80 + 280 - ((Data.get_zhuangbei[i] - 61) % 5) * 70,
                                                380 - ((Data.get_zhuangbei[i] - 61) / 5) * 64);
                                    } else {
                                        g.drawTexture(zhuangbei_img[2], i * 80 + 280 - ((Data.get_zhuangbei[i] - 116) % 5) * 70,
                                                380 - ((Data.get_zhuangbei[i] - 116) / 5) * 64);
                                    }
                                    g.setClip(0, 0, 800, 480);
                                }
                            }
                            g.drawTexture(jinbi, 640, 380);
                            ALUtil.drawShuZiTouSuo(g, glod_zi, win_glod, 660, 381, 2, null);
                        }
                    }
                    g.setAlphaValue(255);
                }
                // last_yanchi passes 20 on a win only after both picks, so the prompt appears just
                // then.
                if (last_yanchi > 20) {
                    g.setBlendMode(1);
                    g.setAlphaValue(jixu_count);
                    g.drawTexture(jixu, 320, 440);
                    g.setAlphaValue(255);
                }
            } else if (boolover) {

                if (daxiao < 4) {
                    // Scales the loss title about a fixed centre by shifting left half its width
                    // per unit of scale above 1.
                    g.drawTexture(over, 230 - ((daxiao - 1) * (over.getWidth() >> 1)), 50, null, 0, null, daxiao, null);
                }
                if (boolok1) {

                    g.drawTexture(jinbi, 50, 390);
                    ALUtil.drawShuZiTouSuo(g, glod_zi, over_glod, 70, 392, 2, null);
                    // Loss decorations appear in a staggered order as last_yanchi passes 10, 16,
                    // 22 and 70.
                    if (last_yanchi > 10) {
                        g.drawTexture(over_img[4], 250, 190);
                    }
                    if (last_yanchi > 16) {
                        g.drawTexture(over_img[3], 360, 220);
                    }
                    if (last_yanchi > 22) {
                        g.drawTexture(over_img[2], 310, 240);
                    }
                    if (last_yanchi > 70) {
                        g.drawTexture(over_img[0], 470, 220);
                        g.drawTexture(over_img[1], 550, 200);
                    }


                }
                // Buttons appear after 100 ticks, the same delay MouseDown/MouseUp require; a
                // pressed button is drawn gray.
                if (last_yanchi > 100) {

                    if (bZhouKa)
                        ZhoukaBtn.paint_gray(g, 0.0f, 1.0f, 1.0f);
                    else
                        ZhoukaBtn.paint(g);

                    if (bUpGradeMainRole)
                        UpGradeMainRoleBtn.paint_gray(g, 0.0f, 1.0f, 1.0f);
                    else
                        UpGradeMainRoleBtn.paint(g);

                    if (bGetGodWea)
                        GetGodWeaBtn.paint_gray(g, 0.0f, 1.0f, 1.0f);
                    else
                        GetGodWeaBtn.paint(g);

                    if (bUpGradeSoldiers)
                        UpGradeSoldiersBtn.paint_gray(g, 0.0f, 1.0f, 1.0f);
                    else
                        UpGradeSoldiersBtn.paint(g);

                }
            }

        }catch (Exception e){

        }
    }

    /**
     * Draws one 70x64 equipment icon by clipping to the target cell and shifting a five-column
     * sheet under it: ids 1 to 60 use sheet 0, 61 to 115 sheet 1, 116 and up sheet 2. Example id
     * 67: sheet 1, column 6%5 = 1 and row 6/5 = 1, so the sheet is drawn at (x-70, y-64); the clip
     * is then reset to the full 800x480 screen.
     */
    public void paint_zhuangbei(GLEx g, int x, int y, int id) {
        g.setClip(x, y, 70, 64);
        if (id < 61) {
            g.drawTexture(zhuangbei_img[0], x - ((id - 1) % 5) * 70,
                    y - ((id - 1) / 5) * 64);
        } else if (id < 116) {
            g.drawTexture(zhuangbei_img[1], x - ((id - 61) % 5) * 70,
                    y - ((id - 61) / 5) * 64);
        } else {
            g.drawTexture(zhuangbei_img[2], x - ((id - 116) % 5) * 70,
                    y - ((id - 116) / 5) * 64);
        }
        g.setClip(0, 0, 800, 480);
    }

    /**
     * Picks are accepted only after the cards have fully faded in and while fewer than two are
     * done; the first pick is free and its type comes from DataBaoLv.fanpai1.
     */
    public void MouseDown(int x, int y) {
        if (boolfanpai) {
            if (fanpai_count < 2 && fanpai_alp == 255) {
                // Remembers that this tap came during the paid pick, so afterwards picking ends
                // whether the tap hit a card, bought it, or failed.
                int old_fanpai_count = 0;
                if (fanpai_count == 1) {
                    old_fanpai_count = fanpai_count;
                }
                for (int i = 0; i < fanpai.length; i++) {
                    if (!fanpai[i].isBoolfan() && x > fanpai[i].getX() - (fanpai[i].getW() >> 1) &&
                            x < fanpai[i].getX() + (fanpai[i].getW() >> 1) && y > fanpai[i].getY() &&
                            y < fanpai[i].getY() + fanpai[i].getH()) {
                        if (fanpai_count == 1) {
                            // The second card costs fanpai_zuanshi2 via ALUtil.buyok; if the first
                            // card was equipment (id above 2), the second is forced to type 2.
                            if (ALUtil.buyok(0, fanpai_zuanshi2)) {
                                fanpai_index[1] = i + 1;
                                if (fanpai_id[0] > 2) {
                                    fanpai_id[1] = 2;
                                } else {
                                    fanpai_id[1] = DataBaoLv.fanpai2();
                                }
                                switch (fanpai_id[1]) {
                                    case 1:
                                        // The second card pays three halves of win_glod: 2130
                                        // gives 2130/2*3 = 3195, against 1065 for a first card.
                                        fanpai_jinbi[1] = win_glod / 2 * 3;
                                        Data.GLOD += fanpai_jinbi[1];
                                        fanpai[i].setBoolfan(true, 1);
                                        break;
                                    case 2:
                                        fanpai[i].setBoolfan(true, 2);
                                        // Example at level 10: a frontier clear gives 10/6*10+50 =
                                        // 60 here, a replay gives 10/12*5+20 = 20.
                                        if (Data.play_guanka == Data.this_guanka) {
                                            fanpai_zuanshi[1] = Data.play_guanka / 6 * 10 + 50;
                                        } else {
                                            fanpai_zuanshi[1] = Data.play_guanka / 12 * 5 + 20;
                                        }
                                        Data.ZUANSHI += fanpai_zuanshi[1];
                                        break;
                                    case 3:
                                        fanpai[i].setBoolfan(true, 0);
                                        fanpai_zhuangbei[1] = DataBaoLv.set_zhuangbei(5, Data.play_guanka);
                                        break;
                                    case 4:
                                        fanpai[i].setBoolfan(true, 0);
                                        fanpai_zhuangbei[1] = DataBaoLv.set_zhuangbei(6, Data.play_guanka);
                                        break;
                                    case 5:
                                        // The top tier is 8 only when top_zhuangbei is 1,
                                        // otherwise 7; this type also plays the special flip
                                        // sound, so the common sound below is skipped.
                                        if (top_zhuangbei == 1) {
                                            fanpai[i].setBoolfan(true, 4);
                                            fanpai_zhuangbei[1] = DataBaoLv.set_zhuangbei(8, Data.play_guanka);
                                        } else {
                                            fanpai[i].setBoolfan(true, 3);
                                            fanpai_zhuangbei[1] = DataBaoLv.set_zhuangbei(7, Data.play_guanka);
                                        }
                                        ALUtilSound.StartSound("fanpaigood.ogg", 1.0f);
                                        break;
                                }
                                if (fanpai_id[1] < 5) {
                                    ALUtilSound.StartSound("choujiang0.ogg", 1.0f);
                                }
                            } else {
                                ALUtil.showToast(MyActivity.am, "钻石不足", Toast.LENGTH_SHORT);
                            }
                        } else {
                            fanpai_id[0] = DataBaoLv.fanpai1();
                            fanpai_index[0] = i + 1;
                            switch (fanpai_id[0]) {
                                case 1:
                                    fanpai[i].setBoolfan(true, 1);
                                    fanpai_jinbi[0] = win_glod / 2;
                                    Data.GLOD += fanpai_jinbi[0];
                                    break;
                                case 2:
                                    fanpai[i].setBoolfan(true, 2);
                                    // First-card values for level 10: 10/6*10+30 = 40 on a
                                    // frontier clear, 10/12*5+10 = 10 on a replay.
                                    if (Data.play_guanka == Data.this_guanka) {
                                        fanpai_zuanshi[0] = Data.play_guanka / 6 * 10 + 30;
                                    } else {
                                        fanpai_zuanshi[0] = Data.play_guanka / 12 * 5 + 10;
                                    }
                                    Data.ZUANSHI += fanpai_zuanshi[0];
                                    break;
                                case 3:
                                    fanpai[i].setBoolfan(true, 0);
                                    fanpai_zhuangbei[0] = DataBaoLv.set_zhuangbei(5, Data.play_guanka);
                                    break;
                                case 4:
                                    fanpai[i].setBoolfan(true, 0);
                                    fanpai_zhuangbei[0] = DataBaoLv.set_zhuangbei(6, Data.play_guanka);
                                    break;
                                case 5:
                                    if (top_zhuangbei == 1) {
                                        fanpai[i].setBoolfan(true, 4);
                                        fanpai_zhuangbei[0] = DataBaoLv.set_zhuangbei(8, Data.play_guanka);
                                    } else {
                                        fanpai[i].setBoolfan(true, 3);
                                        fanpai_zhuangbei[0] = DataBaoLv.set_zhuangbei(7, Data.play_guanka);
                                    }
                                    ALUtilSound.StartSound("fanpaigood.ogg", 0.5f);
                                    ALUtilSound.StartMediaSound("choujiang4.ogg");
                                    break;
                            }
                            if (fanpai_id[0] < 5) {
                                ALUtilSound.StartSound("choujiang0.ogg", 1.0f);
                            }
                        }

                        // Counts the pick even when the purchase failed, and stops at the first
                        // card hit.
                        fanpai_count++;
                        break;
                    }
                }
                if (old_fanpai_count == 1) {
                    fanpai_count = 2;
                }
                // After the last pick, the remaining cards are grayed out.
                if (fanpai_count == 2) {
                    for (int k = 0; k < fanpai.length; k++) {
                        if (!fanpai[k].isBoolfan()) {
                            fanpai[k].setBoolgray(true);
                        }
                    }

                }
            }
        }

        // Any tap on a win leaves once the continue prompt is showing; this runs after the card
        // handling in the same call.
        if (boolwin) {
            if (last_yanchi > 20) {
                // Only a frontier clear advances this_guanka, capped at 53 and saved; OPEN_INDEX
                // is taken from the level just played before the increment.
                if (Data.play_guanka == Data.this_guanka) {
                    Data.OPEN_INDEX = ALUtilNpcCheng.getOpenNpcCheng(Data.play_guanka);
                    Data.this_guanka++;
                    if (Data.this_guanka > 53) {
                        Data.this_guanka = 53;
                    }
                    ALUtilRecord.setPreferences("thisguanka", Data.this_guanka);
                }
                // Moves new loot into the first CangKu_OPENCOUNT storage slots: each empty slot
                // takes the next nonzero get_zhuangbei entry, at most four. An occupied slot equal
                // to the pending item sets boolhave, which keeps the next placed item out of
                // newget_zhuangbei; placing an item clears it. The loop stops at the first 0
                // entry.
                int get_index = 0;
                boolean boolhave = false;
                for (int j = 0; j < Data.CangKu_OPENCOUNT; j++) {
                    if (Data.CANGKU[j] == 0) {
                        if (Data.get_zhuangbei[get_index] != 0) {
                            Data.CANGKU[j] = Data.get_zhuangbei[get_index];
                            if (!boolhave) {
                                for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
                                    if (Data.newget_zhuangbei[k] == 0) {
                                        Data.newget_zhuangbei[k] = Data.get_zhuangbei[get_index];
                                        break;
                                    }
                                }
                            }
                            get_index++;
                            if (get_index > 3) {
                                break;
                            }
                            boolhave = false;
                        } else {
                            break;
                        }
                    } else {
                        if (Data.get_zhuangbei[get_index] == Data.CANGKU[j]) {
                            boolhave = true;
                        }
                    }
                }
                // Storage is rearranged by ALUtil.p_up and then saved with the open slot count.
                Data.CANGKU = ALUtil.p_up(Data.CANGKU);
                ALUtilRecord.setmyrecord("cangku", Data.CANGKU, Data.CangKu_OPENCOUNT);
                last_yanchi = 0;

                //设置英雄属性
                init_setHeroAttack();

                // Clearing level 53 for the first time switches to display 11 and saves the flag;
                // every other exit goes to display 2.
                if (!Data.booltongguan && Data.play_guanka == 53) {
                    MyCanvas.mc.setDisplay(11);
                    Data.booltongguan = true;
                    ALUtilRecord.setPreferences(true, "tongguan");
                } else {
                    MyCanvas.mc.setDisplay(2);
                }
            }
        }
        // Records only which button was pressed, the first one whose bounds contain the point; the
        // action itself waits for MouseUp.
        if (boolover && last_yanchi > 100 && Data.charge_index == 0) {
            if (x > ZhoukaBtn.getX() && x < ZhoukaBtn.getX() + ZhoukaBtn.getW() &&
                    y > ZhoukaBtn.getY() && y < ZhoukaBtn.getY() + ZhoukaBtn.getH()) {
                bZhouKa = true;
            } else if (x > UpGradeMainRoleBtn.getX() && x < UpGradeMainRoleBtn.getX() + UpGradeMainRoleBtn.getW() &&
                    y > UpGradeMainRoleBtn.getY() && y < UpGradeMainRoleBtn.getY() + UpGradeMainRoleBtn.getH()) {
                bUpGradeMainRole = true;
            } else if (x > GetGodWeaBtn.getX() && x < GetGodWeaBtn.getX() + GetGodWeaBtn.getW() &&
                    y > GetGodWeaBtn.getY() && y < GetGodWeaBtn.getY() + GetGodWeaBtn.getH()) {
                bGetGodWea = true;
            } else if (x > UpGradeSoldiersBtn.getX() && x < UpGradeSoldiersBtn.getX() + UpGradeSoldiersBtn.getW() &&
                    y > UpGradeSoldiersBtn.getY() && y < UpGradeSoldiersBtn.getY() + UpGradeSoldiersBtn.getH()) {
                bUpGradeSoldiers = true;
            }

        }
    }

    /**
     * 设置英雄的增加点
     */
    public void init_setHeroAttack() {
        // Undoes the attack bonus when Data.boolemo is set: attacks are divided by 1 plus
        // jineng_ok_shuxing[7][1] percent, so 20 turns 600 into 500; the int cast truncates.
        // Clearing the flag first keeps it from being applied twice.
        if (Data.boolemo) {
            Data.boolemo = false;
            Data.HERO_ATTACK1 = (int) (Data.HERO_ATTACK1 /
                    (DataString.jineng_ok_shuxing[7][1] / 100f + 1f));
            Data.HERO_ATTACK2 = (int) (Data.HERO_ATTACK2 /
                    (DataString.jineng_ok_shuxing[7][1] / 100f + 1f));
            ALUtil.setHeroAttack();
        }
    }


    /**
     * A loss button acts only if it was pressed and the release is still inside it; each sets
     * Data.defaultVaveIndex (11, 2, 5 or 1) before returning to display 2.
     */
    public void MouseUp(int x, int y) {
        if (boolover && last_yanchi > 100 && Data.charge_index == 0) {
            if (bZhouKa && x > ZhoukaBtn.getX() && x < ZhoukaBtn.getX() + ZhoukaBtn.getW() &&
                    y > ZhoukaBtn.getY() && y < ZhoukaBtn.getY() + ZhoukaBtn.getH()) {

                if (ALUtil.getRandomNumber(0, 2) == 1) {
                    ALUtilSound.StartSound("overreturn.ogg", 1.0f);
                }
                init_setHeroAttack();
                Data.defaultVaveIndex = 11;
                MyCanvas.mc.setDisplay(2);
                Data.charge_index = 0;
            } else if (bUpGradeMainRole && x > UpGradeMainRoleBtn.getX() &&
                    x < UpGradeMainRoleBtn.getX() + UpGradeMainRoleBtn.getW() &&
                    y > UpGradeMainRoleBtn.getY() &&
                    y < UpGradeMainRoleBtn.getY() + UpGradeMainRoleBtn.getH()) {

                if (ALUtil.getRandomNumber(0, 2) == 1) {
                    ALUtilSound.StartSound("overreturn.ogg", 1.0f);
                }
                init_setHeroAttack();
                Data.defaultVaveIndex = 2;
                MyCanvas.mc.setDisplay(2);
                Data.charge_index = 0;
            } else if (bGetGodWea && x > GetGodWeaBtn.getX() &&
                    x < GetGodWeaBtn.getX() + GetGodWeaBtn.getW() &&
                    y > GetGodWeaBtn.getY() &&
                    y < GetGodWeaBtn.getY() + GetGodWeaBtn.getH()) {

                if (ALUtil.getRandomNumber(0, 2) == 1) {
                    ALUtilSound.StartSound("overreturn.ogg", 1.0f);
                }
                init_setHeroAttack();
                Data.defaultVaveIndex = 5;
                MyCanvas.mc.setDisplay(2);
                Data.charge_index = 0;
            } else if (bUpGradeSoldiers && x > UpGradeSoldiersBtn.getX() &&
                    x < UpGradeSoldiersBtn.getX() + UpGradeSoldiersBtn.getW() &&
                    y > UpGradeSoldiersBtn.getY() &&
                    y < UpGradeSoldiersBtn.getY() + UpGradeSoldiersBtn.getH()) {

                if (ALUtil.getRandomNumber(0, 2) == 1) {
                    ALUtilSound.StartSound("overreturn.ogg", 1.0f);
                }
                init_setHeroAttack();
                Data.defaultVaveIndex = 1;
                MyCanvas.mc.setDisplay(2);
                Data.charge_index = 0;
            }
        }
        // Cleared on every release, so dragging off a button cancels it and the gray state lasts
        // only while held.
        bZhouKa = false;
        bUpGradeMainRole = false;
        bGetGodWea = false;
        bUpGradeSoldiers = false;
    }
}
