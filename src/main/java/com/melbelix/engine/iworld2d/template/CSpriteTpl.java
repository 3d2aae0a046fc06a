/*
 * Holds one sprite animation: clip names, texture file, position, whether it plays once and the
 * time for one pass. The constructor derives the per-frame duration and the frame count from the
 * clip array, and both stay fixed after that.
 */
package com.melbelix.engine.iworld2d.template;

import com.melbelix.engine.Obj2d;

public class CSpriteTpl extends Obj2d {

    private boolean PlayOnce; // 是否播放一次
    private int nx;
    private int ny;
    private int ntime;    //播放一遍动画剪切需要多长时间
    private String TextureFile;// texture file
    private float frameDuration; //每贞之间间隔时间
    /**
     * The caller's array is stored as given, so later changes to its elements show here, while the
     * frame count stays as built.
     */
    public String[] ClipsArray = null;
    private int nframecount;

    public CSpriteTpl(boolean bPlayOnce, String sTextureFile, int x, int y, int time, String[] ClipsArray) {
        setPlayOnce(bPlayOnce);
        TextureFile = sTextureFile;
        this.nx = x;
        this.ny = y;
        this.ntime = time;
        this.ClipsArray = ClipsArray;
        // The fraction is kept: time 1000 with 3 clips gives 333.33. ClipsArray must be non-null
        // and non-empty, or this line throws.
        frameDuration = (float) time / this.ClipsArray.length;
        // Frame count equals the number of clips, e.g. 3 clips give 3 frames.
        nframecount = this.ClipsArray.length;
    }

    @Override
    protected void obj_init() {
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public int getX() {
        return nx;
    }

    public int getY() {
        return ny;
    }

    public int getNtime() {
        return ntime;
    }

    /**
     * Changes ntime only; frameDuration keeps the value computed in the constructor.
     */
    public void setNtime(int ntime) {
        this.ntime = ntime;
    }

    public String getTextureFile() {
        return TextureFile;
    }

    public void setTextureFile(String textureFile) {
        TextureFile = textureFile;
    }

    public float getFrameDuration() {
        return frameDuration;
    }

    public int getNframecount() {
        return nframecount;
    }

    public boolean isPlayOnce() {
        return PlayOnce;
    }

    public void setPlayOnce(boolean playOnce) {
        PlayOnce = playOnce;
    }


}
