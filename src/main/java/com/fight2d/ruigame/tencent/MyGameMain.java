/*
 * The lifecycle MyCanvas drives: init on the first frame after a switch, logic then paint each
 * frame, touches between frames, and pointnull before the next screen's init.
 */
package com.fight2d.ruigame.tencent;

import loon.core.graphics.opengl.GLEx;

/**
 * A screen that MyCanvas runs: init when it is shown, logic and paint once a frame, touches in
 * 800x480 coordinates, and pointnull when it is left.
 */
public abstract class MyGameMain {

	public abstract void init();

	public abstract void pointnull();

	public abstract void logic();

	public abstract void paint(GLEx g);

	public abstract void MouseDown(int x, int y);

	public abstract void MouseUp(int x, int y);

	public abstract void MouseMove(int x, int y);
}
