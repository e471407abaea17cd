/*
 * Drives ActivityOrder and its status tabs against the stub server: pending, all, awaiting
 * receipt, completed and closed. Each tab is a fragment with its own refresh layout and
 * AdapterOrder list, and the search screen ActivityOrderList is driven as well. Tests change order
 * statuses directly in the stub, open the screen, switch tabs with a tap, then read rows from the
 * adapter of the fragment that page() finds. Row actions go through confirm, which taps a row
 * button and then the confirm of the dialog held in the fragment's child fragment manager. The
 * checks cover paging and its retry, the reload to page one after a receipt, the refusals when an
 * order changed meanwhile, and rebinding of recycled cards.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentAllOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentCloseOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentCompletedOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentPendingOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentWaitReceivingOrder;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Ordinary orders by status, paging, search, receipt and cancel, from ActivityOrder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityOrderTest {
    private StubServer server;
    private Activity host;
    /**
     * Filled by start; only screens in this list are destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        // A plain activity used only to start ActivityOrder.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The screens unregister from the process-wide EventBus only when destroyed.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void pendingTabListsFirstPageCountsAndPagesOnToTheLast() throws Exception {
        ActivityOrder screen = open();
        assertTrue(screen.findViewById(R.id.rl_pending_order).isSelected());
        // The header shows the server's pending total of 12, while the list holds only the first
        // page of 10.
        assertEquals("(12)", ((TextView) screen.findViewById(R.id.tv_pending_order)).getText().toString());
        List<BeanOrderList.ListDTO> rows = rows(screen, FragmentPendingOrder.class);
        assertEquals(10, rows.size());
        for (BeanOrderList.ListDTO row : rows) assertEquals("待发货", row.status.desc);
        Screens.save(screen, "order_pending");

        SmartRefreshLayout refresh = page(screen, FragmentPendingOrder.class).findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when a load begins; page two brings the list to 10 + 2 = 12.
        assertTrue(refresh.autoLoadMore());
        Backend.pass(1200);
        assertEquals(12, rows(screen, FragmentPendingOrder.class).size());
        // The last page said there is no next one: the list takes no further pull.
        assertFalse(refresh.autoLoadMore());

        // a receipt after paging reloads the list from its first page
        String orderId = rows(screen, FragmentPendingOrder.class).get(0).orderId;
        // Receiving the top row leaves 11 pending, and the reload from page one shows 10 of them.
        confirm(screen, FragmentPendingOrder.class, 0, R.id.tv_item_determine);
        assertEquals(10, rows(screen, FragmentPendingOrder.class).size());
        assertFalse(ids(rows(screen, FragmentPendingOrder.class)).contains(orderId));
    }

    @Test
    public void completedTabAsksForAFailedPageAgain() throws Exception {
        // Moves orders 10001 to 10009 to completed, so the completed tab has more than one page:
        // 10 on the first, and 12 after the retried second.
        for (int i = 1; i <= 9; i++) {
            JsonObject status = server.find("orders", "orderId", String.valueOf(10000 + i)).getAsJsonObject("status");
            status.addProperty("key", "completed");
            status.addProperty("desc", "已完成");
        }
        ActivityOrder screen = open();
        Screens.tap(screen.findViewById(R.id.rl_completed_order));
        Backend.pass(1200);
        assertEquals(10, rows(screen, FragmentCompletedOrder.class).size());
        SmartRefreshLayout refresh = page(screen, FragmentCompletedOrder.class).findViewById(R.id.refreshLayout);
        Backend.loadMoreAfterAFailure(refresh);
        assertEquals(12, rows(screen, FragmentCompletedOrder.class).size());
    }

    @Test
    public void eachTabAsksForAFailedPageAgain() throws Exception {
        ActivityOrder screen = open();
        // Pending tab: 10 rows plus a retried page of 2.
        Backend.loadMoreAfterAFailure(page(screen, FragmentPendingOrder.class).findViewById(R.id.refreshLayout));
        assertEquals(12, rows(screen, FragmentPendingOrder.class).size());
        Screens.tap(screen.findViewById(R.id.rl_all_order));
        Backend.pass(1200);
        // The all tab reaches 20 after the retry, two full pages.
        Backend.loadMoreAfterAFailure(page(screen, FragmentAllOrder.class).findViewById(R.id.refreshLayout));
        assertEquals(20, rows(screen, FragmentAllOrder.class).size());
        // a receipt after paging reloads the list from its first page
        confirm(screen, FragmentAllOrder.class, 0, R.id.tv_item_determine);
        assertEquals(10, rows(screen, FragmentAllOrder.class).size());
        // Moves 10001 to 10008 to awaiting receipt so that tab has a second page; it shows 11
        // after the retry.
        for (int i = 1; i <= 8; i++) setState(String.valueOf(10000 + i), "receiving", "待收货");
        Screens.tap(screen.findViewById(R.id.rl_wait_receiving_order));
        Backend.pass(1200);
        Backend.loadMoreAfterAFailure(page(screen, FragmentWaitReceivingOrder.class).findViewById(R.id.refreshLayout));
        assertEquals(11, rows(screen, FragmentWaitReceivingOrder.class).size());
        // Closes every row now listed in that tab, after which the closed tab shows 13 once its
        // retried page loads.
        for (BeanOrderList.ListDTO row : rows(screen, FragmentWaitReceivingOrder.class)) setState(row.orderId, "closed", "已关闭");
        Screens.tap(screen.findViewById(R.id.rl_close_order));
        Backend.pass(1200);
        Backend.loadMoreAfterAFailure(page(screen, FragmentCloseOrder.class).findViewById(R.id.refreshLayout));
        assertEquals(13, rows(screen, FragmentCloseOrder.class).size());
    }

    @Test
    public void aRecycledCardShowsNeitherTheGiftNorTheButtonsOfTheOrderBefore() throws Exception {
        ActivityOrder screen = open();
        RecyclerView list = page(screen, FragmentPendingOrder.class).findViewById(R.id.recyclerView);
        List<BeanOrderList.ListDTO> rows = rows(screen, FragmentPendingOrder.class);
        // Scrolls to order 10004, which carries a gift, and gives its card time to be laid out.
        list.scrollToPosition(ids(rows).indexOf("10004"));
        Backend.pass(200);
        View card = list.findViewHolderForAdapterPosition(ids(rows).indexOf("10004")).itemView;
        // the card's own gift line, beside its goods (their rows have gift lines of their own)
        ViewGroup column = (ViewGroup) card.findViewById(R.id.rv_item_product).getParent();
        View gift = null;
        // Only the column's direct children are searched, so the gift lines inside goods rows are
        // not matched.
        for (int i = 0; i < column.getChildCount(); i++) if (column.getChildAt(i).getId() == R.id.tv_item_gift_name) gift = column.getChildAt(i);
        assertEquals(View.VISIBLE, gift.getVisibility());
        // the order bound next has no gift and came without a status
        int other = ids(rows).indexOf("10001");
        rows.get(other).status = null;
        // Rebinds the same holder to 10001 with a null status. The gift line and the receipt
        // button must hide, and a click on the card must start the detail for 10001, not 10004.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(card), other);
        assertEquals(View.GONE, gift.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_item_determine).getVisibility());
        card.findViewById(R.id.ll_item).performClick();
        assertEquals("10001", shadowOf(screen).getNextStartedActivity().getStringExtra("orderId"));
    }

    @Test
    public void productRowsOfAnOrderWithoutPaymentAmountShowTheirOwnPrices() throws Exception {
        // With paymentAmount 0, the goods rows show each product's own price.
        server.find("orders", "orderId", "10001").addProperty("paymentAmount", 0);
        ActivityOrder screen = open();
        RecyclerView list = page(screen, FragmentPendingOrder.class).findViewById(R.id.recyclerView);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // The more toggle expands the card so that all its goods rows are laid out.
        Screens.tap(card.findViewById(R.id.ll_item_order_more));
        RecyclerView goods = card.findViewById(R.id.rv_item_product);
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) {
            prices.add(((TextView) goods.getChildAt(i).findViewById(R.id.tv_item_goods_price)).getText().toString());
        }
        assertEquals(Arrays.asList("28.5", "8.8"), prices);
    }

    @Test
    public void receiptMovesTheOrderToAwaitingReceipt() throws Exception {
        ActivityOrder screen = open();
        String orderId = rows(screen, FragmentPendingOrder.class).get(0).orderId;
        confirm(screen, FragmentPendingOrder.class, 0, R.id.tv_item_determine);

        // The stub moves the order to receiving, the pending count drops from 12 to 11, and the
        // order appears in the awaiting receipt tab.
        assertEquals("receiving", state(orderId));
        assertFalse(ids(rows(screen, FragmentPendingOrder.class)).contains(orderId));
        assertEquals("(11)", ((TextView) screen.findViewById(R.id.tv_pending_order)).getText().toString());
        Screens.tap(screen.findViewById(R.id.rl_wait_receiving_order));
        Backend.pass(1200);
        assertTrue(ids(rows(screen, FragmentWaitReceivingOrder.class)).contains(orderId));
    }

    @Test
    public void cancelClosesTheOrder() throws Exception {
        ActivityOrder screen = open();
        String orderId = rows(screen, FragmentPendingOrder.class).get(0).orderId;
        // Cancelling closes the order on the stub, sets its close reason, and moves it to the
        // closed tab.
        confirm(screen, FragmentPendingOrder.class, 0, R.id.tv_item_undelivered_cancel);

        assertEquals("closed", state(orderId));
        assertEquals("门店撤单", server.find("orders", "orderId", orderId).get("closeReason").getAsString());
        assertFalse(ids(rows(screen, FragmentPendingOrder.class)).contains(orderId));
        Screens.tap(screen.findViewById(R.id.rl_close_order));
        Backend.pass(1200);
        assertTrue(ids(rows(screen, FragmentCloseOrder.class)).contains(orderId));
    }

    @Test
    public void receiptAndCancelOfAnOrderNoLongerPendingAreRefused() throws Exception {
        ActivityOrder screen = open();
        String orderId = rows(screen, FragmentPendingOrder.class).get(0).orderId;
        // Meanwhile the order went on without this screen knowing.
        JsonObject status = server.find("orders", "orderId", orderId).getAsJsonObject("status");
        status.addProperty("key", "receiving");
        status.addProperty("desc", "待收货");

        // The stale list still offers cancel and receipt. The server refuses both, the status
        // stays receiving, and the list is not reloaded, so the order is still first.
        confirm(screen, FragmentPendingOrder.class, 0, R.id.tv_item_undelivered_cancel);
        assertEquals("该订单当前状态不能撤单", ShadowToast.getTextOfLatestToast());
        assertEquals("receiving", state(orderId));
        assertEquals(orderId, rows(screen, FragmentPendingOrder.class).get(0).orderId);

        confirm(screen, FragmentPendingOrder.class, 0, R.id.tv_item_determine);
        assertEquals("该订单当前状态不能确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("receiving", state(orderId));
        assertEquals(orderId, rows(screen, FragmentPendingOrder.class).get(0).orderId);
    }

    @Test
    public void searchFindsOrdersByCustomerAndShowsEmptyWhenNoneMatch() throws Exception {
        ActivityOrder screen = open();
        Screens.tap(screen.findViewById(R.id.ll_search_parts));
        // The search bar starts ActivityOrderList, which lists 10 orders before any query, and 20
        // after the retried second page.
        ActivityOrderList search = start(ActivityOrderList.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // a page that fails to load is asked for again by the next load more
        Backend.loadMoreAfterAFailure(search.findViewById(R.id.refreshLayout));
        assertEquals(20, list.getAdapter().getItemCount());
        // a receipt after paging reloads the list from its first page
        View determine = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_determine);
        assertEquals(View.VISIBLE, determine.getVisibility());
        determine.performClick();
        // Idling the main looper runs the pending fragment transaction that shows the dialog, so
        // the lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) search.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ALL_DIALOG")).getDialog()
                .findViewById(R.id.tv_dialog_confirm).performClick();
        Backend.pass(1200);
        // The receipt reloads the search list from page one, back to 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // Checks that the retry still works after that reload.
        Backend.loadMoreAfterAFailure(search.findViewById(R.id.refreshLayout));

        EditText box = search.findViewById(R.id.et_search_parts);
        box.setText("宏达");
        // IME_ACTION_SEARCH submits the query as the keyboard's search key would; 7 orders match,
        // all from the same depot.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(1200);
        List<BeanOrderList.ListDTO> found = ((AdapterOrder) list.getAdapter()).getAllData();
        assertEquals(7, found.size());
        for (BeanOrderList.ListDTO row : found) assertEquals("宏达建材", row.depot.name);

        box.setText("没有这个客户");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(1200);
        // When nothing matches, the empty panel shows and the list's refresh layout is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
    }

    private ActivityOrder open() throws Exception {
        ActivityOrder.startActivity(host);
        return start(ActivityOrder.class, shadowOf(host).getNextStartedActivity());
    }

    private <T extends Activity> T start(Class<T> type, android.content.Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        Backend.pass(1200);
        return controller.get();
    }

    /**
     * Returns the view of the first fragment of that type, and throws AssertionError if that tab's
     * fragment is not present.
     */
    private static View page(ActivityOrder screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    private static List<BeanOrderList.ListDTO> rows(ActivityOrder screen, Class<? extends Fragment> type) {
        RecyclerView list = page(screen, type).findViewById(R.id.recyclerView);
        // Reads the adapter's data, so every loaded row counts, not only the ones laid out.
        return ((AdapterOrder) list.getAdapter()).getAllData();
    }

    private static List<String> ids(List<BeanOrderList.ListDTO> rows) {
        List<String> ids = new ArrayList<>();
        for (BeanOrderList.ListDTO row : rows) ids.add(row.orderId);
        return ids;
    }

    /** Taps a row's button, then the confirm of the dialog it opens. */
    private static void confirm(ActivityOrder screen, Class<? extends Fragment> type, int row, int button) throws Exception {
        Fragment page = null;
        // Keeps the last fragment of that type, whereas page returns the first.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) page = f;
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        View b = list.findViewHolderForAdapterPosition(row).itemView.findViewById(button);
        // Fails if the button is hidden for that row, before any click is made.
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row dialogs are held in the tab fragment's child fragment manager, not in the activity's
        // as on the search screen.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("FRAGMENT_ALL_DIALOG");
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Backend.pass(1200);
    }

    /**
     * Changes both the key, which decides the tab an order is listed under, and the desc shown on
     * screen.
     */
    private void setState(String orderId, String key, String desc) {
        JsonObject status = server.find("orders", "orderId", orderId).getAsJsonObject("status");
        status.addProperty("key", key);
        status.addProperty("desc", desc);
    }

    private String state(String orderId) {
        return server.find("orders", "orderId", orderId).getAsJsonObject("status").get("key").getAsString();
    }
}
