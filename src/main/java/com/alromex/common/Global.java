package com.alromex.common;

/**
 * Global constants that need to be configured
 */
public class Global {

	public static final String FNT_TITLE = "title";
	public static final String FNT_DESCRIPTION = "description";

	/**
	 * Resource paths are relative, and every image below sits under RECOMMEND_PATH.
	 */
	public final static String RECOMMEND_CONFIG_PATH = "recommend.properties";
	public final static String RECOMMEND_PATH = "recommend/";
	public final static String _MORE = RECOMMEND_PATH + "more.png";
	public final static String _CANCEL = RECOMMEND_PATH + "cancel.png";
	public final static String _YES = RECOMMEND_PATH + "yes.png";
	public final static String _MORE_PRESSED = RECOMMEND_PATH + "morePressed.png";
	public final static String _CANCEL_PRESSED = RECOMMEND_PATH + "cancelPressed.png";
	public final static String _YES_PRESSED = RECOMMEND_PATH + "yesPressed.png";
	public final static String _GO = RECOMMEND_PATH + "go.png";
	public final static String _LINE = RECOMMEND_PATH + "line.png";
	public final static String _EXIT_GAME = RECOMMEND_PATH + "exitgame.png";
	public final static String _GRAY_BG = RECOMMEND_PATH + "grayBg.png";
	public final static String _MOREGAMES = RECOMMEND_PATH + "moregames.png";
	public final static String _FREE = RECOMMEND_PATH + "free.png";
	public final static String ALROMEX_SERVER = "http://www.server.example:8080/api";
	/**
	 * Both action paths end in "code=", so callers append the code value directly after
	 * ALROMEX_SERVER plus the action.
	 */
	public final static String ALROMEX_QUERYRECOMMENDTYPE_ACTION = "/queryRecommendType.action?code=";
	public final static String ALROMEX_QUERYRECOMMEND_ACTION = "/queryRecommendList.action?code=";

	// The width and height of the design drawing
	public static float STAGE_WIDTH = 720;
	/**
	 * Not final, so callers may swap the 720x1280 portrait design size at runtime, for example for
	 * landscape.
	 */
	public static float STAGE_HEIGHT = 1280;
	/**
	 * Mutable switch read at runtime rather than a compile-time constant.
	 */
	public static boolean IS_TEST = false;
}
