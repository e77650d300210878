package com.hf.ccwjbao.bean;

import java.io.Serializable;

/**
 * One reply of the note_comments request; no caller reads a field of it.
 */
public class ThinkComment implements Serializable {

	private static final long serialVersionUID = 1L;
}
