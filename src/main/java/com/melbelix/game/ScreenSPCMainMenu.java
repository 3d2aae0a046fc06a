/*
 * A character menu that shows the player's maximum HP and MP, level, physical attack and physical
 * defence next to caption labels. It also offers buttons to return to the game, open the skill
 * screen, open settings or go to the main menu. loadUIConf builds the caption and value labels,
 * and updateData fills the values from G.logic.promodule.mSelfProperty. updateData runs at the end
 * of the constructor and again on resume, so the numbers are refreshed after leaving and
 * returning. Screen switches go through G.setScreen with a COMMON.emScreen value and 0.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.melbelix.engine.Common;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.game.config.COMMON;
import com.melbelix.logic.pro.CProperty;

public class ScreenSPCMainMenu extends ScreenUI 
{
    /**
     * These value labels are assigned only in loadUIConf. labelMAttack and labelMDefence are never
     * assigned here.
     */
    Label labelHP;
    Label labelMP;
    Label labelLevel;
    Label labelPAttack;
    Label labelMAttack;
    Label labelPDefence;
    Label labelMDefence;
	
	final TextButton textButtonMainMenu = new TextButton("主菜单", 
			Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
	
	final TextButton textButtonSkill = new TextButton("技能", 
			Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
	
	final TextButton textButtonOption = new TextButton("设置", 
			Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));

	
	public ScreenSPCMainMenu (Game g)
	{
		super(g, "data/res/img/background1.png");

		labelTitle.setText("角色菜单");		
		textButtonBack =  new TextButton("返回游戏", 
				Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		
		final int bWidth = 130;
		// The four buttons form a column at x = 65, each 130 by 50, placed at y = 240, 180, 120
		// and 60 from top to bottom.
		Screen.setRect(textButtonBack, 65, 240, bWidth, 50);
		Screen.setRect(textButtonSkill, 65, 180, bWidth, 50);
		Screen.setRect(textButtonOption, 65,120, bWidth, 50);
		Screen.setRect(textButtonMainMenu, 65, 60, bWidth, 50);
		
		//设置响应函数
		textButtonSkill.addListener(new ClickListener()
		{
			@Override
			public void clicked( InputEvent event, float x, float y )
			{
				CMusicEngine.OnButtonClick();
				// Every handler clears the checked state so the button does not stay highlighted
				// when this menu is shown again.
				textButtonSkill.setChecked(false);
				G.setScreen(COMMON.emScreen.SCREEN_SPC_MENU_SKILL, 0);
			}
		});
		
		textButtonOption.addListener(new ClickListener()
		{
		@Override
		public void clicked( InputEvent event, float x, float y )
		{
			CMusicEngine.OnButtonClick();
			// The settings button only plays the click sound and resets its checked state, without
			// changing screens.
			textButtonOption.setChecked(false);
		}
		});
		
		textButtonMainMenu.addListener(new ClickListener()
		{
		@Override
		public void clicked( InputEvent event, float x, float y )
		{
			CMusicEngine.OnButtonClick();
			textButtonMainMenu.setChecked(false);
			G.setScreen(COMMON.emScreen.SCREEN_MAIN_MENU, 0);
		}
		});		
	
		//设置响应函数
		 textButtonBack.addListener(new ClickListener() 
		 {
			 @Override
			 public void clicked( InputEvent event, float x, float y )
			 {
				 CMusicEngine.OnButtonClick();
				 textButtonBack.setChecked(false);
				 G.setScreen(COMMON.emScreen.SCREEN_GAME, 0);
				 
			 }
		});
		
		//添加控件
		 stage.addActor(textButtonBack);
		 stage.addActor(textButtonSkill);
		 stage.addActor(textButtonOption);
		 stage.addActor(textButtonMainMenu);
		 
		 // Reads labelHP and the other value labels, so loadUIConf must have run before this point
		 // or these calls fail on null.
		 updateData();
	}
	
	@Override
	public void loadUIConf()
	{	
		super.loadUIConf();
		
		Label _labelHP = new Label("血量：", 
				Assets.uiskin.get("default20", Label.LabelStyle.class));
		Label _labelMP = new Label("魔法：", 
				Assets.uiskin.get("default20", Label.LabelStyle.class));
		Label _labelLevel = new Label("等级：", 
				Assets.uiskin.get("default20", Label.LabelStyle.class));
		Label _labelPAttack = new Label("物理攻击：", 
				Assets.uiskin.get("default20", Label.LabelStyle.class));
		Label _labelPDefence = new Label("物理防御：", 
				Assets.uiskin.get("default20", Label.LabelStyle.class));
		
		
		// All captions share the title's x and a width of 80, and are right-aligned so their text
		// ends flush at the same edge.
		_labelPDefence.setX(labelTitle.getX()); _labelPAttack.setX(labelTitle.getX()); _labelLevel.setX(labelTitle.getX()); _labelMP.setX(labelTitle.getX()); _labelHP.setX(labelTitle.getX());
		
		_labelPDefence.setWidth(80); _labelPAttack.setWidth(80); _labelLevel.setWidth(80); _labelMP.setWidth(80); _labelHP.setWidth(80);
		

		// Starts the rows a little above the vertical middle. With nheight = 480 this is 480 - 240
		// + 30 = 270. For an odd height such as 481 it gives 481 - 240 + 30 = 271, because the
		// integer division rounds the half down.
		int ty =  nheight-nheight/2 + 30;
		
		int offsetheight = 50;
		// Narrow windows get tighter rows. With ty = 270, rows sit at 270, 220, 170, 120 and 70 at
		// 50 spacing, or at 270, 240, 210, 180 and 150 at 30 spacing.
		if (Common.WindowW < 600)
		{
			offsetheight = 30;
		}
		
		_labelHP.setY(ty - offsetheight*0);
		_labelMP.setY(ty - offsetheight*1);
		_labelLevel.setY(ty - offsetheight*2);
		_labelPAttack.setY(ty - offsetheight*3);
		_labelPDefence.setY(ty - offsetheight*4);

		 _labelHP.setAlignment(Align.right);
		 _labelMP.setAlignment(Align.right);
		 _labelLevel.setAlignment(Align.right);
		 _labelPAttack.setAlignment(Align.right);
		 _labelPDefence.setAlignment(Align.right);
	
		 stage.addActor(_labelHP);
		 stage.addActor(_labelMP);
		 stage.addActor(_labelLevel);
		 stage.addActor(_labelPAttack);
		 stage.addActor(_labelPDefence);
		
		 labelHP = new Label("血量：", 
					Assets.uiskin.get("ui", Label.LabelStyle.class));
		 labelMP = new Label("魔法：",	
					Assets.uiskin.get("ui", Label.LabelStyle.class));
		 labelLevel = new Label("等级：", 
					Assets.uiskin.get("ui", Label.LabelStyle.class));
		 labelPAttack = new Label("物理攻击：", 
					Assets.uiskin.get("ui", Label.LabelStyle.class));
		 labelPDefence = new Label("物理防御：", 
					Assets.uiskin.get("ui", Label.LabelStyle.class));
		 // Value labels sit 100 units to the right of the captions, which clears the 80-unit
		 // caption width. Every caption has the same x, so the PAttack-based offset on the next
		 // line gives the same column.
		 labelHP.setX(_labelHP.getX()+100); labelMP.setX(_labelHP.getX()+100); labelLevel.setX(_labelHP.getX()+100);
		 
		 labelPDefence.setX(_labelPAttack.getX()+100); labelPAttack.setX(_labelPAttack.getX()+100);
		 labelHP.setY(_labelHP.getY());
		 labelMP.setY(_labelMP.getY());
		 labelLevel.setY(_labelLevel.getY());
		 labelPAttack.setY(_labelPAttack.getY());
		 labelPDefence.setY(_labelPDefence.getY());
		 
		 stage.addActor(labelHP);
		 stage.addActor(labelMP);
		 stage.addActor(labelLevel);
		 stage.addActor(labelPAttack);
		 stage.addActor(labelPDefence);
	}
	
	public void updateData()
	{
		// Attack shows m_PAttackUpper, the upper attack value, and HP and MP show the maximums
		// rather than current values.
		CProperty pinfo = G.logic.promodule.mSelfProperty;
		labelHP.setText(Integer.toString(pinfo.m_Property.m_MaxHP.GetValue()));
		labelMP.setText(Integer.toString(pinfo.m_Property.m_MaxMP.GetValue()));
		labelLevel.setText(Integer.toString(pinfo.m_Property.m_nLevel));
		labelPAttack.setText(Integer.toString(pinfo.m_Property.m_PAttackUpper.GetValue()));
		labelPDefence.setText(Integer.toString(pinfo.m_Property.m_PDefence.GetValue()));

	}


	@Override
	public void update (float deltaTime)
	{	
		super.update(deltaTime);
	}
	

	@Override
	public void present (float deltaTime)
	{
	    GL20 gl = Gdx.gl;
	    gl.glClearColor(1, 0, 0, 1);
	    gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    
		guiCam.update();
		spritebatch.setProjectionMatrix(guiCam.combined);
				
		spritebatch.disableBlending();
		spritebatch.begin();
		backgroundImage.draw(spritebatch, 0);
		spritebatch.end();
		
		spritebatch.enableBlending();	
		spritebatch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		spritebatch.end();
		spritebatch.disableBlending();
	}

	@Override
	public void pause (){
		super.pause();
	}

	@Override
	public void resume () {
		super.resume();
		// Refreshes the values because the level and stats may have changed while the app was
		// paused.
		updateData();
	}

	@Override
	public void dispose () {
		super.dispose();
	}

	/**
	 * 返回键处理
	 */
	@Override
	public void onKeyBackTouch()
	{
		// Goes straight back to the game screen, as the back button does.
		G.setScreen(COMMON.emScreen.SCREEN_GAME, 0);
	}
}
