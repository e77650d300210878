package com.hf.ccwjbao.bean;

import java.io.Serializable;

/**
 * One withdrawal of the tixianlist reply; no caller reads a field of it.
 */
public class Tixian implements Serializable {

	private static final long serialVersionUID = 1L;
}
