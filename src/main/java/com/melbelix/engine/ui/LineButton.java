/*
 * Draws a dotted line between two points, offset by the widget's position, by repeating one point
 * texture at even steps. The actor's alpha is scaled by fLineAlpha, which starts at 0.5, instead
 * of by the parent alpha. Setting a new point texture disposes the old one.
 */
package com.melbelix.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class LineButton extends Widget {
	private float fLineAlpha;
	public Vector3 vPos0;
	public Vector3 vPos1;
	float fGap;
	Texture texturePoint;
	public LineButton(Vector3 vec0,Vector3 vec1,float gap,Texture point,String name)
	{
		setName(name);
		fLineAlpha = 0.5f;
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
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * fLineAlpha);
		if(texturePoint!=null)
		{
			float twidth = texturePoint.getWidth();
			float theight = texturePoint.getHeight();
			TextureRegion texRegion = new TextureRegion(texturePoint, 0,0,(int)twidth,(int)theight);
			
			Vector3 dvec = new Vector3(vPos1);
			dvec.sub(vPos0);
			// The dot count is the length divided by the gap, truncated, and the dots span the whole
			// line. For example, length 100 and gap 30 give 3 dots spaced 50 apart, the last on the
			// end point.
			int stepnum = (int)(dvec.len()/fGap);
			dvec.scl(1f/(float)(stepnum-1));
			Vector3 drawVec = new Vector3(vPos0);
			for(int i=0;i<stepnum;i++)
			{
				if(i==0 || i==stepnum-1 )
				{//开头结尾点阵大一些
					// End dots are three times larger and shifted back by one texture width and
					// height, so they share a normal dot's center. A 4x4 dot at x spans x to x+4
					// and the 12x12 one spans x-4 to x+8, both centered on x+2.
					batch.draw(texRegion, getX()+drawVec.x-twidth, getY()+drawVec.y-theight,twidth*3,theight*3);
				}
				else
				{
					batch.draw(texRegion, getX()+drawVec.x, getY()+drawVec.y,twidth,theight);
				}
				drawVec.add(dvec);
			}
		}
		

	}
	public float getLineAlpha() {
		return fLineAlpha;
	}
	public void setLineAlpha(float fLineAlpha) {
		this.fLineAlpha = fLineAlpha;
	}

}
