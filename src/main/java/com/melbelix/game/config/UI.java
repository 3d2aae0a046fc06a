/*
 * Holds pixel layout values for the touch controls and menus: a circular movement stick, an action
 * button, three skill shortcut buttons, a row of info-bar buttons, a region map area and eight
 * portrait slots. Many positions are measured back from Common.WindowW or Common.WindowH, which
 * are read once when the class initializes, so a later change to those values does not move
 * anything.
 */
package com.melbelix.game.config;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.Common;

public class UI {
    //移动面板
    public static int
            PANEL_BUTTON_WIDTH = 130,
            PANEL_BUTTON_HEIGHT = 130,
            MOVE_BTN_RADIUS = 120;//半径
    /**
     * Must stay below MOVE_BTN_RADIUS, since static fields initialize in textual order and a
     * forward read would see 0; the center (120,120) sets the 240-pixel circle against both axes.
     */
    public static Vector3 VECTOR_MOVE_CENTER = new Vector3(MOVE_BTN_RADIUS,MOVE_BTN_RADIUS,0);//圆心
    public static int MOVE_BTN_TOUCHPOINT_RADIUS = 40;

    public static Rectangle
            RECT_PANEL_BUTTON_DO = new Rectangle(
            Common.WindowW-150,
            0,
            PANEL_BUTTON_WIDTH,
            PANEL_BUTTON_HEIGHT
    );
    //技能快捷栏按钮
    public static int PANEL_SKILL_ICON_WIDTH = 90,PANEL_SKILL_ICON_HEIGHT = 90;
    /**
     * Skill buttons sit flush with the right edge at y 140, 235 and 330, 95 apart, so the 90-high
     * icons have 5-pixel gaps.
     */
    public static Rectangle RECT_PANEL_BUTTON_SKILL0 = new Rectangle(Common.WindowW-PANEL_SKILL_ICON_WIDTH,140,PANEL_SKILL_ICON_WIDTH,PANEL_SKILL_ICON_HEIGHT);
    public static Rectangle RECT_PANEL_BUTTON_SKILL1 = new Rectangle(Common.WindowW-PANEL_SKILL_ICON_WIDTH,235,PANEL_SKILL_ICON_WIDTH,PANEL_SKILL_ICON_HEIGHT);
    public static Rectangle RECT_PANEL_BUTTON_SKILL2 = new Rectangle(Common.WindowW-PANEL_SKILL_ICON_WIDTH,330,PANEL_SKILL_ICON_WIDTH,PANEL_SKILL_ICON_HEIGHT);

    //信息栏按钮
    public static Rectangle RECT_PANEL_BUTTON_SPCHOME = new Rectangle(Common.WindowW-540,10,100,50);
    public static Rectangle RECT_PANEL_BUTTON_WORLDMAP = new Rectangle(Common.WindowW-430,10,80,50);
    public static Rectangle RECT_PANEL_BUTTON_TASK = new Rectangle(Common.WindowW-340,10,80,50);
    public static Rectangle RECT_PANEL_BUTTON_MAGIC = new Rectangle(Common.WindowW-250,10,80,50);
    /**
     * x = 120+120+10 = 250 places this button 10 pixels past the stick's diameter.
     */
    public static Rectangle RECT_PANEL_BUTTON_DEBUG = new Rectangle(MOVE_BTN_RADIUS+MOVE_BTN_RADIUS+10,10,60,50);

    public static float
            REGION_MAP_LEFT = 15,
            REGION_MAP_TOP = 60,
            REGION_MAP_WIDTH = Common.WindowW*0.25f,
            REGION_MAP_HEIGHT = 200
            ;

    //角色技能任务等的头像和大小
    public static int
            SPCSKILL_IMGS_SIZE = 8,
            SPCSKILL_IMG_WIDTH = 100,
            SPCSKILL_IMG_HEIGHT = 100
                    ;
    /**
     * Eight slots to match SPCSKILL_IMGS_SIZE: five in a row at y = WindowH-200 with x from 100 to
     * 500, then three in a column at the right edge with y 100, 200 and 300.
     */
    public static Rectangle[] SCREEN_SPC_IMG_RECTS = {
            new Rectangle(SPCSKILL_IMG_WIDTH*1,Common.WindowH-200,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT),
            new Rectangle(SPCSKILL_IMG_WIDTH*2,Common.WindowH-200,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT),
            new Rectangle(SPCSKILL_IMG_WIDTH*3,Common.WindowH-200,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT),
            new Rectangle(SPCSKILL_IMG_WIDTH*4,Common.WindowH-200,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT),
            new Rectangle(SPCSKILL_IMG_WIDTH*5,Common.WindowH-200,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT),
            new Rectangle(Common.WindowW-SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT*1,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT),
            new Rectangle(Common.WindowW-SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT*2,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT),
            new Rectangle(Common.WindowW-SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT*3,SPCSKILL_IMG_WIDTH,SPCSKILL_IMG_HEIGHT)
    };

}
