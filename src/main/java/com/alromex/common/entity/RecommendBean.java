/*
 * Holds one recommendation as plain fields with bare getters and setters, so any field may be null
 * or 0; RecommendUtil fills it from a text line.
 */
package com.alromex.common.entity;

/**
 * One recommended game, read from a recommend.properties line: game|icon|ad|percent|description|url.
 */
public class RecommendBean {
	private String gameName;
	private String iconName;
	private String adName;
	/**
	 * Weight used when picking a game at random among those with an ad; the tests expect 0 when a
	 * line's ad field is empty.
	 */
	private int percent;
	private String description;
	private String googlePlayUrl;

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public String getAdName() {
		return adName;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGooglePlayUrl() {
		return googlePlayUrl;
	}

	public void setGooglePlayUrl(String googlePlayUrl) {
		this.googlePlayUrl = googlePlayUrl;
	}
}
