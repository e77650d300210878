/*
 * Holds integer type codes as public static constants, one per kind of object.
 */
package com.hf.ccwjbao.constant;

public class ObjectConstant {

    public static final int	BASIC_KNOWLEDEG = 1;
    // Course
    public static final int	COURSE			= 2;
}
