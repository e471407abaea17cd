/*
 * Exercises the after-sales tab, hosted in a plain AppCompatActivity, whose four child pages list
 * all, in-progress, failure and success requests. Tests switch pages by tapping the tab headers
 * and open search and detail screens from recorded intents. They act by taps and dialog confirms,
 * then check both the stub server's refund records and each page's adapter data. Every controller
 * built goes into opened so tearDown can destroy it, and Backend.pass(1600) follows each action
 * that reaches the server.
 */
package com.elsazo.authenticationclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.elsazo.authenticationclient.api.bean.BeanAfterSales;
import com.elsazo.authenticationclient.base.Constant;
import com.elsazo.authenticationclient.ui.activity.ActivityAfterSalesDetail;
import com.elsazo.authenticationclient.ui.activity.ActivityAfterSalesList;
import com.elsazo.authenticationclient.ui.adapter.AdapterAfterSales;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAfterSalesFailureOrderlist;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAfterSalesOrderlist;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAfterSalesSuccessOrderlist;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAllAfterSalesOrderlist;
import com.elsazo.authenticationclient.views.NoScrollViewPager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** After-sales requests by state, search, detail, audit and offline refund, from FragmentAfterSalesOrder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentAfterSalesOrderTest {
    private StubServer server;
    private AppCompatActivity host;
    private FragmentAfterSalesOrder tab;
    /**
     * Holds the controllers of every activity built here, the host included; start() adds each
     * screen it opens, so tearDown destroys those too.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        // The after-sales tab, in a plain activity until the main screen gives it its tab.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(controller);
        host = controller.get();
        tab = new FragmentAfterSalesOrder();
        // commitNow attaches the tab synchronously, so its view and pages exist when setUp
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Backend.pass(1600);
    }

    @After
    public void tearDown() {
        // The lists and screens unregister from the process-wide EventBus only when destroyed.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void auditAndRefundMoveRequestsBetweenTheStateLists() throws Exception {
        assertTrue(tab.getView().findViewById(R.id.rl_all_after_sales_order).isSelected());
        // Server order, not id order: 20006 comes before 20005.
        assertEquals(Arrays.asList("20001", "20002", "20003", "20004", "20006", "20005"), ids(FragmentAllAfterSalesOrderlist.class));
        Screens.save(host, "after_sales_all");
        Screens.tap(tab.getView().findViewById(R.id.rl_after_sales_order));
        Backend.pass(1600);
        // 20004 and 20005 are left out; they show up later on the success and failure pages.
        assertEquals(Arrays.asList("20001", "20002", "20003", "20006"), ids(FragmentAfterSalesOrderlist.class));
        // The static count matches the in-progress page: 4 now, and 3 once 20001 is refused.
        assertEquals(4, Constant.afterSalesOrderNum);

        // Search by customer.
        Screens.tap(tab.getView().findViewById(R.id.ll_search_parts));
        ActivityAfterSalesList search = start(ActivityAfterSalesList.class, host);
        EditText box = search.findViewById(R.id.et_search_parts);
        box.setText("宏达");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(1600);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertEquals(2, found.getAdapter().getItemCount());
        // Every match belongs to the customer whose name contains the search text.
        for (BeanAfterSales.ListDTO row : ((AdapterAfterSales) found.getAdapter()).getAllData()) assertEquals("宏达建材", row.depot.name);

        // The detail of a pending request; refused with a preset reason.
        ActivityAfterSalesDetail detail = detail(FragmentAfterSalesOrderlist.class, 0, R.id.ll_item);
        assertEquals("待处理", text(detail, R.id.tv_after_sales_state));
        assertEquals("宏达建材 | 13900000012  |  王强", text(detail, R.id.tv_depot));
        assertEquals("插座外壳破损", text(detail, R.id.tv_reason));
        assertEquals("公牛插座 GN-108", text(row(detail.findViewById(R.id.recyclerView), 0), R.id.tv_after_sale_name));
        Screens.save(detail, "after_sales_detail");
        Screens.tap(detail.findViewById(R.id.tv_refuse));
        Backend.pass(1600);
        // The refuse tap shows a list of preset reasons; item 1 is the one that ends up as the
        // stored remark.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.pass(1600);
        assertEquals("nopass", refund("20001").getAsJsonObject("auditStatus").get("key").getAsString());
        assertEquals("超过售后期限", refund("20001").get("remark").getAsString());
        assertEquals("审核未通过", text(detail, R.id.tv_after_sales_state));
        assertEquals("超过售后期限", text(detail, R.id.tv_remark));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_audit).getVisibility());
        // Every list read the change: the request left the one in progress for the failed one.
        assertEquals(Arrays.asList("20002", "20003", "20006"), ids(FragmentAfterSalesOrderlist.class));
        assertEquals(3, Constant.afterSalesOrderNum);
        Screens.tap(tab.getView().findViewById(R.id.rl_after_sales_failure_order));
        Backend.pass(1600);
        // The refused request joins 20005 on the failure page, ahead of it.
        assertEquals(Arrays.asList("20001", "20005"), ids(FragmentAfterSalesFailureOrderlist.class));

        // Another one passed in its detail, then refunded offline from the list.
        detail = detail(FragmentAfterSalesOrderlist.class, 0, R.id.tv_item_determine);
        Screens.tap(detail.findViewById(R.id.tv_pass));
        Backend.pass(1600);
        assertEquals("passed", refund("20002").getAsJsonObject("auditStatus").get("key").getAsString());
        assertEquals("待退款", text(detail, R.id.tv_after_sales_state));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refund).getVisibility());
        // Once the request is passed, the in-progress row's button offers an offline refund
        // instead.
        assertEquals("线下退款", text(row(FragmentAfterSalesOrderlist.class, 0), R.id.tv_item_determine));
        // The offline refund asks for confirmation in a dialog owned by the page's child fragment
        // manager, not the host's.
        row(FragmentAfterSalesOrderlist.class, 0).findViewById(R.id.tv_item_determine).performClick();
        confirm(page(FragmentAfterSalesOrderlist.class).getChildFragmentManager());
        assertTrue(refund("20002").get("refunded").getAsBoolean());
        assertEquals(Arrays.asList("20003", "20006"), ids(FragmentAfterSalesOrderlist.class));
        Screens.tap(tab.getView().findViewById(R.id.rl_after_sales_success_order));
        Backend.pass(1600);
        // The refunded 20002 moves to the success page next to 20004.
        assertEquals(Arrays.asList("20002", "20004"), ids(FragmentAfterSalesSuccessOrderlist.class));
    }

    @Test
    public void auditOrRefundOfARequestHandledMeanwhileIsRefused() throws Exception {
        ActivityAfterSalesDetail detail = detail(FragmentAllAfterSalesOrderlist.class, 0, R.id.ll_item);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_audit).getVisibility());
        // Someone else passed and refunded it while this screen was open.
        JsonObject request = refund("20001");
        // Edits the server record in place; the open detail still shows the old state.
        request.getAsJsonObject("auditStatus").addProperty("key", "passed");
        Screens.tap(detail.findViewById(R.id.tv_pass));
        Backend.pass(1600);
        assertEquals("该售后申请已审核", ShadowToast.getTextOfLatestToast());
        // After the refusal, the detail shows the server's current state rather than keeping its
        // own.
        assertEquals("待退款", text(detail, R.id.tv_after_sales_state));

        request.addProperty("refunded", true);
        Screens.tap(detail.findViewById(R.id.tv_refund));
        // Here the dialog belongs to the detail screen's own fragment manager.
        confirm(detail.getSupportFragmentManager());
        assertEquals("该售后申请当前状态不能退款", ShadowToast.getTextOfLatestToast());
        assertEquals("已退款", text(detail, R.id.tv_after_sales_state));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refund).getVisibility());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() throws Exception {
        Screens.tap(tab.getView().findViewById(R.id.ll_search_parts));
        ActivityAfterSalesList search = start(ActivityAfterSalesList.class, host);
        assertEquals(6, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        EditText box = search.findViewById(R.id.et_search_parts);
        box.setText("没有这个客户");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(1600);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_null).getVisibility());
        // With no match, the empty view replaces the list, which is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void aRequestWhoseGoodsHaveNoBrandOpensItsOwnDetailFromARecycledRow() throws Exception {
        JsonObject request = refund("20001");
        // Strips the brand only from the goods line of 20001's order whose commodityId matches the
        // request.
        for (JsonElement c : server.find("orders", "orderId", request.get("orderId").getAsString()).getAsJsonArray("commodityList")) {
            if (c.getAsJsonObject().get("commodityId").equals(request.get("commodityId"))) c.getAsJsonObject().remove("brand");
        }
        Screens.tap(tab.getView().findViewById(R.id.ll_search_parts));
        ActivityAfterSalesList search = start(ActivityAfterSalesList.class, host);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound to position 1 and then to 0, as when a row is recycled; the click
        // must open 20001, the item bound last.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.ll_item).performClick();
        assertEquals("20001", shadowOf(search).getNextStartedActivity().getStringExtra("refundId"));
    }

    @Test
    public void eachStateListAsksForAFailedPageAgainAndStopsRefreshingWhenTheSessionHasExpired() throws Exception {
        // Ten copies of the in-progress 20003 grow the all page from 6 to 16 and the in-progress
        // page from 4 to 14.
        copies("20003", 10);
        list(FragmentAllAfterSalesOrderlist.class).autoRefresh();
        Backend.pass(1600);
        Backend.loadMoreAfterAFailure(list(FragmentAllAfterSalesOrderlist.class));
        assertEquals(16, ids(FragmentAllAfterSalesOrderlist.class).size());
        Screens.tap(tab.getView().findViewById(R.id.rl_after_sales_order));
        Backend.pass(1600);
        Backend.loadMoreAfterAFailure(list(FragmentAfterSalesOrderlist.class));
        assertEquals(14, ids(FragmentAfterSalesOrderlist.class).size());
        // Ten copies each of the failed 20005 and the finished 20004 grow those pages from 1 to
        // 11.
        copies("20005", 10);
        copies("20004", 10);
        Screens.tap(tab.getView().findViewById(R.id.rl_after_sales_failure_order));
        Backend.pass(1600);
        Backend.loadMoreAfterAFailure(list(FragmentAfterSalesFailureOrderlist.class));
        assertEquals(11, ids(FragmentAfterSalesFailureOrderlist.class).size());
        Screens.tap(tab.getView().findViewById(R.id.rl_after_sales_success_order));
        Backend.pass(1600);
        Backend.loadMoreAfterAFailure(list(FragmentAfterSalesSuccessOrderlist.class));
        assertEquals(11, ids(FragmentAfterSalesSuccessOrderlist.class).size());

        // the server answers every list without data
        server.tokens.clear();
        // Each page is refreshed in turn; with the tokens gone, its refresh must end with the
        // state back at None rather than left running.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            SmartRefreshLayout list = page.getView().findViewById(R.id.refreshLayout);
            list.autoRefresh();
            Backend.pass(1600);
            assertEquals(RefreshState.None, list.getState());
        }
    }

    @Test
    public void tabsShowTheirOwnListsWhenTheViewIsMadeAgain() throws Exception {
        // Detaching and attaching destroys and remakes the tab's view, so the pager and its pages
        // are rebuilt.
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        Backend.pass(1600);
        assertEquals(4, ((NoScrollViewPager) tab.getView().findViewById(R.id.noScrollViewPager)).getAdapter().getCount());
        Screens.tap(tab.getView().findViewById(R.id.rl_after_sales_order));
        Backend.pass(1600);
        assertEquals(Arrays.asList("20001", "20002", "20003", "20006"), ids(FragmentAfterSalesOrderlist.class));
    }

    /** Adds count copies of a request, in the same state. */
    private void copies(String refundId, int count) {
        // Copies keep every field but the id, which becomes 20003-0 through 20003-9 for 20003, so
        // they land on the same pages as the original.
        for (int i = 0; i < count; i++) {
            JsonObject copy = refund(refundId).deepCopy();
            copy.addProperty("refundId", refundId + "-" + i);
            server.array("refunds").add(copy);
        }
    }

    private SmartRefreshLayout list(Class<? extends Fragment> type) {
        // Fails with page()'s AssertionError if no page of that type exists yet.
        return page(type).getView().findViewById(R.id.refreshLayout);
    }

    private <T extends Activity> T start(Class<T> type, Activity from) throws Exception {
        // Built from the last intent the given activity started.
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        opened.add(controller);
        Backend.pass(1600);
        return controller.get();
    }

    /** Taps a view of a row of a list page, which opens the request's detail. */
    private ActivityAfterSalesDetail detail(Class<? extends Fragment> type, int position, int id) throws Exception {
        // The tap records an intent on the host, which start() then builds as the detail screen.
        row(type, position).findViewById(id).performClick();
        return start(ActivityAfterSalesDetail.class, host);
    }

    private Fragment page(Class<? extends Fragment> type) {
        // Searches the tab's child fragments, so only pages the pager has created are found.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no page " + type);
    }

    private View row(Class<? extends Fragment> type, int position) {
        return row(page(type).getView().findViewById(R.id.recyclerView), position);
    }

    /** The row at position, as the list binds it. */
    private static View row(RecyclerView list, int position) {
        // A fresh holder bound to position, not the one on screen, so the row reflects the current
        // adapter data even if it was never laid out.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private List<String> ids(Class<? extends Fragment> type) {
        RecyclerView list = page(type).getView().findViewById(R.id.recyclerView);
        List<String> ids = new ArrayList<>();
        // Reads the adapter's data, not its views, so rows off screen count too.
        for (BeanAfterSales.ListDTO row : ((AdapterAfterSales) list.getAdapter()).getAllData()) ids.add(row.refundId);
        return ids;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Confirms the refund dialog shown in the given manager. */
    private static void confirm(FragmentManager manager) throws Exception {
        // Idling first lets a pending fragment transaction commit, so the dialog can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag("FRAGMENT_ALL_DIALOG");
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Backend.pass(1600);
    }

    private JsonObject refund(String refundId) {
        // Returns the server's live record: edits to it change what the server answers next.
        return server.find("refunds", "refundId", refundId);
    }
}
