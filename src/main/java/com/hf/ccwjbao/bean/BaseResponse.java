package com.hf.ccwjbao.bean;

/**
 * Outer envelope that AsyncApiCallback hands to done(); no caller reads a member of it.
 */
public class BaseResponse<T> {
}
