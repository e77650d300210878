package com.hf.ccwjbao.bean;

/**
 * Reply of the config request; no caller reads a field of it.
 */
public class Config {
}
