package com.torrinex.superman.android;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
