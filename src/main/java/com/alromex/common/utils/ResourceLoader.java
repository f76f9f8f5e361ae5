/*
 * Builds one shared loader that scans asset folders named by GlobalUtil and records each file's
 * base name against its path. It then feeds those paths to a libGDX AssetManager. getInstance
 * creates the instance and runs readConfigFile once, so the name lists exist before load is
 * called. load only queues assets and opens Preferences, and the manager must still finish loading
 * before getResource can return managed copies. When a path is known but not yet loaded,
 * getResource builds an unmanaged object instead.
 */
package com.alromex.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.alromex.common.Global;
import com.alromex.common.graphics.TextureEx;
import com.alromex.common.graphics.TextureExLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceLoader {

	/**
	 * Null until the first getInstance and again after releaseInstance, so the next getInstance
	 * rebuilds and rescans.
	 */
	private static ResourceLoader instance = null;
	private AssetManager manager;
	// 初始化文件资源配置的映射map
	private Map<String, List<String>> strMap;
	/**
	 * Base file name to asset path, shared by every category; a base name found in two folders
	 * keeps the path read last.
	 */
	private Map<String, String> nameToPathMap;
	private Map<String, Preferences> preferencesMap;
	// Map的key配置
	private static String KEY_TEXTUREEX = "TextureEx";
	private static String KEY_TEXTURE = "Texture";
	private static String KEY_MUSIC = "Music";
	private static String KEY_SOUND = "Sound";
	private static String KEY_PREFERENCES = "Preferences";
	private static String KEY_BITMAPFONT = "BitmapFont";
	// 文件的后缀配置
	private static String SUFFIX_ENCRYPT = ".bin";
	private static String SUFFIX_TEXTURE = ".png";
	private static String SUFFIX_SOUND = ".ogg";
	private static String SUFFIX_FNT = ".fnt";
	// 加密秘钥
	private static String ENCRYPT_KEY = "test";

	private ResourceLoader() {
		manager = new AssetManager();
		// The custom loader lets load queue the .bin images under the TextureEx type, resolving
		// them as internal files.
		manager.setLoader(TextureEx.class, new TextureExLoader(new InternalFileHandleResolver()));
		strMap = new HashMap<String, List<String>>();
		nameToPathMap = new HashMap<String, String>();
		preferencesMap = new HashMap<String, Preferences>();
	}

	public synchronized static  ResourceLoader getInstance() {
		if (instance == null) {
			instance = new ResourceLoader();
			// Scanning runs once, right after construction, inside the synchronized method so
			// concurrent first calls cannot scan twice.
			instance.readConfigFile();
		}
		return instance;
	}

	/**
	 * 判断是否为内部路径,获取到文件内容
	 * 
	 * @param path
	 *            文件路径
	 * @return FileHandle
	 */
	private FileHandle getFileHandle(String path) {
		boolean isDesktop;
		FileHandle fileHandle;
		String usrDir = System.getProperty("user.dir");
		// A working directory that contains 'desktop' after its first character counts as a
		// desktop run. For example, /work/game/desktop becomes /work/game/android/assets/ plus the
		// path, read as an absolute file.
		isDesktop = (usrDir.indexOf("desktop") > 0);
		if (isDesktop) {
			File file = new File(usrDir.replace("desktop", "android") + "/assets/" + path);
			fileHandle = new FileHandle(file);
		} else {
			// 获取项目的资源目录
			fileHandle = Gdx.files.internal(path);
		}
		return fileHandle;
	}

	/**
	 * 读取配置文件，然后获取文件夹中文件列表
	 */
	private Map<String, List<String>> readConfigFile() {

		// init map
		strMap.put(KEY_TEXTUREEX, new ArrayList<String>());
		// Every category list is created up front, so the get(...).add calls below and the lists
		// read by load are never null, even for an empty folder.
		strMap.put(KEY_TEXTURE, new ArrayList<String>());
		strMap.put(KEY_MUSIC, new ArrayList<String>());
		strMap.put(KEY_SOUND, new ArrayList<String>());
		strMap.put(KEY_PREFERENCES, new ArrayList<String>());
		strMap.put(KEY_BITMAPFONT, new ArrayList<String>());

		/*
		 * read resource file by resource path from GlobalUtil
		 */
		FileHandle fileHandle = null;
		FileHandle[] fileArray = null;

		// read image file where is encrypted or not
		fileHandle = getFileHandle(GlobalUtil.getImageFilepath());
		// Global.IS_TEST picks the image form: otherwise .bin files go into the TextureEx list, in
		// test mode .png files go into the Texture list. load branches on the same flag to read
		// the matching list.
		if (!Global.IS_TEST) {
			// read encrypted files
			fileArray = fileHandle.list(SUFFIX_ENCRYPT);
			if (fileArray != null && fileArray.length > 0) {
				for (int i = 0; i < fileArray.length; i++) {
					// The key is the name up to its first dot, e.g. 'hero.anim.bin' gives 'hero',
					// while the stored path keeps the full file name.
					strMap.get(KEY_TEXTUREEX).add(prefixString(fileArray[i].name(), "."));
					nameToPathMap.put(prefixString(fileArray[i].name(), "."),GlobalUtil.getImageFilepath() + fileArray[i].name());


				}
			}
		} else {
			// read un-encrypted files
			fileArray = fileHandle.list(SUFFIX_TEXTURE);
			if (fileArray != null && fileArray.length > 0) {
				for (int i = 0; i < fileArray.length; i++) {
					strMap.get(KEY_TEXTURE).add(prefixString(fileArray[i].name(), "."));
					nameToPathMap.put(prefixString(fileArray[i].name(), "."),GlobalUtil.getImageFilepath() + fileArray[i].name());
				}
			}
		}
		// read music files
		fileHandle = getFileHandle(GlobalUtil.getMusicFilepath());
		// Music uses the same .ogg suffix as sounds; only the folder differs.
		fileArray = fileHandle.list(SUFFIX_SOUND);
		if (fileArray != null && fileArray.length > 0) {
			for (int i = 0; i < fileArray.length; i++) {
				strMap.get(KEY_MUSIC).add(prefixString(fileArray[i].name(), "."));
				nameToPathMap.put(prefixString(fileArray[i].name(), "."), GlobalUtil.getMusicFilepath() + fileArray[i].name());
			}
		}

		// read sound files
		fileHandle = getFileHandle(GlobalUtil.getSoundFilepath());
		fileArray = fileHandle.list(SUFFIX_SOUND);
		if (fileArray != null && fileArray.length > 0) {
			for (int i = 0; i < fileArray.length; i++) {
				strMap.get(KEY_SOUND).add(prefixString(fileArray[i].name(), "."));
				nameToPathMap.put(prefixString(fileArray[i].name(), "."), GlobalUtil.getSoundFilepath() + fileArray[i].name());
			}
		}
		// read FNT files
		fileHandle = getFileHandle(GlobalUtil.getFntFilepath());
		fileArray = fileHandle.list(SUFFIX_FNT);
		if (fileArray != null && fileArray.length > 0) {
			for (int i = 0; i < fileArray.length; i++) {
				strMap.get(KEY_BITMAPFONT).add(prefixString(fileArray[i].name(), "."));
				nameToPathMap.put(prefixString(fileArray[i].name(), "."), GlobalUtil.getFntFilepath() + fileArray[i].name());
			}
		}

		// Names come from one comma-separated setting, e.g. 'save,config' gives two; a null or
		// empty setting gives none. They are not files, so nothing goes into nameToPathMap.
		String[] preferenceNames = split(GlobalUtil.getPreferenceFilename(), ",");
		if (preferenceNames != null && preferenceNames.length > 0) {
			for (String str : preferenceNames) {
				strMap.get(KEY_PREFERENCES).add(str);
			}
		}

		return strMap;
	}

	// 开始加载文件
	public void load() {
		List<String> nameList;
		if (!Global.IS_TEST) {
			nameList = strMap.get(KEY_TEXTUREEX);
			if (nameList != null && nameList.size() > 0) {
				TextureExLoader.TextureExParameter param = new TextureExLoader.TextureExParameter();
				param.key = ENCRYPT_KEY;
				for (String name : nameList) {
					// AssetManager.load only queues the path with the key parameter; the texture
					// becomes available once the manager finishes updating.
					manager.load(nameToPathMap.get(name), TextureEx.class,param);
				}
			}
		} else {
			nameList = strMap.get(KEY_TEXTURE);
			if (nameList != null && nameList.size() > 0) {
				for (String name : nameList) {
					manager.load(nameToPathMap.get(name), Texture.class);
				}
			}
		}
		nameList = strMap.get(KEY_MUSIC);
		if (nameList != null && nameList.size() > 0) {
			for (String name : nameList) {
				manager.load(nameToPathMap.get(name), Music.class);
			}
		}
		nameList = strMap.get(KEY_SOUND);
		if (nameList != null && nameList.size() > 0) {
			for (String name : nameList) {
				manager.load(nameToPathMap.get(name), Sound.class);
			}
		}
		nameList = strMap.get(KEY_BITMAPFONT);
		if (nameList != null && nameList.size() > 0) {
			for (String name : nameList) {
				manager.load(nameToPathMap.get(name), BitmapFont.class);
			}
		}
		nameList = strMap.get(KEY_PREFERENCES);
		if (nameList != null && nameList.size() > 0) {
			for (String name : nameList) {
				// Preferences are opened at once rather than queued, since they do not go through
				// the AssetManager.
				Preferences preferences = Gdx.app.getPreferences(name);
				preferencesMap.put(name, preferences);
			}
		}
	}

	// 卸载加载的文件资源
	public void unload() {
		for (String key : nameToPathMap.keySet()) {
			String url = nameToPathMap.get(key);
			// Only paths the manager reports as loaded are unloaded; objects made by
			// createResource are not touched.
			if (url != null && manager.isLoaded(url)) {
				manager.unload(url);
			}
		}
	}

	public AssetManager getManager() {
		return manager;
	}

	/*
	 * 根据分割规则分割字符串
	 */
	private String[] split(String message, String rex) {
		String[] nameArray = new String[] {};
		if (message == null || message.length() == 0) {
			return nameArray;
		}
		// The separator is a regular expression, and String.split drops trailing empty entries,
		// e.g. 'a,b,' gives two names.
		nameArray = message.split(rex);
		return nameArray;
	}

	private String prefixString(String str, String symbol) {
		int index = str.indexOf(symbol);
		// indexOf returns -1 when the symbol is absent, which makes substring throw; names from
		// the suffix filters always contain a dot.
		return str.substring(0, index);
	}

	/**
	 * @param name
	 *            资源名称
	 * @param type
	 *            具体的资源类型 Texture Music Sound TextureAtlas BitmapFont
	 */
	@SuppressWarnings("unchecked")
	public <T> T getResource(String name, Class<T> type) {
		T resource = null;
		// Preferences bypass the path map: a cached instance is returned, or one is opened by name
		// and cached, so unconfigured names work too.
		if (type == Preferences.class) {
			resource = (T) preferencesMap.get(name);
			if (resource == null) {
				resource = (T) Gdx.app.getPreferences(name);
				preferencesMap.put(name, (Preferences) resource);
			}
		} else {
			String url = nameToPathMap.get(name);
			if (url != null && !"".equals(url)) {
				if (manager.isLoaded(url)) {
					resource = (T) manager.get(url, type);
				} else {
					// A known but not yet loaded path is built directly; the object is not
					// registered with the manager, so unload and releaseInstance leave it alone,
					// and each call builds a new one.
					resource = createResource(url, type);

				}
			}
		}
		return resource;
	}

	@SuppressWarnings("unchecked")
	private <T> T createResource(String url, Class<T> type) {
		T resource = null;
		// Only these five types can be built; any other type, TextureEx included, yields null.
		// Paths are read as internal files, unlike getFileHandle.
		if (type == Texture.class) {
			resource = (T) new Texture(Gdx.files.internal(url));
		} else if (type == Music.class) {
			resource = (T) Gdx.audio.newMusic(Gdx.files.internal(url));
		} else if (type == Sound.class) {
			resource = (T) Gdx.audio.newSound(Gdx.files.internal(url));
		} else if (type == TextureAtlas.class) {
			resource = (T) new TextureAtlas(Gdx.files.internal(url));
		} else if (type == BitmapFont.class) {
			resource = (T) new BitmapFont(Gdx.files.internal(url), false);
		}
		return resource;
	}

	/**
	 * 释放当前对象，避免内存泄露
	 */
	public static  void releaseInstance() {
		// Disposes the manager with every asset it still holds, then drops the instance.
		if (instance != null) {
			instance.manager.dispose();
		}
		instance = null;
	}

}
