/*
 * Covers the membership-card screens: the card list, the expired-card list, both card-detail
 * kinds, usage history, package orders, the author chooser and the success screen. A usable card's
 * type selects its detail screen: type "1" goes to MyVIPCardDetailActivity and type "2" goes to
 * MyRecCardDetailActivity. The VIP detail keeps calling getUseStatus, and once the stub reports
 * status 1 it opens the usage record. Stubs are set before each activity is built, because these
 * screens request data during setup and fill their views asynchronously.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CardTest extends MineBackendTest {
    @Test
    public void vipCardDetailWaitsForItsUseAndShowsTheLog() throws Exception {
        signIn();
        // There are two usable cards and one overdue card. The main list shows only usable_list,
        // while the overdue card appears on the lost-card screen.
        answer("/AppFriend/PetCard/myCardList", "{\"usable_list\":[{\"id\":\"v1\",\"type\":\"1\",\"order_number\":\"NO1\",\"card_name\":\"剪发卡\"},"
                + "{\"id\":\"r1\",\"type\":\"2\",\"card_name\":\"套餐卡\"}],\"overdue_list\":[{\"id\":\"o1\",\"card_name\":\"旧卡\"}]}");
        answer("/Friend/Card/myCardDetail", "{\"id\":\"v1\",\"card_name\":\"剪发卡\",\"remainder\":\"5\",\"order_number\":\"NO1\",\"use_note\":\"<b>note</b>\"}");
        answer("/Friend/Card/getUseStatus", "{\"status\":0}");
        answer("/Api/PetCard/useLog", "[{\"log_id\":\"L1\",\"name\":\"剪发\"},{\"log_id\":\"L2\",\"name\":\"剪发\"}]");
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        ListView lv = cards.findViewById(R.id.mcn_lv);
        // The list fills after the response arrives, so the test waits for the row count instead
        // of asserting right away.
        idleUntil(() -> rows(lv) == 2);
        click(cards.findViewById(R.id.mycard_bt_right));
        MyCardLostActivity lost = Robolectric.buildActivity(MyCardLostActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        assertEquals(1, rows(lost.findViewById(R.id.mcn_lv)));

        // Row 0 is the type "1" card, so its order_number is passed as the "ordernum" extra to the
        // VIP detail.
        shadowOf(lv).performItemClick(0);
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals("NO1", next.getStringExtra("ordernum"));
        MyVIPCardDetailActivity detail = Robolectric.buildActivity(MyVIPCardDetailActivity.class, next).setup().get();
        TextView left = detail.findViewById(R.id.mvd_tv2);
        // The remainder field is shown after a fixed label, giving "剩余剪发次数: 5".
        idleUntil(() -> left.getText().toString().endsWith("5"));
        assertEquals("剩余剪发次数: 5", left.getText().toString());
        // Each status poll sends the card's order number and the remainder currently shown.
        JSONObject poll = sent("/Friend/Card/getUseStatus");
        assertEquals("NO1", poll.getString("order_number"));
        assertEquals("5", poll.getString("remainder"));

        // Swapping the stub affects only later polls, so the test keeps idling until the detail
        // screen starts another activity.
        answer("/Friend/Card/getUseStatus", "{\"status\":1,\"log_id\":\"L9\"}");
        idleForUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent used = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComCardHisActivity.class.getName(), used.getComponent().getClassName());
        // Status 1 opens ComCardHisActivity with the returned log_id as the "id" extra.
        assertEquals("L9", used.getStringExtra("id"));

        click(detail.findViewById(R.id.mvd_bt_right));
        CardUseHisActivity his = Robolectric.buildActivity(CardUseHisActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The history screen queries useLog by the order number passed from the detail screen.
        assertEquals("NO1", sent("/Api/PetCard/useLog").getString("order_number"));
        ListView hl = his.findViewById(R.id.lv);
        idleUntil(() -> rows(hl) == 2);
        assertEquals(2, rows(hl));
    }

    @Test
    public void recordCardDetailOrderAndAuthorChoice() throws Exception {
        signIn();
        // The only card is type "2", so clicking row 0 opens the record-card detail, which sends
        // "r1" as id.
        answer("/AppFriend/PetCard/myCardList", "{\"usable_list\":[{\"id\":\"r1\",\"type\":\"2\",\"card_name\":\"套餐卡\"}]}");
        answer("/Friend/PetCard/goodsCardDetail", "{\"price\":\"99\",\"shop_name\":\"一号店\",\"use_note\":\"x\"}");
        answer("/WMHFriend/PetCard/goodsCardUseLog", "[{\"log_id\":\"L1\"}]");
        answer("/WMHFriend/PetCard/packageOrderDetail", "{\"order_number\":\"P7\",\"title\":\"洗护套餐\",\"score\":\"4\"}");
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        ListView lv = cards.findViewById(R.id.mcn_lv);
        idleUntil(() -> rows(lv) == 1);
        shadowOf(lv).performItemClick(0);
        MyRecCardDetailActivity detail = Robolectric.buildActivity(MyRecCardDetailActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        assertEquals("r1", sent("/Friend/PetCard/goodsCardDetail").getString("id"));
        TextView price = detail.findViewById(R.id.mrcd_tv_price);
        idleUntil(() -> price.getText().toString().contains("99"));
        // The price gets a full-width yen sign and a space in front of it.
        assertEquals("￥ 99", price.getText().toString());
        click(detail.findViewById(R.id.mrcd_bt_right));
        RecCardHisActivity his = Robolectric.buildActivity(RecCardHisActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("r1", sent("/WMHFriend/PetCard/goodsCardUseLog").getString("id"));
        ListView hl = his.findViewById(R.id.lv);
        idleUntil(() -> rows(hl) == 1);

        // The order screen is built directly from an "id" extra, which it sends to
        // packageOrderDetail as order_number.
        RecCardOrderActivty order = Robolectric.buildActivity(RecCardOrderActivty.class, new Intent().putExtra("id", "P7")).setup().get();
        assertEquals("P7", sent("/WMHFriend/PetCard/packageOrderDetail").getString("order_number"));
        TextView name = order.findViewById(R.id.rco_tv_goodsname);
        idleUntil(() -> "洗护套餐".equals(name.getText().toString()));

        // The author list comes entirely from the "json" extra, and no request is stubbed for it.
        SelectAuthorActivity select = Robolectric.buildActivity(SelectAuthorActivity.class,
                new Intent().putExtra("json", "[{\"uuid\":\"a1\",\"nickname\":\"Ann\",\"score_show\":\"4\"},{\"uuid\":\"a2\",\"nickname\":\"Ben\",\"score_show\":\"5\"}]")).setup().get();
        ListView al = select.findViewById(R.id.lv);
        assertEquals(2, rows(al));
        shadowOf(al).performItemClick(1);
        // Choosing row 1 returns that author's object, serialized into the "json" extra of the
        // result intent.
        assertEquals("a2", JSONObject.parseObject(shadowOf(select).getResultIntent().getStringExtra("json")).getString("uuid"));

        UseCardSuccessActivity done = Robolectric.buildActivity(UseCardSuccessActivity.class, new Intent().putExtra("num", "3")).setup().get();
        // The "num" extra is shown with 次 appended.
        assertEquals("3次", ((TextView) done.findViewById(R.id.tv)).getText().toString());
    }
}
