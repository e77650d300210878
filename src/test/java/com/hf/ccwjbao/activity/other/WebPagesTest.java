/*
 * Checks the help list and the three web screens: which URL or HTML each loads into its WebView,
 * the title each shows, and the JavaScript bridge the action page exposes. The first test follows
 * a help reply through a row click into an Intent. It then starts the page from that same Intent,
 * so both steps share one path of data.
 */
package com.hf.ccwjbao.activity.other;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.mine.HelpListActivity;
import com.hf.ccwjbao.fragment.main.IndexFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends BackendTest {
    static final String HELP = "/WMHFriend/Register/helpProblems";

    /**
     * Robolectric shadow of the screen's WebView, which records the last URL or data loaded and
     * the JavaScript interfaces added.
     */
    static ShadowWebView web(android.app.Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web));
    }

    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.base_tv_title)).getText().toString();
    }

    @Test
    public void helpListOpensItsPageWhoseScriptsReachTheApp() throws Exception {
        answer(HELP, "[{\"title\":\"如何预约\",\"url\":\"http://help.example/1\"},{\"title\":\"如何退款\",\"url\":\"http://help.example/2\"}]");
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        ListView lv = help.findViewById(R.id.help_lv);
        idleForUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals("帮助", title(help));
        // Position 1 is the second help entry, so its url is the extra handed on.
        lv.performItemClick(null, 1, 1);
        Intent open = shadowOf(help).getNextStartedActivity();
        assertEquals(ActWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://help.example/2", open.getStringExtra("url"));

        ActWebActivity page = Robolectric.buildActivity(ActWebActivity.class, open).setup().get();
        assertEquals("http://help.example/2", web(page).getLastLoadedUrl());
        // The page adds itself as the interface named android, so page scripts reach its public
        // methods.
        assertSame(page, web(page).getJavascriptInterface("android"));
        // Called directly, as a script would call it; it opens the author page with the given id.
        page.callMobileAuthor("u9");
        Intent author = shadowOf(page).getNextStartedActivity();
        assertEquals(AutherActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("u9", author.getStringExtra("id"));
        // no one signed in: the page's login call asks to sign in
        page.callMobileLogin();
        // Queued main-thread work runs before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("尚未登录", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    @Test
    public void urlAndContentPagesShowWhatTheyAreGivenAndARefusedHelpListSaysWhy() throws Exception {
        WebUrlActivity url = Robolectric.buildActivity(WebUrlActivity.class,
                new Intent().putExtra("title", "扫码结果").putExtra("url", "http://scan.example/a")).setup().get();
        assertEquals("扫码结果", title(url));
        assertEquals("http://scan.example/a", web(url).getLastLoadedUrl());

        WebContentActivity content = Robolectric.buildActivity(WebContentActivity.class,
                new Intent().putExtra("content", "<p>通知正文</p>")).setup().get();
        // The content screen has a fixed title and loads the HTML as data with a base URL, not as
        // a URL.
        assertEquals("详情", title(content));
        assertEquals("<p>通知正文</p>", web(content).getLastLoadDataWithBaseURL().data);

        // Unlike the answer calls, which are given only the data, this sets the whole reply so
        // that status can be 0; its info must then show as a toast and the list stay empty.
        server.put(HELP, "{\"status\":\"0\",\"info\":\"暂无帮助\"}");
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        idleForUntil(() -> IndexFragmentTest.toasts().contains("暂无帮助"));
        assertTrue(IndexFragmentTest.toasts().contains("暂无帮助"));
        assertEquals(0, ((ListView) help.findViewById(R.id.help_lv)).getAdapter().getCount());
    }
}
