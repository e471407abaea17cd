/*
 * Drives the order detail screen against the stub server, reached either from the pending list of
 * ActivityOrder or started directly by order id. A receipt is made by ticking a goods row and
 * confirming the dialog. The test then reads the order's status key and the commodity delivered
 * flags from the stub record that order() returns. tapSelectorOfRow0BoundAfterRow1 checks that a
 * holder bound twice acts for the item bound last, for the goods list and for the gift lines
 * inside a goods row. Screens built by start are kept in opened and destroyed in tearDown.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrder;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrderActivityGoods;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrderDetailProduct2;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentPendingOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

/** An order's detail, and receipt of its goods from there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityOrderDetailTest {
    private StubServer server;
    private Activity host;
    /**
     * Filled by start so that tearDown can destroy every screen built here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        // A plain activity used only to start the screens under test.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys each tracked screen, so none stays registered while later
        // tests run.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void detailFromTheListReceivesChosenGoodsThenTheRest() throws Exception {
        ActivityOrder.startActivity(host);
        ActivityOrder orders = start(ActivityOrder.class, shadowOf(host).getNextStartedActivity());
        RecyclerView list = pending(orders).getView().findViewById(R.id.recyclerView);
        // The first pending row is order 10001; clicking it starts the detail screen for that id.
        assertEquals("10001", ((AdapterOrder) list.getAdapter()).getAllData().get(0).orderId);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityOrderDetail detail = start(ActivityOrderDetail.class, shadowOf(orders).getNextStartedActivity());

        assertEquals("待发货", text(detail, R.id.tv_order_detail_type));
        assertEquals("DD202403010001", text(detail, R.id.tv_order_detail_orderNo));
        assertEquals("李明    |    13900000011", text(detail, R.id.tv_order_detail_name_phone));
        assertEquals("浙江省杭州市西湖区文三路101号", text(detail, R.id.tv_order_detail_address_detail));
        assertEquals("¥124.50", text(detail, R.id.tv_order_detail_paid_amount));
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        // Order 10001 has two goods rows.
        assertEquals(2, goods.getAdapter().getItemCount());
        Screens.save(detail, "order_detail");

        // Ticking only row 0 and confirming marks just that item delivered and moves the order to
        // partly shipped.
        receive(detail, 0);
        // a row bound again for a delivered item drops the tick of the row bound before
        assertTrue(tapSelectorOfRow0BoundAfterRow1(goods).isSelected());
        // Item 1's select flag stays false, so the tap reached only item 0, the one bound last.
        assertFalse(((AdapterOrderDetailProduct2) goods.getAdapter()).getAllData().get(1).select);
        JsonArray saved = order("10001").getAsJsonArray("commodityList");
        assertTrue(saved.get(0).getAsJsonObject().get("delivered").getAsBoolean());
        assertFalse(saved.get(1).getAsJsonObject().get("delivered").getAsBoolean());
        assertEquals("portion", state("10001"));
        assertEquals("部分发货", text(detail, R.id.tv_order_detail_type));

        // Receiving the last undelivered row moves the order to awaiting receipt; that state's
        // panel shows and the confirm button hides.
        receive(detail, 1);
        assertEquals("receiving", state("10001"));
        assertEquals("待收货", text(detail, R.id.tv_order_detail_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_detail_receiving).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm).getVisibility());
        // The order screens heard of it and reloaded.
        for (BeanOrderList.ListDTO row : ((AdapterOrder) list.getAdapter()).getAllData()) assertFalse("10001".equals(row.orderId));
    }

    @Test
    public void nothingChosenUnknownOrderAndClosedOrder() throws Exception {
        ActivityOrderDetail detail = open("10001");
        // With no row ticked the confirm dialog still opens, but confirming only shows a toast and
        // the order stays undelivered.
        Screens.tap(detail.findViewById(R.id.tv_confirm));
        confirmDialog(detail);
        assertEquals("请选择发货商品！", ShadowToast.getTextOfLatestToast());
        assertEquals("undelivered", state("10001"));
        // an order closed meanwhile refuses the receipt
        order("10001").getAsJsonObject("status").addProperty("key", "closed");
        // receive ticks row 0 again; the server refuses, and the status label stays unchanged.
        receive(detail, 0);
        assertEquals("该订单当前状态不能确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("待发货", text(detail, R.id.tv_order_detail_type));

        // An unknown id gives a toast, and the screen closes itself.
        detail = open("99999");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // Order 10019 is closed: its close panel and reason show, and there is no confirm button.
        detail = open("10019");
        assertEquals("已关闭", text(detail, R.id.tv_order_detail_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_detail_close).getVisibility());
        assertEquals("超时未支付", text(detail, R.id.tv_order_detail_close_reason));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void aGiftLineBoundAgainForADeliveredProductDropsTheTickOfTheLineBefore() throws Exception {
        // Marks the first product line of order 10004's first commodity as delivered before the
        // screen loads it.
        order("10004").getAsJsonArray("commodityList").get(0).getAsJsonObject()
                .getAsJsonArray("productList").get(0).getAsJsonObject().addProperty("delivered", true);
        ActivityOrderDetail detail = open("10004");
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        // rv_gift is the nested list of lines inside goods row 0, checked the same way as the
        // outer list.
        RecyclerView lines = goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_gift);
        assertTrue(tapSelectorOfRow0BoundAfterRow1(lines).isSelected());
        assertFalse(((AdapterOrderActivityGoods) lines.getAdapter()).getAllData().get(1).select);
    }

    /** Binds row 1, then row 0, into one recycled row and taps its selector; returns the selector. */
    private static View tapSelectorOfRow0BoundAfterRow1(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Uses a fresh holder of row 1's view type, not one taken from the list, so the two binds
        // below are the only ones it has seen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        // Rebinding to row 0 has to replace what row 1's bind set up, so that the tap below acts
        // for item 0.
        adapter.bindViewHolder(holder, 0);
        View selector = holder.itemView.findViewById(R.id.iv_item_select);
        selector.performClick();
        return selector;
    }

    private ActivityOrderDetail open(String orderId) throws Exception {
        ActivityOrderDetail.startActivity(host, orderId);
        return start(ActivityOrderDetail.class, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Backend.pass after setup lets the detail's first load run before the test reads its views.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        Backend.pass(1200);
        return controller.get();
    }

    private static Fragment pending(ActivityOrder screen) {
        // Returns the first fragment of that type, and throws AssertionError when the pending
        // tab's fragment is not present.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof FragmentPendingOrder) return f;
        throw new AssertionError("no pending page");
    }

    /** Ticks one goods row, then confirms the receipt. */
    private static void receive(ActivityOrderDetail detail, int row) throws Exception {
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        // Looks the row up by adapter position, so the row must already be laid out.
        goods.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_item_select).performClick();
        Screens.tap(detail.findViewById(R.id.tv_confirm));
        confirmDialog(detail);
    }

    private static void confirmDialog(ActivityOrderDetail detail) throws Exception {
        // The dialog sits in the activity's support fragment manager under FRAGMENT_ALL_DIALOG;
        // Backend.pass after the confirm lets the request it sends complete.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ALL_DIALOG");
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Backend.pass(1200);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject order(String orderId) {
        // Returns the stub's live order record, so changes to it change what the server answers
        // next.
        return server.find("orders", "orderId", orderId);
    }

    private String state(String orderId) {
        return order(orderId).getAsJsonObject("status").get("key").getAsString();
    }
}
