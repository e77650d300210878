package com.hf.ccwjbao.bean;

/**
 * Reply of the shoucangdel request; no caller reads a field of it.
 */
public class ShouCang {
}
