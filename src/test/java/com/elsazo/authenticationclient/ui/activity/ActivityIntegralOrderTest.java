/*
 * Exercises the integral-order screens against a stub server: the status tabs of the order screen,
 * the keyword search list, an order's detail, and the delivery action that moves a pending order
 * to awaiting receipt. Each screen is opened from the intent its predecessor started, through
 * open. open checks the target class and records the controller so that tearDown can destroy the
 * screens. A delivery is checked both on the server's stored order and on every open list, since
 * those lists reload after hearing of it. Other tests seed copies of orders to force paging,
 * refuse a second delivery, and cover the empty result and an expired session.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.base.Constant;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Job 10: integral orders by status, search, detail and delivery, as ActivityIntegralOrder joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityIntegralOrderTest {

    /**
     * The tests edit its integralOrders array directly and read it back to check status and
     * delivery time.
     */
    private StubServer server;
    /**
     * Bare activity that fires the first screen's start intent.
     */
    private Activity host;
    /**
     * Controllers of every screen that open() built, in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the screens' EventBus subscriptions outlive a test unless the screens are destroyed
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void listsByStatusSearchesOpensDetailAndDeliversAnOrder() throws Exception {
        ActivityIntegralOrder.startActivity(host);
        ActivityIntegralOrder orders = open(ActivityIntegralOrder.class, host);
        Backend.pass(1500);
        // The pending tab is selected on opening, and its list shows the two pending orders with
        // the later order number first.
        assertTrue(orders.rl_pending_order.isSelected());
        RecyclerView pending = list(orders.fragmentPendingOrder.getView());
        assertEquals("[JF202406020001 待发货, JF202406010002 待发货]", rows(pending).toString());
        // The pending count lives in the shared static Constant.IntegralOrderNum and in brackets
        // on the tab label; after the delivery below the label drops to one.
        assertEquals(2, Constant.IntegralOrderNum);
        assertEquals("(2)", orders.tv_pending_order.getText().toString());
        Screens.save(orders, "integral_order_pending");

        Screens.tap(orders.rl_wait_receiving_order);
        Backend.pass(1000);
        assertEquals("[JF202405280003 待收货]", rows(list(orders.fragmentOrderListWaitReceiving.getView())).toString());
        Screens.tap(orders.rl_completed_order);
        Backend.pass(1000);
        assertEquals("[JF202405200004 已完成]", rows(list(orders.fragmentOrderListCompleted.getView())).toString());
        // The all tab was never tapped, yet its adapter already holds all four seeded orders.
        assertEquals(4, list(orders.fragmentOrderListAll.getView()).getAdapter().getItemCount());

        // Search is a separate list screen, and a keyword found in one shop's name narrows it to
        // that shop's pending order.
        Screens.tap(orders.findViewById(R.id.ll_search_parts));
        ActivityIntegralOrderList search = open(ActivityIntegralOrderList.class, orders);
        Backend.pass(1000);
        search(search, "东湖");
        RecyclerView found = list(search.getWindow().getDecorView());
        assertEquals("[JF202406010002 待发货]", rows(found).toString());
        View card = found.getChildAt(0);
        // Card lines are compared as whole strings, including the separator bars and the spaces
        // around them.
        assertEquals("东湖汽修厂 | 13900000402", text(card, R.id.tv_item_shop_name));
        assertEquals("王芳  |   集团客户", text(card, R.id.tv_employeeName));

        card.findViewById(R.id.ll_item).performClick();
        // Clicking the card body, not its deliver button, opens that order's detail.
        ActivityIntegralOrderDetail detail = open(ActivityIntegralOrderDetail.class, search);
        Backend.settle();
        assertEquals("待发货", detail.tv_order_detail_type.getText().toString());
        assertEquals("浙江省杭州市东湖路8号", detail.tv_order_detail_address_detail.getText().toString());
        // Two goods lines, a quantity of 2 and 2600.00 points paid; the receiving block stays
        // hidden while the order is pending.
        assertEquals("2", detail.tv_order_detail_good_num.getText().toString());
        assertEquals("2600.00积分", detail.tv_order_detail_paid_amount.getText().toString());
        assertEquals("东湖汽修厂  |   集团客户", detail.tv_depot.getText().toString());
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.ll_order_detail_receiving.getVisibility());

        // Confirming in the detail delivers order 5002, and the server's status key turns to
        // receiving.
        Screens.tap(detail.tv_confirm);
        Backend.pass(1000);
        JsonObject order = server.find("integralOrders", "orderId", "5002");
        assertEquals("receiving", order.getAsJsonObject("status").get("key").getAsString());
        assertEquals("待收货", detail.tv_order_detail_type.getText().toString());
        assertEquals(View.GONE, detail.tv_confirm.getVisibility());
        assertEquals(View.VISIBLE, detail.ll_order_detail_receiving.getVisibility());
        // A delivery time is now filled in, the confirm button is hidden and the receiving block
        // is shown.
        assertTrue(detail.tv_order_detail_delivery_time.getText().length() > 0);
        Screens.save(detail, "integral_order_detail_delivered");
        // the other screens heard of it and reloaded
        assertEquals("[JF202406010002 待收货]", rows(found).toString());
        // On the search card the deliver button hides once the order awaits receipt.
        assertEquals(View.GONE, found.getChildAt(0).findViewById(R.id.tv_item_determine).getVisibility());
        // The pending tab loses the delivered order, and its label drops from two to one.
        assertEquals("[JF202406020001 待发货]", rows(pending).toString());
        assertEquals("(1)", orders.tv_pending_order.getText().toString());
    }

    @Test
    public void deliveryOfAnOrderAlreadyDeliveredIsRefusedAndTheListCatchesUp() throws Exception {
        // Starts directly from the search list, without the tabbed screen.
        ActivityIntegralOrderList.startActivity(host);
        ActivityIntegralOrderList search = open(ActivityIntegralOrderList.class, host);
        Backend.pass(1000);
        search(search, "JF202406020001");
        RecyclerView found = list(search.getWindow().getDecorView());
        assertEquals("[JF202406020001 待发货]", rows(found).toString());

        // another device delivers it first
        Map<String, Object> map = new HashMap<>();
        // Order 5001 is JF202406020001. The same receive request the deliver button makes is sent
        // through CenterAPI, and keep records each answer as status plus message, or the error
        // text.
        map.put("orderId", "5001");
        List<String> answers = new ArrayList<>();
        OnRequestListener keep = new OnRequestListener() {
            @Override
            public void onSuccess(Object o) {
                answers.add(((BeanCurrency) o).status + " " + ((BeanCurrency) o).message);
            }

            @Override
            public void onError(int code, String msg) {
                answers.add(msg);
            }
        };
        // The first direct call succeeds and stamps the stored deliveryTime, which is kept for
        // comparison.
        CenterAPI.getInstance().getGoodsOrderReceive(map, BeanCurrency.class, keep);
        Backend.settle();
        long delivered = server.find("integralOrders", "orderId", "5001").get("deliveryTime").getAsLong();

        // The card on screen is stale and still offers delivery; clicking it lets the server
        // refuse and the list reload.
        found.getChildAt(0).findViewById(R.id.tv_item_determine).performClick();
        Backend.pass(500);
        // The button's own answer does not reach keep, so a second direct call records the
        // refusal: answers ends as the success followed by a status 500 refusal.
        CenterAPI.getInstance().getGoodsOrderReceive(map, BeanCurrency.class, keep);
        Backend.settle();
        assertEquals("[200 成功, 500 订单当前状态为待收货，无法发货]", answers.toString());
        // An unchanged delivery time shows that neither refused attempt rewrote the order.
        assertEquals(delivered, server.find("integralOrders", "orderId", "5001").get("deliveryTime").getAsLong());
        assertEquals("[JF202406020001 待收货]", rows(found).toString());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() throws Exception {
        ActivityIntegralOrderList.startActivity(host);
        ActivityIntegralOrderList search = open(ActivityIntegralOrderList.class, host);
        Backend.pass(1000);
        // All four seeded orders are listed before searching.
        assertEquals(4, search.recyclerView.getAdapter().getItemCount());
        search(search, "滨江");
        // A keyword with no match hides the refresh layout and shows the empty view instead.
        assertEquals(View.VISIBLE, search.ll_null.getVisibility());
        assertEquals(View.GONE, search.refreshLayout.getVisibility());
    }

    @Test
    public void searchListAsksForAFailedPageAgainAndReloadsAfterADelivery() throws Exception {
        // Eight copies of order 5001 with new ids and order numbers make twelve orders, so the
        // first page of ten is full and two rows remain for page two.
        JsonObject first = server.find("integralOrders", "orderId", "5001");
        for (int i = 0; i < 8; i++) {
            JsonObject copy = first.deepCopy();
            copy.addProperty("orderId", String.valueOf(5101 + i));
            copy.addProperty("orderNo", "JF20240501010" + i);
            server.array("integralOrders").add(copy);
        }
        ActivityIntegralOrderList.startActivity(host);
        ActivityIntegralOrderList search = open(ActivityIntegralOrderList.class, host);
        Backend.pass(1000);
        assertEquals(10, search.recyclerView.getAdapter().getItemCount());
        // Twelve rows after the helper means the remaining two arrived, so the page was asked for
        // again after its failure and not skipped.
        Backend.loadMoreAfterAFailure(search.refreshLayout);
        assertEquals(12, search.recyclerView.getAdapter().getItemCount());

        // a delivery after paging reloads the list from its first page
        search.recyclerView.getChildAt(0).findViewById(R.id.tv_item_determine).performClick();
        Backend.pass(1000);
        // Ten again means the paged rows were dropped and only page one was reloaded.
        assertEquals(10, search.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anOrderWithoutStatusOffersNoDeliveryAndOpensItsOwnDetailFromARecycledCard() throws Exception {
        // Order 5004, fourth in the list, loses its status field.
        server.find("integralOrders", "orderId", "5004").remove("status");
        ActivityIntegralOrderList.startActivity(host);
        ActivityIntegralOrderList search = open(ActivityIntegralOrderList.class, host);
        Backend.pass(1000);
        RecyclerView.Adapter adapter = search.recyclerView.getAdapter();
        // One holder is bound first to row 0, a pending order showing the deliver button, and then
        // to row 3. Binding a recycled card this way must hide that button and make the click
        // carry row 3's own id.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(search.recyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 3);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_item_determine).getVisibility());
        holder.itemView.findViewById(R.id.ll_item).performClick();
        assertEquals("5004", shadowOf(search).getNextStartedActivity().getStringExtra("orderId"));
    }

    @Test
    public void tabsAskForAFailedPageAgainAndListsStopRefreshingWhenTheSessionHasExpired() throws Exception {
        // Ten copies of pending order 5001 make the pending tab twelve long: two originals plus
        // ten.
        copies("5001", 10);
        ActivityIntegralOrder.startActivity(host);
        ActivityIntegralOrder orders = open(ActivityIntegralOrder.class, host);
        Backend.pass(1500);
        Backend.loadMoreAfterAFailure(refresh(orders.fragmentPendingOrder));
        assertEquals(12, list(orders.fragmentPendingOrder.getView()).getAdapter().getItemCount());
        Screens.tap(orders.rl_all_order);
        // The all tab holds the four originals plus ten copies, fourteen rows.
        Backend.loadMoreAfterAFailure(refresh(orders.fragmentOrderListAll));
        assertEquals(14, list(orders.fragmentOrderListAll.getView()).getAdapter().getItemCount());
        // a delivery after paging reloads the tab from its first page
        list(orders.fragmentOrderListAll.getView()).getChildAt(1).findViewById(R.id.tv_item_determine).performClick();
        Backend.pass(1000);
        assertEquals(10, list(orders.fragmentOrderListAll.getView()).getAdapter().getItemCount());
        Screens.tap(orders.rl_pending_order);
        Backend.pass(1000);
        // Delivering one of the twelve pending orders leaves eleven, so the first-page reload
        // still shows ten.
        list(orders.fragmentPendingOrder.getView()).getChildAt(0).findViewById(R.id.tv_item_determine).performClick();
        Backend.pass(1000);
        assertEquals(10, list(orders.fragmentPendingOrder.getView()).getAdapter().getItemCount());
        // These copies are added after the two deliveries. Awaiting receipt then holds 5003, its
        // ten copies and the two delivered orders, thirteen; completed holds 5004 and ten copies,
        // eleven.
        copies("5003", 10);
        copies("5004", 10);
        Screens.tap(orders.rl_wait_receiving_order);
        Backend.pass(1000);
        Backend.loadMoreAfterAFailure(refresh(orders.fragmentOrderListWaitReceiving));
        assertEquals(13, list(orders.fragmentOrderListWaitReceiving.getView()).getAdapter().getItemCount());
        Screens.tap(orders.rl_completed_order);
        Backend.pass(1000);
        Backend.loadMoreAfterAFailure(refresh(orders.fragmentOrderListCompleted));
        assertEquals(11, list(orders.fragmentOrderListCompleted.getView()).getAdapter().getItemCount());

        // the server answers every list without data
        Screens.tap(orders.findViewById(R.id.ll_search_parts));
        ActivityIntegralOrderList search = open(ActivityIntegralOrderList.class, orders);
        Backend.pass(1000);
        // Clearing the stub server's tokens voids the stored login. Each of the five lists is then
        // refreshed in turn and must come back to RefreshState.None instead of staying in a
        // refreshing state.
        server.tokens.clear();
        for (SmartRefreshLayout list : Arrays.asList(search.refreshLayout, refresh(orders.fragmentPendingOrder),
                refresh(orders.fragmentOrderListAll), refresh(orders.fragmentOrderListWaitReceiving), refresh(orders.fragmentOrderListCompleted))) {
            list.autoRefresh();
            Backend.pass(1000);
            assertEquals(RefreshState.None, list.getState());
        }
    }

    /** Adds count copies of an order, in the same state. */
    private void copies(String orderId, int count) {
        // Each copy is taken from the order as currently stored, so it carries that order's
        // present status. Ids get a dash and an index suffix, while order numbers are kept.
        for (int i = 0; i < count; i++) {
            JsonObject copy = server.find("integralOrders", "orderId", orderId).deepCopy();
            copy.addProperty("orderId", orderId + "-" + i);
            server.array("integralOrders").add(copy);
        }
    }

    private static SmartRefreshLayout refresh(androidx.fragment.app.Fragment tab) {
        // Looked up in the fragment's view, so the tab must already have been created.
        return tab.getView().findViewById(R.id.refreshLayout);
    }

    private <T extends Activity> T open(Class<T> type, Activity from) {
        // Consumes the latest unread start from the given activity and fails unless it targets the
        // expected class; setup then carries the screen through to resumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Recorded so tearDown destroys it.
        opened.add(c);
        return c.get();
    }

    private static void search(ActivityIntegralOrderList screen, String keyword) throws Exception {
        EditText field = screen.et_search_parts;
        field.setText(keyword);
        // The search runs on the IME search action, not on typing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(500);
    }

    private static RecyclerView list(View root) {
        // Screens and tab fragments all name their list recyclerView, so one lookup serves them
        // all.
        return root.findViewById(R.id.recyclerView);
    }

    /** The cards on screen: order number and status as the user reads them. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads only the children the RecyclerView has laid out, not every adapter item, and
        // strips the label prefix from the order number.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            out.add(text(card, R.id.tv_item_order_id).replace("订单号：", "") + " " + text(card, R.id.tv_item_order_type));
        }
        return out;
    }

    private static String text(View root, int id) {
        // The cast fails if the id does not name a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
