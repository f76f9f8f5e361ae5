/*
 * Caches the top-level UI entries of a layout file by id, so screens can build fresh actors by
 * name. load has to run before getActor, because the static map starts empty; repeated loads add
 * to it and dispose clears it.
 */
package com.alromex.common.uiediter;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.alromex.common.uiediter.entry.EntryBase;
import com.alromex.common.uiediter.entry.EntryGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * UI工厂<br>
 * 用于根据id获取对应的组件<br>
 * 提前需要调用load(String assetsFilePath)加载配置文件，然后根据id获取对应的组件。
 * 
 */
public class UIFactory {

    // id到actor的映射
    private static Map<String, EntryBase> mapping = new HashMap<String, EntryBase>();

    /**
     * 
     * 根据ID获取对应的组件
     * 
     */
    public static Actor getActor(String id) {
        EntryBase entry = mapping.get(id);
        // Each call builds a new actor tree with a null parent, so the returned root isn't centred
        // but its children are laid out inside it.
        return entry != null ? UIBuilder.build(entry, null) : null;
    }

    /**
     * 
     * 根据ID获取对应的组件
     * 
     */
    @SuppressWarnings("unchecked")
    public static <T> T getActor(String id, Class<T> type) {
        EntryBase entry = mapping.get(id);
        // Because of erasure the cast isn't checked here, so a wrong type shows up as a
        // ClassCastException where the caller assigns the result.
        return entry != null ? (T) UIBuilder.build(entry, null) : null;
    }

    /**
     * 
     * 加载配置
     * 
     */
    public static void load(String assetsFilePath) {
        EntryGroup entryGroup = UIParser.parseAssetsFile(assetsFilePath);
        if (entryGroup == null || entryGroup.getChildren() == null
                || entryGroup.getChildren().size() <= 0) {
            return;
        }

        for (EntryBase entry : entryGroup.getChildren()) {
            // Only direct children of the root are registered, and a later entry with the same id
            // replaces the earlier one.
            mapping.put(entry.getId(), entry);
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
