/*
 * Thrown by HttpConnection.connect, before anything is opened, when NetworkAccessState reports no
 * usable network.
 */
package com.hf.ccwjbao.download;

public class NetWorkInvalidException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public NetWorkInvalidException(){
		super();
	}
}
