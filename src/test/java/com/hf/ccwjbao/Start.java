/*
 * Has no assertions: it serves fixed data from a folder in the working directory, moves from
 * WelcomeActivity to MainActivity with a saved city, lets about ten seconds of looper time pass,
 * then prints the visible texts, every request the server recorded and a PNG of the main window.
 * Unlike BackendTest subclasses it owns its server and stops it inside the single test.
 */
package com.hf.ccwjbao;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.WelcomeActivity;
import com.hf.ccwjbao.bean.CityBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: starts the backend stand-in with stubs/server/data on a free
 * port, opens WelcomeActivity with the app pointed at it, goes on to MainActivity as a user would,
 * prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The server's data path is relative, so it resolves against the directory the run starts in.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new BackendServer(new File("stubs/server/data"));
        System.setProperty("ccwjbao.server", server.start(0));
    }

    @Test
    public void run() throws Exception {
        // The finally block clears the property and stops the server even when a step throws,
        // since there is no AfterClass here.
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            print("WelcomeActivity", welcome);
            // A saved city makes the go button lead to MainActivity rather than to the city
            // picker.
            welcome.saveCity(new CityBean("220100", "长春"));
            welcome.findViewById(R.id.welcome_bt_go).performClick();
            // The started intent is taken from the shadow and used to build MainActivity by hand,
            // as Robolectric does not launch it.
            Intent next = shadowOf(welcome).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            // 100 rounds of 100 ms give ten seconds of looper time for delayed work; the 20 ms
            // sleeps, two seconds in all, let answers arrive on other threads.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            print("MainActivity", main);
            for (BackendServer.Request request : server.requests()) {
                System.out.println("request " + request.route + " " + request.fields);
            }
            screenshot(main, new File("target/start.png"));
        } finally {
            System.clearProperty("ccwjbao.server");
            server.stop();
        }
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name);
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // getGlobalVisibleRect is false for a view lying wholly outside the visible area, so only
        // texts on screen are printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped to keep the printout short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either is zero,
        // so the activity has to be made visible first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only under the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file);
    }
}
