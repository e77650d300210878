// Stands in for OkGo 3's com.lzy.okgo.exception.HttpException.
package com.lzy.okgo.exception;

/** A reply whose HTTP code is not 2xx. */
public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }
}
