/*
 * Wraps an Iworld2d and a shared map engine to drive per-frame updating, drawing and camera
 * placement for the game world. init must run first: it stores the world and creates the static
 * mapengine, which update and draw skip while it is null. Each update advances the world, then the
 * map, then places the camera according to camera_state. The camera either follows the map's
 * camera position or a dialog scroll position clamped to the map bounds.
 */
package com.melbelix.game.renderengine;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.Common;
import com.melbelix.engine.Rect;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.G;
import com.melbelix.game.ScreenUI;
import com.melbelix.game.gamefunction.map.CMapEngine;

public class CRenderEngine {
    /**
     * Static, so every instance shares it, and each init call replaces it with a new CMapEngine.
     */
    public static CMapEngine mapengine;
    private Iworld2d iworld2d;

    public static final int CAMERA_STATE_FOCUS_SPC = 0;
    public static final int CAMERA_STATE_DIALOG_SCROOL = 1;
    /**
     * Chooses how updateCamera and getGlobalCameraViewRect place the camera. It starts in focus
     * mode, and a value other than the two constants leaves the camera untouched in updateCamera.
     */
    private int camera_state = CAMERA_STATE_FOCUS_SPC;

    public void init(Iworld2d pWorld2D) {
        setIworld2d(pWorld2D);

        // Created after the world is stored, so mapengine.init receives the new world.
        CRenderEngine.mapengine = new CMapEngine();
        mapengine.init(getIworld2d());
    }

    public void clear() {
        mapengine.clear();
    }

    public void destroy() {
        if (CRenderEngine.mapengine != null) {
            CRenderEngine.mapengine.destroy();
        }
        // The world reference is dropped after the map engine is destroyed, so a later camera,
        // update or draw call would dereference null.
        setIworld2d(null);
    }

    public void SetCamera(float fx, float fy, float fz) {
        getIworld2d().SetCamera(fx, fy, fz);
    }

    public void SetCamera(Vector3 vector) {
        getIworld2d().SetCamera(vector);
    }

    public void MoveCamera(float dx, float dy, float dz) {
        getIworld2d().MoveCamera(dx, dy, dz);
    }

    /**
     * Runs after the map update each frame, so in focus mode the camera picks up the position the
     * map just computed.
     */
    private void updateCamera() {
        if (camera_state == CAMERA_STATE_FOCUS_SPC) {
            getIworld2d().SetCamera(CMapEngine.map.GetCameraPosition());
        } else if (camera_state == CAMERA_STATE_DIALOG_SCROOL) {
            // Only this dialog path is clamped; the focus path takes the map's position as it is.
            getIworld2d().SetCamera(G.dialog.vScroolPositon);
            CheckCamera();
        }
    }

    /**
     * Clamps the camera in place by writing to the camera's own position vector, so no SetCamera
     * call follows. For example, with a 480-wide viewport and a 2000-wide map, an x below 240 is
     * set to Common.WindowW / 2, and an x above 1760 is set to the map width minus Common.WindowW
     * / 2. y is handled the same way with heights.
     */
    private void CheckCamera() {
        Vector3 camerapos = getIworld2d().GetCamera().position;
        if (camerapos.x < getIworld2d().GetCamera().viewportWidth / 2) {
            camerapos.x = Common.WindowW / 2;
        } else if (camerapos.x > CMapEngine.map.GetWidth() - getIworld2d().GetCamera().viewportWidth / 2) {
            camerapos.x = CMapEngine.map.GetWidth() - Common.WindowW / 2;
        }

        if (camerapos.y < getIworld2d().GetCamera().viewportHeight / 2) {
            camerapos.y = Common.WindowH / 2;
        } else if (camerapos.y > CMapEngine.map.GetHeight() - getIworld2d().GetCamera().viewportHeight / 2) {
            camerapos.y = CMapEngine.map.GetHeight() - Common.WindowH / 2;
        }
    }

    public void update(float delta) {
        // The world is advanced before the map and before updateCamera, so the view rectangle
        // passed here is taken before this frame's camera move.
        getIworld2d().update(delta, G.getCameraViewRect());
        if (CRenderEngine.mapengine != null) {
            CRenderEngine.mapengine.update(delta);
            updateCamera();
        }
    }

    /**
     * Draws in three passes: the map's draw, then the world, then the map's draw_prebackground.
     * Reordering them changes what is painted over what.
     */
    public void draw(float delta) {
        if (CRenderEngine.mapengine != null) {
            CRenderEngine.mapengine.draw(delta);
        }
        getIworld2d().draw(delta, G.getCameraViewRect());
        if (CRenderEngine.mapengine != null) {
            CRenderEngine.mapengine.draw_prebackground(delta);
        }
    }

    public boolean addSkill(String skillname, int x, int y) {
        return getIworld2d().addSkill(skillname, x, y);
    }

    public Iworld2d getIworld2d() {
        return iworld2d;
    }

    public void setIworld2d(Iworld2d iworld2d) {
        this.iworld2d = iworld2d;
    }

    public static boolean on_change_map(String mapname) {
        return CMapEngine.on_change_map(mapname);
    }

    public void drawRegionMap() {
        // Draws through the static CMapEngine.regionmap with ScreenUI's shared sprite batch, not
        // through this instance's mapengine.
        CMapEngine.regionmap.draw(ScreenUI.spritebatch, 0.4f, 0.8f);
    }

    public int getCamera_state() {
        return camera_state;
    }

    public void setCamera_state(int camera_state) {
        this.camera_state = camera_state;
    }

    /**
     * In dialog mode, builds the rectangle from the camera centre and viewport. For example,
     * centre (500, 300) with an 800 by 480 viewport gives 100, 60, 900, 540. Any other state,
     * including focus, uses the map drawer's own rectangle.
     */
    public Rect getGlobalCameraViewRect() {
        Rect rRes;
        if (camera_state == CAMERA_STATE_FOCUS_SPC) {
            rRes = CMapEngine.map.getMapDraw().getCameraViewRect();
        } else if (camera_state == CAMERA_STATE_DIALOG_SCROOL) {
            OrthographicCamera cam = getIworld2d().GetCamera();
            rRes = new Rect(
                    cam.position.x - cam.viewportWidth / 2,
                    cam.position.y - cam.viewportHeight / 2,
                    cam.position.x + cam.viewportWidth / 2,
                    cam.position.y + cam.viewportHeight / 2
            );
        } else {
            rRes = CMapEngine.map.getMapDraw().getCameraViewRect();
        }
        return rRes;
    }
}
