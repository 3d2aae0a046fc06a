/*
 * Source tags for StateParam: NONE, EQUITMENT, BUFF or SKILL.
 */
package com.melbelix.logic.pro;

enum STATE_FROM
{
    NONE,
    EQUITMENT,
    BUFF,
    SKILL

}
