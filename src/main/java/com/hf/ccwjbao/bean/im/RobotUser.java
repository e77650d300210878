/*
 * EaseUser whose name is lowercased first; a null name throws NullPointerException.
 */
package com.hf.ccwjbao.bean.im;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username.toLowerCase());
	}

}
