/*
 * Callback interface declaring two no-argument hooks: firstloopend and perloopend.
 */
package com.melbelix.engine.iworld2d;

public interface SpriteListener {

	void firstloopend();
	void perloopend();
}
