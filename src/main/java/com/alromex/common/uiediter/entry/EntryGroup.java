/*
 * A grouping entry that holds an ordered list of child entries, so groups can nest inside groups
 * to build a tree.
 */
package com.alromex.common.uiediter.entry;

import java.util.ArrayList;
import java.util.List;

public class EntryGroup extends EntryBase {
	/**
	 * Package-private, so classes in this package can reach the list directly as well as through
	 * the accessors.
	 */
	List<EntryBase> children = new ArrayList<EntryBase>(3);

	public List<EntryBase> getChildren() {
		return children;
	}

	public void setChildren(List<EntryBase> children) {
		this.children = children;
	}

	/**
	 * Goes through the getter, so it adds to whichever list setChildren last installed.
	 */
	public void addChild(EntryBase e) {
		this.getChildren().add(e);
	}

	@Override
	public String toString() {
		// Prints only the children under the label "UIGroup", not any inherited fields.
		return "UIGroup [children=" + children + "]";
	}
}
