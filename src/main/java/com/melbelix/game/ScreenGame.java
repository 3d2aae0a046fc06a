/*
 * Runs the main in-game screen. It builds the HUD on the stage: move pad, attack and skill
 * buttons, task, map and magic buttons, HP/MP/EXP bars and info labels. Each frame it routes
 * touches to CSPCEngine, dialogs or screen changes according to G.game_playing_mode. update
 * advances input, CWizard, G and the message countdown; present redraws the world with G.draw and
 * then the active dialog or the stage. Widgets live in static fields and sme points at the live
 * instance, so static helpers like setUIPosion and updateSkillTexture can reach them. Lifecycle
 * callbacks forward to G's game hooks unless G reports its state locked.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProcessBar;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.melbelix.engine.Common;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.engine.ui.SkillButton;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.IMG;
import com.melbelix.game.config.MESSAGE;
import com.melbelix.game.config.UI;
import com.melbelix.game.gamefunction.dialog.CNPCDialog;
import com.melbelix.game.gamefunction.dialog.CResultDialog;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.logic.pro.CProperty;
import com.melbelix.logic.pro.skill.CSkillObject;
import com.melbelix.sprite.monster.CMonsterEngine;

public class ScreenGame extends ScreenUI {
	/**
	 * These bars run from 0 to 100 in steps of 1; updateSpcData writes ratios scaled to that
	 * range.
	 */
	static ProcessBar processbarHP, processbarMP, processbarEXP;
	static Image imgMove, imgMoveTouch, imgAttack, imgAttackTouch;
	static TextButton textButtonDo, textButtonTask;
	static SkillButton[] skillbutton;
	/**
	 * Assigned in the constructor before setUIPosion runs, so that method and hideDialogPanel can
	 * reach the instance field textButtonBack.
	 */
	public static ScreenGame sme;

	public static Label labelTaskInfo;
	public static Label debug_label, debug_mapinfo;    //用来显示关卡信息
	public static Label labelMessageFlip;   // 在游戏上显示的消息提示，作用类似MessageShow
	public final static int nMessageFlipFrame = 90;   //消息显示的帧数

	public static TextButton textButton1, textButton2, textButton3, textButtonMagic, textButtonWorldMap;

	/**
	 * Sizes skillbutton and the loops in loadUIConf and update, but setUIPosion, setSkillTexture
	 * and updateSkillTexture index slots 0 to 2 directly, so a value below 3 would throw
	 * ArrayIndexOutOfBoundsException there.
	 */
	public static int SKILL_BTN_NUM = 3;   // 屏幕上的删格按扭数量

	/**
	 * Counts remaining update calls for the flip message; starting at 90, the label is blanked on
	 * the 90th update.
	 */
	public static int nMessageFlipFrameLeft = nMessageFlipFrame;

	// 记录各触摸点在上一帧是否处于按下状态
	boolean[] touchflag = new boolean[5];

	/**
	 * Order matters: sme must be set before setUIPosion, and G is initialised and started before
	 * the widgets are positioned.
	 */
	public ScreenGame(Game game) {
		super(game, "data/res/img/white.png");
		sme = this;
		loadData();
		on_game_init();
		on_game_start();

		setUIPosion();
	}

	private void loadData() {
	}

	/**
	 * Runs G's init hook again on every init, still subject to the state lock in on_game_init.
	 */
	@Override
	public void init() {
		super.init();
		on_game_init();
	}

	/**
	 * Creates every HUD widget, wires listeners and adds them to the stage; the static helpers
	 * depend on these fields being non-null afterwards.
	 */
	public void loadUIConf() {
		super.loadUIConf();
		/* init back title*/
		this.labelTitle.setVisible(false);

		this.textButtonBack = new TextButton("角色菜单", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		this.textButtonBack.addListener(new ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				Gdx.app.log("Info", "textButtonBack 点击事件触发了");
				// Unchecks the button straight away so a click never leaves it in the checked
				// look; the other listeners do the same.
				textButtonBack.setChecked(false);
				// Clicks only act while the game is playing with no dialog open; otherwise the
				// click is swallowed silently.
				if (isGameModePlaying()) {
					CMusicEngine.OnButtonClick();
					game.setScreen(new ScreenSPCMainMenu(game));
				}
			}
		});

		//init image move control
		imgMove = new Image(Assets.loadTexture(IMG.MOVE_BTN_BACK));
		imgMoveTouch = new Image(Assets.loadTexture(IMG.MOVE_BTN_TOUCH));

		//init attack image
		imgAttack = new Image(Assets.loadTexture(IMG.ATTACK_BTN));
		imgAttackTouch = new Image(Assets.loadTexture(IMG.ATTACK_BTN_TOUCH));
		//init textButtonDo
		textButtonDo = new TextButton("", Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));

		//init textButtonTask
		textButtonTask = new TextButton("任务", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));

		//skillbutton
		skillbutton = new SkillButton[SKILL_BTN_NUM];
		// Each slot starts with the first entry of IMG.STRING_SKILL as its texture;
		// updateSkillTexture then swaps in the icons of the hot-key skills.
		for (int skillcount = 0; skillcount < SKILL_BTN_NUM; skillcount++) {
			skillbutton[skillcount] = new SkillButton(Assets.loadTexture(IMG.STRING_SKILL[0]), null);
		}
		updateSkillTexture();

		// listener
		this.textButtonTask.addListener(new ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				textButtonTask.setChecked(false);
				if (isGameModePlaying()) {
					CMusicEngine.OnButtonClick();
					CWizard.ShowTaskDialog();
				}
			}
		});


		stage.addActor(imgMove);
		stage.addActor(imgMoveTouch);
		stage.addActor(imgAttack);
		stage.addActor(imgAttackTouch);
		stage.addActor(textButtonTask);
		stage.addActor(textButtonBack);
		stage.addActor(textButtonDo);
		for (int skillcount = 0; skillcount < SKILL_BTN_NUM; skillcount++) {
			stage.addActor(skillbutton[skillcount]);
		}

		imgMove.setVisible(true);
		imgMoveTouch.setVisible(false);
		imgAttack.setVisible(true);
		imgAttackTouch.setVisible(false);
		textButtonBack.setVisible(true);
		textButtonDo.setVisible(false);
		textButtonTask.setVisible(true);

		skillbutton[0].setVisible(true);
		skillbutton[1].setVisible(true);
		skillbutton[2].setVisible(true);

		/* 初始化相关的参数信息 */
		debug_label = new Label(new String(""), Assets.uiskin.get("gameinfo", Label.LabelStyle.class));
		debug_label.setX(10);
		debug_label.setY(Common.WindowH - 200);
		debug_label.setWidth(G.cameraW);
		debug_label.setColor(1, 0, 1, 1);
		stage.addActor(debug_label);

		debug_mapinfo = new Label(new String(""), Assets.uiskin.get("mapinfo", Label.LabelStyle.class));
		debug_mapinfo.setX(220);
		debug_mapinfo.setY(Common.WindowH - 80);
		debug_mapinfo.setWidth(100);
		debug_mapinfo.setColor(0, 0, 1, 1);
		stage.addActor(debug_mapinfo);
		// Windows narrower than 600 pixels hide the kill counter, and the task label below, to
		// keep room for the controls.
		if (Common.WindowW < 600)
			debug_mapinfo.setVisible(false);


		/*  在游戏场景上显示任务信息 */
		labelTaskInfo = new Label(new String(""), Assets.uiskin.get("default", Label.LabelStyle.class));
		labelTaskInfo.setX((Common.WindowW - 300));
		labelTaskInfo.setY(Common.WindowH - 120);
		labelTaskInfo.setWidth(150);
		labelTaskInfo.setColor(0, (float) 0.3, 0, 1);
		stage.addActor(labelTaskInfo);
		if (Common.WindowW < 600)
			labelTaskInfo.setVisible(false);
		// An empty task name shows the default hint text instead of a blank label.
		if (CNPCDialog.TaskInfoName.isEmpty())
			labelTaskInfo.setText("正在执行新任务\n点击下方的任务按钮查看任务\n点击地图按钮查看世界地图");
		else
			labelTaskInfo.setText(CNPCDialog.TaskInfoName);


		/* message flip */
		labelMessageFlip = new Label(new String(""), Assets.uiskin.get("default20", Label.LabelStyle.class));
		labelMessageFlip.setX(0);
		labelMessageFlip.setY(Common.WindowH - 150);
		labelMessageFlip.setWidth(Common.WindowW);
		// The text is centred across the full window width.
		labelMessageFlip.setAlignment(Align.center);
		labelMessageFlip.setColor(1, 0, 0, 1);
		stage.addActor(labelMessageFlip);

		/* 主角hp mp */
		Label labelHP, labelMP, labelEXP;
		labelHP = new Label(new String("hp"), Assets.uiskin.get("default", Label.LabelStyle.class));
		labelMP = new Label(new String("mp"), Assets.uiskin.get("default", Label.LabelStyle.class));
		labelEXP = new Label(new String("exp"), Assets.uiskin.get("default", Label.LabelStyle.class));
		labelEXP.setX(5);
		labelMP.setX(5);
		labelHP.setX(5);
		// HP, MP and EXP labels stack downward from nheight in 15-pixel steps; each bar later
		// copies its label's Y.
		labelHP.setY(nheight - 15);
		labelMP.setY(nheight - 30);
		labelEXP.setY(nheight - 45);
		stage.addActor(labelHP);
		stage.addActor(labelMP);
		stage.addActor(labelEXP);

		processbarHP = new ProcessBar(0, 100, 1, Assets.uiskin.get("red", ProcessBar.ProcessBarStyle.class));
		processbarMP = new ProcessBar(0, 100, 1, Assets.uiskin.get("blue", ProcessBar.ProcessBarStyle.class));
		processbarEXP = new ProcessBar(0, 100, 1, Assets.uiskin.get("green", ProcessBar.ProcessBarStyle.class));
		processbarEXP.setX(30); processbarMP.setX(30); processbarHP.setX(30);
		processbarHP.setY(labelHP.getY());
		processbarMP.setY(labelMP.getY());
		processbarEXP.setY(labelEXP.getY());
		processbarEXP.setWidth(250); processbarMP.setWidth(250); processbarHP.setWidth(250);
		// The EXP bar ends up 260 wide (250 + 10) and only 5 high, while HP and MP stay 250 by 10.
		processbarEXP.setWidth(processbarHP.getWidth() + 10);
		processbarEXP.setHeight(10); processbarMP.setHeight(10); processbarHP.setHeight(10);
		processbarEXP.setHeight(5);
		processbarHP.setValue(100);
		processbarMP.setValue(100);
		processbarEXP.setValue(100);
		stage.addActor(processbarHP);
		stage.addActor(processbarMP);
		stage.addActor(processbarEXP);

		textButton1 = new TextButton("1", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		textButton2 = new TextButton("2", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		textButton3 = new TextButton("3", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		textButtonMagic = new TextButton("血魔法", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		textButtonWorldMap = new TextButton("地图", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		textButton1.addListener(new ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				textButton1.setChecked(false);
				if (isGameModePlaying()) {
					CMusicEngine.OnButtonClick();
					// Grants a fixed 1000 experience through CWizard on each click.
					CWizard.GetExp(1000);
				}
			}
		});
		textButton2.addListener(new ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				textButton2.setChecked(false);
				if (isGameModePlaying()) {
					CMusicEngine.OnButtonClick();
					// Raises the character by one level per click.
					CWizard.LevelUp(1);
				}
			}
		});
		textButton3.addListener(new ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				textButton3.setChecked(false);
				if (isGameModePlaying()) {
					CMusicEngine.OnButtonClick();
				}
			}
		});
		textButtonWorldMap.addListener(new ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				textButtonWorldMap.setChecked(false);
				if (isGameModePlaying()) {
					CMusicEngine.OnButtonClick();
					G.setScreen(COMMON.emScreen.SCREEN_GAME_WORLDMAP, 0);
				}
			}
		});

		textButtonMagic.addListener(new ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				textButtonMagic.setChecked(false);
				if (isGameModePlaying()) {
					CMusicEngine.OnButtonClick();
					// Without a network connection no MP is spent and a red message is shown
					// instead.
					if (GameAndroidControler.CheckNet()) {
						int nConsumeMP = 100;
						// Spends 100 MP; a result of -1 means too little MP, any other value is
						// the HP restored and is echoed in the flip message.
						int nRec = G.logic.promodule.OnUseMagic2Blood(nConsumeMP);
						if (nRec == -1) {
							MESSAGE.ShowMessageFlip("魔法不够不能加血");
						} else
							MESSAGE.ShowMessageFlip(String.format("消耗魔法%s 加血+hp %s", nConsumeMP, nRec));
					} else
						ShowMessage("网络未开启，无法补血，请开始网络后在使用该功能。", Color.RED);
				}
			}
		});

		stage.addActor(textButtonMagic);
		stage.addActor(textButtonWorldMap);
	}

	/**
	 * Static so it can be called again after a resize; it lays out the widgets from loadUIConf
	 * plus the dialog panels.
	 */
	public static void setUIPosion() {
		if (sme != null)
			Screen.setRect(sme.textButtonBack, UI.RECT_PANEL_BUTTON_SPCHOME);
		/*圆盘移动位置不能改变*/
		{
			// The move pad sits at the origin and is twice its radius wide, so its centre lies at
			// (radius, radius).
			Screen.setRect(imgMove, 0, 0, UI.MOVE_BTN_RADIUS * 2, UI.MOVE_BTN_RADIUS * 2);
			Screen.setRect(imgMoveTouch, 0, 0, UI.MOVE_BTN_TOUCHPOINT_RADIUS * 2, UI.MOVE_BTN_TOUCHPOINT_RADIUS * 2);


			/* button Do 位置 */
			Screen.setRect(imgAttack, UI.RECT_PANEL_BUTTON_DO);
			// Attack images and textButtonDo share one rect, so the hit test on textButtonDo in
			// update also covers the attack image.
			Screen.setRect(imgAttackTouch, UI.RECT_PANEL_BUTTON_DO);
			Screen.setRect(textButtonDo, UI.RECT_PANEL_BUTTON_DO);

			Screen.setRect(textButtonTask, UI.RECT_PANEL_BUTTON_TASK);

			Screen.setRect(textButtonMagic, UI.RECT_PANEL_BUTTON_MAGIC);
			Screen.setRect(textButtonWorldMap, UI.RECT_PANEL_BUTTON_WORLDMAP);


			/* skill button */
			// 设置位置,还可以用VECTOR表示,屏幕放缩比例
			if (skillbutton != null) {
				Screen.setRect(skillbutton[0], UI.RECT_PANEL_BUTTON_SKILL0);
				Screen.setRect(skillbutton[1], UI.RECT_PANEL_BUTTON_SKILL1);
				Screen.setRect(skillbutton[2], UI.RECT_PANEL_BUTTON_SKILL2);

				// Dialog layouts are refreshed here too, but only once skillbutton exists.
				CNPCDialog.setUIPosion();
				CResultDialog.setUIPosion();
				int bWidth, bY;
				bWidth = 60;
				bY = 80;
				// The three test buttons are 60 wide at x 240, 300 and 360, so they sit edge to
				// edge at y 80.
				Screen.setRect(textButton1, 240, bY, bWidth, 50);
				Screen.setRect(textButton2, 300, bY, bWidth, 50);
				Screen.setRect(textButton3, 360, bY, bWidth, 50);
			}

		}
	}

	/**
	 * 修改skillbutton上的技能图片 skillname 是 技能名称
	 */
	public static void setSkillTexture(String skillname0, String skillname1, String skillname2) {
		// Each non-null name becomes "data/res/img/skill/<name>.png"; a null name leaves that
		// slot's texture as it was, and nothing happens before loadUIConf.
		if (skillbutton != null) {
			if (skillname0 != null) {
				skillname0 = "data/res/img/skill/" + skillname0 + ".png";
				skillbutton[0].setSkillTexture(Assets.loadTexture(skillname0));
			}
			if (skillname1 != null) {
				skillname1 = "data/res/img/skill/" + skillname1 + ".png";
				skillbutton[1].setSkillTexture(Assets.loadTexture(skillname1));
			}
			if (skillname2 != null) {
				skillname2 = "data/res/img/skill/" + skillname2 + ".png";
				skillbutton[2].setSkillTexture(Assets.loadTexture(skillname2));
			}
		}
	}

	/**
	 * Shows the back button again before closing the NPC dialog panel; sme must already be set.
	 */
	public static void hideDialogPanel() {
		sme.textButtonBack.setVisible(true);
		CNPCDialog.hideDialogPanel();
	}

	/**
	 * Rebuilds the three slots from Settings.skill_hot: all are hidden first, then a slot is shown
	 * only when its id is non-zero and the character owns that skill.
	 */
	public static void updateSkillTexture() {
		if (skillbutton != null) {
			//隐藏所有的Skill
			for (int i = 0; i < 3; i++)
				skillbutton[i].setVisible(false);
			for (int hotindex = 0; hotindex < 3; hotindex++) {
				// An id of 0 marks an empty hot-key slot, which stays hidden.
				if (Settings.skill_hot[hotindex] != 0) {
					int skillid = Settings.skill_hot[hotindex];
					String skillname;
					CSkillObject pskillobj = G.logic.promodule.mSelfProperty.mSkill.GetSkillObjectBySkillID(skillid);
					if (pskillobj != null) {
						skillname = "data/res/img/skill/" + pskillobj.m_pTemplateSkill.mSkillIcon + ".png";
						skillbutton[hotindex].setSkillTexture(Assets.loadTexture(skillname));
						skillbutton[hotindex].setVisible(true);
					}
				}
			}
		}
	}

	/**
	 * Input is handled per playing mode first, then CWizard, G and the message countdown advance,
	 * and the stage acts last.
	 */
	public void update(float deltaTime) {

		super.update(deltaTime);

		// In free play the touch highlights are reset every frame and only switched back on when a
		// touch lands on their control.
		if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_NONE) {
			if (imgMoveTouch != null) imgMoveTouch.setVisible(false);
			if (imgAttackTouch != null) imgAttackTouch.setVisible(false);
			if (Gdx.input.justTouched()) {
				int justTouchIndex = 0; //当前被按下了的触摸点的索引

				// Picks the first pointer among 0 to 3 that is down now but was not down last
				// frame; e.g. with pointers 0 and 1 down and only touchflag[0] set, index 1 wins.
				// With no new pointer it keeps the last one found down, or 0.
				for (int i = 0; i < 4; i++)//得到上一帧没有被触摸、当前被按下的索引值
				{
					if (Gdx.input.isTouched(i)) {
						justTouchIndex = i;
						if (!touchflag[i])
							break;
					}
				}
				// Clearing the flags here means every pointer counts as new on the next
				// justTouched frame.
				for (int i = 0; i < 4; i++) touchflag[i] = false;//把标志全部设为没有按下
				// Converts the screen pixel into GUI camera coordinates, with Y flipped, so it can
				// be tested against actor bounds.
				guiCam.unproject(touchPoint.set(Gdx.input.getX(justTouchIndex), Gdx.input.getY(justTouchIndex), 0));

				// The hit tests are independent if-blocks, so a point inside overlapping regions
				// fires every matching action.
				if (OverlapTester.pointInRectangle(textButtonDo, touchPoint.x, touchPoint.y)) {
					// 点击了do按钮
					CSPCEngine.OnClickDoBtn();
					imgAttackTouch.setVisible(true);
					textButtonDo.setChecked(false);
				}

				if (OverlapTester.pointInRectangle(skillbutton[0], touchPoint.x, touchPoint.y)) {
					CSPCEngine.OnClickSkillBtn(0);
					skillbutton[0].setChecked(false);
				}

				if (OverlapTester.pointInRectangle(skillbutton[1], touchPoint.x, touchPoint.y)) {
					CSPCEngine.OnClickSkillBtn(1);
					skillbutton[1].setChecked(false);
				}

				if (OverlapTester.pointInRectangle(skillbutton[2], touchPoint.x, touchPoint.y)) {
					CSPCEngine.OnClickSkillBtn(2);
					skillbutton[2].setChecked(false);
				}

				// Touching the region map opens the world map screen, just like the map button.
				if (OverlapTester.pointInRectangle(CMapEngine.regionmap, touchPoint.x, touchPoint.y)) {
					G.setScreen(COMMON.emScreen.SCREEN_GAME_WORLDMAP, 0);
				}

				// The pad vector is the touch minus the pad centre divided by the pad radius; e.g.
				// with radius 100 and centre (100,100), a touch at (150,100) sends (0.5, 0, 0).
				// The highlight is offset by its own radius so it centres on the finger.
				if (OverlapTester.pointInRectangle(imgMove, touchPoint.x, touchPoint.y)) {
					Vector3 movePoint = new Vector3(touchPoint);
					movePoint.sub(UI.VECTOR_MOVE_CENTER);
					imgMoveTouch.setX(touchPoint.x - UI.MOVE_BTN_TOUCHPOINT_RADIUS);
					imgMoveTouch.setY(touchPoint.y - UI.MOVE_BTN_TOUCHPOINT_RADIUS);
					CSPCEngine.OnTouchMove(movePoint.scl(1f/UI.MOVE_BTN_RADIUS));
					imgMoveTouch.setVisible(true);
				}

			} else if (Gdx.input.isTouched()) {
				for (int i = 0; i < 4; i++) {
					touchflag[i] = false;    //把标志全部设为没有按下
					if (Gdx.input.isTouched(i)) {
						touchflag[i] = true;
						guiCam.unproject(touchPoint.set(Gdx.input.getX(i), Gdx.input.getY(i), 0));
						if (OverlapTester.pointInRectangle(imgMove, touchPoint.x, touchPoint.y)) {
							Vector3 movePoint = new Vector3(touchPoint);
							movePoint.sub(UI.VECTOR_MOVE_CENTER);
							imgMoveTouch.setX(touchPoint.x - UI.MOVE_BTN_TOUCHPOINT_RADIUS);
							imgMoveTouch.setY(touchPoint.y - UI.MOVE_BTN_TOUCHPOINT_RADIUS);

							CSPCEngine.OnTouchMove(movePoint.scl(1f/UI.MOVE_BTN_RADIUS));
							imgMoveTouch.setVisible(true);
						}
					}
				}

			}

			// Bars and skill cool-down overlays refresh only in free play; during dialogs they
			// keep their last values.
			updateSpcData();
			for (int i = 0; i < SKILL_BTN_NUM; i++)
				skillbutton[i].setColdProcess(G.spc.GetSkillColdDownProcess(i));

		}
		else if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_DIALOG)
		{
			// In dialog mode any new touch advances the NPC dialog and nothing else on the HUD
			// reacts.
			if (Gdx.input.justTouched()) {
				OnTouchDialogPanel();
			}

			G.dialog.update(deltaTime);
		}
		else if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_RESULT_DIALOG)
		{
			G.resultdlg.update(deltaTime);
		}

		CWizard.update(deltaTime);

		// deltaTime is in seconds while G.update takes milliseconds; e.g. 0.016 s becomes 16.
		G.update(1000 * deltaTime);

		// 仅在场景Update中减帧,绘图中不修改
		if (nMessageFlipFrameLeft > 0) {
			// Reaching zero blanks the message once; while the counter stays at zero this block is
			// skipped.
			nMessageFlipFrameLeft--;
			if (nMessageFlipFrameLeft <= 0)
			{
				labelMessageFlip.setText("");
			}
		}
		// stage.act runs in every mode so actor actions continue even while a dialog is open.
		stage.act(deltaTime);
	}


	/**
	 * Each bar shows current over maximum capped at 1; e.g. 150 HP of 100 max gives 1, shown as
	 * 100.
	 */
	public void updateSpcData() {

		CProperty pinfo = G.logic.promodule.mSelfProperty;
		// The cast to float keeps the division fractional; integer division would give 0 for any
		// partial value.
		float hp = Math.min(1, pinfo.m_Property.m_nCurHP / (float) pinfo.m_Property.m_MaxHP.GetValue());

		float mp = Math.min(1, pinfo.m_Property.m_nCurMP / (float) pinfo.m_Property.m_MaxMP.GetValue());
		float exp = Math.min(1, pinfo.m_llExp / (float) pinfo.m_Property.m_llLevelUpExp);
		processbarHP.setValue(hp * 100);
		processbarMP.setValue(mp * 100);
		processbarEXP.setValue(exp * 100);
	}

	/**
	 * Clears to white, then writes the debug labels from the character's current stats before the
	 * world is drawn.
	 */
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 1, 1, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		spritebatch.setProjectionMatrix(guiCam.combined);
		{
			//----显示主角的信息
			int hp = G.logic.promodule.mSelfProperty.m_Property.m_nCurHP;
			int mp = G.logic.promodule.mSelfProperty.m_Property.m_nCurMP;
			int level = G.logic.promodule.mSelfProperty.m_Property.m_nLevel;
			int exp = G.logic.promodule.mSelfProperty.m_llExp;

			// Each stat goes on its own line as current over maximum, with level shown alone.
			String text = new String("");
			text += "\n hp:" + hp + "/" + G.logic.promodule.mSelfProperty.m_Property.m_MaxHP.GetValue();
			text += "\n mp:" + mp + "/" + G.logic.promodule.mSelfProperty.m_Property.m_MaxMP.GetValue();
			text += "\n level:" + level;
			text += "\n exp:" + exp + "/" + G.logic.promodule.mSelfProperty.m_Property.m_llLevelUpExp;
			debug_label.setText(text);

			text = new String("");
			text += "\nkill num:" + CMonsterEngine.getnKillAllMonsterNum();
			debug_mapinfo.setText(text);
		}

		G.draw(1000 * deltaTime);

		// The stage is not drawn while a dialog is open, so the HUD disappears; in free play the
		// whole stage is drawn at half alpha.
		if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_DIALOG)
			G.dialog.draw(deltaTime);
		else if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_RESULT_DIALOG)
			G.resultdlg.draw(deltaTime);
		else
			{ stage.getRoot().getColor().a = 0.5f; stage.draw(); }

	}

	/**
	 * The game is saved before the pause hook runs, even when the state lock skips that hook.
	 */
	@Override
	public void pause() {
		super.pause();
		G.save();
		on_game_pause();
	}

	@Override
	public void resume() {
		super.resume();
		on_game_resume();
	}

	/**
	 * Disposing the screen runs the same pause hook on G after the base class cleanup.
	 */
	@Override
	public void dispose() {
		super.dispose();
		on_game_pause();
	}


	/**
	 * The menu key opens the task dialog only in free play.
	 */
	@Override
	public void onKeyMenuTouch() {
		if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_NONE)
			CWizard.ShowTaskDialog();

	}


	/**
	 * Back leaves for the main menu in free play and skips the NPC dialog in dialog mode; in other
	 * modes it does nothing.
	 */
	@Override
	public void onKeyBackTouch() {
		if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_NONE) {
			game.setScreen(new ScreenSPCMainMenu(game));
		} else if (G.game_playing_mode == COMMON.GAME_PALYING_MODE_DIALOG)
			CNPCDialog.SkipDialog();
	}

	/**
	 * True only when the game state is playing and no dialog mode is active; every HUD button
	 * listener checks it.
	 */
	public static boolean isGameModePlaying() {
		return G.game_state == COMMON.GAME_PLAYING && G.game_playing_mode == COMMON.GAME_PALYING_MODE_NONE;

	}

	/**
	 * These wrappers call G's matching hook only while G's state is not locked and log a banner
	 * line each time they do.
	 */
	private void on_game_init() {
		if (!G.isGameStateLocked()) {
			System.out.println("******************** game init **************************");
			G.on_game_init();
		}
	}

	private void on_game_start() {
		if (!G.isGameStateLocked()) {
			System.out.println("******************** game start **************************");
			G.on_game_start();
		}
	}

	private void on_game_end() {
		if (!G.isGameStateLocked()) {
			System.out.println("******************** game end **************************");
			G.on_game_end();
		}
	}

	private void on_game_pause() {
		if (!G.isGameStateLocked()) {
			System.out.println("******************** game pause **************************");
			G.on_game_pause();
		}
	}

	private void on_game_resume() {
		if (!G.isGameStateLocked()) {
			System.out.println("******************** game resume **************************");
			G.on_game_resume();
		}
	}

	/**
	 * The direction helpers forward straight to CSPCEngine with no checks of mode or state.
	 */
	private void OnTouchUpBtn() {
		CSPCEngine.OnTouchUpBtn();
	}

	private void OnTouchDownBtn() {
		CSPCEngine.OnTouchDownBtn();
	}

	private void OnTouchLeftBtn() {
		CSPCEngine.OnTouchLeftBtn();
	}

	private void OnTouchRightBtn() {
		CSPCEngine.OnTouchRightBtn();
	}

	/**
	 * Static forwarder that update calls on a new touch in dialog mode.
	 */
	private static void OnTouchDialogPanel() {
		CNPCDialog.OnTouchDialogPanel();
	}
}
