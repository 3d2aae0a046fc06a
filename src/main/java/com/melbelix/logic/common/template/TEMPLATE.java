/*
 * Sets the length, 100, of every per-level array in CTemplateLevel, so valid level indexes run
 * from 0 to 99.
 */
package com.melbelix.logic.common.template;

public class TEMPLATE
{
	public static int	TMP_MAX_GRADE = 100;
}
