/*
 * Checked exception that carries only an error message string.
 */
package com.hf.ccwjbao.download;

public class FactoryException extends Exception {

	static final long serialVersionUID = 1L;

	/**
	 * Default constructor
	 * 
	 * @param error
	 */
	public FactoryException(String error) {
		super(error);
	}
}
