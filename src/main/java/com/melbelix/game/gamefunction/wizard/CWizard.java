/*
 * Handles debug input. update polls the keyboard each frame and, depending on G.game_playing_mode,
 * drives the player through CSPCEngine's touch handlers, grants experience or levels, shows the
 * task dialog or skips dialogs. Held keys fire every frame, while edge keys go through
 * JustPressedKey, which compares against keyPreFramePressed, refreshed at the end of each update.
 * Command parses a comma-separated text command and dispatches it; hide and kill go through the
 * sme instance set by the constructor, so a CWizard must exist first.
 */
package com.melbelix.game.gamefunction.wizard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.melbelix.game.G;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.MAPNAME;
import com.melbelix.game.config.TASK;
import com.melbelix.game.gamefunction.dialog.CNPCDialog;
import com.melbelix.game.gamefunction.dialog.CResultDialog;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteEngineMgr;

public class CWizard {
    /**调试用的键盘与命令处理
     */
    public static CWizard sme;
    //上一帧的按键状态
    public static boolean[] keyPreFramePressed = new boolean[256];
    /**
     * Registers this object as the shared instance and marks every key code below 256 as not held.
     */
    public CWizard(){
        sme = this;
        //按键初始化全部设置为未点击
        for (int i=0 ;i<256;i++){
            keyPreFramePressed[i] =false;
        }
    }
    protected void init() {
    }
    public void clear() {
    }
    public void destroy() {
        clear();
    }
    public static void update(float deltaTime) {
        //按键盘的时候，直接执行代码
        if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_NONE) {//如果是在游戏中，那么相关按钮点击执行摇杆的点击事件；
            // Movement and attack keys are tested independently with isKeyPressed, so holding W
            // and D moves diagonally, and each action repeats every frame the key stays down.
            if(Gdx.input.isKeyPressed(Keys.W)){//方向键的移动
                CSPCEngine.OnTouchUpBtn();
            }if(Gdx.input.isKeyPressed(Keys.A)){
                CSPCEngine.OnTouchLeftBtn();
            }if(Gdx.input.isKeyPressed(Keys.S)){
                CSPCEngine.OnTouchDownBtn();
            }if (Gdx.input.isKeyPressed(Keys.D)){
                CSPCEngine.OnTouchRightBtn();
            }if (Gdx.input.isKeyPressed(Keys.J)){//平攻
                CSPCEngine.OnClickDoBtn();
            }
            // Number keys use edge detection, so one press applies once instead of every frame.
            if (JustPressedKey(Keys.NUM_1)) {//获得经验值
                GetExp(1000);
            }
            if (JustPressedKey(Keys.NUM_2)) {//升级
                LevelUp(1);
            }
            if (JustPressedKey(Keys.NUM_3)) {//任务对话
                ShowTaskDialog();
            }
            // Held skill keys retry every frame, but OnClickSkillBtn lets them through only while
            // that slot's cooldown is ready.
            if (Gdx.input.isKeyPressed(Keys.U)){
                CSPCEngine.OnClickSkillBtn(0);//0技能
            }
            if (Gdx.input.isKeyPressed(Keys.I)){
                CSPCEngine.OnClickSkillBtn(1);//1技能
            }
            if (Gdx.input.isKeyPressed(Keys.O)){
                CSPCEngine.OnClickSkillBtn(2);//2技能
            }
        }
        else if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_DIALOG) {
            if(JustPressedKey(Keys.ESCAPE)) {
                CNPCDialog.SkipDialog();
            }
            if (JustPressedKey(Keys.F1)) {
                CNPCDialog.SkipDialog();
            }
            if (JustPressedKey(Keys.F2)) {//结束对话
                CNPCDialog.FinishDialog();
            }
        } else if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_RESULT_DIALOG) {
            if (JustPressedKey(Keys.ESCAPE)) {
                CResultDialog.SkipDialog();
            }
        }
        //更新上一帧的按键状态
        for (int i=0 ;i<256;i++){
            keyPreFramePressed[i] = Gdx.input.isKeyPressed(i);
        }
    }
    /**
     * True only on the first frame a key is down: pressed now and not pressed when the last update
     * ended. On the next frame the stored state is true, so it returns false.
     */
    public static boolean JustPressedKey(int nKey) {//本帧刚按下
        return (Gdx.input.isKeyPressed(nKey) && (keyPreFramePressed[nKey] == false));
    }

    // 命令输入口<<<<<<===============================================================================
    public static void Command(String commands,Object... objects) {
        Gdx.app.log("【巫师：执行命令】", commands);
        // The first comma field is the command and the second its argument: "kill,spc" kills the
        // player sprite, and unknown commands do nothing.
        String[] params = commands.split(",");
        String command = params[0];
        if (command.equals("skipdialog")){
            CNPCDialog.SkipDialog();
        }
        else if (command.equals("finishdialog")) {
            CNPCDialog.FinishDialog();
        } else if (command.equals("hide")) {
            sme.HideSprite(params[1]);
        }
        else if (command.equals("kill")) {
            sme.KillSprite(params[1]);
        }
        else if (command.equals("saverollbackdata")) {
            SaveRollBackData();
        }
        else if (command.equals("loadrollbackdata")) {
            LoadRollBackData();
        }
    }

    /**
     * The name "spc" selects the player sprite; any other name is looked up by template name, and
     * a null name or missing sprite is ignored.
     */
    public void HideSprite(String templatename) {//隐藏精灵
        if(templatename!=null){
            CSprite sprite;
            if(templatename.equals("spc")){
                sprite=CSPCEngine.m_pSPC;
            }else{
                sprite=CSpriteEngineMgr.getSpriteByTemplateName(templatename);
            }
            if(sprite!=null){
                sprite.hide();
            }
        }
    }
    /**
     * Uses the same lookup as HideSprite, but calls on_die on the sprite it finds.
     */
    public void KillSprite(String templatename){//杀死精灵
        if(templatename!=null){
            CSprite sprite;
            if(templatename.equals("spc")){
                sprite=CSPCEngine.m_pSPC;
            }else{
                sprite=CSpriteEngineMgr.getSpriteByTemplateName(templatename);
            }
            if(sprite!=null){
                sprite.on_die();
            }
        }
    }
    public static void LevelUp(int deltaLevel){
        G.logic.promodule.OnLevelUp(deltaLevel);
    }
    public static void GetExp(int exp){
        G.logic.promodule.OnExpUp(exp);
    }
    public static void SaveRollBackData(){
        if(G.logic.promodule!=null){
            G.logic.promodule.SaveSPCData(404);
        }
    }
    public static void LoadRollBackData(){
        if(G.logic.promodule!=null){
            // Loads with false first and retries with true only if that load reports failure.
            if(!G.logic.promodule.LoadSPCData(404,false)){
                G.logic.promodule.LoadSPCData(404,true);
            }
        }
    }
    public static void GoToMap(int nMapID){//跳转场景
        // Marks the game state as a map change and hands the current and target map names to G.
        G.game_state = COMMON.GAME_CHANG_MAP;
        String mapname = MAPNAME.getMapName(nMapID);
        G.setTransmitMapName(CMapEngine.getMapname(), mapname);
    }
    public static void  ClearMapReturnSPCMenu(){
        // Clears map data before switching to the menu, unlike ReturnSPCMenu, which only switches.
        G.clearMapData();
        G.setScreen(COMMON.emScreen.SCREEN_SPC_MENU,0);
    }
    public static void ReturnSPCMenu(){
        G.setScreen(COMMON.emScreen.SCREEN_SPC_MENU,0);
    }
    public static void PlayerGoNext(){
        G.setScreen(COMMON.emScreen.SCREEN_GAME, 0);
    }
    public static void ShowTaskDialog(){
        int id=TASK.GetTaskId();
        G.dialog.setDialogData(id, 0, null, CNPCDialog.EMContextType.emTask);
        // The playing mode changes only if the dialog loads, so a failed load leaves normal
        // keyboard control in place.
        if(G.dialog.LoadDialog(id)){
            G.changeGamePlayingMode(COMMON.GAME_PALYING_MODE_DIALOG);
        }
    }
}
