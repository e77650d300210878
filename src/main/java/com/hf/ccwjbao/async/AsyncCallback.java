/*
 * Single-method callback; done receives the finished result of type Result.
 */
package com.hf.ccwjbao.async;

public interface AsyncCallback<Result> {
    void done(Result result);
}
