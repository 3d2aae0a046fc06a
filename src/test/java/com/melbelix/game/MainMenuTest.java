/*
 * Drives one shared main game through its main menu in fixed name order, because each job starts
 * on the screen the previous one left. The jobs cover the splash then the menu, the new-game
 * overwrite prompt, the options screen with its sound checkbox and volume sliders, the about and
 * QQ screens, and pause saving settings. Button and label texts go through readable, which fails
 * on any character the label's font has no glyph for.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melbelix.GdxTestSupport;
import com.melbelix.engine.music.CMusicEngine;

/** Main menu jobs, in order on one game: main.init runs once per JVM. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest {
	/**
	 * Set by job1 and reused by the later jobs, so a later job run on its own finds it null.
	 */
	static main game;

	/** Texts of the visible buttons, each checked to have a glyph for every character. */
	static List<String> buttons(ScreenUI s) {
		// Only visible TextButtons among the stage's top-level actors count, so hidden prompt
		// buttons are left out until the prompt opens.
		List<String> texts = new ArrayList<String>();
		for (Actor a : s.stage.getActors())
			if (a instanceof TextButton && a.isVisible()) {
				texts.add(readable(((TextButton) a).getLabel()));
			}
		return texts;
	}

	static String readable(Label l) {
		String t = l.getText().toString();
		// Newlines are dropped before the glyph check because they break lines rather than draw.
		for (char c : t.replace("\n", "").toCharArray())
			assertNotNull("glyph for '" + c + "'", l.getStyle().font.getData().getGlyph(c));
		return t;
	}

	static ScreenUI menu() {
		assertTrue(game.getScreen() instanceof ScreenMainMenu);
		return (ScreenUI) game.getScreen();
	}

	@Test
	public void job1_startShowsSplashThenMenu() {
		GdxTestSupport.start();
		game = new main(null, new mainDesktop());
		game.create();
		game.render();
		assertTrue(game.getScreen() instanceof ScreenCreateFace);
		// The second frame moves from the splash to the menu.
		game.render();
		ScreenUI m = menu();
		assertEquals("蜀山问情", readable(m.labelTitle));
		List<String> b = buttons(m);
		assertEquals(6, b.size());
		assertTrue(b.containsAll(List.of("继续", "新游戏", "设置", "关于", "加入QQ群", "退出")));
	}

	@Test
	public void job2_newShowsOverwritePromptCancelHidesIt() {
		ScreenMainMenu m = (ScreenMainMenu) menu();
		GdxTestSupport.click(ScreenMainMenu.textButtonNew);
		GdxTestSupport.frames(game, 1);
		assertTrue(m.labelNewCheck.isVisible());
		readable(m.labelNewCheck);
		assertTrue(buttons(m).containsAll(List.of("确定", "取消")));
		GdxTestSupport.click(m.textButtonNewCheckCancel);
		assertFalse(m.labelNewCheck.isVisible());
		// Cancel hides 确定 and 取消 again, so the count drops back to six.
		assertEquals(6, buttons(m).size());
		assertSame(m, game.getScreen());
	}

	@Test
	public void job3_optionSoundCheckboxSlidersAndBack() {
		GdxTestSupport.click(ScreenMainMenu.textButtonOption);
		ScreenOption o = (ScreenOption) game.getScreen();
		assertTrue(Settings.soundEnabled);
		assertTrue(o.checkBoxSound.isChecked());
		GdxTestSupport.click(o.checkBoxSound);
		assertFalse(Settings.soundEnabled);
		// pause writes the settings file, whose first line reads 0 while sound is off.
		game.pause();
		assertTrue(Gdx.files.external(Settings.file).readString().startsWith("0\n"));
		// Setting the field to true and then loading proves that load reads the flag back from the
		// file.
		Settings.soundEnabled = true;
		Settings.load();
		assertFalse(Settings.soundEnabled);
		GdxTestSupport.click(o.checkBoxSound);
		assertTrue(Settings.soundEnabled);

		o.sliderMusic.setValue(30);
		o.sliderSound.setValue(60);
		// Slider values are percentages: 30 gives a music volume of 0.3 and 60 a sound volume of
		// 0.6, and the last sound value is kept in volume_pre.
		assertEquals(0.3f, CMusicEngine.sme.getMusicVolume(), 1e-4);
		assertEquals(0.6f, CMusicEngine.sme.getSoundVolume(), 1e-4);
		assertEquals(60f, o.volume_pre, 0);
		GdxTestSupport.frames(game, 1);
		GdxTestSupport.click(o.textButtonBack);
		menu();
	}

	@Test
	public void job4_aboutAndQQShowTextAndGoBack() {
		GdxTestSupport.click(ScreenMainMenu.textButtonAbout);
		ScreenUI s = (ScreenAbout) game.getScreen();
		GdxTestSupport.frames(game, 1);
		assertEquals("关于", readable(s.labelTitle));
		assertTrue(readable(ScreenAbout.context_label).contains("开发制作"));
		GdxTestSupport.click(s.textButtonBack);
		menu();

		GdxTestSupport.click(ScreenMainMenu.textButtonQQ);
		s = (ScreenQQList) game.getScreen();
		GdxTestSupport.frames(game, 1);
		assertEquals("加入QQ群", readable(s.labelTitle));
		assertTrue(readable(ScreenQQList.context_label).contains("10000001"));
		GdxTestSupport.click(s.textButtonBack);
		menu();
	}

	@Test
	public void job6_pauseSavesResumeRereads() {
		menu();
		Settings.soundEnabled = false;
		game.pause();
		assertTrue(Gdx.files.external(Settings.file).readString().startsWith("0\n"));
		Settings.soundEnabled = true;
		game.resume();
		assertFalse(Settings.soundEnabled);
		GdxTestSupport.frames(game, 1);
		menu();
	}
}
