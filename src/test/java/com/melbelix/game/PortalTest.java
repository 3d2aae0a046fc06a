package com.melbelix.game;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.melbelix.GdxTestSupport;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.sprite.CCharacterSprite;

/** E14/E15: the portals of maps 0 and 1 (data/map/0_mon.ini, 1_mon.ini) lead to each other. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PortalTest {
	static main game;
	static FileHandle rollback, profile;

	@BeforeClass
	public static void newGame() {
		game = GdxTestSupport.newGameInPlay();
		rollback = Gdx.files.external("gonggame/.pro_404.dat");
		profile = Gdx.files.external("gonggame/.pro_444.dat");
	}

	/**
	 * Walks with the keys to the portal at portalX, then up onto it, and checks the whole
	 * transit to map toId, arriving at (arriveX, arriveY).
	 */
	static void walkThrough(int portalX, int fromId, int toId, String toName, int arriveX, int arriveY) {
		CCharacterSprite spc = CSPCEngine.m_pSPC;
		Screen before = game.getScreen();
		rollback.delete();
		profile.delete();
		for (int i = 0; i < 300 && G.game_state != 4; i++) {
			GdxTestSupport.input.keys.clear();
			float dx = portalX - spc.vPositon.x;
			GdxTestSupport.input.keys.add(Math.abs(dx) > 6 ? (dx > 0 ? Input.Keys.D : Input.Keys.A) : Input.Keys.W);
			GdxTestSupport.frames(game, 1);
		}
		GdxTestSupport.input.keys.clear();
		assertEquals(4, G.game_state);
		assertTrue(rollback.readString().contains("spc_map:" + fromId));

		GdxTestSupport.frames(game, 1);
		assertTrue(game.getScreen() instanceof ScreenMapLoading);
		assertTrue(profile.exists());
		List<Float> bar = new ArrayList<Float>();
		for (int i = 0; i < 10 && game.getScreen() instanceof ScreenMapLoading; i++) {
			bar.add(ScreenMapLoading.processbar.getProcessValue());
			GdxTestSupport.frames(game, 1);
		}
		assertTrue(bar.toString(), bar.size() > 1);
		for (int i = 1; i < bar.size(); i++)
			assertTrue(bar.toString(), bar.get(i) > bar.get(i - 1));

		assertTrue(game.getScreen() instanceof ScreenGame);
		assertNotSame(before, game.getScreen());
		assertEquals(toName, CMapEngine.getMapname());
		assertEquals(toId, G.logic.promodule.nMapID);
		assertEquals(arriveX, spc.vPositon.x, 0);
		assertEquals(arriveY, spc.vPositon.y, 0);
		assertTrue(ScreenGame.isGameModePlaying());
		GdxTestSupport.input.keys.add(Input.Keys.S);
		GdxTestSupport.frames(game, 1);
		GdxTestSupport.input.keys.clear();
		assertEquals(arriveY - 5, spc.vPositon.y, 0);
	}

	@Test
	public void a_portalOnMap0LeadsToMap1() {
		// map 1's portal back to 出生树林 stands at (300,400), arrival offset 0,-60
		walkThrough(700, 0, 1, "深林小径", 300, 340);
	}

	@Test
	public void b_portalOnMap1LeadsBackToMap0() {
		// map 0's portal to 深林小径 stands at (700,400), arrival offset 0,-60
		walkThrough(300, 1, 0, "出生树林", 700, 340);
		assertEquals(1, CombatTest.ogres().size()); // spawn times count from the map's start: a wolf at once
	}
}
