/*
 * Keeps a list of CFlyInfo entries that update advances every call and draw renders in one
 * SpriteBatch pass. Entries whose frames are over are destroyed and removed during update.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.melbelix.engine.NameBuffer;

public class CHurtList extends NameBuffer {
	SpriteBatch spritebatch;
	public CHurtList(SpriteBatch spritebatch){
		this.spritebatch = spritebatch;
	}
	public void init(){
		super.init();
		
	}
	public void destroy(){
		super.destroy();
	}
	public void update(){
		int nsize = this.getMylist().size();
		for(int i = 0; i < nsize; i++){
			CFlyInfo hurt = (CFlyInfo)this.getMylist().get(i);
			hurt.update();
			if(hurt.isFrameOver()){
				hurt.destroy();
				// Stepping i back and shrinking nsize keeps the loop on the entry that shifted
				// into slot i, so none is skipped after a removal.
				this.delElement(i);
				i--;
				nsize --;
			}
		}
	}
	public void draw(){
		spritebatch.enableBlending();
		spritebatch.begin();
		int nsize = this.getMylist().size();
		for(int i = 0; i < nsize; i++){
			CFlyInfo hurt = (CFlyInfo)this.getMylist().get(i);
			hurt.draw(spritebatch);
		}
		spritebatch.end();
	}
}
