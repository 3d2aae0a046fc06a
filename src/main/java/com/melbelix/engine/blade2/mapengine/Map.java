/*
 * Map ties a parsed map file to its renderer. It owns a MapBuffer, which parses the file, and a
 * MapObstruct grid. It builds a MapDraw only after a successful LoadMap. LoadMap clears old data,
 * lets MapBuffer parse the file, works out the map size in pixels from the tile counts and then
 * rebuilds MapDraw. Camera, update and draw calls are passed on to MapDraw and do nothing while no
 * MapDraw exists.
 */
package com.melbelix.engine.blade2.mapengine;

import com.badlogic.gdx.math.Vector3;

public class Map {
    /**
     * Filled by MapBuffer.Load through its back-reference to this map when the file has an
     * "obstruct" layer, and reset by clear.
     */
    public MapObstruct mapObstruct = new MapObstruct();


    private int m_X = 0;
    private int m_Y = 0;
    /**
     * Pixel size, set by init or by LoadMap; MapDraw uses the same values to clamp the camera.
     */
    private int m_Width = 0;
    private int m_Height = 0;
    private int m_PkMode = 0;
    private MapDraw m_MapDraw;
    private MapBuffer mapbuffer;
    private String m_Area;

    public Map() {
        // The buffer keeps a reference to this map so that parsing can write obstruction flags
        // straight into mapObstruct.
        setMapbuffer(new MapBuffer(this));
    }

    /**
     * Sets a size without loading a file; the origin always goes back to 0,0.
     */
    public void init(int Width, int Height) {
        m_X = 0;
        m_Y = 0;
        m_Width = Width;
        m_Height = Height;
    }

    public void destroy() {
        if (getMapDraw() != null) getMapDraw().destroy();
        if (getMapbuffer() != null) getMapbuffer().destroy();
    }

    public void clear() {
        if (getMapDraw() != null) getMapDraw().clear();
        if (getMapbuffer() != null) getMapbuffer().clear();
        mapObstruct.clear();
    }

    public boolean LoadMap(String pFile) {
        // MapBuffer.Load appends tileset entries and layer rows, so old data must be cleared first
        // or two maps would merge.
        clear();

        // On failure the old MapDraw has already been cleared and is not replaced, and whatever
        // was parsed before the error stays in the buffer.
        if (mapbuffer.Load(pFile) == false) return false;

        // Tile counts times tile size: 32 tiles of 32 pixels gives a width of 1024.
        m_Width = getMapbuffer().map_info.width * getMapbuffer().map_info.tilewidth;
        m_Height = getMapbuffer().map_info.height * getMapbuffer().map_info.tileheight;

        // The old renderer is destroyed so that its SpriteBatch is disposed before the new one
        // takes its place.
        if (getMapDraw() != null) getMapDraw().destroy();
        setMapDraw(new MapDraw(m_Width, m_Height, getMapbuffer()));

        return true;
    }

    public void DrawGrid(int nPosX, int nPosY) {
    }

    public boolean IsLowObst(int nPosX, int nPosY) {
        return true;
    }

    public boolean Save(String pFile) {
        return true;
    }

    public void SetCamera(float fx, float fy, float fz) {
        if (getMapDraw() != null) getMapDraw().SetCamera(fx, fy, fz);
    }

    public void MoveCamera(float dx, float dy, float dz) {
        if (getMapDraw() != null) getMapDraw().MoveCamera(dx, dy, dz);
    }

    public Vector3 GetCameraPosition() {
        // Returns null before any map is loaded; otherwise it returns the camera's own vector, so
        // changing it moves the camera without the usual clamping.
        if (getMapDraw() == null) return null;
        return getMapDraw().camera.position;
    }

    public float GetX() {
        return m_X;
    }

    public float GetY() {
        return m_Y;
    }

    public float GetWidth() {
        return m_Width;
    }

    public float GetHeight() {
        return m_Height;
    }


    public void InsertMapObj() {
    }

    public void DrawMapTile() {
    }

    public void Update(float deltaTime) {
        if (getMapDraw() != null) getMapDraw().Update(deltaTime);
    }

    public void DrawObjList(float deltaTime, boolean ShowTile, boolean ShowObj, boolean ShowSky) {
        if (getMapDraw() != null) getMapDraw().DrawObjList(deltaTime, ShowTile, ShowObj, ShowSky);
    }

    /**
     * deltaTime is not passed on; only the far background is drawn, so call this before
     * DrawObjList.
     */
    public void draw_prebackground(float deltaTime) {
        if (getMapDraw() != null) getMapDraw().drawBackgroud_pre();
    }

    public MapBuffer getMapbuffer() {
        return mapbuffer;
    }

    public void setMapbuffer(MapBuffer mapbuffer) {
        this.mapbuffer = mapbuffer;
    }

    public MapDraw getMapDraw() {
        return m_MapDraw;
    }

    public void setMapDraw(MapDraw m_MapDraw) {
        this.m_MapDraw = m_MapDraw;
    }

}
