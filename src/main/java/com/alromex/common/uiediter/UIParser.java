/*
 * Reads a UI layout XML into a tree of EntryBase records without creating any actors. The root
 * element is always treated as a group, and parseGroup recurses through nested Group elements,
 * choosing the entry type from each child's element name. Attribute values are stored as raw
 * strings; parsing numbers and booleans is left to UIBuilder.
 */
package com.alromex.common.uiediter;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.alromex.common.uiediter.entry.EntryBase;
import com.alromex.common.uiediter.entry.EntryGroup;
import com.alromex.common.uiediter.entry.EntryImage;
import com.alromex.common.uiediter.entry.EntryImageButton;
import com.alromex.common.uiediter.entry.EntryLocalizableTextLabel;
import com.alromex.common.uiediter.entry.EntryTextLabel;
import com.alromex.common.utils.AssetsFileReader;

/**
 * 
 * 保存的ui文件转换为本地数据
 * 
 */
public class UIParser {

	/**
	 * 
	 * 解析assets下的Xml文件，构造UI
	 * 
	 * @param assetsFilePath
	 *            assets下的Xml文件路径
	 * 
	 */
	public static EntryGroup parseAssetsFile(String assetsFilePath) {
		String xml = AssetsFileReader.readString(assetsFilePath);
		return parseXml(xml);
	}

	/**
	 * 
	 * 从xml字符串构造
	 * 
	 */
	public static EntryGroup parseXml(String xml) {
		XmlReader reader = new XmlReader();
		XmlReader.Element rootEle = reader.parse(xml);
		// The root element is parsed as a group whatever its tag name is.
		return parseGroup(rootEle);
	}

	/**
	 * 
	 * 解析group
	 * 
	 */
	private static EntryGroup parseGroup(Element ele) {
		EntryGroup ui = new EntryGroup();
		setProps(ui, ele);

		int childCount = ele.getChildCount();
		for (int i = 0; i < childCount; i++) {
			Element child = ele.getChild(i);

			// Tag names are matched case-sensitively, and elements with any other name are skipped
			// along with their whole subtree.
			if ("Group".equals(child.getName())) {
				ui.addChild(parseGroup(child));
			} else if ("Image".equals(child.getName())) {
				ui.addChild(parseImage(child));
			} else if ("ImageButton".equals(child.getName())) {
				ui.addChild(parseImageButton(child));
			} else if ("TextLabel".equals(child.getName())) {
				ui.addChild(parseTextLabel(child));
			} else if ("LocalizableTextLabel".equals(child.getName())) {
				ui.addChild(parseLocalizableTextLabel(child));
			}

		}

		return ui;
	}

	/**
	 * 
	 * 设置基础属性
	 * 
	 */
	private static void setProps(EntryBase entry, Element ele) {
		// Passing null as the default turns the two-argument getAttribute into a presence test, so
		// absent attributes leave the entry's field unset and UIBuilder can then apply its
		// defaults, such as centring. w and h map to width and height.
		if (ele.getAttribute("id", null) != null) {
			entry.setId(ele.getAttribute("id"));
		}
		if (ele.getAttribute("w", null) != null) {
			entry.setWidth(ele.getAttribute("w"));
		}
		if (ele.getAttribute("h", null) != null) {
			entry.setHeight(ele.getAttribute("h"));
		}
		if (ele.getAttribute("x", null) != null) {
			entry.setX(ele.getAttribute("x"));
		}
		if (ele.getAttribute("y", null) != null) {
			entry.setY(ele.getAttribute("y"));
		}
		if (ele.getAttribute("visible", null) != null) {
			entry.setVisible(ele.getAttribute("visible"));
		}
	}

	/**
	 * 
	 * 解析图片
	 * 
	 */
	private static EntryImage parseImage(Element ele) {
		EntryImage ui = new EntryImage();
		setProps(ui, ele);

		// img is stored as a name only; GdxUtil resolves it into a drawable when UIBuilder builds
		// the image.
		if (ele.getAttribute("img", null) != null) {
			ui.setDrawable(ele.getAttribute("img"));
		}

		return ui;
	}

	/**
	 * 
	 * 解析按钮
	 * 
	 */
	private static EntryImageButton parseImageButton(Element ele) {
		EntryImageButton ui = new EntryImageButton();
		setProps(ui, ele);

		if (ele.getAttribute("up", null) != null) {
			ui.setImageUp(ele.getAttribute("up"));
		}
		if (ele.getAttribute("down", null) != null) {
			ui.setImageDown(ele.getAttribute("down"));
		}
		// The checked image is stored in addition to up and down.
		if (ele.getAttribute("checked", null) != null) {
			ui.setImageChecked(ele.getAttribute("checked"));
		}

		return ui;
	}

	/**
	 * 
	 * 解析文本
	 * 
	 */
	private static EntryBase parseTextLabel(Element ele) {
		EntryTextLabel ui = new EntryTextLabel();
		setProps(ui, ele);

		if (ele.getAttribute("font", null) != null) {
			ui.setFont(ele.getAttribute("font"));
		}
		if (ele.getAttribute("text", null) != null) {
			ui.setText(ele.getAttribute("text"));
		}

		return ui;
	}

	/**
	 * 
	 * 解析国际化文字
	 * 
	 */
	private static EntryBase parseLocalizableTextLabel(Element ele) {
		EntryLocalizableTextLabel ui = new EntryLocalizableTextLabel();
		setProps(ui, ele);

		// Same font handling as parseTextLabel, but key replaces text and is kept for later
		// lookup.
		if (ele.getAttribute("font", null) != null) {
			ui.setFont(ele.getAttribute("font"));
		}
		if (ele.getAttribute("key", null) != null) {
			ui.setKey(ele.getAttribute("key"));
		}

		return ui;
	}

}
