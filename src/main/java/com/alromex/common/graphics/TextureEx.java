/*
 * Subclasses Texture without new behavior; each constructor passes its pixmap or texture data to
 * the matching Texture constructor.
 */
package com.alromex.common.graphics;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class TextureEx extends Texture{
	
	public TextureEx(Pixmap pixmap){
		super(pixmap);
	}
	public TextureEx(TextureData textureData){
		super(textureData);
	}
}
