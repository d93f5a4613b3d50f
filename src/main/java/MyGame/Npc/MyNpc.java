/*
 * Contract for one battle unit: init hands it its textures, scale, id, start position and side.
 * After that the battle calls logic once per tick and paint once per frame. Between those calls it
 * reads or sets position, state, hit points and hit timing through the accessors.
 */
package MyGame.Npc;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * A unit in battle, ours or the enemy's. logic advances one tick and paint draws it; the states
 * are the unit's own (run, attack, hurt, dead).
 */
public interface MyNpc {

	void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour, LTexture[] xue);

	void logic();

	void paint(GLEx g);

	int getIndex();

	void setIndex(int index);

	int getLook_speed();

	int getValue();

	boolean isBoolour();

	void setBoolour(boolean boolour);

	float getNpc_speed();

	void setNpc_speed(int npc_speed);

	int getNpcID();

	int getW1();

	int getH1();

	int getW2();

	int getH2();

	int getW3();

	int getH3();

	int getW4();

	int getH4();

	int getW5();

	int getH5();

	int getW6();

	int getH6();

	int getX();

	void setX(int x);

	int getY();

	void setY(int y);

	int getNpc_states();

	void setNpc_states(int npc_states);

	int getNpchp();

	void setNpchp(int npchp);

	int getHittime();

	void setHittime(int hittime);

	int getHit_index();

	void setHit_index(int hit_index);
}
