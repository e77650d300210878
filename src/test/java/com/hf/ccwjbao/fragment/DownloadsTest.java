/*
 * Checks two things in turn. Creating DownloadService makes the Core singleton available with a
 * resource list, and destroying it leaves Core.getInstance() null. Then, in the app, the download
 * entry on the more screen needs a login before it opens the manager, whose first page lists the
 * stubbed orders.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.download.Core;
import com.hf.ccwjbao.download.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DownloadsTest extends OldPartTest {

    @Test
    public void theServiceRunsTheCoreAndTheManagerListsOrders() throws Exception {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        assertNotNull(Core.getInstance().getFileDownloadManager().getResourceList());
        service.destroy();
        // Destroying the service drops the singleton, so the app part below starts without a Core.
        assertNull(Core.getInstance());

        results("/api/tuan2.php/yuyueslist", 1, "[{\"id\":70,\"ordernum\":\"N70\",\"pname\":\"烫发\"}]");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_more);
        Fragment more = top(main);
        click(more, R.id.tv_download);
        assertTrue(top(main) instanceof LoginFrament);
        main.popFragment();
        // Popping the login screen returns to the same more fragment instance, not a new one.
        assertTrue(top(main) == more);

        signIn(5);
        click(more, R.id.tv_download);
        Fragment manager = top(main);
        assertTrue(manager instanceof DownloadManagerFragment);
        final OrdersFragment current = (OrdersFragment) MerchantsTest.page(manager, 0);
        idleUntil(() -> rows(current) == 1);
        // sent() accepts any request made to the route, not only the last one.
        assertTrue(sent("/api/tuan2.php/yuyueslist", "uid", "5"));
    }
}
