/*
 * Pages a row of groups horizontally by swipe, snapping to whole page widths. createGroup puts the
 * pages side by side in one container group on the public stage, which must be set first.
 * touchDown records where and when a touch began, touchDragged moves the container with the
 * finger, and touchUp picks a page from swipe speed or distance and animates there. The isAction
 * flag blocks input during the 0.2-second snap, after which afterPaging runs.
 */
package com.alromex.common.ui.listen;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

public class SlideInputAdapter extends InputAdapter {
	
	/**
	 * Must be assigned before createGroup or any touch, since both use it and its camera.
	 */
	public Stage stage;
	private Group grade;
	private boolean isAction;
	private Vector2 pos_grade;  // 按下时页面组的位置
	private Vector3 begin, prePoint;
	private long beginTime;
	private List<Group> groupList = new ArrayList<Group>();  // 所有页面的组
	private int currGrade;  // 当前页码
	private float width;
	/**
	 * True when the last touch moved more than 10 screen pixels between down and up, so callers
	 * can tell a swipe from a tap.
	 */
	public boolean isdrag;
	/**
	 * Screen x at touch down, used only to set isdrag.
	 */
	private float drag_x;

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// While a snap animation runs, drags do not move the pages, nor do those of a touch that
		// went down during one.
		if (isAction || begin == null) {
			return super.touchDragged(screenX, screenY, pointer);
		}

		Vector3 end = new Vector3(screenX, screenY, 0);
		// Converted to world coordinates, matching prePoint, so dx is in stage units.
		stage.getCamera().unproject(end);

		float dx = end.x - prePoint.x;
		// The container follows the finger by each frame's change in x; y is never changed.
		grade.setX(grade.getX() + dx);

		prePoint = end;

		return super.touchDragged(screenX, screenY, pointer);
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		isdrag = false;
		// Recorded before the isAction check, so isdrag is worked out even for a touch that went
		// down during a snap.
		drag_x = screenX;
		if (isAction) {
			// This touch has no start point, so its drags and release are ignored.
			begin = null;
			return super.touchDown(screenX, screenY, pointer, button);
		}

		// 获得划屏幕的位置
		pos_grade = new Vector2(grade.getX(), grade.getY());

		beginTime = System.currentTimeMillis();

		begin = new Vector3(screenX, screenY, 0);
		// prePoint is the same object as begin, so the unproject call below turns both into world
		// coordinates.
		prePoint = begin;
		stage.getCamera().unproject(begin);

		return super.touchDown(screenX, screenY, pointer, button);

	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Uses raw screen pixels, unlike the paging logic below, which uses world units.
		if (Math.abs(drag_x - screenX) > 10) {
			isdrag = true;
		}
		if (isAction || begin == null) {
			return super.touchUp(screenX, screenY, pointer, button);
		}

		// Input is locked until the delayed action below runs.
		isAction = true;
		long endTime = System.currentTimeMillis();
		Vector3 end = new Vector3(screenX, screenY, 0);
		stage.getCamera().unproject(end);

		// Speed in world units per millisecond, positive for a leftward swipe: from x 500 to 300
		// in 100 ms gives 2, which moves to the next page.
		float v_x = (begin.x - end.x) / (endTime - beginTime);

		// 根据速度和位移来计算划到第几章
		if (v_x > 1
				|| (pos_grade.x - grade.getX()) > width / 2) {
			// 快速向左滑动
			if (currGrade + 1 < groupList.size()) {
				currGrade += 1;
			}
			// Each branch animates to the current page's offset, so a swipe that changes no page
			// snaps back.
			grade.addAction(Actions.moveTo((0 - currGrade) * width,
					grade.getY(), 0.2f));
		} else if (v_x > 0
				&& (v_x < 1
						|| (pos_grade.x - grade.getX()) < width / 2)) {
			// 慢速向左滑动或者向右滑动
			grade.addAction(Actions.moveTo((0 - currGrade) * width,
					grade.getY(), 0.2f));
		} else if (v_x < -1
				|| (pos_grade.x - grade.getX()) < -1 * width / 2) {
			// 快速向右滑动
			if (currGrade > 0) {
				currGrade -= 1;
			}
			grade.addAction(Actions.moveTo((0 - currGrade) * width,
					grade.getY(), 0.2f));

		} else if (v_x < 0
				&& (v_x > -1 || (pos_grade.x - grade.getX()) > -(360 * 1))) {
			// 慢速向左滑动或者向右滑动
			grade.addAction(Actions.moveTo((0 - currGrade) * width,
					grade.getY(), 0.2f));
		}
		// The unlock matches the 0.2-second move, so afterPaging runs once the snap has finished
		// and currGrade holds the settled page.
		grade.addAction(Actions.delay(0.2f, Actions.run(new Runnable() {

			@Override
			public void run() {
				isAction = false;
				afterPaging();
			}
		})));
		return super.touchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Empty hook for subclasses to react once paging settles.
	 */
	protected void afterPaging() {
		
	}

	/**
	 * 新建组件
	 * @param nodeList 节点列表
	 * @param width 页面宽度
	 * @param groupX 左侧坐标
	 * @param groupY 底部坐标
	 */
	public void createGroup(List<Group> nodeList, float width, float groupX, float groupY) {
		isdrag = false;
		isAction = false;
		// The given list is kept as it is, and its size bounds the page index.
		groupList = nodeList;
		// The start page comes from the offset, e.g. groupX -1440 with width 720 gives page 2. The
		// cast truncates partial offsets.
		currGrade = 0 - ((int) (groupX / width));
		this.width = width;
		grade = new Group();
		for (int i = 0; i < nodeList.size(); i++) {
			Group node = nodeList.get(i);
			// Page i is placed at i * width inside the container, so an x offset of -currGrade *
			// width shows page currGrade.
			node.setPosition(i * width, 0);
			grade.addActor(node);
		}
		grade.setPosition(groupX, groupY);
		// Each call adds a new container to the stage; later touches act only on the newest one.
		stage.addActor(grade);
	}


	public int getCurrGrade() {
		return currGrade;
	}

	public void setCurrGrade(int currGrade) {
		// Only the index changes; the container does not move until the next snap.
		this.currGrade = currGrade;
	}
}
