/*
 * Draws a dotted rectangle outline whose opposite corners are vPos0 and vPos1, repeating one point
 * texture every fGap along each side, offset by the widget's position. Alpha follows the parent
 * alpha, and replacing the point texture disposes the previous one.
 */
package com.melbelix.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class LineRectButton extends Widget {
	Vector3 vPos0;
	Vector3 vPos1;
	float fGap;
	Texture texturePoint;
	public LineRectButton(Vector3 vec0,Vector3 vec1,float gap,Texture point)
	{
		vPos0 = new Vector3(vec0);
		vPos1 = new Vector3(vec1);
		fGap = gap;
		this.texturePoint = point;
	}
	public void setPointTexture(Texture point)
	{
		if(texturePoint!=null)
		{
			texturePoint.dispose();
		}
		texturePoint = point;
	}
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		if(texturePoint!=null)
		{
			float width = texturePoint.getWidth();
			float height = texturePoint.getHeight();
			TextureRegion texRegion = new TextureRegion(texturePoint, 0,0,(int)width,(int)height);
			
			Vector3 dvec = new Vector3(vPos1);
			dvec.sub(vPos0);
			Vector3 vStepNum = new Vector3(dvec);
			// This gives the dot counts per axis, truncated. A span of 100 by 45 with gap 30 gives
			// 3 dots per row and 1 per column.
			vStepNum.scl(1f/fGap);
			Vector3 drawVec = new Vector3(vPos0);
			// The top and bottom rows are drawn in the same pass. drawVec.y is still vPos0.y
			// afterwards, so the next pass starts both side columns from the bottom corner.
			for(int i=0;i<(int)(vStepNum.x);i++)
			{
				batch.draw(texRegion, getX()+drawVec.x, getY()+vPos0.y);
				batch.draw(texRegion, getX()+drawVec.x, getY()+vPos1.y);
				drawVec.x+=fGap;
			}
			for(int i=0;i<(int)(vStepNum.y);i++)
			{
				batch.draw(texRegion, getX()+vPos0.x, getY()+drawVec.y);
				batch.draw(texRegion, getX()+vPos1.x, getY()+drawVec.y);
				drawVec.y+=fGap;
			}
		}
		

	}

}
