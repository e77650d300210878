/*
 * Drives the messaging screens through Robolectric against canned backend replies. The main
 * screen's message button opens the conversation list. A chat opened from another activity carries
 * its target in the intent data. The notice screen shows badges from one count reply, and each
 * badge button opens a list fed by its own path. Every test signs in first, and every reply is
 * registered before the activity that reads it is built.
 */
package com.hf.ccwjbao.activity.im;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.NoticeMsgActivity;
import com.hf.ccwjbao.activity.mine.MineBackendTest;
import com.hf.ccwjbao.activity.mine.SettingActivity;
import com.hf.ccwjbao.activity.other.ConversationActivity;
import com.hf.ccwjbao.activity.other.ConversationListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends MineBackendTest {
    @Test
    public void conversationsAndAPrivateChat() {
        signIn();
        com.hf.ccwjbao.activity.MainActivity main = main(0);
        click(main.findViewById(R.id.index_bt_msg));
        Intent open = started(main, ConversationListActivity.class);
        // The list is built from the exact intent the main screen started, so its extras reach the
        // activity unchanged.
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class, open).setup().get();
        assertEquals("消息", ((TextView) list.findViewById(R.id.base_tv_title)).getText().toString());

        // SettingActivity serves only as a host for iM; the chat intent is taken from its shadow,
        // not from the list screen.
        SettingActivity any = Robolectric.buildActivity(SettingActivity.class).setup().get();
        any.iM("a1", "Ann");
        Intent chat = shadowOf(any).getNextStartedActivity();
        // The chat target travels as a query parameter of the intent's data URI, not as an extra.
        assertEquals("a1", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // The conversation title comes from the name passed to iM.
        assertEquals("Ann", ((TextView) conversation.findViewById(R.id.base_tv_title)).getText().toString());
        click(conversation.findViewById(R.id.base_bt_back));
        assertTrue(conversation.isFinishing());
    }

    @Test
    public void noticeCountsAndTheirLists() throws Exception {
        signIn();
        // The counts are pra_col 2, comments_num 0 and rel_num 1, so the like and care badges show
        // and the comment badge stays hidden; the wait below needs both the shown care badge and
        // the hidden comment badge.
        answer("/WMHShop/News/informNews", "{\"pra_col\":\"2\",\"comments_num\":\"0\",\"rel_num\":\"1\"}");
        answer("/WMHShop/News/praCol", "[{\"id\":\"p1\",\"nickname\":\"Ann\"},{\"id\":\"p2\",\"nickname\":\"Ben\"}]");
        answer("/WMHShop/News/comm", "[{\"id\":\"p3\",\"nickname\":\"Cat\"}]");
        answer("/WMHShop/News/rel", "[{\"id\":\"p4\",\"nickname\":\"Dan\"}]");
        NoticeMsgActivity notice = Robolectric.buildActivity(NoticeMsgActivity.class).setup().get();
        idleUntil(() -> notice.findViewById(R.id.msg_tv_care).isShown() && !notice.findViewById(R.id.msg_tv_comment).isShown());
        assertTrue(notice.findViewById(R.id.msg_tv_zan).isShown());

        // Each badge button starts its list from the notice activity, and the next started intent
        // is built into that list activity.
        click(notice.findViewById(R.id.msg_bt_zan));
        NewZanActivity zan = Robolectric.buildActivity(NewZanActivity.class, shadowOf(notice).getNextStartedActivity()).setup().get();
        // The first request for the list asks for page "1".
        assertEquals("1", sent("/WMHShop/News/praCol").getString("page"));
        ListView zl = zan.findViewById(R.id.newzan_lv);
        // Two entries in the praCol reply give two rows; the rows appear only after the reply is
        // handled, so the wait polls before the assertion.
        idleUntil(() -> rows(zl) == 2);
        assertEquals(2, rows(zl));

        click(notice.findViewById(R.id.msg_bt_comment));
        NewCommentActivity com = Robolectric.buildActivity(NewCommentActivity.class, shadowOf(notice).getNextStartedActivity()).setup().get();
        // All three lists share the newzan_lv id, and the single-entry replies give one row each.
        ListView cl = com.findViewById(R.id.newzan_lv);
        idleUntil(() -> rows(cl) == 1);
        assertEquals(1, rows(cl));

        click(notice.findViewById(R.id.msg_bt_care));
        NewCareActivity care = Robolectric.buildActivity(NewCareActivity.class, shadowOf(notice).getNextStartedActivity()).setup().get();
        ListView rl = care.findViewById(R.id.newzan_lv);
        idleUntil(() -> rows(rl) == 1);
        assertEquals(1, rows(rl));
    }

    @Test
    public void logisticsAndActivityNewsOpenTheirItems() throws Exception {
        signIn();
        // The log item's order_goods_id g5 is expected back as the "id" extra of the screen it
        // opens.
        answer("/WMHShop/News/log", "[{\"order_goods_id\":\"g5\",\"title\":\"已发货\"}]");
        answer("/WMHShop/News/activity", "[{\"id\":\"b1\",\"url\":\"http://act.example/a\"}]");
        NewLogActivity log = Robolectric.buildActivity(NewLogActivity.class).setup().get();
        ListView ll = log.findViewById(R.id.newzan_lv);
        idleUntil(() -> rows(ll) == 1);
        // The position is offset by the header count so the click lands on the first data row and
        // not on a header.
        shadowOf(ll).performItemClick(ll.getHeaderViewsCount());
        assertEquals("g5", shadowOf(log).getNextStartedActivity().getStringExtra("id"));

        NewActActivity act = Robolectric.buildActivity(NewActActivity.class).setup().get();
        ListView al = act.findViewById(R.id.newzan_lv);
        idleUntil(() -> rows(al) == 1);
        shadowOf(al).performItemClick(al.getHeaderViewsCount());
        // The activity item opens with its url extra set to the item's url with /uuid/u1 appended.
        assertEquals("http://act.example/a/uuid/u1", shadowOf(act).getNextStartedActivity().getStringExtra("url"));
    }
}
