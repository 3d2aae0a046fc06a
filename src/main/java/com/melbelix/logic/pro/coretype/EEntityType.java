/*
 * Defines entity type codes as single-bit flags, with NONE as zero, and maps sprite types onto
 * them. Each flag is a distinct power of two, so several can be OR-ed into one mask and tested
 * with AND. The mapper returns exactly one flag or NONE.
 */
package com.melbelix.logic.pro.coretype;

import com.melbelix.sprite.SPRITE;

public class EEntityType 
{
	public static int ENTITYTYPE_NONE 		= 0;
	public static int ENTITYTYPE_PLAYER 	= 1;
	public static int ENTITYTYPE_OGRE 		= 1<<1;
	public static int ENTITYTYPE_FUNCNPC 	= 1<<2;
	public static int ENTITYTYPE_PEDAL 		= 1<<3;
	public static int ENTITYTYPE_ITEM 		= 1<<4;
	public static int ENTITYTYPE_COLLECT 	= 1<<5;
	public static int ENTITYTYPE_MONEY 		= 1<<6;
	public static int ENTITYTYPE_PET 		= 1<<7;
	public static int ENTITYTYPE_TASKNPC 	= 1<<8;
	public static int ENTITYTYPE_BOX 		= 1<<9;
	public static int ENTITYTYPE_REDSTONE 	= 1<<10;
	public static int ENTITYTYPE_BLOCK 		= 1<<11;
	public static int ENTITYTYPE_MAGICWEAPON= 1<<12;
	public static int ENTITYTYPE_GHOST 		= 1<<13;
	
	//精灵类型转换为实体类型
	public static int SpriteType2EEntityType(int nSpriteType)
	{
		if( nSpriteType == SPRITE.TYPE_SPC )
    	{
    		return ENTITYTYPE_PLAYER;
    	}
    	// NPC and TRANS sprites both collapse to FUNCNPC, so the two cannot be told apart after
    	// conversion.
    	if( nSpriteType == SPRITE.TYPE_NPC || nSpriteType == SPRITE.TYPE_TRANS )
    	{
    		return ENTITYTYPE_FUNCNPC;
    	}
    	if( nSpriteType == SPRITE.TYPE_OGRE )
    	{
    		return ENTITYTYPE_OGRE;
    	}
    	if( nSpriteType == SPRITE.TYPE_ITEM )
    	{
    		return ENTITYTYPE_ITEM;
    	}
    	// Any other sprite type yields NONE (0), which matches no flag in a mask test.
    	return ENTITYTYPE_NONE;
	}
}
