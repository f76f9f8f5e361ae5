/*
 * Builds a scene2d actor tree from UI layout records made by UIParser. build recurses through
 * EntryGroup nodes: it creates a Group, applies the shared properties through setProps, and then
 * builds each child with that Group as its parent. Leaf entries become Image, ImageButton,
 * TextLabel or LocalizableTextLabel actors through GdxUtil. The parent is passed down so that an
 * entry without x or y can be centred inside its parent, which means a parent's size must be set
 * before its children are built.
 */
package com.alromex.common.uiediter;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.alromex.common.ui.actor.LocalizableTextLabel;
import com.alromex.common.ui.actor.TextLabel;
import com.alromex.common.uiediter.entry.EntryBase;
import com.alromex.common.uiediter.entry.EntryGroup;
import com.alromex.common.uiediter.entry.EntryImage;
import com.alromex.common.uiediter.entry.EntryImageButton;
import com.alromex.common.uiediter.entry.EntryLocalizableTextLabel;
import com.alromex.common.uiediter.entry.EntryTextLabel;
import com.alromex.common.utils.GdxUtil;
import com.alromex.common.utils.StringUtil;

import java.util.List;

/**
 * 
 * UI构造器
 * 
 */
public class UIBuilder {

    /**
     * 
     * 从xml字符串构造
     * 
     */
    public static Group buildByXml(String xmlStr) {
        EntryGroup entry = UIParser.parseXml(xmlStr);
        return build(entry);
    }

    /**
     * 
     * 根据xml配置文件构造
     * 
     */
    public static Group buildByAssetsFile(String assetsFilePath) {
        EntryGroup entry = UIParser.parseAssetsFile(assetsFilePath);
        return build(entry);
    }

    /**
     * 
     * 从ui配置构造界面
     * 
     * @param entryGroup
     *            ui配置
     * 
     */
    private static Group build(EntryGroup entryGroup) {
        // The root always gets a null parent, so it is never centred and its position stays at the
        // actor's default unless x or y is given.
        return (Group) build(entryGroup, null);
    }

    /**
     * 
     * 从ui配置构造界面
     * 
     * @param entry
     *            ui配置
     * @param parent
     *            当前组件的父节点（对于首次调用可以传入null）
     * 
     */
    public static Actor build(EntryBase entry, Actor parent) {
        Actor ret = null;

        if (entry instanceof EntryGroup) {
            EntryGroup entryGroup = (EntryGroup) entry;

            // 设置基本属性
            Group group = new Group();

            // Properties are applied before any child is built, so this group's width and height
            // already exist when the children centre themselves against it.
            setProps(entryGroup, group, parent);

            // 设置子组件
            List<EntryBase> children = entryGroup.getChildren();
            // Children are added in parsed order, and scene2d draws later actors on top of earlier
            // ones.
            for (EntryBase child : children) {
                Actor actor = build(child, group);
                group.addActor(actor);
            }

            return group;
        }

        // Leaf types are told apart by instanceof, and an entry that matches none of them returns
        // null.
        if (entry instanceof EntryImage) {
            ret = buildImage(entry, parent);
        } else if (entry instanceof EntryImageButton) {
            ret = buildImageButton(entry, parent);
        } else if (entry instanceof EntryTextLabel) {
            ret = buildTextLabel(entry, parent);
        } else if (entry instanceof EntryLocalizableTextLabel) {
            ret = buildLocalizableTextLabel(entry, parent);
        }

        return ret;

    }

    /**
     * 
     * 设置基础属性
     * 
     * @param entry
     *            ui配置
     * @param actor
     *            目标actor
     * 
     */
    private static void setProps(EntryBase entry, Actor actor, Actor parent) {

        if (StringUtil.isNotEmpty(entry.getId())) {
            // The entry id becomes the actor's name, which is what Group.findActor looks up later.
            actor.setName(entry.getId());
        }
        // Size is set before the position block, because centring subtracts half of the actor's
        // own width and height.
        if (StringUtil.isNotEmpty(entry.getWidth())) {
            actor.setWidth(Float.parseFloat(entry.getWidth()));
        }
        if (StringUtil.isNotEmpty(entry.getHeight())) {
            actor.setHeight(Float.parseFloat(entry.getHeight()));
        }

        // 如果未设置位置，则默认放在父容器的中心
        if (StringUtil.isNotEmpty(entry.getX())) {
            actor.setX(Float.parseFloat(entry.getX()));
        } else {
            if (parent != null) {// 首次调用时无父节点
                // For example, a 100-wide actor in a 480-wide parent gets x = 480/2 - 100/2 = 190.
                // Any explicit x, even 0, skips this centring.
                actor.setX(parent.getWidth() / 2 - actor.getWidth() / 2);
            }
        }

        // 如果未设置位置，则默认放在父容器的中心
        if (StringUtil.isNotEmpty(entry.getY())) {
            actor.setY(Float.parseFloat(entry.getY()));
        } else {
            if (parent != null) {// 首次调用时无父节点
                actor.setY(parent.getHeight() / 2 - actor.getHeight() / 2);
            }
        }

        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
        // non-empty text hides the actor.
        if (StringUtil.isNotEmpty(entry.getVisible())) {
            actor.setVisible(Boolean.parseBoolean(entry.getVisible()));
        }

    }

    /**
     * 
     * 构造图片
     * 
     */
    private static Image buildImage(EntryBase entry, Actor parent) {
        EntryImage entryImage = (EntryImage) entry;
        // The actor is created first, so any size it picks up here is what setProps centres with
        // when w or h is absent.
        Image actor = GdxUtil.newImage(entryImage.getDrawable());
        setProps(entryImage, actor, parent);
        return actor;
    }

    /**
     * 
     * 构造按钮
     * 
     */
    private static ImageButton buildImageButton(EntryBase entry, Actor parent) {
        EntryImageButton entryImageButton = (EntryImageButton) entry;
        ImageButton actor = GdxUtil.newImageButton(
                entryImageButton.getImageUp(), entryImageButton.getImageDown());
        setProps(entryImageButton, actor, parent);
        return actor;
    }

    /**
     * 
     * 构造文字
     * 
     */
    private static TextLabel buildTextLabel(EntryBase entry, Actor parent) {
        EntryTextLabel entryTextLabel = (EntryTextLabel) entry;

        String font = entryTextLabel.getFont();
        String text = entryTextLabel.getText();
        // The font and text strings are passed to GdxUtil as they are, and the label's size at
        // this point feeds the centring in setProps.
        TextLabel actor = GdxUtil.newTextLabel(font, text);

        setProps(entryTextLabel, actor, parent);
        return actor;
    }

    /**
     * 
     * 构造国际化文字
     * 
     */
    private static LocalizableTextLabel buildLocalizableTextLabel(
            EntryBase entry, Actor parent) {
        EntryLocalizableTextLabel entryLocalizableTextLabel = (EntryLocalizableTextLabel) entry;

        String font = entryLocalizableTextLabel.getFont();
        String key = entryLocalizableTextLabel.getKey();
        // The label gets a lookup key instead of literal text, and GdxUtil resolves it.
        LocalizableTextLabel actor = GdxUtil.newLocalizableTextLabel(font, key);

        setProps(entryLocalizableTextLabel, actor, parent);
        return actor;
    }

}
