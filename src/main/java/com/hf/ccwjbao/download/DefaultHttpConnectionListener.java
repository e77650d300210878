/*
 * Extends the connection listener with a callback receiving the response as raw bytes.
 */
package com.hf.ccwjbao.download;

public interface DefaultHttpConnectionListener extends HttpConnectionListener {

    /**
     * 连接成功.
     *
     * @param response response
     */
    public void onResponse(byte[] response);
}
