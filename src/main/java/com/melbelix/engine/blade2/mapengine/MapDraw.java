/*
 * MapDraw renders a loaded map. At construction it takes background images from layers 0 to 2 of a
 * MapBuffer, using the entry whose x is 0 in each layer and looking up its tileset name. It draws
 * these with its own SpriteBatch and camera, and hands the tile, object and sky layers to an
 * Iworld2d together with that camera's view rectangle. Camera changes are clamped to the map size
 * and scroll backgrounds 0 and 2 at different rates. Per frame, drawBackgroud_pre draws background
 * 2, then DrawObjList draws backgrounds 0 and 1 and then the Iworld2d layers.
 */
package com.melbelix.engine.blade2.mapengine;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.melbelix.engine.Common;
import com.melbelix.engine.Rect;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.G;
import com.melbelix.game.main;

public class MapDraw {
    /**
     * The offsets move backgrounds 0 and 1 down from the top and background 2 up from the bottom.
     * The three layer indices are the ones passed to Iworld2d.setLayerVisiable.
     */
    public static int BACKGROUND_NUM = 3;
    public static int BACKGROUND0_TOP_OFFSET = 0;
    public static int BACKGROUND1_TOP_OFFSET = 0;
    public static int BACKGROUND2_BOTTOM_OFFSET = 0;
    public static int TILE_LAYER = 0;
    public static int OBJ_LAYER = 1;
    public static int SKY_LAYER = 2;

    SpriteBatch spritebatch;
    OrthographicCamera camera;
    public Iworld2d iworld2d;
    public Image backgrounds[] = new Image[BACKGROUND_NUM];
    MapBuffer mapbuffer;
    private int m_Width;
    private int m_Height;

    public MapDraw(int MapWidth, int MapHeight, MapBuffer mapbuffer) {
        // init runs before the null check, so the batch and cameras exist even without a buffer,
        // but the size then stays 0.
        init();

        if (mapbuffer == null) return;
        this.mapbuffer = mapbuffer;

        m_Width = MapWidth;
        m_Height = MapHeight;

        // Background index equals layer index. Only nodes in column 0 count, and a later match in
        // the same layer replaces an earlier one.
        for (int layerindex = 0; layerindex < BACKGROUND_NUM; layerindex++) {
            if (this.mapbuffer.layer_info != null &&
                    this.mapbuffer.layer_info[layerindex] != null) {
                int nsize = this.mapbuffer.layer_info[layerindex].lst.size();
                for (int index = 0; index < nsize; index++) {
                    MapBuffer.LAYER_INFO_NODE infonode = this.mapbuffer.layer_info[layerindex].lst.get(index);
                    if (infonode.x == 0) {
                        MapBuffer.TILESET_INFO_NODE tileset_info_node = this.mapbuffer.tileset_info.ht.get(infonode.id);
                        if (tileset_info_node != null) {
                            setBackgound(tileset_info_node.name, layerindex);
                        }
                    }
                }
            }
        }

        //重置默认坐标
        if (backgrounds[0] != null) backgrounds[0].setY(m_Height - backgrounds[0].getHeight() - BACKGROUND0_TOP_OFFSET);
        // Backgrounds 0 and 1 line up with the map's top edge: a map height of 640, an image
        // height of 200 and an offset of 0 give y = 440.
        if (backgrounds[1] != null) backgrounds[1].setY(m_Height - backgrounds[1].getHeight() - BACKGROUND1_TOP_OFFSET);
        if (backgrounds[2] != null) backgrounds[2].setY(BACKGROUND2_BOTTOM_OFFSET);
    }

    /**
     * SpriteBatch needs a GL context, so this must run on the rendering thread. Centring the
     * camera at half its viewport puts the view's lower-left corner at 0,0. Iworld2d gets a
     * separate camera of its own.
     */
    public void init() {
        spritebatch = new SpriteBatch();
        camera = new OrthographicCamera(G.cameraW, G.cameraH);
        camera.position.set(G.cameraW / 2, G.cameraH / 2, 0);
        this.iworld2d = new Iworld2d(main.application, new OrthographicCamera(G.cameraW, G.cameraH));
    }

    /**
     * When an Iworld2d exists, its camera is adopted so that both draw from one shared camera,
     * which is then re-centred.
     */
    public void resetCameraConfig() {
        if (iworld2d == null) {
            camera = new OrthographicCamera(G.cameraW, G.cameraH);
            camera.position.set(G.cameraW / 2, G.cameraH / 2, 0);
            this.iworld2d = new Iworld2d(main.application, new OrthographicCamera(G.cameraW, G.cameraH));
        } else {
            camera = iworld2d.GetCamera();
            camera.position.set(G.cameraW / 2, G.cameraH / 2, 0);
        }
    }

    /**
     * The name must be "file|region"; empty or "#" means no image, and a name without '|' throws
     * at string[1]. The texture file is loaded on first use.
     */
    public void setBackgound(String background, int index) {
        if (background == null || background.equals("") || background.equals("#")) return;
        String[] string = background.split("\\|");
        Texture tex = iworld2d.getTxgTexture(string[0]);
        if (tex == null) {
            iworld2d.loadTxgFile(string[0]);
            tex = iworld2d.getTxgTexture(string[0]);
        }
        TextureRegion backgroundRegion = iworld2d.createTextureRegion(string[0], string[1]);
        // If the region is not found, any image already in this slot is kept.
        if (backgroundRegion != null) {
            backgrounds[index] = new Image(backgroundRegion);
            backgrounds[index].setAlign(Align.left);
            backgrounds[index].setX(0);
            backgrounds[index].setY(0);
        }
    }

    public void InsertTile(Object Obj) {

    }

    public void InsertObj(Object Obj) {

    }

    public void InsertSkyObj(Object Obj) {

    }

    public void Update(float deltaTime) {
        iworld2d.update(deltaTime, getCameraViewRect());
    }

    /**
     * Only background 2 is drawn here, at alpha 0.8, so the caller can draw it before anything
     * else.
     */
    public void drawBackgroud_pre() {
        if (backgrounds[2] != null) {
            camera.update();
            // tell the SpriteBatch to render in the coordinate system specified by the camera
            spritebatch.setProjectionMatrix(camera.combined);

            spritebatch.enableBlending();
            spritebatch.begin();

            backgrounds[2].draw(spritebatch, 0.8f);

            spritebatch.end();

        }
    }

    public void DrawObjList(float deltaTime, boolean ShowTile, boolean ShowObj, boolean ShowSky) {
        camera.update();
        // tell the SpriteBatch to render in the coordinate system specified by the camera
        spritebatch.setProjectionMatrix(camera.combined);

        spritebatch.enableBlending();
        spritebatch.begin();


        // Stops before index 2 because that background was drawn in drawBackgroud_pre.
        for (int i = 0; i < BACKGROUND_NUM - 1; i++) {
            if (backgrounds[i] != null) {
                backgrounds[i].draw(spritebatch, 1);
            }
        }

        // The batch is ended before Iworld2d draws, so the two never have a batch open at the same
        // time.
        spritebatch.end();

        iworld2d.setLayerVisiable(TILE_LAYER, ShowTile);
        iworld2d.setLayerVisiable(OBJ_LAYER, ShowObj);
        iworld2d.setLayerVisiable(SKY_LAYER, ShowSky);

        // Iworld2d gets the view rectangle of this camera, not of its own.
        iworld2d.draw(deltaTime, getCameraViewRect());
    }

    public void SwitchToThread() {

    }

    public void clear() {
        //释放图集
        for (int i = 0; i < BACKGROUND_NUM; i++) {
            if (backgrounds[i] != null) ((TextureRegionDrawable) backgrounds[i].getDrawable()).getRegion().getTexture().dispose();
        }
        iworld2d.destroy();
    }

    public void destroy() {
        clear();
        // The null check and the reset keep the batch from being disposed a second time.
        if (spritebatch != null) spritebatch.dispose();
        spritebatch = null;
    }

    public void SetCamera(float fx, float fy, float fz) {
        // SetCamera moves to an absolute position and MoveCamera moves by an offset; both clamp,
        // then scroll the backgrounds by x.
        camera.position.set(fx, fy, fz);
        CheckCamera();
        MoveBackground(camera.position.x, 0);
    }

    public void MoveCamera(float dx, float dy, float dz) {
        camera.position.add(dx, dy, dz);
        CheckCamera();
        MoveBackground(camera.position.x, 0);
    }

    private void CheckCamera() {
        Vector3 camerapos = camera.position;
        // An x below half the viewport is reset to Common.WindowW/2; one beyond the right edge is
        // reset to m_Width - WindowW/2. With an 800 viewport, an 800 window and m_Width 2048, x
        // 100 becomes 400 and x 1900 becomes 1648.
        if (camerapos.x < (camera.viewportWidth / 2)) camerapos.x = Common.WindowW / 2;
        else if (camerapos.x > (m_Width - camera.viewportWidth / 2)) camerapos.x = (float) (m_Width - Common.WindowW / 2);
        // Viewports wider than 1000 always get a fixed y, whatever y was asked for.
        if (camera.viewportWidth > 1000) {
            camerapos.y = Common.WindowH / 2 - 15;
        } else if (camerapos.y < (camera.viewportHeight / 2)) camerapos.y = Common.WindowH / 2;
        else if (camerapos.y > (m_Height - camera.viewportHeight / 2)) camerapos.y = (float) (m_Height - Common.WindowH / 2);
    }

    private void MoveBackground(float X, float Y) {
        //背景有多层,需要不同坐标
        for (int i = 0; i < BACKGROUND_NUM; i++) {
            if (backgrounds[i] != null) {
                if (i == 0) {
                    backgrounds[i].setX((-((X - (camera.viewportWidth / 2)) * 0.2f)));
                } else if (i == 2) {
                    backgrounds[i].setX((-((X - (camera.viewportWidth / 2)) * 0.1f)));
                }
            }
        }
    }

    public Rect getCameraViewRect() {
        // Built from the camera's left, bottom, right and top edges, in that order.
        return new Rect(camera.position.x - camera.viewportWidth / 2, camera.position.y - camera.viewportHeight / 2,
                camera.position.x + camera.viewportWidth / 2, camera.position.y + camera.viewportHeight / 2);
    }
}
