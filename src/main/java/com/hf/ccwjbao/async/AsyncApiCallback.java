/*
 * Callback receiving a BaseResponse wrapping an ApiResponse carrying T.
 */
package com.hf.ccwjbao.async;

import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.BaseResponse;

public interface AsyncApiCallback<T> extends AsyncCallback<BaseResponse<ApiResponse<T>>> {}
