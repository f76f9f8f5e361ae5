/*
 * Chooses between Chinese and English text from the device's default locale and serves strings
 * from the matching properties file. The singleton makes that choice once, at creation, builds the
 * file path from the configured directory, and loads it through PropertiesReader; getValue then
 * looks keys up in that file.
 */
package com.alromex.common.utils;

import java.util.Locale;

public class LocalizableReader {

	private static final String FILENAME_PREFIX = "localizable_";

	private static final String FILENAME_SUFFIX = ".properties";

	/* 中文语言 */
	private static final String LANGUAGE_ZH = "zh";
	/* 英文语言 */
	private static final String LANGUAGE_EN = "en";

	private static LocalizableReader instance;

	/* 默认设置为英文 */
	private String language = LANGUAGE_EN;
	private Localizable localizable = Localizable.en;
	private String localizableFilePath;
	private PropertiesReader propertiesReader;

	/**
	 * Any exception during language detection falls back to English, so creation still finishes
	 * with a file path.
	 */
	private LocalizableReader() {
		init();
	}

	private void init() {
		// 获取当前使用的语言设置
		try {
			// The raw language code is kept as found, so getLanguage() may return "fr" while the
			// chosen file is the English one.
			language = Locale.getDefault().getLanguage().toLowerCase();
			localizable = getLocalizable(language);
		} catch (Exception e) {
			language = LANGUAGE_EN;
			localizable = Localizable.en;
			e.printStackTrace();
		}
		// 文件路径
		localizableFilePath = GlobalUtil.getLocalizableFilepath()
				+ FILENAME_PREFIX + localizable + FILENAME_SUFFIX;
		propertiesReader = PropertiesReader.getInstance(localizableFilePath);
	}

	private Localizable getLocalizable(String language) {
		// Only "zh", in any letter case, picks Chinese; every other language, e.g. "ja", falls
		// back to English.
		return LANGUAGE_ZH.equalsIgnoreCase(language) ? Localizable.zh : Localizable.en;
	}

	public synchronized static LocalizableReader getInstance() {
		if (null == instance) {
			instance = new LocalizableReader();
		}
		return instance;
	}

	public String getValue(String key) {
		return propertiesReader.getValue(key);
	}

	public String getLanguage() {
		return language;
	}

	public Localizable getLocalizable() {
		return localizable;
	}

	public String getLocalizableFilePath() {
		return localizableFilePath;
	}

	enum Localizable {
		en, zh
	}
}
