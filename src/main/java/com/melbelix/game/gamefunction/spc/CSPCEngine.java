/*
 * Drives the player character through a static sprite, life count and death flag, which static
 * input handlers share with per-instance skill cooldowns and a list of attached CSkill objects.
 * init resets logic-side data through G.logic.promodule, builds three CDelay cooldowns, creates
 * the sprite if absent and spawns it. init must run before update, which advances those cooldowns,
 * pins each listed skill to the sprite and runs the sprite's logic frame. Static handlers reach
 * the instance through G.spc, so movement input funnels into Move and its obstruction and border
 * checks.
 */
package com.melbelix.game.gamefunction.spc;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.LOG;
import com.melbelix.engine.Pos;
import com.melbelix.engine.iworld2d.CSkill;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.game.G;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.MAP;
import com.melbelix.game.config.MESSAGE;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.skill.CSkillEngine;
import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.common.template.CTemplateOgre;
import com.melbelix.logic.pro.skill.CSkillObject;
import com.melbelix.sprite.CCharacterSprite;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.monster.CMonsterSpriteBasic;

import java.util.LinkedList;

public class CSPCEngine {
    /**
     * Total cooldown given to every skill slot in init and OnReBorn, in the same units as the
     * deltaTime passed to update.
     */
    public static final float SKILL_BTN_COLDDOWN_TIME = 3000;

    //技能按钮数量
    public final static int SKILL_BTN_NUM = 3;
    //最大命数
    public static final int MAX_LIFE = 1;

    //ID
    public static int m_nCharID = 1;
    //主角精灵
    public static CCharacterSprite m_pSPC;



    public static final float m_nSpeedX = 6;
    public static final float m_nSpeedY = 5;
    public static boolean m_bIsDieState = false;
    public static int m_nLifeRemainCount = 0;//剩余命数



    public static Vector3 m_vPosition = new Vector3();
    CDelay[] m_SkillCDList;
    //技能列表
    private LinkedList m_SkillList;


    public void init(){

        m_nCharID =444;

        setM_SkillList(new LinkedList());

        m_SkillCDList = new CDelay[SKILL_BTN_NUM];
        //技能冷却列表
        for (int i = 0 ; i < SKILL_BTN_NUM; i++)
        {
            m_SkillCDList[i] = new CDelay();
        }

        // Runs before the spawn below, which reads the reset G.logic.promodule.vPosition.
        G.logic.promodule.OnReBorn();//重置主角数据



        for (int i = 0 ; i < SKILL_BTN_NUM; i++)
        {
            // Elapsed time starts at zero, so no slot counts as ready until its full total has
            // accumulated through update.
            m_SkillCDList[i].setfColdDownTime(SKILL_BTN_COLDDOWN_TIME);
        }

        // Reuses a surviving sprite; destroy nulls it, so the next init builds a fresh one.
        if(m_pSPC==null){
            m_pSPC=CFactory.CreatSpc();
        }
        if(m_pSPC!=null){
            //出生
            m_pSPC.on_born(0,0,G.logic.promodule.vPosition.x,
                    G.logic.promodule.vPosition.y);
            //显示
            m_pSPC.iWidth=50;
            m_pSPC.iHeight=100;
            m_pSPC.show();
            CSkillEngine.PlaySPCTrackSkill("Shadow", 0,0,true);
        }
    }
    /**
     * Destroys every listed skill before emptying the list; a null list, as before init, is
     * skipped.
     */
    public void clear() {
        if(getM_SkillList() != null)
        {
            for (int i = 0; i < getM_SkillList().size(); i++)
            {
                CSkill CSkillObj = (CSkill) getM_SkillList().get(i);
                CSkillObj.destroy();
            }

            getM_SkillList().clear();
        }
    }

    public void destroy() {
        clear();
        m_pSPC=null;
    }

    public void update(float deltaTime) {
        for (int i = 0 ; i < SKILL_BTN_NUM; i++) {
            m_SkillCDList[i].update(deltaTime);
        }

        // Repins each attached skill effect to the sprite's current position every frame, so it
        // follows the character.
        for (int i = 0; i < getM_SkillList().size(); i++)
        {
            CSkill CSkillObj = (CSkill)getM_SkillList().get(i);
            CSkillObj.setPos(new Pos(CSPCEngine.m_pSPC.vPositon.x,
                    CSPCEngine.m_pSPC.vPositon.y));
        }

        //如果角色人物已经生成，那么也维护角色人物
        if (m_pSPC != null) {
            m_pSPC.logic_frame();
        }
    }
    public void draw(float deltaTime) {
        m_pSPC.draw();
    }

    //触发技能
    public static boolean ActiveSkill(int index) {
        // Returns false without touching the cooldown when the slot or its template is empty;
        // otherwise it plays the skill and its sound and restarts that slot's cooldown.
        boolean isSuccess=false;
        CSkillObject skillobj = G.logic.promodule.m_SkillModule.screen_skill[index];
        if (skillobj != null && skillobj.m_pTemplateSkill != null) {
            G.skill.PlaySkill(m_pSPC, skillobj.m_pTemplateSkill);// 播放技能
            CMusicEngine.playSkillSound(skillobj.m_nSkillID);
            G.spc.ResetSkillColdDownProcess(index);
            isSuccess=true;
        }
        return isSuccess;
    }
    public float GetSkillColdDownProcess(int index) {
        float fProcess = 0;

        // Out-of-range indexes report 0 progress instead of reading the array.
        if(index >= 0 && index < SKILL_BTN_NUM)
        {
            fProcess = m_SkillCDList[index].getProcess();
        }

        return fProcess;
    }

    private boolean IsSkillColdDown(int index) {
        boolean ColdDown = false;
        // Out-of-range indexes count as not ready, so OnClickSkillBtn ignores them.
        if(index >= 0 && index < SKILL_BTN_NUM)
        {
            ColdDown = m_SkillCDList[index].isColdDown();
        }

        return ColdDown;
    }

    //重新开始技能冷却
    private void ResetSkillColdDownProcess(int index) {
        m_SkillCDList[index].reStart();
    }

    //控制方向
    private void Move(float dx, float dy) {
        if (null != m_pSPC && null != m_pSPC.pmodel) {
            // Obstruction is tested per axis from the pre-move position, so a blocked axis is
            // zeroed while the other still moves: blocked on x with dy 5, the sprite slides
            // straight up by 5.
            Vector3 SavePositon = new Vector3(m_pSPC.vPositon);

            //左右移动时改变方向
            m_pSPC.setFaceDirection(dx);
            if (CMapEngine.isObstruct(SavePositon.x + dx, SavePositon.y)) {
                dx = 0;
            }
            if (CMapEngine.isObstruct(SavePositon.x, SavePositon.y + dy)) {
                dy = 0;
            }
            m_pSPC.on_move(dx, dy);
            CheckSPCPosition();
        }
    }
    //使人物不移动出地图边界；
    private void CheckSPCPosition(){
        //玩家边界检测和限制：
        if (this.m_pSPC.vPositon.x < MAP.MOVE_LIMIT_BORDER_WIDTH) {//如果玩家X坐标过小（即向左移出了设定边界）
            // Clamps x into [border, mapWidth - border]: with border 20 and width 800, x 790
            // becomes 780 and x 5 becomes 20.
            this.m_pSPC.vPositon.x = MAP.MOVE_LIMIT_BORDER_WIDTH;
        } else if (this.m_pSPC.vPositon.x > CMapEngine.map.GetWidth() - MAP.MOVE_LIMIT_BORDER_WIDTH)//如果玩家X坐标过大（即向右移出了设定边界）
        {
            this.m_pSPC.vPositon.x = CMapEngine.map.GetWidth() - MAP.MOVE_LIMIT_BORDER_WIDTH;
        }
        // The lower y bound is the border height plus 50, a wider margin than on the other three
        // sides.
        if (this.m_pSPC.vPositon.y < MAP.MOVE_LIMIT_BORDER_HEIGHT+50) {
            this.m_pSPC.vPositon.y = MAP.MOVE_LIMIT_BORDER_HEIGHT+50;
        } else if (this.m_pSPC.vPositon.y > CMapEngine.map.GetHeight() - MAP.MOVE_LIMIT_BORDER_HEIGHT)//如果玩家Y坐标过大（即向上移出了设定边界）
        {
            this.m_pSPC.vPositon.y = CMapEngine.map.GetHeight() - MAP.MOVE_LIMIT_BORDER_HEIGHT;
        }
        //通知渲染
        m_pSPC.set_coord(m_pSPC.vPositon.x, m_pSPC.vPositon.y);
    }

    //==============================================交互响应===================================
    public static void OnTouchUpBtn() {
        G.spc.Move(0, m_nSpeedY);
    }

    public static void OnTouchDownBtn() {
        G.spc.Move(0, -m_nSpeedY);
    }

    public static void OnTouchLeftBtn() {
        G.spc.Move(-m_nSpeedX, 0);
    }

    public static void OnTouchRightBtn() {
        G.spc.Move(m_nSpeedX, 0);
    }
    public static void OnTouchMove(Vector3 vector) {
        // Each axis is pushed to a magnitude of at least 0.8, and the caller's vector is changed
        // in place: (0.3, -0.1) becomes (0.8, -0.8) and moves by (4.8, -4.0). A zero component
        // takes the positive branch and becomes 0.8.
        float fmin=0.8f;//最小移动速度
        if(vector.x<0){
            vector.x = Math.min(-fmin, vector.x);
        }else{
            vector.x = Math.max(fmin, vector.x);
        }
        if(vector.y<0){
            vector.y = Math.min(-fmin, vector.y);
        }else{
            vector.y = Math.max(fmin, vector.y);
        }
        G.spc.Move(vector.x*m_nSpeedX, vector.y*m_nSpeedY);
    }

    public static void OnClickDoBtn() {
        if(m_pSPC != null) {
            m_pSPC.on_attack();
        }
    }
    public static void OnClickSkillBtn(int index) {

        // The sprite starts the skill only while that slot's cooldown is ready.
        if(m_pSPC != null && G.spc.IsSkillColdDown(index)) {
            m_pSPC.on_skill(index);
        }
    }


    public static int OnUpdateExp(CMonsterSpriteBasic sprite) {
        int addExpRet = 0;
        if(sprite != null && sprite.pentity != null && sprite.pentity.pTemplate != null)
        {
            CTemplateOgre ogreTemplate = (CTemplateOgre)sprite.pentity.pTemplate;
            // The killed monster's template level indexes the per-level experience table. That
            // amount is passed to OnExpUp and returned, or 0 is returned when the sprite, entity
            // or template is missing.
            int i = ogreTemplate.mLevel;//根据杀死的怪级别来加经验

            addExpRet = (int)CDataStatic.spLevelDatas.mMonLevelExp[i];
            boolean isLvUp = G.logic.promodule.OnExpUp(addExpRet);

            if(isLvUp){//如果升级成功
                CSkillEngine.PlaySPCTrackSkill("LevelUp",0,0,false);//升级的光特效
                MESSAGE.ShowMessageFlip("恭喜你升级了！！");
            }
        }
        return addExpRet;
    }


    public static void OnDie() {
        LOG.WARNING("玩家死亡，当前命数："+Integer.toString(m_nLifeRemainCount));
        // Only sets the death flag; hiding, cleanup and the choice between respawn and the result
        // dialog wait for OnDieEnd.
        m_bIsDieState = true;

    }
    public static void OnDieEnd() {
        m_bIsDieState = true;
        m_pSPC.hide();
        G.spc.clear();
        // With one life left, death leads to OnReBorn, which drops the count to 0; the next death
        // then opens the result dialog.
        if (m_nLifeRemainCount <= 0 ){
            G.changeGamePlayingMode(COMMON.GAME_PALYING_MODE_RESULT_DIALOG);

        //复活
        }else{
            G.spc.OnReBorn();
        }
    }
    /**
     * Respawns after a death: clears the die flag, spends a life, resets logic data and cooldown
     * totals, then spawns the sprite as init does. Elapsed cooldown times are left as they were.
     */
    public void OnReBorn() {
        m_bIsDieState = false;

        m_nLifeRemainCount--;

        G.logic.promodule.OnReBorn();

        //技能冷却列表
        for (int i = 0 ; i < SKILL_BTN_NUM; i++)
        {
            m_SkillCDList[i].setfColdDownTime(SKILL_BTN_COLDDOWN_TIME);
        }


        if(m_pSPC==null){
            m_pSPC=CFactory.CreatSpc();
        }

        if(m_pSPC!=null){
            //出生
            m_pSPC.on_born(0,0,G.logic.promodule.vPosition.x,
                    G.logic.promodule.vPosition.y);
            //显示
            m_pSPC.iWidth=50;
            m_pSPC.iHeight=100;
            m_pSPC.show();
            CSkillEngine.PlaySPCTrackSkill("Shadow", 0,0,true);
        }


    }

    public static void  ResetPosition(){
        if(m_pSPC != null){
            // Respawns at the static m_vPosition rather than at the G.logic.promodule.vPosition
            // used by init and OnReBorn.
            m_pSPC.on_born(0,0,m_vPosition.x,
                    m_vPosition.y);
        }
    }

    public boolean isFailed(){
        // Failure needs both conditions: no lives left and the die flag set.
        if ( m_nLifeRemainCount <= 0 &&m_bIsDieState){
            return true;
        }else{
            return false;
        }
    }

    public boolean isDie(){
        return 	m_bIsDieState;
    }





    public LinkedList getM_SkillList() {
        return m_SkillList;
    }

    public void setM_SkillList(LinkedList m_SkillList) {
        this.m_SkillList = m_SkillList;
    }
}
