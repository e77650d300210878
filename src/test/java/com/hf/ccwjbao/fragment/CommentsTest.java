/*
 * Robolectric tests of the comments screen on the older API. Each test stubs the list, detail and
 * comment routes, then walks from the home page through a product list and its detail to the
 * comments page. It then checks which fields the requests sent. The first test also covers the
 * login prompt and the empty-content check before a comment is posted, and what happens after a
 * post succeeds.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.hf.ccwjbao.fragment.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentsTest extends OldPartTest {

    @Test
    public void commentsOnAServiceFromItsDetail() throws Exception {
        // The row has an empty pricetap and an empty pitem array, so the list only needs to show
        // the name. That name is what the detail title is compared against.
        results("/api/tuan2.php/list", 1, "[{\"id\":31,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"烫发\"}]");
        results("/api/tuan2.php/view", 1, "[{\"id\":31,\"pname\":\"烫发\",\"pitem\":[]}]");
        results("/api/tuan2.php/mypinglun", 1, "[{\"id\":1,\"content\":\"很满意\"}]");
        // The answer is put directly rather than through results(), because results() fixes msg to
        // "ok". The success toast asserted below shows this msg.
        server.put("/api/tuan2.php/postPinglun", "{\"success\":true,\"msg\":\"评论成功\",\"count\":1,\"results\":[{\"id\":2}]}");
        ActMain main = start();
        click(home(main), R.id.ln_faxing);
        final ProductFragment list = (ProductFragment) top(main);
        // rows() leaves out header and footer views, so this waits for exactly the one stubbed
        // product.
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        final Fragment detail = top(main);
        idleUntil(() -> text(detail, R.id.tv_title).equals("烫发"));
        click(detail, R.id.tv_pinglun);
        final PinglunFragment comments = (PinglunFragment) top(main);
        idleUntil(() -> rows(comments) == 1);
        // The comments page loads the comments of the detail it came from, so it sends sid 31, the
        // id of the list row.
        assertTrue(sent("/api/tuan2.php/mypinglun", "sid", "31"));

        // nobody signed in: commenting asks for a login
        click(comments, R.id.btnLogin);
        assertTrue(top(main) instanceof LoginFrament);
        // Popping the login screen and calling top() idles the looper, so the comments page is on
        // top again before it is tapped.
        main.popFragment();
        top(main);

        // User id 5 is what the post later sends as uid.
        signIn(5);
        click(comments, R.id.btnLogin);
        // With the content box still empty, the click only shows this toast and posts nothing.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(comments, R.id.tv_content, "手艺好");
        click(comments, R.id.btnLogin);
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手艺好", field("/api/tuan2.php/postPinglun", "content"));
        assertEquals("5", field("/api/tuan2.php/postPinglun", "uid"));
        assertEquals("31", field("/api/tuan2.php/postPinglun", "sid"));
        // After a successful post the content box is emptied.
        assertEquals("", text(comments, R.id.tv_content));
    }

    @Test
    public void aGoodsDetailOpensItsOwnComments() throws Exception {
        results("/api/tuan2.php/listchanpin", 1, "[{\"id\":41,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"钻戒\"}]");
        results("/api/tuan2.php/viewchanpin", 1, "[{\"id\":41,\"pitem\":[],\"pname\":\"钻戒\"}]");
        ActMain main = start();
        click(home(main), R.id.btn_product_jina);
        final ProductGFragment list = (ProductGFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        final Fragment detail = top(main);
        idleUntil(() -> text(detail, R.id.tv_title).equals("钻戒"));
        click(detail, R.id.tv_pinglun);
        assertTrue(top(main) instanceof PinglunFragment);
        // The request goes out after the page is shown, so the test waits for it before asserting.
        idleUntil(() -> sent("/api/tuan2.php/mypinglun", "sid", "41"));
        assertTrue(sent("/api/tuan2.php/mypinglun", "sid", "41"));
    }
}
