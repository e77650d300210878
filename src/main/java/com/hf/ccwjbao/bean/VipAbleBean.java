/*
 * Mutable holder for five String fields with plain getters and setters; nothing is validated and
 * unset fields stay null. VipBean keeps a list of these in privilege_list.
 */
package com.hf.ccwjbao.bean;

public class VipAbleBean {
	/**
	 * Stored as a String; no numeric conversion happens here.
	 */
	private String id;
	private String privilege_icon;
	private String privilege_name;
	private String privilege_dis;
	private String privilege_url;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPrivilege_icon() {
		return privilege_icon;
	}
	public void setPrivilege_icon(String privilege_icon) {
		this.privilege_icon = privilege_icon;
	}
	public String getPrivilege_name() {
		return privilege_name;
	}
	public void setPrivilege_name(String privilege_name) {
		this.privilege_name = privilege_name;
	}
	public String getPrivilege_dis() {
		return privilege_dis;
	}
	public void setPrivilege_dis(String privilege_dis) {
		this.privilege_dis = privilege_dis;
	}
	public String getPrivilege_url() {
		return privilege_url;
	}
	public void setPrivilege_url(String privilege_url) {
		this.privilege_url = privilege_url;
	}
	
	
}
