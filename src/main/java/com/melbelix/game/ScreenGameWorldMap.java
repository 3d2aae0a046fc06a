/*
 * Shows a world map on a white background, split into three sections chosen with three toggle
 * buttons. For every task id from 0 to TASK.GetTaskId(), it adds a label for each map that task
 * opens and a line for each map link. Only the items whose section, the z of the map's position,
 * equals nCurChapter are shown. Actors are found on the stage by name, so later updateData calls
 * reuse them and only change their visibility. One shared underline marks the map given by
 * G.logic.promodule.nMapID.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.engine.ui.LineButton;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.IMG;
import com.melbelix.game.config.MAPNAME;
import com.melbelix.game.config.MAP_ACCESS_LEVEL;
import com.melbelix.game.config.MAP_WORLD_MAP_POS;
import com.melbelix.game.config.TASK;
import com.melbelix.game.config.TASK_ACCESS_MAP_LINK;

public class ScreenGameWorldMap extends ScreenUI{

	/**
	 * Size of every map-name label. It also sets the offset of link endpoints and the length of
	 * the underline.
	 */
	public static int MAPNAME_WIDTH = 80;
	public static int MAPNAME_HEIGHT = 20;
	
	/**
	 * Static, so one underline instance is shared by every map screen and added to each new stage.
	 * updateData resets its endpoints.
	 */
	public static LineButton spcLineBtn = new LineButton(new Vector3(), new Vector3(), 7f,Assets.loadTexture(IMG.REGION_MAP_SPC_IMG),"SPC");
	
	public static TextButton textButton1, textButton2,textButton3;
	int nCurChapter = 1;
	
	public ScreenGameWorldMap(Game game) {
		super(game,"data/res/img/white.png");

		labelTitle.setText("地图");
		textButtonBack = new TextButton("返回游戏", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		int bWidth;		
		bWidth = 130;
		Screen.setRect(textButtonBack, 20,20,bWidth,50);
		textButtonBack.addListener(new ClickListener() {
        	@Override
        	public void clicked (InputEvent event, float x, float y) {
        		CMusicEngine.OnButtonClick();
        		// Unchecks the back button before calling G.setScreen with SCREEN_GAME, so it is
        		// not left pressed.
        		textButtonBack.setChecked(false);
        		G.setScreen(COMMON.emScreen.SCREEN_GAME,0);
        	}
        });	
		
		textButton1 = new TextButton("Section1",Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));
		
		textButton2 = new TextButton("Section2",Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));
		
		textButton3 = new TextButton("Section3",Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));

		textButton1.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Each section button unchecks the other two so that at most one stays checked,
				// then redraws for its own chapter.
				textButton2.setChecked(false);
				textButton3.setChecked(false);
            	CMusicEngine.OnButtonClick();
				OnChapterUpdate(1);
			}
		});	
		textButton2.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				textButton1.setChecked(false);
				textButton3.setChecked(false);
            	CMusicEngine.OnButtonClick();
				OnChapterUpdate(2);
			}
		});			
		textButton3.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				textButton1.setChecked(false);
				textButton2.setChecked(false);
            	CMusicEngine.OnButtonClick();
				OnChapterUpdate(3);
			}
		});	
		
		stage.addActor(textButtonBack);
		stage.addActor(textButton1);
		stage.addActor(textButton2);
		stage.addActor(textButton3);
		
		spcLineBtn.setLineAlpha(0.8f);
		stage.addActor(spcLineBtn);

		setUIPosion();

		//显示当前地图的section
		Vector3 pos0 = MAP_WORLD_MAP_POS.GetMapPos(G.logic.promodule.nMapID);
		// Preselects the section that holds the map at G.logic.promodule.nMapID. If that map has
		// no position, nCurChapter keeps its initial value of 1.
		if (pos0!=null)
		{
			int section = (int)pos0.z;
			if (section ==1)  textButton1.setChecked(true);
			if (section ==2)  textButton2.setChecked(true);
			if (section ==3)  textButton3.setChecked(true);
			OnChapterUpdate(section);
		}
		else
		{
			updateData();
		}
	}

	public static void setUIPosion()
	{
		int bWidth, bY;		
		
		bWidth = 100;
		bY = 20;
		// The buttons are 100 wide and start 110 apart from x 200 (200, 310, 420), which leaves 10
		// pixels between them.
		Screen.setRect(textButton1, 200,bY,bWidth,50);
		Screen.setRect(textButton2, 200+110,bY,bWidth,50);
		Screen.setRect(textButton3, 200+110*2,bY,bWidth,50);		
	}
	
	protected int GetMapSection(int mapid)
	{
		Vector3 pos = MAP_WORLD_MAP_POS.GetMapPos(mapid);
		// Returns 0 for a map with no position, a value no section button selects.
		return pos!=null ? (int)pos.z : 0;
	}
	
	protected void OnChapterUpdate(int i)
	{
		nCurChapter = i;
		updateData();
	}
	
	public void loadUIConf() {
		super.loadUIConf();
	}
	
	public void updateData()
	{
		int taskid = TASK.GetTaskId();
		//遍历任务集合，每个任务开放对应的地图
		for (int i = 0; i<= taskid ;i++)
		{
			String mapnamelst = TASK_ACCESS_MAP_LINK.GetTaskAccessMaps(i);
			String maplinkslst = TASK_ACCESS_MAP_LINK.GetTaskAccessMapLinks(i);
			
			//name 必区分开，不然会重复显示
			String lstspt[];
			String mapname;
			if(mapnamelst!=null && !mapnamelst.isEmpty())
			{
				lstspt = mapnamelst.split(",");
				for(int j = 0;j<lstspt.length;j++)
				{
					mapname  = new String(lstspt[j]);
					int mapid = MAPNAME.getMapID(mapname);
					// Names unknown to MAPNAME return -1 and are skipped.
					if (mapid==-1)
						continue;

					//这里是显示地图名了
					Label mapnameLabel = (Label) stage.getRoot().findActor(mapname);
					// The label is named by the bare map name, so a map opened by several tasks
					// still gets one label. Its text adds the access level on a second line, such
					// as "name\n(5)".
					if (mapnameLabel==null)
					{
						//这里要显示地图等级
						int naccesslevel = MAP_ACCESS_LEVEL.GetAccessLevel(mapid);
						String showname = new String(mapname+ "\n(" +Integer.toString(naccesslevel)+")");
						mapnameLabel = new Label(showname,Assets.uiskin.get("mapname", Label.LabelStyle.class)); mapnameLabel.setName(mapname);
						// 居中对齐
						mapnameLabel.setAlignment(Align.center);
						stage.addActor(mapnameLabel);
					}
					Vector3 pos = MAP_WORLD_MAP_POS.GetMapPos(mapid);
					mapnameLabel.setX(pos.x);
					mapnameLabel.setY(pos.y);
					mapnameLabel.setWidth(MAPNAME_WIDTH);
					mapnameLabel.setHeight(MAPNAME_HEIGHT);
					
					// The label is moved and resized on every pass, then shown only in its own
					// section.
					if ((int)pos.z==nCurChapter)
					{
						mapnameLabel.setVisible(true);
					}
					else
					{
						mapnameLabel.setVisible(false);
					}
				}			
			}

			//连线格式 "地图A:地图B,地图C:地图D"
			//line 线条名称尽量让其不重复
			if(maplinkslst!=null && !maplinkslst.isEmpty())
			{
				lstspt = maplinkslst.split(",");
				for(int j = 0;j<lstspt.length;j++)
				{
					if (lstspt[j]==null)
						continue;
					
					// Each entry has the form "A:B", and the whole entry string is the line's
					// name, so the lookup matches on that exact text.
					String[] grs = lstspt[j].split(":");	
					int mapid0 = MAPNAME.getMapID(grs[0]);
					int mapid1 = MAPNAME.getMapID(grs[1]);
					Vector3 pos0 = MAP_WORLD_MAP_POS.GetMapPos(mapid0);
					Vector3 pos1 = MAP_WORLD_MAP_POS.GetMapPos(mapid1);
					if (pos0==null || pos1==null)
						continue;
					LineButton linebtn = (LineButton) stage.getRoot().findActor(lstspt[j]);
					if (linebtn==null)
					{
						// Endpoints sit under the middle of each label. A map at (100, 300) gives
						// (140, 292), using MAPNAME_WIDTH/2 = 40 and 8 pixels below.
						Vector3 tV0 = new Vector3(pos0.x+MAPNAME_WIDTH/2, pos0.y-8, pos0.z);
						Vector3 tV1 = new Vector3(pos1.x+MAPNAME_WIDTH/2, pos1.y-8, pos1.z);
						linebtn = new LineButton(tV0,tV1,7f,Assets.loadTexture(IMG.REGION_MAP_BACK_IMG),lstspt[j]);
						linebtn.setLineAlpha(0.3f);
						stage.addActor(linebtn);
					}
					
					//同一个section 的内容才显示
					if ((int)pos0.z==nCurChapter && (int)pos1.z==nCurChapter )
					{
						linebtn.setVisible(true);
					}
					else
					{
						linebtn.setVisible(false);
					}
				}			
			}			
		}
		
		//还要画出主角当前的位置线条
		{
			Vector3 pos0 = MAP_WORLD_MAP_POS.GetMapPos(G.logic.promodule.nMapID);
			// With no position for this map, the underline is hidden and updateData returns after
			// all labels and lines are already done.
			if (pos0==null)
			{
				spcLineBtn.setVisible(false);
				return;
			}
			// The underline spans the full label width, 8 pixels below it, so a map at (100, 300)
			// gives (100, 292) to (180, 292).
			Vector3 tV0 = new Vector3(pos0.x+0, pos0.y-8, pos0.z);
			Vector3 tV1 = new Vector3(pos0.x+MAPNAME_WIDTH, pos0.y-8, pos0.z);
			spcLineBtn.vPos0.set(tV0);
			spcLineBtn.vPos1.set(tV1);
			if ((int)pos0.z==nCurChapter)
			{
				spcLineBtn.setVisible(true);
			}
			else
			{
				spcLineBtn.setVisible(false);
			}			
		}
	}
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}
	
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear (GL20.GL_COLOR_BUFFER_BIT);		
	
		guiCam.update();
		spritebatch.setProjectionMatrix(guiCam.combined);
		
		// The opaque background is drawn with blending off, the stage with blending on, and
		// blending is left off afterward.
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
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
		// Rebuilds on resume so the labels and lines match the current TASK.GetTaskId().
		updateData();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	
	@Override
	public void onKeyBackTouch() {
		// The back key calls G.setScreen the same way the back button does, but without the click
		// sound or unchecking.
		G.setScreen(COMMON.emScreen.SCREEN_GAME,0);

	}
}
