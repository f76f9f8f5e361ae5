/*
 * Static factory helpers that load textures and fonts through the ResourceLoader singleton and
 * wrap them in scene2d widgets and project widget types. Every image path goes through
 * findTexture, which picks TextureEx or plain Texture according to Global.IS_TEST and sets linear
 * filtering. findRegion then wraps that texture as one full-size region, and the drawable, button
 * and number-group builders are all built on that region. Separately, newTexture and dispose let a
 * caller load textures directly and release them later as one owned batch.
 */
package com.alromex.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.alromex.common.Global;
import com.alromex.common.graphics.TextureEx;
import com.alromex.common.ui.actor.LocalizableTextLabel;
import com.alromex.common.ui.actor.LocalizeTextImageButton;
import com.alromex.common.ui.actor.TextImageButton;
import com.alromex.common.ui.actor.TextLabel;
import com.alromex.common.ui.actor.VerticalImageButton;
import com.alromex.common.ui.group.NumberGroup;

public class GdxUtil {

	/**
	 * The resource must already be loaded under this name; with Global.IS_TEST false it is fetched
	 * as TextureEx, otherwise as a plain Texture.
	 */
	public static Texture findTexture(String name) {
		Texture texture;
		if (!Global.IS_TEST) {
			texture = ResourceLoader.getInstance().getResource(name,
					TextureEx.class);
		} else {
			texture = ResourceLoader.getInstance().getResource(name,
					Texture.class);
		}
		// Linear filtering for both minification and magnification smooths scaled images instead
		// of showing blocky pixels.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	public static Drawable findDrawable(String name) {
		return new TextureRegionDrawable(
				findRegion(name));
	}

	public static TextureAtlas.AtlasRegion findRegion(String name) {
		Texture tex = findTexture(name);
		// Wraps the whole texture from (0,0) at its full size, so a 128x64 texture becomes one
		// 128x64 region.
		TextureAtlas.AtlasRegion atlasRegion = new TextureAtlas.AtlasRegion(
				tex, 0, 0, tex.getWidth(), tex.getHeight());
		atlasRegion.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		return atlasRegion;
	}

	public static TextureRegion[][] findRegions(String name, int sizeX,
			int sizeY) {
		TextureAtlas.AtlasRegion atlasRegion = findRegion(name);
		// Cuts the image into sizeY rows and sizeX columns: a 256x128 image with sizeX 4 and sizeY
		// 2 gives 64x64 tiles in a [2][4] array. Integer division drops leftover pixels, so 250
		// wide over 4 columns gives 62-pixel tiles.
		return atlasRegion.split(atlasRegion.getRegionWidth() / sizeX, atlasRegion.getRegionHeight() / sizeY);
	}

	public static BitmapFont getBitmapFont(String name) {
		return ResourceLoader.getInstance().getResource(name, BitmapFont.class);
	}

	public static Image newImage(String name) {
		return new Image(findTexture(name));
	}

	public static ImageButton newImageButton(String drawable) {
		return new ImageButton(new TextureRegionDrawable(findRegion(drawable)));
	}

	public static ImageButton newImageButton(String up, String down) {
		return new ImageButton(new TextureRegionDrawable(findRegion(up)),
				new TextureRegionDrawable(findRegion(down)));
	}

	public static NumberGroup newNumberGroup(String name, int numberWidth,
			int numberHeight, int numberDistance) {
		return new NumberGroup(findRegion(name), numberWidth,
				numberHeight, numberDistance);
	}

	public static NumberGroup newNumberGroup(String name, int numberWidth,
			int numberHeight) {
		return new NumberGroup(findRegion(name), numberWidth,
				numberHeight);
	}

	public static NumberGroup newNumberGroup(String name, int numberDistance) {
		return new NumberGroup(findRegion(name), numberDistance);
	}

	public static NumberGroup newNumberGroup(String name) {
		return new NumberGroup(findRegion(name));
	}

	public static TextLabel newTextLabel(String font, String text) {
		BitmapFont bitmapFont = getBitmapFont(font);
		return new TextLabel(bitmapFont, text);
	}

	public static LocalizableTextLabel newLocalizableTextLabel(String font,
			String key) {
		BitmapFont bitmapFont = getBitmapFont(font);
		return new LocalizableTextLabel(
				bitmapFont, key);
	}

	public static TextImageButton newTextImageButton(String up, String down,
			String font, String text) {
		BitmapFont bitmapFont = getBitmapFont(font);
		// Each state gets its own drawable over the full named texture.
		Drawable upDrawable = findDrawable(up);
		Drawable downDrawable = findDrawable(down);
		return new TextImageButton(upDrawable,
				downDrawable, bitmapFont, text);
	}

	public static LocalizeTextImageButton newLocalizeTextImageButton(String up,
			String down, String font, String key) {
		BitmapFont bitmapFont = getBitmapFont(font);
		Drawable upDrawable = findDrawable(up);
		Drawable downDrawable = findDrawable(down);
		return new LocalizeTextImageButton(upDrawable,
				downDrawable, bitmapFont, key);
	}
	
	public static VerticalImageButton newVerticalImageButton(String name) {
		return new VerticalImageButton(findRegion(name));
	}

	/**
	 * A texture from an internal file, kept in owned for its owner to dispose.
	 */
	public static Texture newTexture(String path, Array<Texture> owned) {
		// Loads straight from internal files, bypassing ResourceLoader, so the texture belongs to
		// the caller and must be freed through dispose(owned).
		Texture texture = new Texture(Gdx.files.internal(path));
		owned.add(texture);
		return texture;
	}

	public static void dispose(Array<Texture> owned) {
		for (Texture texture : owned) {
			texture.dispose();
		}
		// Clearing after disposal keeps a second call from disposing the same textures again.
		owned.clear();
	}

}
