package com.hf.ccwjbao.bean;

import java.io.Serializable;

/**
 * One note of the read_notes reply; no caller reads a field of it.
 */
public class Think implements Serializable {

	private static final long serialVersionUID = 1L;
}
