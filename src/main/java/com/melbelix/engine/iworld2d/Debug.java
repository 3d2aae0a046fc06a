/*
 * Holds one static switch, DEBUG_DEFINED_Model2d, which starts false.
 */
package com.melbelix.engine.iworld2d;

public class Debug
{
	  public static boolean DEBUG_DEFINED_Model2d = false;
}
