/*
 * Declares one event-reporting call that takes any number of strings.
 */
package com.alromex.common.interfaces;

/**
 *umeng
 */
public interface IUmengCommon {
	public void onEvent(String...strings);
	
}
