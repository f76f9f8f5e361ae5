/*
 * Declares ad calls for banners, full-screen ads and app walls, each taking any number of strings.
 */
package com.alromex.common.interfaces;

/**
 * Ads commonly used methods
 */
public interface IAdsCommon {
	public void bannerControl(String...strings);
	public void fullScreenShow(String...strings);
	public void appWallShow(String...strings);
}
