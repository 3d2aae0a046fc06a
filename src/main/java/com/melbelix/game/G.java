/*
 * Acts as the static controller for a game session: it holds the game state and playing mode, owns
 * the logic, render, skill, spc and dialog engines, and drives their lifecycle. on_game_init
 * builds the engines once; setScreen with SCREEN_GAME or on_game_start then loads the saved player
 * data and the map. Each frame, update and draw dispatch on game_state. While the state is
 * GAME_CHANG_MAP, update steps through a staged map loader that uses game_map_loading_process and
 * the from/to map names. Player data is saved and loaded through logic.promodule, keyed by
 * CSPCEngine.m_nCharID.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.Common;
import com.melbelix.engine.LOG;
import com.melbelix.engine.Rect;
import com.melbelix.engine.StringParas;
import com.melbelix.engine.iworld2d.template.CDataStatic;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.MAP;
import com.melbelix.game.config.MAPNAME;
import com.melbelix.game.gamefunction.dialog.CNPCDialog;
import com.melbelix.game.gamefunction.dialog.CResultDialog;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.skill.CSkillEngine;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.game.renderengine.CRenderEngine;
import com.melbelix.logic.LogicManager;
import com.melbelix.logic.pro.CProModule;
import com.melbelix.logic.pro.skill.CSkillObject;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSpriteCreateMap;
import com.melbelix.sprite.CSpriteEngineMgr;
import com.melbelix.sprite.CSprite_config;

import java.util.LinkedList;

public final class G {
    /**
     * Selects what update does each frame; draw is skipped while this is GAME_CHANG_MAP.
     */
    public static int game_state=COMMON.GAME_WAIT;
    public static int game_playing_mode=COMMON.GAME_PALYING_MODE_NONE;
    /**
     * The map being left; after the transfer, the player is placed at the transport line on the
     * new map that leads back to it.
     */
    public static String game_transmit_map_from="";
    private static String game_transmit_map_to="";
    /**
     * Current stage of the staged map loader; stage 0.0 triggers the loading screen, and the
     * companion field holds the value to jump to next.
     */
    public static float game_map_loading_process=0.0f;
    public static float game_map_loading_process_next=0.2f;
    public static int cameraW=Common.WindowW;
    public static int cameraH=Common.WindowH;
    /**
     * The division is done in int before widening, so an odd width such as 801 gives a centre of
     * 400.0.
     */
    public static float fcameraX=cameraW/2;
    public static float fcameraY=cameraH/2;
    /**
     * Guards on_game_init so the engines are built only once until destroy.
     */
    private static boolean game_data_inited=false;
    /**
     * Guards loadMap; it is cleared by clearMapData, destroy, and a failed load.
     */
    private static boolean game_map_inited=false;
    /**
     * The instance exists to hold game_playing_mode_params; the constructor reassigns sme to each
     * new G.
     */
    public static G sme=new G();
    public G(){
        sme=this;
    }
    public LinkedList<Object> game_playing_mode_params=new LinkedList<Object>();

    public static final LogicManager logic=new LogicManager();
    public static final CRenderEngine render=new CRenderEngine();

    public static final CSkillEngine skill=new CSkillEngine();
    public static final CSPCEngine spc=new CSPCEngine();
    public static final CNPCDialog dialog=new CNPCDialog();
    public static final CResultDialog resultdlg=new CResultDialog();
    public static final CWizard wizard=new CWizard();
    /**
     * Acts only when main.application is set: it refreshes the size-dependent layout, captures the
     * menu and back keys, hides the keyboard and clears the input processor.
     */
    public static void init(){
        if(isAndroid()){
            resetConfig();
            Gdx.input.setCatchMenuKey(true);
            Gdx.input.setCatchBackKey(true);
            Gdx.input.setOnscreenKeyboardVisible(false);
            Gdx.input.setInputProcessor(null);

        }
    }
    public static void destroy(){
        System.out.println("******************** G destroy **************************");
        // Resetting both flags lets a later on_game_init and loadMap run again in full.
        game_data_inited=false;
        game_map_inited=false;
        sme.game_playing_mode_params.clear();
        logic.destroy();
        skill.destroy();
        render.destroy();
        spc.destroy();
        dialog.destroy();
        resultdlg.destroy();


        CSpriteEngineMgr.destroy();
        CFactory.destroy();
        CDataStatic.destroy();
    }

    public static void clearMapData() {
        game_map_inited=false;
        // Saves before the sprite and engine state is cleared, so the player's current data is
        // written first.
        saveData();
        //销毁
        CSpriteEngineMgr.clear();
        spc.clear();
        skill.clear();
        render.clear();
        dialog.clear();
        resultdlg.clear();
    }

    public static void on_game_init() {
        if(!game_data_inited){
            System.out.println("********************G on_game_init **************************");
            game_state=COMMON.GAME_INIT;
            game_data_inited=true;
            // The order matters: render.init takes the world from CFactory.getIworld2d, so
            // CFactory.init has to run before it.
            logic.init();
            CDataStatic.init();
            CSprite_config.init();
            CFactory.init();
            skill.init();
            render.init(CFactory.getIworld2d());
            spc.init();
            dialog.init();
            resultdlg.init();
            CSpriteEngineMgr.init();

        }
    }
    public static void on_game_start() {
        System.out.println("********************G on_game_start **************************");
        // The saved map id stored under "spc_map" is turned into a map name, which loadMap then
        // uses.
        int mapid=StringParas.String2Int(CProModule.datasave.get("spc_map"));
        String mapname=MAPNAME.getMapName(mapid);

        loadMap(mapname);

        // A player saved in the dead state is revived before play starts.
        if(CSPCEngine.m_bIsDieState){
            spc.OnReBorn();
        }
        game_state=COMMON.GAME_PLAYING;
        CMusicEngine. playMusic(CMusicEngine.music);
    }

    public static void on_game_end() {
        System.out.println("********************G on_game_end **************************");
        game_state=COMMON.GAME_WAIT;
        saveData();
        CMusicEngine.stopMusic(CMusicEngine.music);

    }
    public static void on_game_pause() {
        System.out.println("********************G on_game_pause **************************");
        game_state=COMMON.GAME_WAIT;
        saveData();
        CMusicEngine.pauseMusic(CMusicEngine.music);
    }
    public static void on_game_resume() {
        System.out.println("********************G on_game_resume **************************");
        game_state=COMMON.GAME_PLAYING;
        loadData();
        CMusicEngine.playMusic(CMusicEngine.music);
    }

    public void logic_frame() {
    }
    public static void update(float deltaTime) {
        // states 1 and 2 are not updated
        if (game_state==COMMON.GAME_WAIT
                ||game_state==COMMON.GAME_INIT){
        }else if ( game_state == COMMON.GAME_CHANG_MAP) {
            updateGameLoadingMapState(deltaTime);
        }else if (game_state == COMMON.GAME_PLAYING) {
            updateGamePlayingState(deltaTime);
        }
    }
    /**
     * Each call advances one stage: at 0.0 it shows the loading screen, saves, and moves to 0.2;
     * at 0.2 it clears map data and moves to 0.5; at 0.5 it loads the target map, places the
     * player, and sets 1.0; at 1.0 or above it resets to 0.0/0.2 and switches to the game screen.
     */
    private static void updateGameLoadingMapState(float deltaTime) {
        if(game_map_loading_process<=0.0f){
            Screen.game.setScreen(new ScreenMapLoading(Screen.game));
            saveData();
            game_map_loading_process=game_map_loading_process_next;
            game_map_loading_process_next=0.5f;
        }else if(game_map_loading_process<=0.2f){
            clearMapData();
            game_map_loading_process=game_map_loading_process_next;
            game_map_loading_process_next=1.0f;
        }else if(game_map_loading_process<=0.5f){
            // On failure the stage stays at 0.5, so the load is attempted again on the next frame.
            if(!loadMap(game_transmit_map_to)){
                LOG.ERROR("transmit map load error.....");
            }else{
                // The transport line leading back to the previous map gives the arrival point:
                // line iX/iY plus the offset parsed from Value1; for example, iX 100, iY 200 and
                // offset {16,0} place the player at (116,200).
                CSpriteCreateMap.CLineData data=CSpriteEngineMgr.spritemap.findTransLineDataToMap(game_transmit_map_from);
                if(data!=null){
                    int[] pos={0,0};
                    StringParas.StringArray2IntArray(data.Value1,pos) ;
                    CSPCEngine.m_pSPC.set_coord(data.iX+pos[0], data.iY  +pos[1]);
                }else{
                    // With no matching line, the player goes to the map engine's stored
                    // destination position.
                    CSPCEngine.m_pSPC.set_coord(CMapEngine.vTransDesPosition);
                }
                game_map_loading_process=1.0f;
            }
        }else if(game_map_loading_process>=1.0f){
            game_map_loading_process=0.0f;
            game_map_loading_process_next=0.2f;//初始值

            game_state=COMMON.GAME_PLAYING;
            Screen.game.setScreen(new ScreenGame(Screen.game));
        }
    }
    private static void updateGamePlayingState(float deltaTime) {
        // In the normal mode, other sprites are frozen while the player is dead; in dialog mode
        // only render updates, so the world stays paused.
        if(game_playing_mode==COMMON.GAME_PALYING_MODE_NONE){
            spc.update(deltaTime);
            if(!spc.isDie())
                CSpriteEngineMgr.update(deltaTime);
            skill.update(deltaTime);
            render.update(deltaTime);
        }else if(game_playing_mode==COMMON.GAME_PALYING_MODE_DIALOG){
            render.update(deltaTime);
        }
    }

    public static void draw(float deltaTime){
        if(game_state!=COMMON.GAME_CHANG_MAP){
            // Drawn in this order: the render engine's base, then the player, then the sprites,
            // with the region map last.
            render.draw(deltaTime);

            spc.draw(deltaTime);
            CSpriteEngineMgr.draw(deltaTime);

            render.drawRegionMap();
        }
    }
    public static void save() {
        saveData();
        Settings.save();
    }
    public static void saveData(){
        // Does nothing if the logic module or its promodule has not been created.
        if(logic !=null&& logic.promodule!=null)
            logic.promodule.SaveSPCData(CSPCEngine.m_nCharID);
    }
    public static void loadData(){
        if(logic !=null&& logic.promodule!=null)
            logic.promodule.LoadSPCData(CSPCEngine.m_nCharID,false);
    }

    /**
     * Once a map has loaded, later calls return true without loading until clearMapData(). A
     * failed load leaves the map unmarked, so the next call tries again.
     */
    public static boolean loadMap(String mapname){
        boolean bulid_ok=true;
        if(!game_map_inited){
            game_map_inited=true;
            // Skill and render state from the previous map are cleared before the new map is
            // built.
            skill.clear();
            render.clear();
            if(!CRenderEngine.on_change_map(mapname)){
                LOG.ERROR("map load error.....");
                game_map_inited=false;
                bulid_ok=false;
            }else{
                CSpriteEngineMgr.on_change_map(mapname);
                // Records the numeric id of the loaded map in the player module.
                logic.promodule.nMapID=com.melbelix.game.config.MAPNAME.getMapID(mapname);
            }
        }
        return bulid_ok;
    }
    public static boolean isAndroid(){
        return main.application!=null;
    }
    private static void resetConfig(){

        Common.WindowW = Gdx.graphics.getWidth();
        Common.WindowH = Gdx.graphics.getHeight();
        cameraW = Common.WindowW;
        cameraH = Common.WindowH;
        fcameraX = cameraW / 2;
        fcameraY = cameraH / 2;
        // Below 800 pixels the region map scale shrinks in proportion; for example, a width of 480
        // multiplies it by 0.6.
        if (Common.WindowW < 800) {
            //小屏模式
            MAP.REGION_MAP_SCALE =
                    MAP.REGION_MAP_SCALE * Common.WindowW / 800.0f;
        }
        ScreenGame.setUIPosion();
        CNPCDialog.setUIPosion();
        CResultDialog.setUIPosion();
        // The camera is only reset when a map is already being drawn.
        if(CMapEngine.map.getMapDraw() !=null){
            CMapEngine.map.getMapDraw().resetCameraConfig();
        }


    }
   public static boolean isGameStateLocked(){
       return game_state==COMMON.GAME_CHANG_MAP;
   }

   /**
    * Maps each screen id to a new screen object; for SCREEN_GAME, param1 0 continues the saved
    * player and any other value starts a new one.
    */
   public static void setScreen(COMMON.emScreen eScreen, int param1) {
           switch (eScreen ) {
               case SCREEN_MAIN_MENU:
                   Screen.game.setScreen(new ScreenMainMenu(Screen.game));
                   break;
               case SCREEN_MAIN_MENU_SETTING:
                   Screen.game.setScreen(new ScreenOption(Screen.game));
                   break;
               case SCREEN_MAIN_MENU_ABOUT:
                   Screen.game.setScreen(new ScreenAbout(Screen.game));
                   break;
               case SCREEN_SPC_MENU:
                   Screen.game.setScreen(new ScreenSPCMainMenu(Screen.game));
                   break;
               case SCREEN_SPC_MENU_SKILL:
                   Screen.game.setScreen(new ScreenSPCSkill(Screen.game));
                   break;
               case SCREEN_SPC_MENU_DEBUG:
                   Screen.game.setScreen(new ScreenSPCDebug(Screen.game));
                   break;
               case SCREEN_GAME:
                   G.on_game_init();
                   if(param1==0){
                       G.newGame(false);
                   }else{
                       G.newGame(true);
                   }
                   // A dead player with a negative life count is clamped to 0 lives before
                   // entering the game.
                   if(CSPCEngine.m_bIsDieState
                           &&CSPCEngine.m_nLifeRemainCount<0){
                       CSPCEngine.m_nLifeRemainCount=0;
                   }
                   Screen.game.setScreen(new ScreenGame(Screen.game));
                   G.changeGamePlayingMode(COMMON.GAME_PALYING_MODE_NONE);
                   break;
               case SCREEN_GAME_MAPLOADING:

                   Screen.game.setScreen(new ScreenMapLoading(Screen.game));
                   break;
               case  SCREEN_GAME_WORLDMAP://世界地图
                   Screen.game.setScreen(new ScreenGameWorldMap(Screen.game));
                   break;
               case SCREEN_MAIN_MENU_QQ:
                   Screen.game.setScreen(new ScreenQQList(Screen.game));
                   break;
               default:
                   break;
           }
   }
    /**
     * A new player first gets map and module data cleared. If loading fails, the load is retried
     * as a new player, so continuing with no usable save falls back to fresh data. The position
     * comes from "spc_fx"/"spc_fy".
     */
    public static void newGame(boolean isNewPlayer) {
        if(isNewPlayer){
            clearMapData();
            logic.promodule.clear();
        }
        boolean bLoadData=logic.promodule.LoadSPCData(CSPCEngine.m_nCharID,isNewPlayer);
        if(!bLoadData){
            bLoadData=logic.promodule.LoadSPCData(CSPCEngine.m_nCharID,true);
        }
        if(bLoadData){
            logic.promodule.mSelfProperty.m_Property.m_nLoginAmount++;
            //==================================================调试
            G.logic.debug_printdata();
            CSPCEngine.m_vPosition.x = StringParas.String2Int(CProModule.datasave.get("spc_fx"));
            CSPCEngine.m_vPosition.y = StringParas.String2Int(CProModule.datasave.get("spc_fy"));
            CSPCEngine.ResetPosition();
            updateSkillHotKeyData();
        }
    }

    /**
     * Rebuilds the three on-screen skill slots from Settings.skill_hot; a 0 entry leaves the slot
     * empty, and an id the player does not own is skipped.
     */
    public static void updateSkillHotKeyData() {
        G.logic.promodule.m_SkillModule.clear();
        for (int hotindex = 0; hotindex < 3; ++hotindex) {
            if (0 != Settings.skill_hot[hotindex]) {
                int skillid=Settings.skill_hot[hotindex];
                CSkillObject pskillobj=G.logic.promodule.mSelfProperty.mSkill.GetSkillObjectBySkillID(skillid);
                if(pskillobj!=null){
                    G.logic.promodule.m_SkillModule.setScreenSkill(hotindex, pskillobj);
                }
            }
        }
        ScreenGame.updateSkillTexture();
    }

   /**
    * Replaces the mode parameters with the given arguments, then starts the matching UI: scrolling
    * the NPC dialog, or showing the result dialog.
    */
   public static void changeGamePlayingMode(int mode,Object...objects){
       game_playing_mode=mode;
       G.sme.game_playing_mode_params.clear();
       for(int i=0;i<objects.length;i++){
           G.sme.game_playing_mode_params.add(objects[i]);
       }
       if(mode== COMMON.GAME_PALYING_MODE_NONE){
       }else if(mode== COMMON.GAME_PALYING_MODE_DIALOG){
            CNPCDialog.on_scroolscreen();
       }else if(mode== COMMON.GAME_PALYING_MODE_RESULT_DIALOG){
           //结果页面

           CResultDialog.ShowDialog();
       }
   }

    /**
     * Stores the names that the map loader's 0.5 stage reads.
     */
    public static void setTransmitMapName(String mapFrom,String mapTo) {
        G.game_transmit_map_from =mapFrom;
        G.game_transmit_map_to =mapTo;
    }

    public static Rect getCameraViewRect() {
        return render.getGlobalCameraViewRect();
    }

}
