package com.hf.ccwjbao.bean;

/**
 * Reply of the yongjintx request; no caller reads a field of it.
 */
public class YonjinTX {
}
