package com.hf.ccwjbao;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run screens against the backend stand-in: the server starts on a free port
 * with an empty data folder, and the app's setting points at it before the application is made.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        File data = Files.createTempDirectory("backend").toFile();
        server = new BackendServer(data);
        System.setProperty("ccwjbao.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("ccwjbao.server");
        server.stop();
    }

    /** Answers the route with status "1", the info and the data (JSON text). */
    protected static void answer(String route, String data) throws IOException {
        server.put(route, "{\"status\":\"1\",\"info\":\"ok\",\"data\":" + data + "}");
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
