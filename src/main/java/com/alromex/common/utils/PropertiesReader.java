/*
 * Loads .properties files from libGDX internal assets and caches one reader per path. The first
 * getInstance(path) reads the file; later calls return the same object without reading again.
 * releaseInstance() empties the cache, so files are read again on the next request, while readers
 * already handed out keep their loaded data.
 */
package com.alromex.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesReader {

	private static Map<String, PropertiesReader> instanceMap;

	private Properties properties;

	private String filePath;

	private PropertiesReader(String filePath) {
		this.filePath = filePath;
	}

	public synchronized static PropertiesReader getInstance(String filePath) {
		if (null == instanceMap) {
			instanceMap = new HashMap<String, PropertiesReader>();
		}
		// The path string is the cache key, so "a/b.properties" and "./a/b.properties" are read
		// and cached separately.
		PropertiesReader instance = instanceMap.get(filePath);
		if (null == instance) {
			instance = new PropertiesReader(filePath);
			// The file is read before the reader is cached, so a cached reader always has its
			// Properties object.
			instance.readFile();
			instanceMap.put(filePath, instance);
		}
		return instance;
	}

	private void readFile() {
		FileHandle fh = Gdx.files.internal(filePath);
		// Created before the read, so a missing or unreadable file leaves empty properties and
		// getValue then returns null instead of throwing.
		properties = new Properties();
		try (InputStream in = fh.read()) {
			properties.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getValue(String key) {
		return properties.getProperty(key);
	}

	public int getSize() {
		return properties.size();
	}

	public Properties getProperties() {
		return properties;
	}

	public static void releaseInstance() {
		if (null != instanceMap) {
			instanceMap.clear();
			instanceMap = null;
		}
	}
}
