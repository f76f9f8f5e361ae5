/*
 * Shows a row of page indicator icons, one per page, with one icon in the on state and all the
 * others off. The constructor lays the icons out at a fixed interval and starts with page 0 lit.
 * Calling pointPage later swaps the drawables so that only the given page is lit.
 */
package com.alromex.common.ui.group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面指针组件
 * <br>
 * 用于分页布局
 * <br>
 * 展示当前页面以及总用多少页
 */
public class PagePointerGroup extends Group {
	
	/**
	 * Default spacing in pixels between the left edges of neighbouring icons.
	 */
	public static final int DEFAULT_INTERVAL_WIDTH = 50;
	
	private int totalPage; //总共页数
	private float intervalWidth; //间隔宽度
	private TextureRegion regionOn; //开
	private TextureRegion regionOff; //关
	
	/**
	 * Holds the icons in page order, so the icon at index i stands for page i.
	 */
	private List<Image> pageIconList; //页面上需要显示的指针图片的集合
	
	/**
	 * 创建一个新的页面指针组件
	 * @param pageNum 总页数，至少得有一页
	 * @param intervalWidth 各指针组件之间的间距
	 * @param regionOn 页面打开状态的图片
	 * @param regionOff 页面关闭状态的图片
	 */
	public PagePointerGroup(int pageNum, float intervalWidth, TextureRegion regionOn, TextureRegion regionOff) {
		this.totalPage = pageNum;
		this.intervalWidth = intervalWidth;
		this.regionOn = regionOn;
		this.regionOff = regionOff;
		pageIconList = new ArrayList<Image>();
		for (int i = 0; i < pageNum; i++) {
			Image icon;
			// Page 0 starts lit.
			if (i == 0) {
				icon = new Image(regionOn);
			} else {
				icon = new Image(regionOff);
			}
			icon.setPosition(i * intervalWidth, 0);
			addActor(icon);
			pageIconList.add(icon);
			// The width runs from the first icon's left edge to the last icon's right edge: 3
			// pages at interval 50 with a 20-pixel icon give 120. With zero pages the loop never
			// runs and the size stays unset.
			setSize(((pageNum - 1) * intervalWidth) + regionOn.getRegionWidth(), regionOn.getRegionHeight());
		}
	}
	
	public PagePointerGroup(int pageNum, TextureRegion regionOn, TextureRegion regionOff) {
		this(pageNum, DEFAULT_INTERVAL_WIDTH, regionOn, regionOff);
	}
	
	/**
	 * 根据当前页面数，来设置指针对应的状态
	 * @param currPage 页面数
	 */
	public void pointPage(int currPage) {
		// A currPage outside 0 to totalPage - 1 leaves every icon off.
		for(int i = 0; i < totalPage; i++) {
			Image icon = pageIconList.get(i);
			if (i == currPage) {
				icon.setDrawable(new TextureRegionDrawable(regionOn));
			} else {
				icon.setDrawable(new TextureRegionDrawable(regionOff));
			}
		}
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		// Only the loop bound in pointPage changes; no icons are added, so the value must not
		// exceed the number built by the constructor.
		this.totalPage = totalPage;
	}

	public float getIntervalWidth() {
		return intervalWidth;
	}
}
