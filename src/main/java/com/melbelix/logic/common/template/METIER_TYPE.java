/*
 * Package-private enum with three constants, ordinals 0 to 2, ANYMETIER first.
 */
package com.melbelix.logic.common.template;

enum METIER_TYPE
{
	ANYMETIER ,
	WARRIOR   ,
	FRESH     ,
}
