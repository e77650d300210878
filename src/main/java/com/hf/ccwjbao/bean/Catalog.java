/*
 * Marks a catalog entry as Serializable with a fixed serialVersionUID and no fields of its own.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

/**
 * One entry of the read_knowledge catalog reply; no caller reads a field of it.
 */
public class Catalog implements Serializable {

	private static final long serialVersionUID = 1L;
}
