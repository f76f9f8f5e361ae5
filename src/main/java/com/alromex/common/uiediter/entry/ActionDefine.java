/*
 * Describes one node of a tree of scripted actions: each node has an id, an action type and a
 * free-form string property map for its parameters. Container types such as sequence, parallel and
 * repeat put their sub-actions in the children list, which addChild appends to in insertion order.
 */
package com.alromex.common.uiediter.entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionDefine {
	private String id;
	/**
	 * {@link ActionType}
	 */
	private ActionType actionType;
	/**
	 * Starts empty, so a leaf action has no children without any null check; a list passed to
	 * setChildren replaces it, and addChild then appends to that list.
	 */
	private List<ActionDefine> children = new ArrayList<ActionDefine>(3);
	/**
	 * Parameters are kept as raw strings, so any numeric value must be parsed by whoever reads the
	 * definition.
	 */
	private Map<String, String> props = new HashMap<String, String>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}

	public List<ActionDefine> getChildren() {
		return children;
	}

	public void setChildren(List<ActionDefine> children) {
		this.children = children;
	}

	public Map<String, String> getProps() {
		return props;
	}

	public void setProps(Map<String, String> props) {
		this.props = props;
	}

	/**
	 * Appends to whatever list is current, so after setChildren(null) this call would throw.
	 */
	public void addChild(ActionDefine actionDefine) {
		this.children.add(actionDefine);
	}

	@Override
	public String toString() {
		// Prints the children under the label "actions".
		return "ActionDefine [id=" + id + ", actionType=" + actionType
				+ ", actions=" + children + ", props=" + props + "]";
	}
	
	/**
	 * For every constant, code and declaration are the same text as the constant name, e.g. moveBy
	 * has code "moveBy".
	 */
	public static enum ActionType {
		sequence("sequence", "sequence"), 
		parallel("parallel", "parallel"), 
		repeat("repeat", "repeat"), 
		scaleBy("scaleBy", "scaleBy"), 
		scaleTo("scaleTo", "scaleTo"), 
		moveTo("moveTo", "moveTo"), 
		moveBy("moveBy", "moveBy"), 
		rotateTo("rotateTo", "rotateTo"), 
		rotateBy("rotateBy", "rotateBy"), 
		alpha("alpha", "alpha"), 
		delay("delay", "delay");

		private ActionType(String code, String declaration) {
			this.code = code;
			this.declaration = declaration;
		}

		private String code;
		private String declaration;

		public String getCode() {
			return code;
		}

		/**
		 * Enum constants are single shared objects, so changing code here changes it for every
		 * user of that constant.
		 */
		public void setCode(String code) {
			this.code = code;
		}

		public String getDeclaration() {
			return declaration;
		}

		public void setDeclaration(String declaration) {
			this.declaration = declaration;
		}
	}
}
