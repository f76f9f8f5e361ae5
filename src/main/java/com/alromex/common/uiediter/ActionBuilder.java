/*
 * Turns action definitions into live scene2d Action trees. ActionParser reads an XML string or an
 * assets file into ActionDefine records, and buildAction walks each record recursively, creating
 * one libGDX Action per node. Composite types (sequence, parallel, repeat) first build their
 * children and then wrap them, so a tree of any depth comes back as a single root Action. Every
 * call creates new Action instances, so the same definitions can be built again for several
 * actors.
 */
package com.alromex.common.uiediter;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.alromex.common.uiediter.entry.ActionDefine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 动作构造器
 *
 */
public class ActionBuilder {

    /**
     *
     * 从xml字符串构造
     *
     */
    public static List<Action> buildByXml(String xmlStr) {
        // Each top-level define becomes one entry in the result, in document order, so index i of
        // the list matches the i-th child element under the XML root.
        List<Action> retList = new ArrayList<Action>();
        List<ActionDefine> defineList = ActionParser.parseXml(xmlStr);
        for (ActionDefine define : defineList) {
            retList.add(buildAction(define));
        }
        return retList;
    }

    /**
     *
     * 解析assets下的Xml文件，构造ActionList
     *
     * @param assetsFilePath
     *            assets下的Xml文件路径
     *
     */
    public static List<Action> parseAssetsFile(String assetsFilePath) {
        // Same as buildByXml, except the XML text is first read from the given assets path.
        List<Action> retList = new ArrayList<Action>();
        List<ActionDefine> defineList = ActionParser
                .parseAssetsFile(assetsFilePath);
        for (ActionDefine define : defineList) {
            retList.add(buildAction(define));
        }
        return retList;
    }

    /**
     *
     * 构造Action
     *
     */
    public static Action buildAction(ActionDefine actionDefine) {
        // Results come from recursion: composite cases call buildAction on each child define and
        // add what it returns, while leaf cases read numeric props from the string map and set
        // them on a fresh Action.
        Action action;
        Map<String, String> propsMap = actionDefine.getProps();
        List<ActionDefine> actionsList = actionDefine.getChildren();
        // The action type comes from ActionParser.getActionType, which returns null for an unknown
        // type code, and a switch on a null enum throws NullPointerException before any case runs.
        switch (actionDefine.getActionType()) {
            case sequence:// 序列
                SequenceAction sequenceAction = new SequenceAction();
                action = sequenceAction;
                // Children are added in list order, and a SequenceAction runs them one after
                // another in that order.
                for (int i = 0; i < actionsList.size(); i++) {
                    sequenceAction.addAction(buildAction(actionsList.get(i)));
                }
                break;
            case parallel:// 并行
                ParallelAction parallelAction = new ParallelAction();
                // All children run at the same time, and the parallel action ends when the last of
                // them ends.
                for (int i = 0; i < actionsList.size(); i++) {
                    parallelAction.addAction(buildAction(actionsList.get(i)));
                }
                action = parallelAction;
                break;
            case repeat:// 循环
                RepeatAction repeatAction = new RepeatAction();
                // repeatTimes is parsed as an int, and libGDX treats -1 (RepeatAction.FOREVER) as
                // endless. Only the first child is wrapped: extra children are ignored, and a
                // repeat with no children throws on get(0).
                repeatAction.setCount(Integer.parseInt(propsMap
                        .get("repeatTimes")));
                repeatAction.setAction(buildAction(actionsList.get(0)));
                action = repeatAction;
                break;
            case scaleBy:// 缩放
                ScaleByAction scaleByAction = new ScaleByAction();
                // A missing prop makes propsMap.get return null, and parsing null throws instead
                // of falling back to a default.
                scaleByAction.setDuration(Float.parseFloat(propsMap
                        .get("duration")));
                // scaleBy adds to the actor's current scale. For example, scaleX="0.5" on a scale
                // of 1 ends at 1.5, whereas scaleTo just below sets the absolute target.
                scaleByAction.setAmount(Float.parseFloat(propsMap.get("scaleX")),
                        Float.parseFloat(propsMap.get("scaleY")));
                action = scaleByAction;
                break;
            case scaleTo:// 缩放到(指定比例)
                ScaleToAction scaleToAction = new ScaleToAction();
                scaleToAction.setDuration(Float.parseFloat(propsMap
                        .get("duration")));
                scaleToAction.setScale(Float.parseFloat(propsMap.get("scaleX")),
                        Float.parseFloat(propsMap.get("scaleY")));
                action = scaleToAction;
                break;
            case moveTo:// 移动到(指定位置)
                MoveToAction moveToAction = new MoveToAction();
                moveToAction.setDuration(Float.parseFloat(propsMap
                        .get("duration")));
                // The x and y props are an absolute target here. In moveBy they are an offset:
                // x="10" y="-5" with duration="0.5" shifts the actor 10 right and 5 down over half
                // a second.
                moveToAction.setPosition(Float.parseFloat(propsMap.get("x")),
                        Float.parseFloat(propsMap.get("y")));
                action = moveToAction;
                break;
            case moveBy:// 移动
                MoveByAction moveByAction = new MoveByAction();
                moveByAction.setDuration(Float.parseFloat(propsMap
                        .get("duration")));
                moveByAction.setAmount(Float.parseFloat(propsMap.get("x")),
                        Float.parseFloat(propsMap.get("y")));
                action = moveByAction;
                break;
            case rotateTo:// 旋转
                RotateToAction rotateToAction = new RotateToAction();
                rotateToAction.setDuration(Float.parseFloat(propsMap
                        .get("duration")));
                // Both rotate cases read the same "rotation" prop, as an absolute angle here and
                // as a relative amount in rotateBy.
                rotateToAction.setRotation(Float.parseFloat(propsMap
                        .get("rotation")));
                action = rotateToAction;
                break;
            case rotateBy:// 旋转
                RotateByAction rotateByAction = new RotateByAction();
                rotateByAction.setDuration(Float.parseFloat(propsMap
                        .get("duration")));
                rotateByAction.setAmount(Float.parseFloat(propsMap
                        .get("rotation")));
                action = rotateByAction;
                break;
            case alpha:// 渐变
                AlphaAction alphaAction = new AlphaAction();
                alphaAction
                        .setDuration(Float.parseFloat(propsMap.get("duration")));
                // alpha is the target transparency, reached over duration from whatever alpha the
                // actor has when the action starts.
                alphaAction.setAlpha(Float.parseFloat(propsMap.get("alpha")));
                action = alphaAction;
                break;
            case delay:// 间隔
                DelayAction delayAction = new DelayAction();
                // Only the duration is set and no inner action is wrapped, so inside a sequence
                // this simply waits before the next step.
                delayAction
                        .setDuration(Float.parseFloat(propsMap.get("duration")));
                action = delayAction;
                break;
            default:
                // Any enum constant without a case lands here, and a null child then ends up
                // inside its parent composite.
                action = null;
                break;
        }
        return action;
    }
}
