/*
 * Holds a single string value, mny, with plain getter and setter.
 */
package com.hf.ccwjbao.bean;

public class Money {
  private String mny;

    public String getMny() {
        return mny;
    }

    public void setMny(String mny) {
        this.mny = mny;
    }

}
