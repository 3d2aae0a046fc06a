/*
 * Package-private enum of template kinds, with EM_TEMPTYPE_NONE first at ordinal 0.
 */
package com.melbelix.engine.iworld2d.template;

enum emTemplateType 
{
	EM_TEMPTYPE_NONE,	
	EM_TEMPTYPE_ITEM,
	EM_TEMPTYPE_NPC,
	EM_TEMPTYPE_OGRE,
	EM_TEMPTYPE_BLOCK,
	EM_TEMPTYPE_COLLECT,
	EM_TEMPTYPE_BOX,
	EM_TEMPTYPE_SKILL
}
