/*
 * Plain record of one timed entry of a skill, built by CSkillTplMgr from a single SKL line. The
 * constructor sets every field through its setter, taking arguments in the same order as the
 * line's columns after the SKL tag: name, start time, layer, loop count limit, x and y offsets,
 * file name, max time limit, looks, action, action speed and the direction flag.
 */
package com.melbelix.engine.iworld2d.template;

public class CSkillNodeTpl {

    private String skillname;
    private int nstarttime;
    private int nlayer;
    private int nloopcoutlimit;
    private int noffsetx;
    private int noffsety;
    private String filename;
    private int nmaxtimelimit;
    // 模型相关
    private String looks;
    /**
     * looks and action are kept as plain strings; nothing in this class checks that a model
     * defines them.
     */
    private String action;
    private float action_speed;

    private boolean dirchangeable;	//	该动作是否需要变更方向，true 需要；false 不需要

    /**
     * Package-private, so only classes in this package can create nodes; CSkillTplMgr does so
     * while loading the skill file.
     */
    CSkillNodeTpl(
            String _skillname,
            int _starttime,
            int _layer,
            int _loopcountlimit,
            int _offsetx,
            int _offsety,
            String _filename,
            int _maxtimelimit,
            String _looks,
            String _action,
            float _action_speed,
            boolean _dirchan
    ) {
        setSkillname(_skillname);
        setNstarttime(_starttime);
        setNlayer(_layer);
        setNloopcoutlimit(_loopcountlimit);
        setNoffsetx(_offsetx);
        setNoffsety(_offsety);
        setFilename(_filename);
        setNmaxtimelimit(_maxtimelimit);
        setLooks(_looks);
        setAction(_action);
        setAction_speed(_action_speed);
        setDirchangeable(_dirchan);
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public int getNstarttime() {
        return nstarttime;
    }

    public void setNstarttime(int nstarttime) {
        this.nstarttime = nstarttime;
    }

    public int getNlayer() {
        return nlayer;
    }

    public void setNlayer(int nlayer) {
        this.nlayer = nlayer;
    }

    public int getNoffsetx() {
        return noffsetx;
    }

    public void setNoffsetx(int noffsetx) {
        this.noffsetx = noffsetx;
    }

    public int getNoffsety() {
        return noffsety;
    }

    public void setNoffsety(int noffsety) {
        this.noffsety = noffsety;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Getter and setter keep the field's spelling nloopcout.
     */
    public int getNloopcoutlimit() {
        return nloopcoutlimit;
    }

    public void setNloopcoutlimit(int nloopcoutlimit) {
        this.nloopcoutlimit = nloopcoutlimit;
    }

    public int getNmaxtimelimit() {
        return nmaxtimelimit;
    }

    public void setNmaxtimelimit(int nmaxtimelimit) {
        this.nmaxtimelimit = nmaxtimelimit;
    }

    public String getLooks() {
        return looks;
    }

    public void setLooks(String looks) {
        this.looks = looks;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public float getAction_speed() {
        return action_speed;
    }

    public void setAction_speed(float action_speed) {
        this.action_speed = action_speed;
    }

    public boolean getDirchangeable() {
        return dirchangeable;
    }

    public void setDirchangeable(boolean _changeable) {
        dirchangeable = _changeable;
    }
}
