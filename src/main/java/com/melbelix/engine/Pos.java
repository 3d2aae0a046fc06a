/*
 * Vector3 with static converters between screen and Cartesian coordinates, flipping y between the
 * two.
 */
package com.melbelix.engine;

import com.badlogic.gdx.math.Vector3;

public class Pos extends Vector3 {

	public Pos(float x, float y) {
 	  super(x, y, 0);
	}
	
	public Pos() {
		
	}
	
	/**
	 * Writes into and returns decarePos; screen (110, 60), screenLT (10, 10), scale 2 and decareLT
	 * (0, 0) give (200, -100).
	 */
	public static Pos  Screen2Decare(Pos screenPos,Pos screenLT,Pos decarePos,Pos decareLT ,float scale)
{
     decarePos.x = ((screenPos.x - screenLT.x)) * scale +decareLT.x;
     decarePos.y = decareLT.y - ((screenPos.y - screenLT.y))*scale;
    return decarePos;
}
	
	public static  Pos  Screen2Decare(Pos screenPos,Pos decarePos)//渲染资源专属
	{
	    decarePos.x = 	screenPos.x;
	    decarePos.y = - screenPos.y;
	    return decarePos;
	}
	
	/**
	 * Inverse of the scaled Screen2Decare, mapping (200, -100) back to (110, 60) with those
	 * origins and scale.
	 */
	public static  Pos  Decare2Screen(Pos decarePos,Pos decareLT,Pos screenPos,Pos screenLT,float scale)
	{
	    screenPos.x = (decarePos.x - decareLT.x) / scale + screenLT.x;
	    screenPos.y = (decareLT.y - decarePos.y) / scale + screenLT.y;
	    return screenPos;
	}

}
