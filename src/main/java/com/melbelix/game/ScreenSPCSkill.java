/*
 * Builds and runs a screen for assigning skills to hot-key slots. Slots 0–4 show the five skills
 * in StaticSkillIDLst, and slots from 5 on form the hot-key bar. loadUIConf fills the slots from
 * the player's owned skills and from Settings.skill_hot. update turns a press on an icon into a
 * drag that copies, moves, swaps or clears a hot-key slot, and after each such change rewrites
 * Settings.skill_hot and saves it. All slot state is static, so it is shared by every instance of
 * this screen.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.melbelix.engine.Common;
import com.melbelix.engine.StringParas;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.game.config.FONT;
import com.melbelix.game.config.IMG;
import com.melbelix.game.config.UI;
import com.melbelix.logic.pro.skill.CSkillObject;

public class ScreenSPCSkill extends ScreenUI {
	public ScreenSPCSkill(Game game) {
		super(game, "data/res/img/background1.png");
		// The ScreenUI constructor has already run loadUIConf by this point, so this hides the
		// title label that it added.
		labelTitle.setVisible(false);
	}
	/**
	 * Index i of this array is the skill for slot i. The imgdata entries store these indices
	 * rather than skill ids.
	 */
	public static final int []  StaticSkillIDLst =
		new int []{601, 602, 603, 604, 605};
	static  Image imgHover;
	static Label labelSkillName, labelSkillProperty, labelSkillDescription;
	@Override
	public void loadUIConf() {
		super.loadUIConf();
		textButtonBack = new TextButton("返回", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		for(int i = 0; i < UI.SPCSKILL_IMGS_SIZE; i++) {
			// A value of -1 marks an empty slot; update refuses to start a drag from such a slot.
			imgdata[i] = -1;
		}
		imgHover = new Image(Assets.loadTexture(IMG.STRING_SKILL_HOVER));
		
		imgback[0] = new Image(Assets.loadTexture(IMG.STRING_SKILL[0]));
		for(int i = 0; i < UI.SPCSKILL_IMGS_SIZE; i++) {
			// Every slot starts with the same frame drawable as both background and icon, so slots
			// with no skill still show a frame.
			imgback[i] = new Image(imgback[0].getDrawable());
			img[i] = new Image(imgback[0].getDrawable());
		}		
		labelSkillName = new Label(new String(""), Assets.uiskin.get(FONT.getDialogFont(), Label.LabelStyle.class));
		labelSkillProperty = new Label(new String(""), Assets.uiskin.get(FONT.getDialogFont(), Label.LabelStyle.class));	
		labelSkillDescription = new Label(new String(""), Assets.uiskin.get(FONT.getDialogFont(), Label.LabelStyle.class));
		labelSkillName.setColor(1, 0, 0, 1);
		labelSkillProperty.setColor(0.9f, 0.1f, 0.9f, 1);
		labelSkillDescription.setColor(0.1f, 0.1f, 0.1f, 1);		
		labelSkillName.setAlignment(Align.left);
		labelSkillProperty.setAlignment(Align.left);
		labelSkillName.setText("小贴士");
		labelSkillProperty.setText("你可以选中一个技能图标查看该技能的描述\n并拖动技能到右边的游戏技能快捷栏。");
		for(int i = 0; i < 5; i++) {
			int skillid = StaticSkillIDLst[i];
			// Only skills the player owns (a non-null lookup) get an icon and a valid imgdata
			// entry.
			CSkillObject pskillobj = G.logic.promodule.mSelfProperty.mSkill.GetSkillObjectBySkillID(skillid);
			if(pskillobj != null) {
				String skillname = "data/res/img/skill/" + pskillobj.m_pTemplateSkill.mSkillIcon+".png";
				img[i] = new Image(Assets.loadTexture(skillname));
				imgdata[i] = i;
			}
		}
		// hot-key slots follow the five skill slots
		for(int hotindex = 0; hotindex < 3; hotindex++) {
			// A zero in Settings.skill_hot means that hot-key slot is empty.
			if(Settings.skill_hot[hotindex] == 0)
				continue;
			int skillid = Settings.skill_hot[hotindex];
			CSkillObject pskillobj = G.logic.promodule.mSelfProperty.mSkill.GetSkillObjectBySkillID(skillid);
			if(pskillobj != null) {
				String skillname = "data/res/img/skill/" + pskillobj.m_pTemplateSkill.mSkillIcon+".png";
				// A saved skill is restored only if its id is one of the five listed; its list
				// index, not its id, goes into imgdata.
				for(int skillindex = 0; skillindex < 5; skillindex++) {
					if(StaticSkillIDLst[skillindex] == skillid) {
						img[hotindex + 5] = new Image(Assets.loadTexture(skillname));
						imgdata[hotindex + 5] = skillindex;
					}
				}
				
			}
		}
		setUIPosion();
		// The stage draws actors in the order they were added. Frames go under icons, and
		// imgtouch, added last, draws the dragged icon above everything else.
		for(int i = 0; i < UI.SPCSKILL_IMGS_SIZE; i++) {
			stage.addActor(imgback[i]);	
			stage.addActor(img[i]);
		}
		
		stage.addActor(imgHover);
		stage.addActor(labelSkillName);
		stage.addActor(labelSkillProperty);		
		stage.addActor(labelSkillDescription);
		
		stage.addActor(imgtouch);
		imgHover.setVisible(false);
		textButtonBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.log("Info", "textButtonBack 点击事件触发了");
				CMusicEngine.OnButtonClick();
				// Both ways of leaving this screen, this button and onKeyBackTouch, make this call
				// before returning to the SPC main menu.
				G.updateSkillHotKeyData();
				game.setScreen(new ScreenSPCMainMenu(game));
			}
		});
		Screen.setRect(textButtonBack, 50, 50, 100, 50);
		stage.addActor(textButtonBack);
	}
	/**
	 * bkeeptouch is true while an icon is being dragged, and keeptouchIndex is the slot it came
	 * from.
	 */
	static boolean  bpreframetouched = false, bkeeptouch = false;
	static int keeptouchIndex=0;
	/**
	 * This floating copy follows the finger during a drag.
	 */
	static Image imgtouch = new Image();
	/**
	 * The press position in GUI camera coordinates, used to compute how far the drag has moved.
	 */
	static Vector3 bkeeptouchStartPoint = new Vector3();
	static Image []img = new Image[UI.SPCSKILL_IMGS_SIZE];
	static Image [] imgback = new Image[UI.SPCSKILL_IMGS_SIZE];
	static int[] imgdata = new int[UI.SPCSKILL_IMGS_SIZE];
	/**
	 * Places each slot on its rectangle in UI.SCREEN_SPC_IMG_RECTS and stacks the three info
	 * labels 45 px apart. For example, with WindowH 480 the name sits at y 250, the property at
	 * 205 and the description at 160.
	 */
	public static void setUIPosion() {
		Screen.setRect(imgHover, UI.SCREEN_SPC_IMG_RECTS[0]);		
		Screen.setRect(imgtouch, UI.SCREEN_SPC_IMG_RECTS[0]);
		for(int i = 0; i < UI.SPCSKILL_IMGS_SIZE; i++) {
			if(img[i] != null) {
				Screen.setRect(img[i], UI.SCREEN_SPC_IMG_RECTS[i]);
			}
			if(imgback[i] != null) {
				Screen.setRect(imgback[i], UI.SCREEN_SPC_IMG_RECTS[i]);
			}
		}
		{
			labelSkillName.setX(100);
			labelSkillName.setY(Common.WindowH - 230);
			labelSkillName.setWidth(Common.WindowW - 250);
			
			labelSkillProperty.setX(labelSkillName.getX());
			labelSkillProperty.setY(labelSkillName.getY() - 45);
			labelSkillProperty.setWidth(Common.WindowW - 200);
			
			labelSkillDescription.setX(100);
			labelSkillDescription.setY(labelSkillProperty.getY() - 45);
			labelSkillDescription.setWidth(Common.WindowW - 250);
			labelSkillDescription.setWrap(true);
			labelSkillDescription.setAlignment(Align.top);
			
			// compact layout for small screens
			if(Common.WindowW < 600) {
				labelSkillName.setX(100);
				labelSkillName.setY(Common.WindowH - 50);
				
				labelSkillProperty.setX(labelSkillName.getX());
				labelSkillProperty.setY(labelSkillName.getY() - 20);
				
				labelSkillDescription.setX(150);
				labelSkillDescription.setY(50);
				labelSkillDescription.setWidth(Common.WindowW  - 100);
				
				labelSkillName.setAlignment(Align.center);
				
			}
		}
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if (Gdx.input.justTouched()) {
			// Only pointer 0 is examined.
			for(int pointer = 0; pointer < 1; pointer++) {
				guiCam.unproject(touchPoint.set(Gdx.input.getX(pointer), Gdx.input.getY(pointer), 0));
				for(int i = 0; i < UI.SPCSKILL_IMGS_SIZE; i++) {
					// The first non-empty icon under the press starts a drag.
					if(img[i] != null && imgdata[i] != -1 && OverlapTester.pointInRectangle(img[i], touchPoint.x, touchPoint.y)) {
						bkeeptouch = true;
						keeptouchIndex = i;
						imgtouch.setDrawable(img[i].getDrawable());
						guiCam.unproject(bkeeptouchStartPoint.set(Gdx.input.getX(0), Gdx.input.getY( 0), 0));
						imgtouch.setVisible(true);
						// Only list slots 0–4 show the highlight and skill details. Pressing a
						// hot-key slot only starts a drag.
						if(keeptouchIndex >= 0 && keeptouchIndex < 5) {
							Screen.setRect(imgHover, UI.SCREEN_SPC_IMG_RECTS[keeptouchIndex]);
							imgHover.setVisible(true);
							int skillid = StaticSkillIDLst[i];
							CSkillObject pskillobj = G.logic.promodule.mSelfProperty.mSkill.GetSkillObjectBySkillID(skillid);
							if(pskillobj != null) {
								labelSkillName.setText(pskillobj.m_pTemplateSkill.mName);
								String out = "";
								// Integer arithmetic; for example, an attack of 250 with
								// mAttackPer 150 gives 250 * 150 / 100 = 375.
								int attackValue =
										(G.logic.promodule.mSelfProperty.m_Property.m_MAttackUpper.GetValue() 	 * pskillobj.m_pTemplateSkill.mAttackPer) / 100;
								out += "伤害:" + Integer.toString(attackValue) + "\n";
								out += "攻击力百分比:" + Integer.toString(pskillobj.m_pTemplateSkill.mAttackPer) + "/100";
								out += "  无视防御百分比:" + Integer.toString(pskillobj.m_pTemplateSkill.mBrokeDefendPer) + "/100";
								labelSkillProperty.setText(out);
								
								StringParas.SetLabelText(labelSkillDescription, pskillobj.m_pTemplateSkill.mSkillDesc, 20,
										"", "");
							}
						}
						break;
					}
				}
			}
		}
		if(Gdx.input.isTouched()) {
				guiCam.unproject(touchPoint.set(Gdx.input.getX(0), Gdx.input.getY( 0), 0));
			
			// drag the touched icon along with the finger
			if(bkeeptouch) {
				Vector3 delta = new Vector3();
				delta.set(touchPoint);				
				delta.sub(bkeeptouchStartPoint);
				
				imgtouch.setVisible(true);
				// The icon moves by the finger's offset from the press. With its slot at
				// (100,200), a press at (120,210) and the finger now at (170,230), the offset is
				// (50,20) and the icon is drawn at (150,220).
				imgtouch.setX(UI.SCREEN_SPC_IMG_RECTS[keeptouchIndex].x + delta.x);
				imgtouch.setY(UI.SCREEN_SPC_IMG_RECTS[keeptouchIndex].y + delta.y);
			}
			// This keeps the last touched position, because the release frame has no touch to
			// read; the drop target is tested against this value.
			touchPointPre.set(touchPoint);
		} else {
			imgtouch.setVisible(false);
			if(bkeeptouch == true) {		
				int desIndex = -1;
				// Only hot-key slots can be drop targets.
				for(int i = 5; i < UI.SPCSKILL_IMGS_SIZE; i++) {
					if(OverlapTester.pointInRectangle(UI.SCREEN_SPC_IMG_RECTS[i], touchPointPre.x, touchPointPre.y)) {						
						desIndex =  i;
						break;
					}
				}
				// dropped on a hot-key slot: copy from the skill list, or move/swap between hot-key slots
				if(desIndex >= 5) {
					// Dragging from the skill list copies the skill, and the source slot keeps its
					// icon.
					if(keeptouchIndex < 5) {
						if(img[desIndex] == null) {
							img[desIndex] = new Image(img[keeptouchIndex].getDrawable());
							imgdata[desIndex] = imgdata[keeptouchIndex];
						} else {
							img[desIndex].setDrawable(img[keeptouchIndex].getDrawable());
							imgdata[desIndex] = imgdata[keeptouchIndex];
						}						
					} else {
						// Between hot-key slots, a drop on an empty slot moves the skill and a
						// drop on a filled slot swaps the two.
						if(img[desIndex] == null){
							img[desIndex] = new Image(img[keeptouchIndex].getDrawable());
							imgdata[desIndex] = imgdata[keeptouchIndex];
							img[keeptouchIndex].setDrawable(null);
							imgdata[keeptouchIndex] = -1;
						} else {
							Drawable saveregion = img[desIndex].getDrawable();
							int savedata = imgdata[desIndex];
							img[desIndex].setDrawable(img[keeptouchIndex].getDrawable());
							imgdata[desIndex] = imgdata[keeptouchIndex];
							img[keeptouchIndex].setDrawable(saveregion);
							imgdata[keeptouchIndex] = savedata;
						}
					}
					Screen.setRect(img[desIndex], UI.SCREEN_SPC_IMG_RECTS[desIndex]);
					bkeeptouch = false;
					for(int hotindex = 0; hotindex < 3; hotindex++) {
						// Rebuilds the saved hot keys from the slots. An index outside the range
						// stores 0; for example, imgdata[6] = 2 stores 603 in skill_hot[1].
						if(imgdata[hotindex + 5] < 0 || imgdata[hotindex + 5] >= UI.SPCSKILL_IMGS_SIZE) {
							Settings.skill_hot[hotindex] = 0;
						} else {
							Settings.skill_hot[hotindex] = StaticSkillIDLst[imgdata[hotindex + 5]];
						}
					}
					Settings.save();					
				} else if(keeptouchIndex >= 5) {
					// a hot-key skill dragged off the bar is removed
					if(img[keeptouchIndex] != null) {
						img[keeptouchIndex].setDrawable(null);
						imgdata[keeptouchIndex] = -1;	
					}
					
					for(int hotindex = 0; hotindex < 3; hotindex++) {
						if(imgdata[hotindex + 5] < 0 || imgdata[hotindex + 5] >= UI.SPCSKILL_IMGS_SIZE) {
							Settings.skill_hot[hotindex] = 0;
						} else {
							Settings.skill_hot[hotindex] = StaticSkillIDLst[imgdata[hotindex + 5]];
						}
					}
					Settings.save();					
				}
			}
			// This clears the drag on every release, including drops that change nothing.
			bkeeptouch = false;
		}
	}
	
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		spritebatch.setProjectionMatrix(guiCam.combined);
		// The background is drawn with blending off, then the stage with blending on, so icons and
		// labels draw with transparency over the background.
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
	}

	@Override
	public void dispose() {
		super.dispose();
	}
	@Override
	public void onKeyBackTouch() {
		G.updateSkillHotKeyData();
		game.setScreen(new ScreenSPCMainMenu(game));
	}
	/**
	 * Returns the list index held by a hot-key slot, or -1 when it is empty.
	 */
	public static int getHotSkillIndex(int hotIndex) {
		return imgdata[hotIndex + 5];
	}
	public static int getHotSkillID(int hotIndex) {
		// Requires a filled slot; a value of -1 would index outside StaticSkillIDLst and throw.
		return StaticSkillIDLst[imgdata[hotIndex + 5]];
	}
	/**
	 * Linear search of the five listed ids; for example, 603 gives 2 and an unlisted id gives -1.
	 */
	public static int getSkillIndex(int skillID) {
		int skillindex = -1;
		for(int i = 0; i  < 5; i++) {
			if(StaticSkillIDLst[i] == skillID) {
				skillindex = i;
				break;
			}
		}
		return skillindex;
	}
}
