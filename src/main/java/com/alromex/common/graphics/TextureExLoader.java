package com.alromex.common.graphics;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a TextureEx from an image file's bytes: the pixmap is decoded off the GL thread, the
 * texture is made on it. The key in TextureExParameter is only carried: this loader decrypts
 * nothing, so a .bin image must hold the plain image bytes.
 */
public class TextureExLoader extends AsynchronousAssetLoader<TextureEx, TextureExLoader.TextureExParameter> {

	private Pixmap pixmap;

	public TextureExLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureExParameter parameter) {
		byte[] bytes = file.readBytes();
		pixmap = new Pixmap(bytes, 0, bytes.length);
	}

	@Override
	public TextureEx loadSync(AssetManager manager, String fileName, FileHandle file, TextureExParameter parameter) {
		TextureEx texture = new TextureEx(pixmap);
		pixmap.dispose();
		pixmap = null;
		return texture;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureExParameter parameter) {
		return null;
	}

	public static class TextureExParameter extends AssetLoaderParameters<TextureEx> {
		public String key;
	}
}
