package com.melbelix.logic.pro;

/**
 * A stat made of base, committed delta and pending temporary delta. Example: base 100, delta 20,
 * temp -5 gives GetValue 115.
 */
public class CPropertyValue
{
    public int     mInitValue;          //!< 初始值: 为原始初始值与模板资料改变后属性计算
    public int     mDeltaValue;         //!< 变值量: 增减属性点增加或减少量
    public boolean mIsDbuff;            //!< 是否为减益
    public int     m_nTmpDeltaValue;            //!< 临时变值量
    CPropertyValue( )
    {
        Clear();
    }
    /*!
     * @brief 获得当前属性值
     * @return int
     */
    public int GetValue()
    { return mInitValue + mDeltaValue + m_nTmpDeltaValue; }

    /*!
     * @brief 清空初始值
     * @return void
     */
    public void Clear()
    {
        mInitValue = 0;
        mDeltaValue = 0;
        m_nTmpDeltaValue = 0;
        mIsDbuff = false;
    }

    /*!
     * @brief 将战斗结果生效
     * @return void
     */
    public void Commit()
    {
        // GetValue is unchanged by a commit; only the field holding the amount changes.
        mDeltaValue += m_nTmpDeltaValue;
        m_nTmpDeltaValue = 0;
    }

    /*!
     * @brief 将战斗结果不生效
     * @return void
     */
    public void Rollback()
    {
        m_nTmpDeltaValue = 0;
    }
}
