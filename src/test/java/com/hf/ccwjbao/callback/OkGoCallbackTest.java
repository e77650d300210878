/*
 * Tests how OkGoCallback turns a reply into success or error. A local HttpServer answers every
 * path with the code and body set by post. post fires an OkGo request with the callback and polls
 * the main looper until one of the two methods has written result.
 */
package com.hf.ccwjbao.callback;

import android.app.Activity;
import android.os.Looper;

import com.hf.ccwjbao.bean.BannerBean;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OkGoCallbackTest {
    private HttpServer server;
    private int code;
    private String body;
    private Activity activity;
    private String result;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which post reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on the server's thread and reads code and body when a request arrives,
        // so post sets them before executing.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String post(int code, String body) throws InterruptedException {
        this.code = code;
        this.body = body;
        // Cleared so that the loop below waits for this request's outcome only.
        result = null;
        OkGo.<BannerBean>post("http://127.0.0.1:" + server.getAddress().getPort() + "/index.php?s=/Banner")
                .params("json", "{}")
                .execute(new OkGoCallback<BannerBean>(activity, false, BannerBean.class) {
                    @Override
                    public void success(BannerBean bean, String info) {
                        result = "success:" + (bean == null ? null : bean.getTitle()) + ":" + info;
                    }

                    @Override
                    public void error(String info) {
                        result = "error:" + info;
                    }
                });
        // Up to 500 rounds of 10 ms, about 5 s; idling the main looper lets callback work posted
        // there run.
        for (int i = 0; i < 500 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @Test
    public void statusOneParsesTheDataIntoTheBean() throws Exception {
        assertEquals("success:spring:ok", post(200, "{\"status\":\"1\",\"info\":\"ok\",\"data\":{\"title\":\"spring\"}}"));
        // Status 1 without data still succeeds, with a null bean.
        assertEquals("success:null:ok", post(200, "{\"status\":\"1\",\"info\":\"ok\"}"));
    }

    @Test
    public void otherStatusOrUnparsableDataReportsTheServerInfo() throws Exception {
        assertEquals("error:no data", post(200, "{\"status\":\"0\",\"info\":\"no data\"}"));
        // Data that is a plain string cannot fill BannerBean, so the server's info is reported as
        // an error.
        assertEquals("error:ok", post(200, "{\"status\":\"1\",\"info\":\"ok\",\"data\":\"plain\"}"));
    }

    @Test
    public void networkFailuresMapToTheirMessages() throws Exception {
        assertEquals("error:网络异常！请检查您的网络状态", post(500, "{}"));
        // With the server stopped the connection itself fails, which yields a different message
        // than an HTTP 500.
        server.stop(0);
        assertEquals("error:网络中断！请检查您的网络状态", post(200, "{}"));
    }
}
