/*
 * Draws an integer as a row of digit images cut from a single strip that holds the glyphs 0 to 9
 * side by side. A constructor cuts the strip into ten regions once, and each setNumber call
 * replaces the group's children with one scaled image per digit, placed left to right.
 */
package com.alromex.common.ui.group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * <p>
 * 游戏中的数字组件
 * </p>
 */
public class NumberGroup extends Group {
	
	/** 数字图片中第一个的0和下一个1之间的距离。这里表示像素值 */
	static int DEFAULT_NUMBER_DISTANCE = 0; 
	
	/**
	 * Width and height give the size each digit image is scaled to, not the size of its cell in
	 * the strip.
	 */
	int numberWidth;  //数字的宽度。这里是缩放的尺寸
	int numberHeight;  //数字的高度。这里是缩放的尺寸
	
	/**
	 * Gap in pixels added after each digit, so digit i starts at (numberWidth + numberDistance) *
	 * i.
	 */
	int numberDistance;  //两个数字之间的距离
	
	/** 数字图片的切割块，索引与数字的值对应 */
	TextureRegion[] regions;
	
	public NumberGroup(TextureRegion region, int numberWidth, int numberHeight, int numberDistance) {
		this.numberWidth = numberWidth;
		this.numberHeight = numberHeight;
		this.numberDistance = numberDistance;
		
		int width = region.getRegionWidth();
		int height = region.getRegionHeight();
		// The strip is split into ten equal columns over its full height, so row 0 holds all ten
		// cells; a 200-pixel strip gives 20-pixel cells, and region i draws digit i.
		regions = region.split(width / 10, height)[0];
	}
	public NumberGroup(TextureRegion region, int numberWidth, int numberHeight) {
		this(region, numberWidth, numberHeight, DEFAULT_NUMBER_DISTANCE);
	}
	public NumberGroup(TextureRegion region) {
		// Without a given size, each digit is drawn at its cell's own size.
		this(region, region.getRegionWidth() / 10, region.getRegionHeight(), DEFAULT_NUMBER_DISTANCE);
	}
	public NumberGroup(TextureRegion region, int numberDistance) {
		this(region, region.getRegionWidth() / 10, region.getRegionHeight(), numberDistance);
	}
	
	/**
	 * 设置数字
	 * @param number 设置的数字，注意是数字。
	 * 会将数字分解成各个单位，然后依次创建数字的图片。
	 */
	public void setNumber(int number) {
		// Removing the old children first stops a shorter number from leaving stale digits behind.
		clear();
		char[] scoreStr = String.valueOf(number).toCharArray();
		for (int i = 0; i < scoreStr.length; i++) {
			// Each character must be a digit 0 to 9, because its value is used directly as the
			// region index.
			Image scoreImage = new Image(regions[Integer.parseInt(scoreStr[i] + "")]);
			scoreImage.setSize(numberWidth, numberHeight);
			// For 305 with width 20 and distance 2, the digits land at x 0, 22 and 44.
			scoreImage.setPosition((numberWidth + numberDistance) * i, 0);
			addActor(scoreImage);
		}
	}
	
	public int getNumberWidth() {
		return numberWidth;
	}

	public void setNumberWidth(int numberWidth) {
		// Size and distance changes take effect only at the next setNumber call.
		this.numberWidth = numberWidth;
	}

	public int getNumberHeight() {
		return numberHeight;
	}

	public void setNumberHeight(int numberHeight) {
		this.numberHeight = numberHeight;
	}

	public int getNumberDistance() {
		return numberDistance;
	}

	public void setNumberDistance(int numberDistance) {
		this.numberDistance = numberDistance;
	}

}
