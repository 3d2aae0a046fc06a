/*
 * Package-private enum with four constants, ordinals 0 to 3, GENDERID_NONE first.
 */
package com.melbelix.logic.common.template;

enum METIER_GENERID
{
	GENDERID_NONE       ,
	WARRIOR_PRED        ,
	WARRIOR_WEAPIN	      ,
	FANGCUN	            ,
}
