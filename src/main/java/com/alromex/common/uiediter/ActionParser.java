/*
 * Converts action XML into a tree of ActionDefine records. The root element only acts as a
 * container: each of its direct children becomes one top-level define. parseActionDefine maps the
 * "type" attribute to an ActionType, copies every attribute into the define's props, and recurses
 * into child elements only for sequence, parallel and repeat. ActionBuilder later turns these
 * records into Actions.
 */
package com.alromex.common.uiediter;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Keys;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.alromex.common.uiediter.entry.ActionDefine;
import com.alromex.common.uiediter.entry.ActionDefine.ActionType;
import com.alromex.common.utils.AssetsFileReader;
import com.alromex.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 用于将Action配置文件转换为本地数据
 * 
 */
public class ActionParser {

	/**
	 * 
	 * 解析assets下的Xml文件，构造ActionList
	 * 
	 * @param assetsFilePath
	 *            assets下的Xml文件路径
	 * 
	 */
	public static List<ActionDefine> parseAssetsFile(String assetsFilePath) {
		String xml = AssetsFileReader.readString(assetsFilePath);
		return parseXml(xml);
	}

	/**
	 * 
	 * 从xml字符串构造
	 * 
	 */
	public static List<ActionDefine> parseXml(String xml) {
		XmlReader reader = new XmlReader();
		// XmlReader.parse returns the document's root element, which is used only for its
		// children.
		XmlReader.Element rootEle = reader.parse(xml);
		return parse(rootEle);
	}

	/**
	 * 
	 * 解析节点
	 * 
	 */
	private static List<ActionDefine> parse(XmlReader.Element root) {

		List<ActionDefine> list = new ArrayList<ActionDefine>();
		// With no child elements the loop doesn't run and an empty list comes back.
		int childCount = root.getChildCount();
		for (int i = 0; i < childCount; i++) {
			XmlReader.Element element = root.getChild(i);
			list.add(parseActionDefine(element));
		}

		return list;
	}

	/**
	 * 
	 * 解析动作
	 * 
	 */
	private static ActionDefine parseActionDefine(XmlReader.Element element) {

		// The one-argument getAttribute throws when "type" is absent. An unrecognised value
		// instead becomes a null ActionType, which only fails later, during building.
		String type = element.getAttribute("type");
		ActionType actionType = getActionType(type);
		if (actionType == ActionType.sequence
				|| actionType == ActionType.parallel
				|| actionType == ActionType.repeat) {

			// Read like a simple action first, so its id and attributes (repeatTimes) are kept.
			ActionDefine define = parseSimpleAction(element, actionType);

			// Nested elements are parsed with this same method, so composites can hold other
			// composites to any depth.
			int count = element.getChildCount();
			for (int i = 0; i < count; i++) {
				Element ele = element.getChild(i);
				define.addChild(parseActionDefine(ele));
			}

			return define;
		} else {
			// For leaf types any nested elements are ignored.
			return parseSimpleAction(element, actionType);
		}

	}

	/**
	 * 
	 * 解析只有属性的动作
	 * 
	 */
	private static ActionDefine parseSimpleAction(Element ele,
			ActionType actionType) {

		ActionDefine define = new ActionDefine();

		// got id
		String id = ele.getAttribute("id", null);
		// An id that is absent or empty is not set, so the define keeps its default id.
		if (StringUtil.isNotEmpty(id)) {
			define.setId(id);
		}

		define.setActionType(actionType);// 动作类型
		// Every attribute is copied as a string, including id and type, so ActionBuilder looks up
		// its values by attribute name.
		ObjectMap<String, String> attrs = ele.getAttributes();
		Keys<String> keys = attrs.keys();
		while (keys.hasNext) {
			String key = keys.next();
			String value = attrs.get(key);
			define.getProps().put(key, value);
		}

		return define;
	}

	/**
	 * 
	 * 根据编号取得对应的枚举
	 * 
	 */
	private static ActionType getActionType(String typeCode) {
		// The constant's code is compared with the text, so a null typeCode simply returns false
		// and falls through to null.
		if (ActionType.sequence.getCode().equals(typeCode)) {
			return ActionType.sequence;
		} else if (ActionType.parallel.getCode().equals(typeCode)) {
			return ActionType.parallel;
		} else if (ActionType.repeat.getCode().equals(typeCode)) {
			return ActionType.repeat;
		} else if (ActionType.scaleBy.getCode().equals(typeCode)) {
			return ActionType.scaleBy;
		} else if (ActionType.scaleTo.getCode().equals(typeCode)) {
			return ActionType.scaleTo;
		} else if (ActionType.moveTo.getCode().equals(typeCode)) {
			return ActionType.moveTo;
		} else if (ActionType.moveBy.getCode().equals(typeCode)) {
			return ActionType.moveBy;
		} else if (ActionType.rotateTo.getCode().equals(typeCode)) {
			return ActionType.rotateTo;
		} else if (ActionType.rotateBy.getCode().equals(typeCode)) {
			return ActionType.rotateBy;
		} else if (ActionType.alpha.getCode().equals(typeCode)) {
			return ActionType.alpha;
		} else if (ActionType.delay.getCode().equals(typeCode)) {
			return ActionType.delay;
		} else {
			return null;
		}
	}

}
