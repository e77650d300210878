/*
 * Exercises the home screen's flows. These are picking a city and listing and opening events,
 * signing up for an event with three different server answers, the search screen's keyword check
 * and category choice, and the member tab's login gates. Each test stubs its routes before
 * start(), because the screens request data as soon as they are shown.
 */
package com.hf.ccwjbao.fragment;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.News;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainPagesTest extends OldPartTest {

    @Test
    public void cityThenNewsListThenDetail() throws Exception {
        // The count and the two results agree, so the list should show exactly two data rows.
        results("/api/tuan2.php/newslist", 2, "[{\"id\":7,\"title\":\"春季聚会\",\"juli\":\"3km\",\"num\":5},"
                + "{\"id\":8,\"title\":\"夏日沙龙\",\"juli\":\"1km\",\"num\":2}]");
        results("/api/tuan2.php/bzview", 1, "[{\"id\":7,\"title\":\"春季聚会\",\"shang\":\"丽人馆\",\"flag\":1}]");
        ActMain main = start();
        Fragment home = home(main);

        click(home, R.id.ln_city);
        Fragment city = top(main);
        assertTrue(city instanceof CitySelFragment);
        ExpandableListView cities = city.getView().findViewById(R.id.all);
        // 吉林省, 长春, 辽宁省, 沈阳, 大连: the fifth row
        cities.performItemClick(null, 4, 0);
        // Picking a city closes the picker and returns to MainFragment, and the home screen's
        // selcity button shows the chosen city.
        assertTrue(top(main) instanceof MainFragment);
        assertEquals("大连", ((Button) home.getView().findViewById(R.id.selcity)).getText().toString());

        click(home, R.id.ln_tongcheng);
        final NewsListFragment news = (NewsListFragment) top(main);
        idleUntil(() -> rows(news) == 2);
        // The chosen city is sent in field c, alongside cid "1".
        assertEquals("1", server.last("/api/tuan2.php/newslist").fields.get("cid"));
        assertEquals("大连", server.last("/api/tuan2.php/newslist").fields.get("c"));
        // Adapter positions include the header views, so the first data item sits at
        // getHeaderViewsCount().
        assertEquals("春季聚会", ((News) news.lv.getAdapter().getItem(news.lv.getHeaderViewsCount())).getTitle());

        clickRow(news, 0);
        final Fragment detail = top(main);
        assertTrue(detail instanceof NewsDetailFragment);
        // The button reads "查看报名" here because the stubbed bzview answer has flag 1; the next test
        // stubs no flag and expects other text.
        idleUntil(() -> ((TextView) detail.getView().findViewById(R.id.yuyue)).getText().toString().equals("查看报名"));
        assertEquals("7", server.last("/api/tuan2.php/bzview").fields.get("id"));
        // The merchant line is "活动商家:" followed by the shang field of the answer.
        assertTrue(shows(detail, "活动商家:丽人馆"));

        // nobody signed in: signing up for the event asks for a login first
        click(detail, R.id.yuyue);
        assertTrue(top(main) instanceof LoginFrament);
    }

    @Test
    public void aSignedInUserSignsUpForTheEvent() throws Exception {
        signIn(5);
        results("/api/tuan2.php/newslist", 1, "[{\"id\":7,\"title\":\"春季聚会\"}]");
        results("/api/tuan2.php/bzview", 1, "[{\"id\":7,\"title\":\"春季聚会\"}]");
        // The answer's flag 1 and state 12 produce the dialog message beginning "报名号为：12".
        results("/api/tuan2.php/postCommon", 1, "[{\"flag\":1,\"state\":12}]");
        ActMain main = start();
        click(home(main), R.id.ln_tongcheng);
        final NewsListFragment news = (NewsListFragment) top(main);
        idleUntil(() -> rows(news) == 1);
        clickRow(news, 0);
        final Fragment detail = top(main);
        idleUntil(() -> shows(detail, "活动名称:春季聚会"));
        assertTrue(!text(detail, R.id.yuyue).equals("查看报名"));

        click(detail, R.id.yuyue);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("报名号为：12"));
        // The sign-up request sends flag "0", stype "6", the event id 7 and the signed-in uid 5.
        assertEquals("0", field("/api/tuan2.php/postCommon", "flag"));
        assertEquals("6", field("/api/tuan2.php/postCommon", "stype"));
        assertEquals("7", field("/api/tuan2.php/postCommon", "id"));
        assertEquals("5", field("/api/tuan2.php/postCommon", "uid"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button switches the button to "查看报名" once the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("查看报名", text(detail, R.id.yuyue));

        // a full event says so; a refused answer shows the network toast
        ShadowAlertDialog.reset();
        // An answer with flag 3 gives the "报名人数已满" message.
        results("/api/tuan2.php/postCommon", 1, "[{\"flag\":3}]");
        click(detail, R.id.yuyue);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("报名人数已满"));
        // A refused answer shows "网络问题" and not the server's msg.
        failure("/api/tuan2.php/postCommon", "no");
        click(detail, R.id.yuyue);
        idleUntil(() -> "网络问题".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络问题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNeedsAKeywordAndOpensTheChosenList() throws Exception {
        results("/api/tuan2.php/newslist", 1, "[{\"id\":9,\"title\":\"找到的活动\"}]");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(2);
        click(home(main), R.id.txt_search);
        Fragment search = top(main);

        // With no keyword the search only toasts and stays on SearchFragment.
        click(search, R.id.btn_search);
        assertEquals("请输入搜索关键词！", ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof SearchFragment);

        ((Spinner) search.getView().findViewById(R.id.Spinnered)).setSelection(2);
        // Idling lets the spinner's selection take effect before the search is run.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.getView().findViewById(R.id.edit_search)).setText("活动");
        click(search, R.id.btn_search);
        final NewsListFragment list = (NewsListFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        assertEquals("活动", server.last("/api/tuan2.php/newslist").fields.get("k"));
        // Choosing spinner position 2 is what makes the search send cid "1000", together with the
        // keyword in field k.
        assertEquals("1000", server.last("/api/tuan2.php/newslist").fields.get("cid"));
    }

    @Test
    public void memberTabOpensMoreThenContactAndAsksForALogin() {
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        // Favourites need a login, so the login screen opens; popping it restores the member tab.
        click(home(main), R.id.tv_cang);
        assertTrue(top(main) instanceof LoginFrament);
        main.popFragment();
        click(home(main), R.id.tv_more);
        Fragment more = top(main);
        assertTrue(more instanceof MoreFragment);
        click(more, R.id.tv_contact);
        Fragment contact = top(main);
        assertTrue(contact instanceof ContactUSFragment);
        // fl_back pops the contact screen and returns the same more fragment instance.
        click(contact, R.id.fl_back);
        assertTrue(top(main) == more);
        click(more, R.id.lay_avatar);
        assertTrue(top(main) instanceof LoginFrament);
    }
}
