/*
 * Registers a fixed list of sound files with Data.SoundPool, in five static batches that each pass
 * a file name and an integer from 0 to 3. The methods share no state and none calls another, so
 * the caller decides when each batch is loaded. What happens for a missing file is left to
 * Data.SoundPool.load.
 */
package MyGame.Tool;

public class LoadSound {

    /**
     * First batch: the enter, levelup, huilai, zhan, herohit and jineng sounds, then ten numbered
     * zhaohuan clips.
     */
    public static void load1() { 
    	Data.SoundPool.load("enter0.ogg",1);
    	Data.SoundPool.load("enter1.ogg",1);
    	Data.SoundPool.load("enter2.ogg",1);

    	Data.SoundPool.load("levelup.ogg",2);
    	Data.SoundPool.load("overreturn.ogg",2);

    	Data.SoundPool.load("huilai.ogg",2);
    	Data.SoundPool.load("wuliao.ogg",1);
    	
    	Data.SoundPool.load("zhan1.ogg",3);
    	Data.SoundPool.load("zhan2.ogg",3);
    	
    	Data.SoundPool.load("herohit2.ogg",2);
    	Data.SoundPool.load("herohit2x.ogg",2);

    	
    	Data.SoundPool.load("jineng11.ogg",2);
    	Data.SoundPool.load("jineng10.ogg",2);
    	Data.SoundPool.load("jineng1x.ogg",2);

    	Data.SoundPool.load("jineng20.ogg",2);
    	Data.SoundPool.load("jineng2x.ogg",1);
    	
    	Data.SoundPool.load("jineng30.ogg",2);
    	Data.SoundPool.load("jineng31.ogg",2);
    	
    	Data.SoundPool.load("jineng40.ogg",2);
    	Data.SoundPool.load("jineng41.ogg",2);
    	
    	Data.SoundPool.load("jineng50.ogg",2);
    	Data.SoundPool.load("jineng51.ogg",2);
    	
    	Data.SoundPool.load("jineng6.ogg",2);
    	Data.SoundPool.load("jineng6x.ogg",2);
    	Data.SoundPool.load("jineng60.ogg",2);

    	Data.SoundPool.load("jineng70.ogg",2);

    	Data.SoundPool.load("jineng8.ogg",2);
    	Data.SoundPool.load("jineng80.ogg",2);
    	Data.SoundPool.load("jineng81.ogg",2);
    	// The names come from a 1-based counter: i=0 gives "zhaohuan (1).mp3" and i=9 gives
    	// "zhaohuan (10).mp3". These are .mp3 files, unlike the rest of this method, and the space
    	// and parentheses must match the asset names exactly.
    	for(int i=0;i<10;i++){
    		Data.SoundPool.load("zhaohuan ("+(i+1)+").mp3",2);

    	}
    }
    
    /**
     * Second batch: herobeihit, chongfeng, bosslai, boss4 and yuancheng. boss4beihit is the only
     * entry here passed 0 rather than 2.
     */
    public static void load2(){
    	Data.SoundPool.load("herobeihit (1).ogg",2);
    	Data.SoundPool.load("herobeihit (2).ogg",2);
    	Data.SoundPool.load("herobeihit (3).ogg",2);
    	Data.SoundPool.load("chongfeng.ogg",2);
    	Data.SoundPool.load("chongfeng3.ogg",2);

        Data.SoundPool.load("bosslai1.ogg",2);
        Data.SoundPool.load("bosslai2.ogg",2);
        Data.SoundPool.load("bosslai3.ogg",2);
        Data.SoundPool.load("bosslai4.ogg",2);
        Data.SoundPool.load("bosslai5.ogg",2);
        
        Data.SoundPool.load("boss4beihit.ogg",0);
        Data.SoundPool.load("boss4hit.ogg",2);
        
        Data.SoundPool.load("yuancheng.ogg",2);

        
    }
    
    /**
     * Third batch: longtouhit, jingbao, the over and heroover group, the win and herowin group,
     * and the fanpaigood, winglod, getglod and choujianglaji4 sounds.
     */
    public static void load3() {
    	Data.SoundPool.load("longtouhit.ogg",1);

    	Data.SoundPool.load("jingbao.ogg",2);
    	Data.SoundPool.load("jingbao1.ogg",2);
    	
    	Data.SoundPool.load("over.ogg",0);
    	Data.SoundPool.load("overon.ogg",1);

    	Data.SoundPool.load("heroover1.ogg",2);
    	Data.SoundPool.load("heroover2.ogg",2);
    	Data.SoundPool.load("heroover3.ogg",2);
    	
    	Data.SoundPool.load("win.ogg",0);
    	Data.SoundPool.load("herowin1.ogg",2);
    	Data.SoundPool.load("herowin2.ogg",2);
    	Data.SoundPool.load("herowin3.ogg",2);

    	Data.SoundPool.load("fanpaigood.ogg",2);
    	Data.SoundPool.load("winglod.ogg",2);
    	Data.SoundPool.load("getglod.ogg",1);

    	Data.SoundPool.load("choujianglaji4.ogg",1);

    	
	}
    
    /**
     * Fourth batch: seven numbered gamesuiji clips, then the mynpc and dinpc sounds, all passed 0,
     * with boss1hit and boss3hit passed 1.
     */
    public static void load4() {
    	// i runs from 0 to 6, so the names go from "gamesuiji (1).ogg" to "gamesuiji (7).ogg".
    	for(int i=0;i<7;i++){
    		Data.SoundPool.load("gamesuiji ("+(i+1)+").ogg",0);
    	}
    	
    	// The only .mp3 outside the zhaohuan loop, so its extension must stay as written.
    	Data.SoundPool.load("boss1hit.mp3",1);
    	
    	Data.SoundPool.load("mynpc1hit.ogg",0);
    	Data.SoundPool.load("mynpc3hit.ogg",0);
    	Data.SoundPool.load("mynpc5and9die.ogg",0);
    	Data.SoundPool.load("mynpc5and9hit.ogg",0);
    	Data.SoundPool.load("mynpc11hit.ogg",0);
    	

    	Data.SoundPool.load("dinpc1beihit.ogg",0);
    	Data.SoundPool.load("dinpc1hit.ogg",0);
    	Data.SoundPool.load("dinpc1die.ogg",0);
    	
    	Data.SoundPool.load("dinpc2deyi.ogg",0);
    	Data.SoundPool.load("dinpc2beihit.ogg",0);
    	Data.SoundPool.load("dinpc2die.ogg",0);
    	Data.SoundPool.load("dinpc2hit.ogg",0);
    	

    	Data.SoundPool.load("dinpc3hit.ogg",0);
    	Data.SoundPool.load("dinpc3die.ogg",0);
    	
    	Data.SoundPool.load("dinpc4deyi.ogg",0);
    	Data.SoundPool.load("dinpc4die.ogg",0);
    	
    	Data.SoundPool.load("boss3hit.ogg",1);

	}
    
    /**
     * Fifth batch: four choujiang sounds passed 0 and five eat sounds passed 2.
     */
    public static void load5() {
    	Data.SoundPool.load("choujiang0.ogg",0);
    	Data.SoundPool.load("choujiang1.ogg",0);
    	Data.SoundPool.load("choujiang2.ogg",0);
    	Data.SoundPool.load("choujiang3.ogg",0);
    	
    	Data.SoundPool.load("eat0.ogg",2);
    	Data.SoundPool.load("eat1.ogg",2);
    	Data.SoundPool.load("eat2.ogg",2);
    	Data.SoundPool.load("eat3.ogg",2);
    	Data.SoundPool.load("eatnai.ogg",2);

	}
    
    

}
