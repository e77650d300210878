/*
 * Plain record of five public mutable fields, with no methods or checks.
 */
package com.hf.ccwjbao.bean.im;

public class VideoEntity {
	public int ID;
	public String title;
	public String filePath;
	public int duration;
	public int size;
}
