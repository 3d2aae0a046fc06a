/*
 * Owns the shared SpriteBatch and camera, along with the template managers that load textures,
 * clips, sprites and models and the runtime managers for models and skills. Each manager is built
 * with a reference back to this world. Each frame, update advances skills and then models with a
 * capped delta, and draw renders the models between start_render and end_render. destroy releases
 * the batch and then every manager.
 */
package com.melbelix.engine.iworld2d;

import android.app.Application;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.Rect;
import com.melbelix.engine.iworld2d.template.CModel2dTplMgr;
import com.melbelix.engine.iworld2d.template.CSpriteTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgClipTpl;
import com.melbelix.engine.iworld2d.template.CTxgClipTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgTplMgr;
import com.melbelix.engine.iworld2d.template.XmlFactory;

public class Iworld2d {
	
	public SpriteBatch spritebatch;
	private OrthographicCamera camera;
	public CTxgTplMgr txgtplmgr;
	public CTxgClipTplMgr txgcliptplmgr;
	public CSpriteTplMgr	spritetplmgr;
	public CModel2dTplMgr	model2dtplmgr;
	public CSpriteMgr		spritemgr;
	public Model2dMgr		model2dmgr;
	public CSkillMgr		skillmgr;
	
	public Iworld2d(Application application,OrthographicCamera camera)
	{
		spritebatch = new SpriteBatch();
		
		this.camera = camera;
		
		// Halves the incoming camera position on x and y and sets z to 0.
		camera.position.set(camera.position.x/2,camera.position.y/2, 0);
		
		//创建资源管理器
		txgtplmgr					= new CTxgTplMgr(this);
		txgcliptplmgr				= new CTxgClipTplMgr(this);
		spritetplmgr				= new CSpriteTplMgr(this);
		model2dtplmgr			    = new CModel2dTplMgr(this);
	
		//创建精灵管理器
		spritemgr					= new CSpriteMgr(this);
		model2dmgr					= new Model2dMgr(this);
		skillmgr					= new CSkillMgr(this);
		
		//初始化mgr
		XmlFactory.application	= application;
	}
	
	public void destroy(){
		// A map's world is destroyed twice (Map.clear, then MapDraw.destroy), so the batch is
		// disposed only once.
		if(spritebatch!=null) spritebatch.dispose();
		spritebatch = null;
		txgtplmgr.destroy();
		txgcliptplmgr.destroy();
		spritetplmgr.destroy();
		model2dtplmgr.destroy();
		
		//销毁精灵管理器
		spritemgr.destroy();
		model2dmgr.destroy();
		skillmgr.destroy();
	}
	
	//载入资源列表
	public void loadTxgFile(String filename)
	{
		//载入资源
		XmlFactory.parsersITownTxgXml(filename, txgtplmgr,txgcliptplmgr);
	}
	
	//载入精灵文件(sp2)
	public void loadSp2File(String filename)
	{
		//载入精灵
		XmlFactory.parsersITownSp2Xml(filename, spritetplmgr);
	}
	
	//获取txgtexture
	public Texture getTxgTexture(String filename){
		return txgtplmgr.getTexture(filename,true);
	}
	
	//获取txgclip
	public CTxgClipTpl getTxgClip(String txgclipName){
		return txgcliptplmgr.getClipBuffer(txgclipName);
	}
	
	//获取txgclip
	public CTxgClipTpl getTxgClip(String txgName,String clipName){
		return txgcliptplmgr.getClipBuffer(txgName,clipName);
	}
	
	//获取textureRegion
	public TextureRegion createTextureRegion(String txgName,String clipName){
		// Returns null when either the texture or the clip is unknown; otherwise the region covers
		// the clip's rectangle within the texture.
		Texture texure = getTxgTexture(txgName);
		CTxgClipTpl txgclip = getTxgClip(txgName,clipName);
		
		if(txgclip == null || texure == null) 
			return null;
		
		return new TextureRegion(texure,txgclip.getX(),txgclip.getY(),txgclip.getWidth(),txgclip.getHeight());
	}
	
	//增加精灵
	public void addModel2d(String objname,String filepath){
		model2dmgr.add(objname, filepath);
	}
	
	//获取精灵
	public Model2d getModel2d(String objname){
		return model2dmgr.get(objname);
	}
	
	//删除精灵
	public void delModel2d(String objname){
		model2dmgr.del(objname);
	}
	
	//增加魔法动画
	public boolean addSkill(String skillname,float x,float y){
		return skillmgr.add(skillname, x, y);
	}
	
	//增加魔法动画
	public boolean addSkill(String skillname,Vector3 vector){
		return skillmgr.add(skillname, vector.x, vector.y);
	}
	
	//设置camera
	public void SetCamera(float fx,float fy,float fz)
	{
		camera.position.set(fx, fy, fz);
	}
	
	public void SetCamera(Vector3 vector)
	{
		// A null vector is ignored; otherwise its components are copied into the camera position.
		if(vector!=null)
			camera.position.set(vector);
		
	}
	
	//移动camera
	public void MoveCamera(float dx,float dy,float dz)
	{
		// camera.position is changed in place, and the move takes effect at the next camera.update
		// in start_render.
		Vector3 camerapos = camera.position;
		camerapos.add(dx, dy, dz);
	}
	
	//获取camera
	public OrthographicCamera GetCamera()
	{
		return camera;
	}
	
	//开始渲染
	public void start_render(){
		// The camera must be updated before its combined matrix is handed to the batch, or the
		// batch draws with the previous view. Every call must be matched by end_render.
		camera.update();
		spritebatch.setProjectionMatrix(camera.combined);//渲染投影矩阵
		spritebatch.enableBlending();
		spritebatch.begin();
		//在end之前可以使用spritebatch
	}
	
	//结束渲染
	public void end_render(){
		spritebatch.end();
		spritebatch.disableBlending();
	}
	
	//渲染精灵
	public void draw(float deltaTime,Rect viewport){
		//渲染精灵
		start_render();
		model2dmgr.draw(deltaTime,viewport);
		end_render();
	}
	
	//更新精灵
	public void update(float deltaTime,Rect viewport){
		float maxdelta = 30;
		// Caps the step, so a delta of 45 after a stall is applied as 30.
		if(deltaTime>maxdelta) deltaTime = maxdelta;
		// Within one step, skills advance before models.
		skillmgr.update(deltaTime,viewport);
		model2dmgr.update(deltaTime,viewport);
	}
	
	//设置层次可见性
	public void setLayerVisiable(int layer,boolean visiable){
		// layer indexes the manager's array directly, so out-of-range values throw
		// ArrayIndexOutOfBoundsException.
		model2dmgr.layervisiable[layer] = visiable;
	}
	
	public boolean isLayerVisiable(int layer){
		return model2dmgr.layervisiable[layer];
	}
}
