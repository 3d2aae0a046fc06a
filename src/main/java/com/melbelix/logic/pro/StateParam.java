/*
 * Holds a state flag, its source, an index and two integer parameters; Clear resets it to inactive
 * with source NONE.
 */
package com.melbelix.logic.pro;

public class StateParam
{
    StateParam()
    {
        Clear();
    }
    public void Clear()
    {
        mInState = false;
        mFrom =  STATE_FROM.NONE;
        mIndex = 0;
        mParames1 = 0;
        mParames2 = 0;
    }
    public boolean mInState;
    public STATE_FROM mFrom;
    public int mIndex;
    public int mParames1;
    public int mParames2;

}
