/*
 * Serializable bean with no fields; only a no-argument constructor.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class SearchResult implements Serializable {

	private static final long serialVersionUID = 8734654364550372262L;

	public SearchResult() {
	}
}
