// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
