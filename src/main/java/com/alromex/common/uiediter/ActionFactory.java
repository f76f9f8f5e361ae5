/*
 * Keeps an id-to-definition cache filled from assets files, so callers can create actions by name.
 * load must run before getAction, because the static map starts empty, and dispose empties it
 * again.
 */
package com.alromex.common.uiediter;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.alromex.common.uiediter.entry.ActionDefine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 动作工厂<br>
 * 用于根据id获取对应的Action<br>
 * 提前需要调用load(String assetsFilePath)加载配置文件，然后根据id获取对应的Action
 *
 */
public class ActionFactory {

    // id到action的映射
    private static Map<String, ActionDefine> mapping = new HashMap<String, ActionDefine>();

    /**
     *
     * 根据ID获取对应的Action
     *
     */
    public static Action getAction(String id) {
        ActionDefine define = mapping.get(id);
        // A new Action tree is built on every call, and an unknown id gives null.
        return define != null ? ActionBuilder.buildAction(define) : null;
    }

    /**
     *
     * 加载配置
     *
     */
    public static void load(String assetsFilePath) {
        List<ActionDefine> defineList = ActionParser
                .parseAssetsFile(assetsFilePath);
        if (defineList != null && defineList.size() > 0) {
            for (ActionDefine entry : defineList) {
                // Later loads add to the map without clearing it, so an id that appears again
                // replaces the earlier definition.
                mapping.put(entry.getId(), entry);
            }
        }
    }

    /**
     *
     * 释放
     *
     */
    public static void dispose() {
        mapping.clear();
    }
}
