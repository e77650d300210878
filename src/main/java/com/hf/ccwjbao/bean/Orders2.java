/*
 * Declares no fields or methods, only a serialization version number.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

/**
 * One shop order of the orderslist and order2 replies; no caller reads a field of it.
 */
public class Orders2 implements Serializable {

	private static final long serialVersionUID = 1L;
}
