/*
 * Callback interface with four no-argument hooks: create, dispose, firstloopend, perloopend.
 */
package com.melbelix.engine.iworld2d;

public interface Model2dListener {
	void create();
	void dispose();
	void firstloopend();
	void perloopend();
}
