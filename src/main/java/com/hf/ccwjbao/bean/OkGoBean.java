/*
 * Wraps a response as status, info and a data payload of type T; status is a String, so success
 * checks compare text, and data is null when unset.
 */
package com.hf.ccwjbao.bean;

public class OkGoBean<T> {
    private String status;
    private String info;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
