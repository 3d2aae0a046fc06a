/*
 * Tracks one cooldown timer. update adds each frame's delta to the elapsed time, isColdDown
 * reports when elapsed has reached the configured total, getProcess returns elapsed divided by
 * total clamped to 0..1, and reStart sets elapsed back to zero.
 */
package com.melbelix.game.gamefunction.spc;

public class CDelay {

    private float fcurTime = 0; //当前已冷却的时间
    private float fColdDownTime = 0; //总共的冷却时间

    CDelay()
    {
    }
    public void init()
    {

    }

    public void destroy() {
    }

    public void update(float deltaTime) {
        // Elapsed time stops growing once it passes the total, so it can overshoot by at most one
        // delta until reStart.
        if (fcurTime <= getfColdDownTime()) {
            fcurTime += deltaTime;//当前冷却时间 帧刷新
        }
    }

    public boolean isColdDown() {
        return (fcurTime >= getfColdDownTime());
    }

    public void reStart() {
        fcurTime = 0;
    }

    public float getProcess() {
        // 冷却进度，限制在0到1之间
        float proc = fcurTime / fColdDownTime;
        if (proc > 1)
        {
            proc = 1; //防御性过滤
        }
        else if (proc < 0) {
            proc = 0;
        }
        return proc;
    }

    public float getfProcessTime() {
        return fcurTime;
    }

    public float getfColdDownTime() {
        return fColdDownTime;
    }

    public void setfColdDownTime(float fColdDownTime) {
        this.fColdDownTime = fColdDownTime;
    }
}
