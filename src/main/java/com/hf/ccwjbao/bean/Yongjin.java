/*
 * Serializable bean of ten string fields, ccc01 through ccc10, each read and written through its
 * own getter and setter with no checks or conversion.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Yongjin implements Serializable {

	/**
	 * Keeps serialized copies compatible; changing it breaks deserialization of earlier ones.
	 */
	private static final long serialVersionUID = -9191377932200919338L;
	/**
	 * All ten fields start null and accept any string, including empty.
	 */
	private String ccc01;
    private String ccc02;
    private String ccc03;
    private String ccc04;
    private String ccc05;
    private String ccc06;
    private String ccc07;
    private String ccc08;
    private String ccc09;
    private String ccc10;

    /**
     * Getters return the stored reference as is, so unset fields come back null.
     */
    public String getCcc01() {
        return ccc01;
    }

    /**
     * Overwrites any previous value; passing null clears it.
     */
    public void setCcc01(String ccc01) {
        this.ccc01 = ccc01;
    }

    public String getCcc02() {
        return ccc02;
    }

    public void setCcc02(String ccc02) {
        this.ccc02 = ccc02;
    }

    public String getCcc03() {
        return ccc03;
    }

    public void setCcc03(String ccc03) {
        this.ccc03 = ccc03;
    }

    public String getCcc04() {
        return ccc04;
    }

    public void setCcc04(String ccc04) {
        this.ccc04 = ccc04;
    }

    public String getCcc05() {
        return ccc05;
    }

    public void setCcc05(String ccc05) {
        this.ccc05 = ccc05;
    }

    public String getCcc06() {
        return ccc06;
    }

    public void setCcc06(String ccc06) {
        this.ccc06 = ccc06;
    }

    public String getCcc07() {
        return ccc07;
    }

    public void setCcc07(String ccc07) {
        this.ccc07 = ccc07;
    }

    public String getCcc08() {
        return ccc08;
    }

    public void setCcc08(String ccc08) {
        this.ccc08 = ccc08;
    }

    public String getCcc09() {
        return ccc09;
    }

    public void setCcc09(String ccc09) {
        this.ccc09 = ccc09;
    }

    public String getCcc10() {
        return ccc10;
    }

    /**
     * Setting ccc10 affects no other field; the ten values are independent.
     */
    public void setCcc10(String ccc10) {
        this.ccc10 = ccc10;
    }
}
