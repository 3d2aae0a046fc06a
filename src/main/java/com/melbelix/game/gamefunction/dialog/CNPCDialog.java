/*
 * Runs an in-game conversation overlay: it loads the lines of one dialog ID from an XML file, then
 * steps through the current line's context nodes on each tap. Each node can show whisper text, a
 * speaker panel with head models, or a two-option select box. The single instance registers itself
 * in the static sme, and most static entry points act through it. The expected order is
 * setDialogData, then LoadDialog, then on_scroolscreen, which runs an optional camera scroll and
 * then a 60-frame fade-in whose end shows the first node. Running past the last node fades out,
 * clears the data and hands control back to the game. update counts down the scroll, fade-in,
 * fade-out and touch timers in that order, and draw layers sprite-batch backdrops, the stage and
 * the head models.
 */
package com.melbelix.game.gamefunction.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.melbelix.engine.Common;
import com.melbelix.engine.NameBuffer;
import com.melbelix.engine.StringParas;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.game.Assets;
import com.melbelix.game.G;
import com.melbelix.game.OverlapTester;
import com.melbelix.game.Screen;
import com.melbelix.game.ScreenGame;
import com.melbelix.game.ScreenUI;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.FONT;
import com.melbelix.game.config.IMG;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.game.main;
import com.melbelix.game.renderengine.CRenderEngine;
import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.common.template.CTemplate;
import com.melbelix.logic.common.template.CTemplateNPC;
import com.melbelix.logic.common.template.CTemplateOgre;
import com.melbelix.sprite.CSpriteEngineMgr;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A NameBuffer whose elements are the CDialogLine objects added by parasXML; clear and destroy
 * cast every element of mylist to CDialogLine, so nothing else may be added to it.
 */
public class CNPCDialog extends NameBuffer {

	/**
	 * Rebuilt by on_dialog_touch for each whisper node shown in emTask mode and pushed into
	 * ScreenGame.labelTaskInfo.
	 */
	public static String TaskInfoName = "";
	public static int SCROOL_STATE = 0;
	public static int DIALOG_STATE = 1;
	/**
	 * While this is SCROOL_STATE, update skips on_dialog_logic, so the stage does not act until
	 * on_scroolscreen_end sets DIALOG_STATE again.
	 */
	public static int state = DIALOG_STATE;

	final String dialogFilePath = "data/dialog/";
	public int curDialogID;
	public CDialogLine curDialogLine;
	/**
	 * -1 means before the first node; MoveToNextContextNode increments before GetLineContextNode
	 * reads, so the first advance reads node 0.
	 */
	public int curDialogLineContextIndex;
	int iFrame = 0;
	/**
	 * Chooses the XML file and root tag in parasXML and how whisper text is written to its label;
	 * set through setDialogData before LoadDialog.
	 */
	EMContextType emContextType = EMContextType.emDialog;

	/**
	 * True while a select box waits for a choice; OnTouchDialogPanel ignores taps until
	 * OnSelectButtonClick clears it.
	 */
	private boolean ModalLocked = false;

	/**
	 * fadeValue reaches this ceiling at the end of the fade-in and starts from it in the fade-out.
	 */
	public static final float FADE_ALPHA_MAX = 0.85f;
	/**
	 * Backdrop alpha for whisper lines once the fade-in has reached FADE_ALPHA_MAX, a little more
	 * opaque than the faded value.
	 */
	public static final float WHISPER_ALPHA = 0.87f;

	static public enum EMContextType {
		emDialog, emTask, emHelp
	}

	/**
	 * on_scroolscreen divides the distance to the target by this to get the per-frame step, while
	 * iScroolScreenFrame sets how many frames the step is applied.
	 */
	final int iScroolStepFrame = 100;
	final int iScroolScreenFrame = 120;

	int iScroolScreenFrameLeft = 0;

	/**
	 * Frames during which a new advance is refused after each advance, so one tap cannot skip
	 * several nodes.
	 */
	final int iDialogTouchFrame = 45;
	int iDialogTouchFrameLeft = 0;

	/**
	 * Fade-in and fade-out each last 60 update calls, counted in frames and not in elapsed time.
	 */
	final int iDialogFadeInFrame = 60;
	int iDialogFadeInFrameLeft = 0;
	final int iDialogFadeOutFrame = 60;
	int iDialogFadeOutFrameLeft = 0;

	/**
	 * Alpha from 0 to FADE_ALPHA_MAX; draw applies it to the backdrop and to the stage root, so
	 * labels and buttons fade together with the backdrop.
	 */
	public float fadeValue = 0.0f;

	/**
	 * Only the value 1 makes on_scroolscreen run the camera scroll; any other value goes straight
	 * to the fade-in.
	 */
	private int scroolAble = 0;
	/**
	 * Starts at the player position and has vScroolStep added once per scroll frame by
	 * on_scroolscreen_logic.
	 */
	public Vector3 vScroolPositon = new Vector3();
	private Vector3 vScroolPositonTo = new Vector3();
	private Vector3 vScroolPositonFrom = new Vector3();
	private Vector3 vScroolStep = new Vector3();

	/**
	 * Set by the constructor; static methods, update and setUIPosion all dereference it, so an
	 * instance must be constructed before any of them runs, and a second instance replaces the
	 * first.
	 */
	public static CNPCDialog sme = null;

	/**
	 * Holds the background image, the select buttons and the three text labels; its root alpha is
	 * reset from fadeValue on every draw.
	 */
	public static Stage stage;// ui
	/**
	 * Screen-sized camera centred on half the width and height, so unproject maps a touch into the
	 * pixel coordinates the button rectangles use, with y pointing up.
	 */
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	
	/**
	 * A separate 2D world with its own G.cameraW by G.cameraH camera that owns the six head
	 * models; updated and drawn after the stage.
	 */
	Iworld2d iworld2d;

	public static Image backgroundImage;
	/**
	 * Full-screen backdrop; the NPC and spc regions below are drawn as 140-pixel strips behind
	 * their speaker panels.
	 */
	public static TextureRegion textureregionBack;
	public static TextureRegion textureregionNPCBack;
	public static TextureRegion textureregionSPCBack;
	public static Label labelWhisperContext;
	public static Label labelNPCContext;
	public static Label labelSPCContext;

	/**
	 * Builds the stage, the 2D world and the head models. buttonSelect0 and buttonSelect1 are
	 * static finals built from Assets.uiskin when the class loads, so the skin must be loaded
	 * before this class is first used.
	 */
	public CNPCDialog() {
		sme = this;

		// ui
		float nwidth = Gdx.graphics.getWidth();
		float nheight = Gdx.graphics.getHeight();
		stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight()));
		
		iworld2d=new Iworld2d(main.application, new OrthographicCamera(G.cameraW, G.cameraH));

		guiCam = new OrthographicCamera(nwidth, nheight);
		guiCam.position.set(nwidth / 2, nheight / 2, 0);
		touchPoint = new Vector3();

		// ui
		{
			Texture backgroundTexture = Assets
					.loadTexture("data/res/img/background.png");
			TextureRegion backgroundRegion = new TextureRegion(
					backgroundTexture, 0, 0, backgroundTexture.getWidth(),
					backgroundTexture.getHeight());
			backgroundImage = new Image(backgroundRegion);
			// Scales the background to fill the window; for example, a 512-pixel-wide texture on a
			// 1024-pixel window gets a scale of 2.
			backgroundImage.setScaleX(nwidth / backgroundTexture.getWidth());
			backgroundImage.setScaleY(nheight
					/ backgroundTexture.getHeight());

			Texture back = Assets.loadTexture(IMG.defaultDialogBackground);
			textureregionBack = new TextureRegion(back, 0, 0, back.getWidth(),
					back.getHeight());
			back = Assets.loadTexture(IMG.defaultDialogNPCBackground);
			textureregionNPCBack = new TextureRegion(back, 0, 0,
					back.getWidth(), back.getHeight());
			back = Assets.loadTexture(IMG.defaultDialogSPCBackground);
			textureregionSPCBack = new TextureRegion(back, 0, 0,
					back.getWidth(), back.getHeight());

			labelWhisperContext = new Label(new String(""),
					Assets.uiskin.get(FONT.getDialogFont(),
							Label.LabelStyle.class));
			labelNPCContext = new Label(new String(""),
					Assets.uiskin.get(FONT.getDialogFont(),
							Label.LabelStyle.class));
			labelSPCContext = new Label(new String(""),
					Assets.uiskin.get(FONT.getDialogFont(),
							Label.LabelStyle.class));
			// Wrapping is off, so line breaks come only from the text itself, such as the newline
			// inside the speaker prefix.
			labelWhisperContext.setWrap(false);
			labelNPCContext.setWrap(false);
			labelSPCContext.setWrap(false);
			labelWhisperContext.setAlignment(Align.left);
			labelNPCContext.setAlignment(Align.left);
			labelSPCContext.setAlignment(Align.left);

			// The buttons stay hidden until a selectbox node shows them.
			buttonSelect0.setVisible(false);
			buttonSelect1.setVisible(false);

			// Actors draw in the order they are added: background, then buttons, then labels on
			// top.
			stage.addActor(backgroundImage);
			stage.addActor(buttonSelect0);
			stage.addActor(buttonSelect1);
			stage.addActor(labelWhisperContext);
			stage.addActor(labelNPCContext);
			stage.addActor(labelSPCContext);
			
			// Every head uses the same model file; each side gets a face at layer 0 and a hair
			// model at layer 1 drawn over it, told apart only by the looks chosen.
			iworld2d.addModel2d("npc", "data/res/world2d/2dmodel/ui/dialogSpcFace.2dm");
			npcHeadModel = new CHeadModel(iworld2d.getModel2d("npc"));
			npcHeadModel.change_looks("looks");
			npcHeadModel.play_action("action");
			npcHeadModel.setLayer(0);

			iworld2d.addModel2d("npchair", "data/res/world2d/2dmodel/ui/dialogSpcFace.2dm");
			npcHairHeadModel = new CHeadModel(iworld2d.getModel2d("npchair"));
			npcHairHeadModel.change_looks("hairblack");
			npcHairHeadModel.play_action("action");
			npcHairHeadModel.setLayer(1);

			iworld2d.addModel2d("npcspc", "data/res/world2d/2dmodel/ui/dialogSpcFace.2dm");
			npcSpcHeadModel = new CHeadModel(iworld2d.getModel2d("npcspc"));
			npcSpcHeadModel.change_looks("looks");
			npcSpcHeadModel.play_action("action");
			npcSpcHeadModel.setLayer(0);

			iworld2d.addModel2d("npcspchair", "data/res/world2d/2dmodel/ui/dialogSpcFace.2dm");
			npcSpcHairHeadModel = new CHeadModel(iworld2d.getModel2d("npcspchair"));
			npcSpcHairHeadModel.change_looks("hairblack");
			npcSpcHairHeadModel.play_action("action");
			npcSpcHairHeadModel.setLayer(1);

			iworld2d.addModel2d("spc", "data/res/world2d/2dmodel/ui/dialogSpcFace.2dm");
			spcHeadModel = new CHeadModel(iworld2d.getModel2d("spc"));
			spcHeadModel.change_looks("looks");
			spcHeadModel.play_action("action");
			// Both spc models get face direction -1, facing the other way from the NPC heads,
			// which keep their default direction.
			spcHeadModel.setFaceDirection(-1.0f);
			spcHeadModel.setLayer(0);

			iworld2d.addModel2d("spchair", "data/res/world2d/2dmodel/ui/dialogSpcFace.2dm");
			spcHairHeadModel = new CHeadModel(iworld2d.getModel2d("spchair"));
			spcHairHeadModel.change_looks("hairblack");
			spcHairHeadModel.play_action("action");
			spcHairHeadModel.setFaceDirection(-1.0f);
			spcHairHeadModel.setLayer(1);

			// Clicks reach OnSelectButtonClick through these listeners and also through the hit
			// test in update.
			buttonSelect0.addListener(new ClickListener() {
				public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
					Gdx.app.log("Info", "对话选择了0选项");
					CMusicEngine.OnButtonClick();
					OnSelectButtonClick(0);
				}
			});

			buttonSelect1.addListener(new ClickListener() {
				public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
					Gdx.app.log("Info", "对话选择了1选项");
					CMusicEngine.OnButtonClick();
					OnSelectButtonClick(1);
				}
			});
		}
	}

	/**
	 * Runs after the constructor because setUIPosion places sme's head models; it then hides every
	 * panel so nothing shows before a dialog starts.
	 */
	public void init() {
		super.init();
		setUIPosion();
		hideDialogPanel();
	}

	/**
	 * Resets to no dialog (ID -1, no line, index -1) and clears each loaded line before NameBuffer
	 * drops them; LoadDialog calls this first, so lines from an earlier dialog never mix with the
	 * new one.
	 */
	public void clear() {
		curDialogID = -1;
		curDialogLine = null;
		curDialogLineContextIndex = -1;

		labelWhisperContext.setText("");
		labelNPCContext.setText("");
		labelSPCContext.setText("");

		int nsize = mylist.size();
		CDialogLine line;
		for (int i = 0; i < nsize; i++) {
			line = (CDialogLine) getElement(i);
			line.clear();
		}

		super.clear();
	}

	/**
	 * Releases the lines and then the 2D world; after this the head models must not be used.
	 */
	public void destroy() {
		curDialogLine = null;
		int nsize = mylist.size();
		CDialogLine line;
		for (int i = 0; i < nsize; i++) {
			line = (CDialogLine) getElement(i);
			line.destroy();
		}
		super.destroy();
		if (iworld2d != null) {
			iworld2d.destroy();
		}
	}

	/**
	 * Runs the timers in a fixed order, so a timer that ends and starts the next one, such as the
	 * scroll ending and starting the fade-in, already advances the next timer in the same frame.
	 */
	public void update(float deltaTime) {

		// ui
		{
			guiCam.update();

			// Only shown buttons take a tap, and not the tap that has just advanced the dialog to
			// them in this frame.
			if (Gdx.input.justTouched() && sme.iDialogTouchFrameLeft < iDialogTouchFrame) {
				// Input coordinates have y pointing down; unproject turns them into guiCam
				// coordinates so they can be compared with the button rectangles.
				guiCam.unproject(
						touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

				if (buttonSelect0.isVisible() && OverlapTester.pointInRectangle(buttonSelect0, touchPoint.x,
						touchPoint.y)) {
					OnSelectButtonClick(0);
				}

				if (buttonSelect1.isVisible() && OverlapTester.pointInRectangle(buttonSelect1, touchPoint.x,
						touchPoint.y)) {
					OnSelectButtonClick(1);
				}
			}
		}

		sme.iFrame++;

		// update logic
		if (sme.iScroolScreenFrameLeft > 0) {
			// update
			sme.iScroolScreenFrameLeft--;
			sme.on_scroolscreen_logic();
			// end
			if (sme.iScroolScreenFrameLeft <= 0) {
				sme.on_scroolscreen_end();
			}
		}

		// At the end of the fade-in fadeValue is 0.85 and the counter is 0, so the
		// OnTouchDialogPanel guard in the end handler lets the first node show.
		if (sme.iDialogFadeInFrameLeft > 0) {
			// update
			sme.iDialogFadeInFrameLeft--;
			sme.on_dialog_fadein_logic();
			// end
			if (sme.iDialogFadeInFrameLeft <= 0) {
				sme.on_dialog_fadein_end();
			}
		}

		// Panels were hidden when the fade-out started; when this counter ends, on_dialog_end
		// closes the dialog.
		if (sme.iDialogFadeOutFrameLeft > 0) {
			// update
			sme.iDialogFadeOutFrameLeft--;
			sme.on_dialog_fadeout_logic();
			// end
			if (sme.iDialogFadeOutFrameLeft <= 0) {
				sme.on_dialog_fadeout_end();
			}
		}

		// The touch handlers are empty, so this countdown only stops OnTouchDialogPanel from
		// advancing during those 45 frames.
		if (sme.iDialogTouchFrameLeft > 0) {
			// update
			sme.iDialogTouchFrameLeft--;
			sme.on_dialog_touch_logic();
			// end
			if (sme.iDialogTouchFrameLeft <= 0) {
				sme.on_dialog_touch_end();
			}
		}

		if (state == DIALOG_STATE) {
			// update logic
			sme.on_dialog_logic(deltaTime);
		}

		// The time is scaled by 1000, so the world gets milliseconds when deltaTime is in seconds.
		sme.iworld2d.update(deltaTime*1000, null);
	}

	/**
	 * Draws translucent backdrops with the shared sprite batch, then the stage, then the head
	 * models, so the heads sit on top of all the text.
	 */
	public void draw(float deltaTime) {

		// ui
		ScreenUI.spritebatch.enableBlending();
		ScreenUI.spritebatch.begin();
		// With whisper text visible, the full-screen backdrop uses fadeValue, raised to
		// WHISPER_ALPHA for whisper lines once fully faded in, plus a faint NPC panel inset by 50
		// pixels at the sides and 100 at the top and bottom. Otherwise the backdrop uses half of
		// fadeValue; for example, 0.85 gives 0.425.
		if (textureregionBack != null && labelWhisperContext.isVisible()) {
			float fadevalue = G.dialog.fadeValue;
			if (curDialogLine != null && curDialogLine.iType == CDialogLine.TYPE_WHISPER
					&& G.dialog.fadeValue >= FADE_ALPHA_MAX)
				fadevalue = WHISPER_ALPHA;
			ScreenUI.spritebatch.setColor(1, 1, 1, fadevalue);
			ScreenUI.spritebatch.draw(textureregionBack, 0, 0, Common.WindowW, Common.WindowH);

			if (textureregionNPCBack != null) {
				ScreenUI.spritebatch.setColor(1, 1, 1, 0.3f);
				ScreenUI.spritebatch.draw(textureregionNPCBack, 50, 100,
						Common.WindowW - 100, Common.WindowH - 200);
			}
		} else {
			ScreenUI.spritebatch
					.setColor(1, 1, 1, G.dialog.fadeValue * 0.5f);
			ScreenUI.spritebatch.draw(textureregionBack, 0, 0, Common.WindowW, Common.WindowH);
		}
		// Each visible speaker label gets a 140-pixel strip along the bottom at 0.7 alpha, behind
		// its text.
		if (textureregionNPCBack != null && labelNPCContext.isVisible()) {
			ScreenUI.spritebatch.setColor(1, 1, 1, 0.7f);
			ScreenUI.spritebatch.draw(textureregionNPCBack, 0, 0, Common.WindowW, 140);
		}
		if (textureregionSPCBack != null && labelSPCContext.isVisible()) {
			ScreenUI.spritebatch.setColor(1, 1, 1, 0.7f);
			ScreenUI.spritebatch.draw(textureregionSPCBack, 0, 0, Common.WindowW, 140);
		}
		ScreenUI.spritebatch.end();
		ScreenUI.spritebatch.disableBlending();
		// Sets the stage root alpha from fadeValue on every draw, so labels and buttons fade in
		// and out together with the backdrop.
		stage.getRoot().getColor().a = G.dialog.fadeValue; stage.draw();

		sme.iworld2d.draw(deltaTime, null);
		
	}

	/**
	 * Hides both speaker panels, the select buttons and the framed NPC-side face; the whisper
	 * label and background image stay as they are.
	 */
	private void hideAll() {
		sme.setNpcPanelVisiable(false);
		sme.setNpcSpcFaceVisiable(false);
		sme.setSpcPanelVisiable(false);
		sme.setSelectBtnVisiable(false);
	}

	/**
	 * Starts a dialog after setDialogData and LoadDialog. With scrolling, the step is the distance
	 * to the target divided by 100; for example, from (0,0) to (200,100) the position moves by
	 * (2,1) each frame for 120 frames.
	 */
	static public void on_scroolscreen() {
		if (sme.scroolAble == 1) {
			sme.iScroolScreenFrameLeft = sme.iScroolScreenFrame;
			state = SCROOL_STATE;
			G.render.setCamera_state(CRenderEngine.CAMERA_STATE_DIALOG_SCROOL);
			sme.vScroolPositonFrom.set(CSPCEngine.m_pSPC.vPositon);
			sme.vScroolPositon.set(CSPCEngine.m_pSPC.vPositon);
			sme.vScroolStep.set(sme.vScroolPositonTo);
			sme.vScroolStep.sub(sme.vScroolPositonFrom);
			sme.vScroolStep.scl(1f/sme.iScroolStepFrame);
		} else {
			sme.on_dialog_fadein();
		}
	}

	/**
	 * Returns to DIALOG_STATE so the stage acts again, then starts the fade-in.
	 */
	private void on_scroolscreen_end() {
		iScroolScreenFrameLeft = 0;
		state = DIALOG_STATE;

		sme.on_dialog_fadein();
	}

	private void on_scroolscreen_logic() {
		sme.vScroolPositon.add(sme.vScroolStep);
	}

	// ///////////////////////////////////////////////////////

	private void on_dialog_fadein() {
		// showDialogBack sets visiable, which lets on_dialog_logic act the stage while the fade
		// runs.
		iDialogFadeInFrameLeft = iDialogFadeInFrame;
		showDialogBack();
	}

	private void on_dialog_fadein_logic() {
		// Rises linearly with the frames already passed; with 30 of 60 frames left, fadeValue =
		// (60-30)/60*0.85 = 0.425.
		sme.fadeValue = ((float) (iDialogFadeInFrame - sme.iDialogFadeInFrameLeft) / iDialogFadeInFrame)
				* FADE_ALPHA_MAX;
	}

	private void on_dialog_fadein_end() {
		OnTouchDialogPanel();
	}

	/**
	 * Panels disappear at once, while the backdrop and stage fade over the next 60 frames.
	 */
	private void on_dialog_fadeout() {
		iDialogFadeOutFrameLeft = iDialogFadeOutFrame;

		sme.hideAll();
	}

	private void on_dialog_fadeout_logic() {

		// Falls linearly with the frames left; after the first frame it is 59/60*0.85, about
		// 0.836, and it reaches 0 on the frame on_dialog_end runs.
		sme.fadeValue = ((float) sme.iDialogFadeOutFrameLeft / iDialogFadeOutFrame)
				* FADE_ALPHA_MAX;
	}

	private void on_dialog_fadeout_end() {
		sme.on_dialog_end();
	}

	// ///////////////////////////////////////////////////////

	private void on_dialog() {
		OnTouchDialogPanel();
	}

	/**
	 * The stage acts only while visiable is set, which showDialogBack sets and hideDialogPanel
	 * clears.
	 */
	private void on_dialog_logic(float deltaTime) {
		if (visiable) {
			stage.act(deltaTime);
		}
	}

	/**
	 * Clears the loaded dialog, hides the panel through ScreenGame, leaves dialog play mode and
	 * points the camera back at the player.
	 */
	private void on_dialog_end() {
		clear();
		ScreenGame.hideDialogPanel();
		G.changeGamePlayingMode(COMMON.GAME_PALYING_MODE_NONE);
		G.render.setCamera_state(CRenderEngine.CAMERA_STATE_FOCUS_SPC);
	}

	// ///////////////////////////////////////////////////////
	private void on_dialog_touch() {
		iDialogTouchFrameLeft = iDialogTouchFrame;

		if (sme.curDialogLine == null || sme.IsLastContxtNode()) {
			sme.on_dialog_fadeout();
			return;
		}

		// Advancing first and then reading keeps the index on the node now shown; once it passes
		// the end, the read returns null and the dialog fades out.
		G.dialog.MoveToNextContextNode();
		CDialogLine.ContextNode node = G.dialog.GetLineContextNode();
		if (node == null || node.Words == null) {
			sme.on_dialog_fadeout();
			return;
		}

		String speaker = node.Speaker;
		String context = node.Words;
		// A node starting with '@' belongs to one choice: the second character must equal the flag
		// set by OnSelectButtonClick. For example, "@1Thanks" shows "Thanks" only after option 1,
		// and before any choice the flag is ' ', so every such node is skipped.
		if (node.Words.startsWith("@")) {
			char flag = node.Words.charAt(1);
			if (flag != selectBtnSelectedFlag) {

				// 还要继续显示下一句的内容以滚过这个选择
				sme.on_dialog_touch();
				return;
			} else {
				context = context.substring(2, context.length());
			}

		}

		// Hides everything from the previous node before the branches below show only what the new
		// node needs.
		labelWhisperContext.setVisible(false);
		backgroundImage.setVisible(false);

		sme.setNpcPanelVisiable(false);
		sme.setSpcPanelVisiable(false);
		sme.setSelectBtnVisiable(false);

		// Whisper lines: "sys" runs each colon-separated command through CWizard and moves
		// straight on, so "a:b" runs "a" then "b" and shows no text.
		if (curDialogLine.iType == CDialogLine.TYPE_WHISPER) {
			if (node.Command.equals("sys")) {
				String[] commands = context.split(":");
				for (int i = 0; i < commands.length; i++) {
					CWizard.Command(commands[i]);
				}
				// 还要继续显示下一句的内容以滚过这
				sme.on_dialog_touch();
				return;
			} else if (node.Command.equals("selectbox")) {

				// The value must look like "question:optionA,optionB"; the part before the colon
				// goes to the NPC label and the two comma-separated parts to the buttons.
				String[] params = context.split(":");
				String[] selectparams = params[1].split(",");
				labelNPCContext.setText(params[0]);
				buttonSelect0.setText(selectparams[0]);
				buttonSelect1.setText(selectparams[1]);

				sme.setSelectBtnVisiable(true);
				// Further taps are ignored until a button is chosen, so the dialog cannot move
				// past the question.
				sme.setModalLocked(true);
			} else {
				// Plain whisper text fills the full-screen label; task mode also names the running
				// task from the current line's Name in the game screen's task label.
				backgroundImage.setVisible(true);
				labelWhisperContext.setVisible(true);
				if (emContextType == EMContextType.emDialog) {
					StringParas.SetLabelContext(labelWhisperContext,
							context, 25, "", "");
				} else if (emContextType == EMContextType.emTask) {
					StringParas.SetLabelText(labelWhisperContext, context,
							25, "", "");
					TaskInfoName = "正在执行任务";
					TaskInfoName += "\n" + curDialogLine.Name;
					ScreenGame.labelTaskInfo.setText(TaskInfoName);

				} else if (emContextType == EMContextType.emHelp) {
					StringParas.SetLabelText(labelWhisperContext, context,
							25, "", "");
				}
			}

		} else {
			// The Command picks the side: spc, npc or ogre panels with their heads; other commands
			// show an empty NPC panel that can then hold a select box.
			if (node.Command.equals("spc")) {
				sme.updateSPCDialogData(speaker, context);
			}
			// npc
			else if (node.Command.equals("npc")) {
				sme.updateNPCDialogData(speaker, context);
			} else if (node.Command.equals("ogre")) {
				sme.updateOGREDialogData(speaker, context);

			} else {
				labelNPCContext.setText("");
				labelSPCContext.setText("");

				sme.setNpcPanelVisiable(true);
				if (node.Command.equals("sys")) {
					String[] commands = context.split(":");
					for (int i = 0; i < commands.length; i++) {
						CWizard.Command(commands[i]);
					}
					// 还要继续显示下一句的内容以滚过这
					sme.on_dialog_touch();
					return;
				} else if (node.Command.equals("selectbox")) {

					String[] params = context.split(":");
					String[] selectparams = params[1].split(",");
					labelNPCContext.setText(params[0]);
					buttonSelect0.setText(selectparams[0]);
					buttonSelect1.setText(selectparams[1]);

					sme.setSelectBtnVisiable(true);
					sme.setModalLocked(true);
				}
			}
		}
	}

	// ///////////////////////////////////////////////////////

	private void on_dialog_touch_logic() {
	}

	private void on_dialog_touch_end() {
	}

	// ///////////////////////////////////////////////////////

	// static
	public static final TextButton buttonSelect0 = new TextButton("关于", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
	public static final TextButton buttonSelect1 = new TextButton("关于", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));

	public static char selectBtnSelectedFlag = ' ';

	/**
	 * Places the labels, buttons and head models for the current window size, with a tighter
	 * layout below 600 pixels wide; it reads sme, so an instance must already exist.
	 */
	public static void setUIPosion() {
		Screen.setRect(labelWhisperContext, Common.WindowW * 0.15f, 80,
				Common.WindowW * 0.85f, 200);

		// 把GL坐标转换成视口坐标，即以中间为原点的坐标
		if (Common.WindowW < 600) {
			labelWhisperContext.setY(40);

			// For example, on an 800 by 480 window the wide branch puts the NPC head at (-310,
			// -130) and the spc head at x = 300.
			Vector3 vNpc = new Vector3(-(Common.WindowW / 2) + 50,
					-(Common.WindowH / 2) + 110, 0);
			sme.npcHeadModel.setPosition(vNpc);
			// Hair sits 5 pixels left of and 12 pixels below the face it covers.
			sme.npcHairHeadModel.setPosition(new Vector3(vNpc.x - 5, vNpc.y - 12, 0));
			sme.npcSpcHeadModel.setPosition(vNpc);
			sme.npcSpcHairHeadModel.setPosition(vNpc);
			sme.spcHeadModel.setPosition(new Vector3(-(Common.WindowW / 2) + Common.WindowW - 70,
					-(Common.WindowH / 2) + 100, 0));
			sme.spcHairHeadModel.setPosition(new Vector3(-(Common.WindowW / 2) + Common.WindowW - 70,
					-(Common.WindowH / 2) + 100, 0));

			float dialogwidth = 150;
			float dialogheight = 150;
			Screen.setRect(labelNPCContext, dialogwidth, 10, Common.WindowW-180, dialogheight);
			Screen.setRect(labelSPCContext, 10, 10,
					labelNPCContext.getWidth(), dialogheight);
		} else {
			Vector3 vNpc = new Vector3(-(Common.WindowW / 2) + 90,
					-(Common.WindowH / 2) + 110, 0);
			sme.npcHeadModel.setPosition(vNpc);
			sme.npcHairHeadModel.setPosition(new Vector3(vNpc.x - 5, vNpc.y - 12, 0));
			sme.npcSpcHeadModel.setPosition(vNpc);
			sme.npcSpcHairHeadModel.setPosition(vNpc);
			sme.spcHeadModel.setPosition(new Vector3(-(Common.WindowW / 2) + Common.WindowW - 100,
					-(Common.WindowH / 2) + 100, 0));
			sme.spcHairHeadModel.setPosition(new Vector3(-(Common.WindowW / 2) + Common.WindowW - 100,
					-(Common.WindowH / 2) + 100, 0));
			
			float dialogwidth = 210;
			float dialogheight = 150;
			Screen.setRect(labelNPCContext, dialogwidth, 10,Common.WindowW-150, dialogheight);
			Screen.setRect(labelSPCContext, dialogwidth/2, 10,labelNPCContext.getWidth(), dialogheight);
		}

		// Button 1 is placed 20 pixels right of button 0 with the same size; on an 800-pixel-wide
		// window they start at x 600 and 700.
		Screen.setRect(buttonSelect0, Common.WindowW - 200, 10, 80, 40);
		Screen.setRect(buttonSelect1,
				buttonSelect0.getX() + buttonSelect0.getWidth() + 20, buttonSelect0.getY(),
				buttonSelect0.getWidth(), buttonSelect0.getHeight());
	}

	/**
	 * Gates stage.act in on_dialog_logic; also used as the visibility of the NPC label when a
	 * speaker has no template.
	 */
	public static boolean visiable = false;

	/**
	 * Hides the whisper text, the background and the speaker panels with their heads; the select
	 * buttons are not hidden here.
	 */
	public static void hideDialogPanel() {
		visiable = false;

		labelWhisperContext.setVisible(false);
		backgroundImage.setVisible(false);
		sme.setNpcPanelVisiable(false);
		sme.setSpcPanelVisiable(false);
		sme.setNpcSpcFaceVisiable(false);
	}

	public static void showDialogBack() {

		visiable = true;
	}

	public static boolean npcvisiable = false;
	public static boolean spcvisiable = false;

	/**
	 * Showing a panel shows only the face; hair is shown by setHeadHairStyle, while hiding a panel
	 * hides both face and hair.
	 */
	private void setNpcPanelVisiable(boolean visiable) {
		labelNPCContext.setVisible(visiable);
		if (visiable) {
			sme.npcHeadModel.show();
		} else {
			sme.npcHeadModel.hide();
			sme.npcHairHeadModel.hide();
		}
	}

	private void setNpcSpcFaceVisiable(boolean visiable) {
		if (visiable) {
			sme.npcSpcHeadModel.show();
			sme.npcSpcHairHeadModel.show();
		} else {
			sme.npcSpcHeadModel.hide();
			sme.npcSpcHairHeadModel.hide();
		}
	}

	private void setSpcPanelVisiable(boolean visiable) {
		labelSPCContext.setVisible(visiable);
		if (visiable) {
			sme.spcHeadModel.show();
		} else {
			sme.spcHeadModel.hide();
			sme.spcHairHeadModel.hide();
		}
	}

	private void setNpcHeadHairVisiable(boolean visiable) {
		if (visiable) {
			sme.npcHairHeadModel.show();
		} else {
			sme.npcHairHeadModel.hide();
		}
	}

	private void setSpcHeadHairVisiable(boolean visiable) {
		if (visiable) {
			sme.spcHairHeadModel.show();
		} else {
			sme.spcHairHeadModel.hide();
		}
	}

	private void setSelectBtnVisiable(boolean visiable) {
		buttonSelect0.setVisible(visiable);
		buttonSelect1.setVisible(visiable);
	}

	// ///////////////////////////////////////////////////////
	public static void OnTouchDialogPanel() {
		if (sme.iDialogFadeInFrameLeft > 0 || sme.iDialogTouchFrameLeft > 0
				|| sme.isModalLocked())
			return;

		sme.on_dialog_touch();
	}

	public void MoveToFirstContextNode() {
		curDialogLineContextIndex = -1;
	}

	public void MoveToNextContextNode() {
		curDialogLineContextIndex++;
	}

	/**
	 * Returns null once the index has passed the end; a negative index, as after
	 * MoveToFirstContextNode, is moved to 0 first.
	 */
	public CDialogLine.ContextNode GetLineContextNode() {
		CDialogLine.ContextNode node;
		if (IsLastContxtNode()) {
			node = null;
		} else {
			if (curDialogLineContextIndex < 0)
				curDialogLineContextIndex = 0;
			node = (CDialogLine.ContextNode) curDialogLine
					.getElement(curDialogLineContextIndex);
		}
		return node;
	}

	/**
	 * True only past the last node; for a line with 3 nodes, index 3 is true and index 2 is false.
	 * It needs curDialogLine to be set.
	 */
	public boolean IsLastContxtNode() {
		return (curDialogLineContextIndex >= curDialogLine.getMylist().size()) ? true
				: false;
	}

	// ///////////////////////////////////////////////////////
	public boolean LoadDialog(int dialogID) {
		clear();
		curDialogID = dialogID;

		boolean z;
		if (!parasXML()) {
			z = false;
		} else {
			curDialogLine = (CDialogLine) getElement(0);
			z = curDialogLine != null;
		}
		return z;
	}

	// ///////////////////////////////////////////////////////

	// 解析XML
	private boolean parasXML() {
		String filename = dialogFilePath
				+ CSpriteEngineMgr.spritemap.getDialog() + ".xml";
		String xmlrootflag = "XML_STORY";
		if (emContextType == EMContextType.emDialog) {
			filename = dialogFilePath + CSpriteEngineMgr.spritemap.getDialog()
					+ ".xml";
			xmlrootflag = "XML_STORY";
		} else if (emContextType == EMContextType.emTask) {
			filename = dialogFilePath + "task" + ".xml";
			xmlrootflag = "XML_TASK";
		} else if (emContextType == EMContextType.emHelp) {
			filename = dialogFilePath + "help" + ".xml";
			xmlrootflag = "XML_HELP";
		}
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc;
			// Without an application object the file is parsed from a filesystem path; otherwise
			// it comes from the application's asset stream, which try-with-resources closes.
			if (main.application == null)
				doc = db.parse(filename);
			else
				try (java.io.InputStream in = main.application.getAssets().open(filename)) { doc = db.parse(in); }

			if (doc == null)
				return false;

			// rootChildNode
			NodeList T = doc.getElementsByTagName(xmlrootflag);
			// elemChildNode
			int size0 = T.getLength();
			for (int i = 0; i < size0; i++) {
				Node N0 = T.item(i);
				if (N0.hasChildNodes()) {
					NodeList NL1 = N0.getChildNodes();
					int size1 = NL1.getLength();
					for (int nIndex1 = 0; nIndex1 < size1; nIndex1++) {
						Node N1 = NL1.item(nIndex1);
						if (N1.hasAttributes()) {
							int ID = StringParas.String2Int(N1.getAttributes()
									.getNamedItem("ID").getNodeValue());
							if (ID == curDialogID) {
								int ReferID = StringParas.String2Int(N1
										.getAttributes()
										.getNamedItem("ReferID").getNodeValue());
								String Name = new String(N1.getAttributes()
										.getNamedItem("Name").getNodeValue());
								String Type = new String(N1.getAttributes()
										.getNamedItem("Type").getNodeValue());
								String Speaker = new String(N1.getAttributes()
										.getNamedItem("Speaker")
										.getNodeValue());
								String Context = new String(N1.getAttributes()
										.getNamedItem("Value").getNodeValue());
								int SkipAble = StringParas.String2Int(N1
										.getAttributes()
										.getNamedItem("SkipAble").getNodeValue());
								int Time = StringParas.String2Int(N1
										.getAttributes().getNamedItem("Time")
										.getNodeValue());

								addElement(new CDialogLine(ID, ReferID, Name,
										Type, Speaker, Context, SkipAble, Time));
								// Leaves the inner loop, so each root element adds at most one
								// line for this ID.
								break;
							}
						}
					}
				}
			}

		} catch (ParserConfigurationException ex) {
			// Parse and IO exceptions are printed and the method still returns true, so LoadDialog
			// then depends on whether a line was added.
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (SAXException ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Stores the scroll switch, the target position and the content type used by the next
	 * LoadDialog and on_scroolscreen; a null position keeps the previous scroll target.
	 */
	public void setDialogData(int dialogID, int scroolAble,
			Vector3 vPositon, EMContextType emContextType) {
		this.curDialogID = dialogID;
		this.scroolAble = scroolAble;
		if (vPositon != null)
			this.vScroolPositonTo.set(vPositon);
		this.emContextType = emContextType;
	}

	/**
	 * Skipping works only for lines whose SkipAble value is not 0; it goes straight to the
	 * fade-out.
	 */
	public static void SkipDialog() {
		if (sme.curDialogLine == null || sme.curDialogLine.iSkipAble == 0)
			return;
		sme.on_dialog_fadeout();
	}

	/**
	 * Records the dialog ID with the dialog module before fading out, unlike SkipDialog.
	 */
	public static void FinishDialog() {
		G.logic.promodule.m_DialogModule.addDialogID(sme.curDialogID);
		sme.on_dialog_fadeout();
	}

	// /////////////////////////////////////////////////////

	static void OnSelectButtonClick(int index) {
		if (index == 0)
			selectBtnSelectedFlag = '0';
		else if (index == 1)
			selectBtnSelectedFlag = '1';

		sme.setModalLocked(false);
		sme.setSelectBtnVisiable(false);
		sme.on_dialog_touch();
	}

	public boolean isModalLocked() {
		return ModalLocked;
	}

	public void setModalLocked(boolean modalLocked) {
		ModalLocked = modalLocked;
	}

	CHeadModel npcHeadModel;
	CHeadModel npcHairHeadModel;
	CHeadModel npcSpcHeadModel;
	CHeadModel npcSpcHairHeadModel;
	CHeadModel spcHeadModel;
	CHeadModel spcHairHeadModel;

	/**
	 * The speaker key is looked up among NPC templates for its display name and hair. A value like
	 * "<x>Hi" switches the spc head to looks "x" and shows "Hi"; such a value must contain '>'.
	 * Otherwise the template's face file, if any, is set.
	 */
	private void updateSPCDialogData(String speaker, String context) {
		CTemplateNPC pTemplate = (CTemplateNPC) CDataStatic.getTemplateEx(
				CTemplate.emTemplateType.emNpc, speaker);
		String showSpeaker;
		if (pTemplate != null)
			showSpeaker = new String(pTemplate.mName);
		else
			showSpeaker = new String(speaker);

		if (pTemplate != null) {
			setHeadHairStyle(pTemplate.mHairStyle, true);
		}

		if (context.startsWith("<")) {
			int endindex = context.indexOf('>');
			String looks = context.substring(1, endindex);
			sme.spcHeadModel.change_looks(looks);
			String tcontext = context
					.substring(endindex + 1, context.length());

			StringParas.SetLabelContext(labelSPCContext, tcontext, 20, " "
					+ showSpeaker + ":\n", "");
		} else {
			if (pTemplate != null) {
				String filename = getFaceFilename(pTemplate.mFaceName, 0);
				if (filename != null) {
					sme.spcHeadModel.setFace(filename);
				}
			}

			StringParas.SetLabelContext(labelSPCContext, context, 20, " "
					+ showSpeaker + ":\n", "");
		}

		sme.setSpcPanelVisiable(true);
	}

	/**
	 * A key with no NPC template is tried as an ogre and handed to updateOGREDialogData; with
	 * neither, only the text with the raw key as the name prefix is shown.
	 */
	private void updateNPCDialogData(String speaker, String context) {
		CTemplateNPC pTemplate = (CTemplateNPC) CDataStatic.getTemplateEx(
				CTemplate.emTemplateType.emNpc, speaker);
		if (pTemplate == null) {
			pTemplate = (CTemplateNPC) CDataStatic.getTemplateEx(
					CTemplate.emTemplateType.emOgre, speaker);
			if (pTemplate != null) {
				updateOGREDialogData(speaker, context);
				return;
			}
		}
		if (pTemplate == null) {
			labelNPCContext.setVisible(visiable);
			StringParas.SetLabelContext(labelNPCContext, context, 20, " "
					+ speaker + ":\n", "");
		} else {
			sme.setNpcSpcFaceVisiable(false);
			// The "<looks>" form uses the framed NPC-side head and a shorter label at x 220; the
			// plain form first restores the normal layout with setUIPosion, then applies the
			// template's face and hair.
			if (context.startsWith("<")) {
				float dialogheight = 100;
				Screen.setRect(labelNPCContext, 220, 10, labelNPCContext.getWidth(), dialogheight);

				int endindex = context.indexOf('>');
				String looks = context.substring(1, endindex);
				sme.setNpcSpcFaceVisiable(true);
				labelNPCContext.setVisible(true);
				sme.npcSpcHeadModel.change_looks(looks);
				context = context.substring(endindex + 1, context.length());
			} else {
				setUIPosion();
				sme.setNpcPanelVisiable(true);

				sme.npcHairHeadModel.hide();
				if (pTemplate != null) {
					String filename = getFaceFilename(pTemplate.mFaceName, 1);
					if (filename != null) {
						sme.npcHeadModel.setFace(filename);
					}
				}
				if (pTemplate != null) {
					setHeadHairStyle(pTemplate.mHairStyle, false);
				}
				
			}
			StringParas.SetLabelContext(labelNPCContext, context, 20, " "
					+ speaker + ":\n", "");
		}

	}

	/**
	 * Same flow as the NPC case, using ogre templates and the ogre head folder for the face.
	 */
	private void updateOGREDialogData(String speaker, String context) {
		CTemplateOgre pTemplate = (CTemplateOgre) CDataStatic.getTemplateEx(
				CTemplate.emTemplateType.emOgre, speaker);
		if (pTemplate == null) {
			labelNPCContext.setVisible(visiable);
			StringParas.SetLabelContext(labelNPCContext, context, 20, " "
					+ speaker + ":\n", "");
		} else {
			sme.setNpcSpcFaceVisiable(false);
			if (context.startsWith("<")) {
				float dialogheight = 100;
				Screen.setRect(labelNPCContext, 220, 10, labelNPCContext.getWidth(), dialogheight);

				int endindex = context.indexOf('>');
				String looks = context.substring(1, endindex);
				sme.setNpcSpcFaceVisiable(true);
				labelNPCContext.setVisible(true);

				sme.npcSpcHeadModel.change_looks(looks);

				context = context.substring(endindex + 1, context.length());
			} else {

				setUIPosion();

				sme.setNpcPanelVisiable(true);

				sme.npcHairHeadModel.hide();
				if (pTemplate != null) {
					String filename = getFaceFilename(pTemplate.mFaceName, 2);
					if (filename != null) {
						sme.npcHeadModel.setFace(filename);
					}
				}
				if (pTemplate != null) {
					setHeadHairStyle(pTemplate.mHairStyle, false);
				}
				
			}
			StringParas.SetLabelContext(labelNPCContext, context, 20, " "
					+ speaker + ":\n", "");
		}
	}

	/**
	 * Hair style 1 is black, 2 red and 3 yellow; any other value hides that side's hair model.
	 */
	private void setHeadHairStyle(int nTemplateHairStyle, boolean isSpc) {
		if (isSpc && spcHairHeadModel != null) {
			if (nTemplateHairStyle == 1)
				spcHairHeadModel.change_looks("hairblack");
			else if (nTemplateHairStyle == 2)
				spcHairHeadModel.change_looks("hairred");
			else if (nTemplateHairStyle == 3)
				spcHairHeadModel.change_looks("hairyellow");
			else {
				spcHairHeadModel.hide();
				return;
			}
			spcHairHeadModel.show();
			
		} else if (npcHairHeadModel != null) {
			if (nTemplateHairStyle == 1)
				npcHairHeadModel.change_looks("hairblack");
			else if (nTemplateHairStyle == 2)
				npcHairHeadModel.change_looks("hairred");
			else if (nTemplateHairStyle == 3)
				npcHairHeadModel.change_looks("hairyellow");
			else {
				npcHairHeadModel.hide();
				return;
			}
			npcHairHeadModel.show();
		}
	}

	// 对话面孔文件名，包路径
	private String getFaceFilename(String sTemplateFaceName, int nEntiyType) {

		String sPath = null;
		String sDeafultPath = null;
		if (nEntiyType == 0) {
			sPath = IMG.defaultDialogSPCHeadPath;
			sDeafultPath = IMG.defaultDialogSPCHead;
		} else if (nEntiyType == 1) {
			sPath = IMG.defaultDialogNPCHeadPath;
			sDeafultPath = IMG.defaultDialogNPCHead;
		} else if (nEntiyType == 2) {
			sPath = IMG.defaultDialogOGREHeadPath;
			sDeafultPath = IMG.defaultDialogOGREHead;
		}
		String filename;
		if (sTemplateFaceName.equals("") || sTemplateFaceName.equals("#")) {
			filename = sDeafultPath;
		} else if (sTemplateFaceName.startsWith("#")) {
			String[] ts = sTemplateFaceName.split(",");
			if (ts[0].endsWith("spc"))
				filename = IMG.defaultDialogSPCHeadPath + ts[1];
			else if (ts[0].endsWith("npc"))
				filename = IMG.defaultDialogNPCHeadPath + ts[1];
			else if (ts[0].endsWith("ogre"))
				filename = IMG.defaultDialogOGREHeadPath + ts[1];
			else
				filename = sPath + sTemplateFaceName;
		} else {
			filename = sPath + sTemplateFaceName;
		}
		return filename;
	}
}
