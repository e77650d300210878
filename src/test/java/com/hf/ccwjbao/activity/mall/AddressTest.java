/*
 * Covers the mall's address screens against canned replies. The manager lists addresses for the
 * signed-in uuid, and a row button opens the editor for a result. The editor submits every field
 * of the address and finishes with RESULT_OK, and that result makes the manager fetch the list
 * again. Deletion goes through a confirm popup before the id is sent. The selection screen returns
 * the chosen row as JSON, and a new address is checked for name, phone and area in that order
 * before anything is sent.
 */
package com.hf.ccwjbao.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.AddressBean;
import com.hf.ccwjbao.utils.JsonHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends MallBackendTest {
    /**
     * One default address row is shared by both list tests; its country_id 220104 and default flag
     * must pass through the edit untouched.
     */
    private static final String LIST = "[{\"address_id\":\"a1\",\"name\":\"张三\",\"telephone\":\"13800000000\",\"country_id\":\"220104\","
            + "\"all_address_info\":\"吉林省 长春市 朝阳区\",\"address\":\"一号\",\"is_default\":\"1\"}]";

    @Test
    public void managerEditsAnAddressAndReloads() throws Exception {
        signIn("u1");
        answer("/WMHShop/Address/index", LIST);
        AddressManagerActivity manager = start(AddressManagerActivity.class, new Intent());
        ListView list = manager.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("u1", json("/WMHShop/Address/index").get("uuid"));
        // The row view is built afresh through the adapter, so the click reaches the row's own
        // button listener without the list being laid out.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.bt));
        ShadowActivity.IntentForResult edit = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), edit.intent.getComponent().getClassName());

        // A copy of the for-result intent gets the class set explicitly so it resolves to the
        // editor; the prefilled name shows the editor reads the row from those extras.
        EditAddressActivity editor = start(EditAddressActivity.class, new Intent(edit.intent).setClass(RuntimeEnvironment.getApplication(), EditAddressActivity.class));
        assertEquals("张三", ((EditText) editor.findViewById(R.id.ed_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.ed_name)).setText("李四");
        answer("/WMHShop/Address/editSubmit", "null");
        // Only the name changed, so the id, the area code and the default flag must go out exactly
        // as the list reply gave them.
        expect("/WMHShop/Address/editSubmit", () -> editor.findViewById(R.id.bt_right).performClick());
        assertEquals("a1", json("/WMHShop/Address/editSubmit").get("address_id"));
        assertEquals("李四", json("/WMHShop/Address/editSubmit").get("name"));
        assertEquals("220104", json("/WMHShop/Address/editSubmit").get("country_id"));
        assertEquals("1", json("/WMHShop/Address/editSubmit").get("is_default"));
        idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Handing RESULT_OK back to the manager must trigger a fresh index request, otherwise the
        // list would keep the old name.
        expect("/WMHShop/Address/index", () -> shadowOf(manager).receiveResult(edit.intent, Activity.RESULT_OK, null));

        // deleting asks first, then sends the address id
        EditAddressActivity deleting = start(EditAddressActivity.class, new Intent(edit.intent).setClass(RuntimeEnvironment.getApplication(), EditAddressActivity.class));
        click(deleting.findViewById(R.id.bt_del));
        // The confirm dialog is the application's latest popup, and bt1 is the button that
        // confirms; the del request carries the id under "id" rather than "address_id".
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        answer("/WMHShop/Address/del", "null");
        expect("/WMHShop/Address/del", () -> confirm.getContentView().findViewById(R.id.bt1).performClick());
        assertEquals("a1", json("/WMHShop/Address/del").get("id"));
        idleUntil(deleting::isFinishing);
        assertTrue(deleting.isFinishing());
    }

    @Test
    public void selectingAnAddressHandsItBack() throws Exception {
        signIn("u1");
        // The city id set here must appear as city_id in the selection screen's index request.
        setCity("220100", "长春");
        answer("/Mall/Address/index", LIST);
        SelectAddressActivity select = start(SelectAddressActivity.class, new Intent());
        ListView list = select.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("220100", json("/Mall/Address/index").get("city_id"));
        // Clicking an item hands the row back: the result intent carries the AddressBean as JSON
        // under "json", which is parsed again to check the id.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        AddressBean chosen = JsonHelper.parseObject(shadowOf(select).getResultIntent().getStringExtra("json"), AddressBean.class);
        assertEquals("a1", chosen.getAddress_id());
    }

    @Test
    public void aNewAddressNeedsNamePhoneAndArea() throws Exception {
        signIn("u1");
        NewAddressActivity add = start(NewAddressActivity.class, new Intent());
        // With every field empty the first prompt is about the recipient; each later click reports
        // the next gap, so name, then phone, then area, and detail text alone does not satisfy the
        // area check.
        click(add.findViewById(R.id.bt_right));
        assertEquals("请先填写收件人", toast());
        ((EditText) add.findViewById(R.id.ed_name)).setText("王五");
        assertEquals("请先填写手机号", toastAfter(() -> add.findViewById(R.id.bt_right).performClick()));
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.ed_detail)).setText("二号");
        assertEquals("请先选择所在地区", toastAfter(() -> add.findViewById(R.id.bt_right).performClick()));
        // Pending work is run first so that the zero call count is not checked too early.
        settle();
        assertEquals(0, calls("/Shop/Address/addSubmit"));
    }
}
