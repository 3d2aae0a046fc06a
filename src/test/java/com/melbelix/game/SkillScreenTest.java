/*
 * Opens the skill screen from a new game through the character menu and drives it with synthetic
 * touches. Pressing an owned skill shows its name, damage and description, while pressing an
 * unowned one leaves the tip title. Dragging between the skill list and the three hot-key slots
 * edits Settings.skill_hot and its saved lines. Leaving by the back button or the Android BACK key
 * applies the slots to the in-game cast list and skill buttons.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.melbelix.GdxTestSupport;
import com.melbelix.engine.ui.SkillButton;
import com.melbelix.logic.common.template.CTemplateSkill;
import com.melbelix.logic.pro.skill.CSkillObject;

/** Skill hot-key screen (JOBS.md J), reached through 角色菜单 and 技能. */
public class SkillScreenTest {
	static final GdxTestSupport.FakeInput in = GdxTestSupport.input;

	static ScreenSPCSkill open() {
		GdxTestSupport.click(CharacterMenuTest.newGame().textButtonBack);
		GdxTestSupport.click(((ScreenSPCMainMenu) CharacterMenuTest.game.getScreen()).textButtonSkill);
		return (ScreenSPCSkill) CharacterMenuTest.game.getScreen();
	}

	/** Presses at one window point, moves to another and releases there, a frame each. */
	static void drag(int x0, int y0, int x1, int y1) {
		// Each step gets its own frame, so the screen sees a press, then a move with justTouched
		// cleared, then a release.
		in.x = x0; in.y = y0; in.touched = in.justTouched = true;
		GdxTestSupport.frames(CharacterMenuTest.game, 1);
		in.justTouched = false; in.x = x1; in.y = y1;
		GdxTestSupport.frames(CharacterMenuTest.game, 1);
		in.touched = false;
		GdxTestSupport.frames(CharacterMenuTest.game, 1);
	}

	/** Drags and checks skill_hot and the saved lines 2-4 of the settings file. */
	static void dragGives(int x0, int y0, int x1, int y1, String hot) {
		drag(x0, y0, x1, y1);
		assertEquals(hot, Settings.skill_hot[0] + "," + Settings.skill_hot[1] + "," + Settings.skill_hot[2]);
		// The three slot values are saved one per line after the settings file's first line, so
		// indices 1 to 3 hold slots 0 to 2.
		String[] lines = Gdx.files.external(Settings.file).readString().split("\n");
		assertEquals(hot, lines[1] + "," + lines[2] + "," + lines[3]);
	}

	static String icon(SkillButton b) throws Exception {
		// The icon texture field is read by reflection and its file path is returned, which tells
		// which skill's icon a button shows.
		java.lang.reflect.Field f = SkillButton.class.getDeclaredField("textureSkill");
		f.setAccessible(true);
		return ((FileTextureData) ((Texture) f.get(b)).getTextureData()).getFileHandle().path();
	}

	@Test
	public void pressOwnedSkillShowsItsDetails() {
		open();
		drag(450, 150, 450, 150); // 604, not owned
		assertEquals("小贴士", ScreenSPCSkill.labelSkillName.getText().toString());
		drag(550, 150, 550, 150); // 605, not owned
		assertEquals("小贴士", ScreenSPCSkill.labelSkillName.getText().toString());

		drag(250, 150, 250, 150); // 602
		CTemplateSkill t = G.logic.promodule.mSelfProperty.mSkill.GetSkillObjectBySkillID(602).m_pTemplateSkill;
		// Expected damage is the upper magic attack scaled by the template's attack percent, in
		// integer arithmetic.
		int damage = G.logic.promodule.mSelfProperty.m_Property.m_MAttackUpper.GetValue() * t.mAttackPer / 100;
		assertTrue(damage > 0);
		assertEquals("突刺", ScreenSPCSkill.labelSkillName.getText().toString());
		assertTrue(ScreenSPCSkill.labelSkillProperty.getText().toString().startsWith("伤害:" + damage + "\n"));
		assertEquals("向前突刺面前的敌人", ScreenSPCSkill.labelSkillDescription.getText().toString().trim());
	}

	@Test
	public void dragSetsHotKeysAndBackAppliesThem() throws Exception {
		open();
		assertEquals("601,602,603", Settings.skill_hot[0] + "," + Settings.skill_hot[1] + "," + Settings.skill_hot[2]);
		dragGives(350, 150, 750, 330, "603,602,603"); // list 603 onto slot 0
		dragGives(750, 330, 750, 230, "602,603,603"); // slot 0 and slot 1 swap
		dragGives(750, 130, 400, 400, "602,603,0");   // slot 2 dropped elsewhere
		dragGives(750, 330, 750, 130, "0,603,602");   // slot 0 moves into the empty slot 2
		drag(250, 150, 400, 400);                     // a list icon dropped elsewhere changes nothing
		assertEquals("0,603,602", Settings.skill_hot[0] + "," + Settings.skill_hot[1] + "," + Settings.skill_hot[2]);

		GdxTestSupport.click(((ScreenSPCSkill) CharacterMenuTest.game.getScreen()).textButtonBack);
		assertTrue(CharacterMenuTest.game.getScreen() instanceof ScreenSPCMainMenu);
		// Back copies the hot keys into the skill module's screen_skill array and the in-game
		// skill buttons.
		CSkillObject[] cast = G.logic.promodule.m_SkillModule.screen_skill;
		// Slot 0 holds 0, so its cast entry is null and its button is hidden.
		assertNull(cast[0]);
		assertEquals(603, cast[1].m_nSkillID);
		assertEquals(602, cast[2].m_nSkillID);
		assertFalse(ScreenGame.skillbutton[0].isVisible());
		assertEquals("data/res/img/skill/skill603.png", icon(ScreenGame.skillbutton[1]));
		assertEquals("data/res/img/skill/skill602.png", icon(ScreenGame.skillbutton[2]));

		open(); // the Android BACK key applies them too
		// Dropping 603 onto slot 0 turns 0,603,602 into 603,603,602.
		dragGives(350, 150, 750, 330, "603,603,602");
		GdxTestSupport.hold(CharacterMenuTest.game, com.badlogic.gdx.Input.Keys.BACK, 1);
		assertTrue(CharacterMenuTest.game.getScreen() instanceof ScreenSPCMainMenu);
		assertEquals(603, G.logic.promodule.m_SkillModule.screen_skill[0].m_nSkillID);
	}
}
