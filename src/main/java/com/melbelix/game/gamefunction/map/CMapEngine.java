/*
 * Wraps a shared static map and minimap for the game screen. init sizes the map to the window and
 * builds the region minimap from five textures. on_change_map then loads a map's ini file, records
 * its name and resizes the minimap to the new map's bounds. Each frame, update advances the map
 * and points its camera near the player, while the draw methods render the map layers and the
 * minimap. Because map, regionmap and the current name are static, on_change_map and isObstruct
 * work without an instance, but they rely on init having created regionmap first.
 */
package com.melbelix.game.gamefunction.map;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.Common;
import com.melbelix.engine.blade2.mapengine.Map;
import com.melbelix.engine.blade2.mapengine.MapBuffer;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.Assets;
import com.melbelix.game.ScreenUI;
import com.melbelix.game.config.IMG;
import com.melbelix.game.config.MAP;
import com.melbelix.game.config.MAPNAME;
import com.melbelix.game.config.UI;
import com.melbelix.game.gamefunction.spc.CSPCEngine;

public class CMapEngine
{
	/**
	 * Single map shared by every instance and by the static helpers below; CRegionMap also reads
	 * its size.
	 */
	public static final Map map = new Map();	
	private Iworld2d iworld2d;
	private static String curmapname = "";
	public static CRegionMap regionmap;
	public static Vector3 vTransDesPosition = new Vector3(200.0f, 200.0f, 0.0f);
	
	public void init(Iworld2d iworld2d)
	{
		setIworld2d(iworld2d);
		// The map must be sized before the minimap is built, since the CRegionMap constructor and
		// setPosion read map.GetWidth and GetHeight.
		map.init(Common.WindowW, Common.WindowH);
		
		regionmap = new CRegionMap(
										 Assets.loadTexture(IMG.REGION_MAP_BACK_IMG),
										 Assets.loadTexture(IMG.REGION_MAP_SPC_IMG), 
										 Assets.loadTexture(IMG.REGION_MAP_OGRE_IMG),
										 Assets.loadTexture(IMG.REGION_MAP_NPC_IMG),
										 Assets.loadTexture(IMG.REGION_MAP_TRANS_IMG),
										 MAP.REGION_MAP_SCALE);
		regionmap.init();
		regionmap.setPosion(UI.REGION_MAP_LEFT, UI.REGION_MAP_TOP, map.GetWidth(), map.GetHeight());
	}
	
	public void clear()
	{
		map.clear();
		regionmap.clear();
	}
	
	public void destroy()
	{
		map.destroy();
		regionmap.destroy();
		setIworld2d(null);
	}
	
	//场景的视角移动到某点
	public void SetCamera(float fx, float fy, float fz)
	{
		getIworld2d().SetCamera(fx, fy, fz);
	}
	public void SetCamera(Vector3 vector)
	{
		getIworld2d().SetCamera(vector);
	}
	//场景的视角移动多少
	public void MoveCamera(float dx, float dy, float dz)
	{
		getIworld2d().MoveCamera(dx, dy, dz);
	}

	public void update(float deltaTime)
	{
		map.Update(deltaTime);		
		// The camera follows the player each frame, shifted 100 units along x; CSPCEngine.m_pSPC
		// must be set before the first update.
		map.SetCamera(CSPCEngine.m_pSPC.vPositon.x + 100.0f, CSPCEngine.m_pSPC.vPositon.y, 0.0f);
	}
	
	public void draw(float deltaTime)
	{
		map.DrawObjList(deltaTime, true, true, true);
	}
	
	public void draw_prebackground(float deltaTime)
	{
		map.draw_prebackground(deltaTime);
	}
	
	public Iworld2d getIworld2d() {
		return iworld2d;
	}

	public void setIworld2d(Iworld2d iworld2d) {
		this.iworld2d = iworld2d;
	}
	
	public static boolean on_change_map(String mapname)
	{
		boolean bRet = false;
		int mapid = MAPNAME.getMapID(mapname);	
		
		// fall back to map 0 when the map's own file can't be loaded
		if( map.LoadMap("data/map/" + mapid + ".ini") ||
				map.LoadMap("data/map/" + 0 + ".ini")
		  )
		{
			setMapname(mapname);
			// Runs only after a successful load, because it reads the layer and tileset tables
			// that LoadMap has just filled.
			updateMapLayerTileInfo();
			regionmap.setSpriteBatch(ScreenUI.spritebatch);
		   
			regionmap.setPosion(UI.REGION_MAP_LEFT, UI.REGION_MAP_TOP, map.GetWidth(), map.GetHeight());//地图整体大小
			regionmap.setMapName(mapname);
			bRet = true;
		}			
		return bRet;
	}

	public void drawRegionMap()
	{
		regionmap.draw(ScreenUI.spritebatch, 0.3f, 0.7f);
	}

	public static String getMapname() {
		return curmapname;
	}

	public static void setMapname(String mapname) {
		CMapEngine.curmapname = mapname;
	}
	
    private static void updateMapLayerTileInfo()
    {
    	  for(int i=0; i<MapBuffer.LAYER_MAX; i++)//从下到上
    		{
		    	if(map.getMapbuffer().layer_info[i] == null)
		    		continue;

		    	MapBuffer.LAYER_INFO layer = map.getMapbuffer().layer_info[i];
		    	int nsize = layer.lst.size(); 
		    	
		    	// Turns each layer node into a world position, counting rows down from the top so
		    	// node y=0 lands at height*tileheight, and looks up its tileset by id, skipping
		    	// unknown ids and type 0.
		    	for (int j = 0; j < nsize ;j++ ) 
		        {
		    		MapBuffer.LAYER_INFO_NODE layernode = layer.lst.get(j);
		    		float layerX = (layernode.x*map.getMapbuffer().map_info.tilewidth);
		    		float layerY = ( (map.getMapbuffer().map_info.height - layernode.y)*map.getMapbuffer().map_info.tileheight);
		    		
		    		String id = layernode.id;
		    		MapBuffer.TILESET_INFO_NODE tilenode = map.getMapbuffer().tileset_info.ht.get(id);
		    		
		    		if(tilenode == null || tilenode.tileset_type == 0)
		    		   continue;

		    		int tileset_type = tilenode.tileset_type;
		    		
		        }//end for

    		}
    }
    
    public static boolean isObstruct(float x, float y)
    {
    	int gridX, gridY;
    	// Positions map to 32-unit grid cells by truncation, so x=70 gives cell 2 and any x in
    	// [0,32) gives cell 0; a negative value such as -10 also truncates to 0.
    	gridX = (int)(x / 32.0f);
    	gridY = (int)(y / 32.0f);
    	
    	return map.mapObstruct.isObstruct(gridX, gridY);
    }

}
