/*
 * Exercises the business analysis screen and the shop picker it opens, against seeded sales served
 * by StubServer. Each test logs in on a fresh backend under the Asia/Shanghai default zone and
 * starts screens from a bare host activity. Because Robolectric only records a started intent, the
 * test builds that intent into a live activity itself. Date ranges go through the dialog's two
 * DatePickers in pickRange, and the picker's choice comes back through receiveResult. The
 * package-visible rows, row and text helpers read RecyclerView rows and TextViews, and addShops
 * from ActivityShopMaintenanceTest adds shops for paging.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import stubserver.StubServer;

/** Business analysis (job 14): a date range and chosen shops, their sums, a shop's orders. */
@RunWith(RobolectricTestRunner.class)
public class ActivityBusinessAnalysisTest {

    /**
     * Holds the zone in force before the test so that tearDown can restore it; without this, the
     * Shanghai zone would stay the default for later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Activity host;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The seed's sales are placed on days of China's time zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        server = Backend.fresh();
        Backend.login();
        // A plain Activity serves as the caller whose started intents the tests read back through
        // shadowOf(host).
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sumsTwoChosenShopsOverRangeAndPagesAShopsOrders() throws Exception {
        ActivityBusinessAnalysis analysis = open();
        pickRange(analysis, 1, 5);
        assertEquals("2024-03-01-2024-03-05", text(analysis, R.id.tv_time));
        assertEquals("1337.4", text(analysis, R.id.tv_turnover_money));
        // With no shop chosen the list has five rows, the same five shops the picker lists
        // unfiltered in the search test.
        assertEquals(5, rows(analysis).getAdapter().getItemCount());

        Screens.tap(analysis.findViewById(R.id.tv_select_shop));
        ShadowActivity.IntentForResult started = shadowOf(analysis).getNextStartedActivityForResult();
        // The test pins the request code so that the receiveResult call below returns the picker's
        // answer under the intent that was started.
        assertEquals(202, started.requestCode);
        ActivityShopList shops = Robolectric.buildActivity(ActivityShopList.class, started.intent).setup().get();
        Backend.pass(2000);
        assertEquals("南湖店", text(row(rows(shops), 2), R.id.tv_item_name));
        // Rows 0 and 2 are chosen, and row 2 is 南湖店 per the check above, so two shops feed the
        // sums that follow.
        Screens.tap(row(rows(shops), 0).findViewById(R.id.ll_item));
        Screens.tap(row(rows(shops), 2).findViewById(R.id.ll_item));
        Screens.tap(shops.findViewById(R.id.tv_confirm));
        assertTrue(shops.isFinishing());
        // The finished picker's result code and intent are handed back by hand, because nothing
        // delivers the result to the caller on its own here.
        shadowOf(analysis).receiveResult(started.intent, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        Backend.pass(2000);
        Screens.save(analysis, "business_analysis");

        // The totals agree with each other: 1172.4 − 792.0 = 380.4 gross profit, and credit 385.5
        // + face to face 195.0 + online 591.9 = 1172.4 turnover.
        assertEquals("1172.4", text(analysis, R.id.tv_turnover_money));
        assertEquals("14", text(analysis, R.id.tv_transactions_num));
        assertEquals("792.0", text(analysis, R.id.tv_cost));
        assertEquals("380.4", text(analysis, R.id.tv_gross_profit));
        assertEquals("385.5", text(analysis, R.id.tv_gredit));
        assertEquals("195.0", text(analysis, R.id.tv_face_to_face));
        assertEquals("591.9", text(analysis, R.id.tv_online_pay));
        assertEquals(2, rows(analysis).getAdapter().getItemCount());
        assertEquals("南湖店", text(row(rows(analysis), 1), R.id.tv_item_shop));
        // Within the row, 277.5 amount − 185.5 procurement cost = 92.0 profit.
        assertEquals("277.5", text(row(rows(analysis), 1), R.id.tv_item_amount));
        assertEquals("185.5", text(row(rows(analysis), 1), R.id.tv_item_procurementCost));
        assertEquals("92.0", text(row(rows(analysis), 1), R.id.tv_item_profit));

        // Row 0 is the other chosen shop. Its share is 1172.4 − 277.5 = 894.9 and 14 transactions
        // less 南湖店's 3 = 11, which matches the detail header checked below.
        Screens.tap(row(rows(analysis), 0));
        ActivityBusinessAnalysisDetail detail = Robolectric.buildActivity(ActivityBusinessAnalysisDetail.class,
                shadowOf(analysis).getNextStartedActivity()).setup().get();
        Backend.pass(2000);
        assertEquals("共11笔，合计营业额：894.9", text(detail, R.id.tv_business));
        // Only ten of the eleven orders come on the first page; the eleventh needs the load more
        // at the end.
        assertEquals(10, rows(detail).getAdapter().getItemCount());
        // Newest first: the last sale of the end day counts, the next day's does not.
        TextView newest = row(rows(detail), 0).findViewById(R.id.tv_item_order_time);
        assertEquals("2024-03-05 23:50:00", newest.getText().toString());
        assertEquals("城东店", text(row(rows(detail), 0), R.id.tv_item_shop));
        assertEquals("4.5", text(row(rows(detail), 0), R.id.tv_item_gross_profit));
        assertEquals("当面付", text(row(rows(detail), 0), R.id.tv_item_pay_type));
        // a page that fails to load is asked for again by the next load more
        Backend.loadMoreAfterAFailure((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout));
        assertEquals(11, rows(detail).getAdapter().getItemCount());
    }

    @Test
    public void rangeWithoutSalesGivesZerosAndAnEndBeforeTheStartIsRefused() throws Exception {
        ActivityBusinessAnalysis analysis = open();
        // March 10 to 20 has no seeded sales, so the totals read 0.0 and 0, yet each shop row is
        // still listed with 0.0.
        pickRange(analysis, 10, 20);
        assertEquals("0.0", text(analysis, R.id.tv_turnover_money));
        assertEquals("0", text(analysis, R.id.tv_transactions_num));
        assertEquals("0.0", text(row(rows(analysis), 0), R.id.tv_item_amount));

        // An end of day 1 before a start of day 5 is refused with a toast, and the label keeps the
        // previous March 10 to 20 range.
        pickRange(analysis, 5, 1);
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals("2024-03-10-2024-03-20", text(analysis, R.id.tv_time));
    }

    @Test
    public void shopSearchFindsByNameAndShowsNothingWithoutAMatch() throws Exception {
        // Started with an empty selection string, unlike the JSON id list the last test passes.
        ActivityShopList.startActivity(host, "");
        ActivityShopList shops = Robolectric.buildActivity(ActivityShopList.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        Backend.pass(2000);
        assertEquals(5, rows(shops).getAdapter().getItemCount());
        search(shops, "湖");
        // Of the five seeded shops, only 南湖店 contains 湖.
        assertEquals(1, rows(shops).getAdapter().getItemCount());
        assertEquals("南湖店", text(row(rows(shops), 0), R.id.tv_item_name));
        // the next page keeps the name searched for
        ActivityShopMaintenanceTest.addShops(server, 20);
        // Clears the search and refreshes so that the twenty added shops are loaded before
        // searching again.
        shops.et_search.setText("");
        shops.refreshLayout.autoRefresh();
        Backend.pass(2000);
        search(shops, "湖");
        shops.refreshLayout.autoLoadMore();
        Backend.pass(2000);
        // 21 rows after one load more means 南湖店 and all twenty added shops match 湖 across the
        // pages.
        assertEquals(21, rows(shops).getAdapter().getItemCount());
        search(shops, "无此门店");
        // A name with no match empties the list rather than leaving the earlier rows.
        assertEquals(0, rows(shops).getAdapter().getItemCount());
        search(shops, "");
        // An empty name is refused with a toast instead of searching.
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenShopTurnedOffStaysOffWhenItsRowIsBoundAgain() throws Exception {
        // The ids arrive as a JSON object under "list". The result checked below shows that
        // turning row 0 off leaves only 200000023, so row 0 is shop 200000021 and starts selected.
        ActivityShopList.startActivity(host, "{\"list\":[200000021,200000023]}");
        ActivityShopList shops = Robolectric.buildActivity(ActivityShopList.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        Backend.pass(2000);
        assertTrue(row(rows(shops), 0).findViewById(R.id.ll_item).isSelected());
        Screens.tap(row(rows(shops), 0).findViewById(R.id.ll_item));
        // Rebinding every row checks that a row takes its selected state from the stored
        // selection, not from the view that showed it before.
        rows(shops).getAdapter().notifyDataSetChanged();
        Backend.pass(200);
        assertFalse(row(rows(shops), 0).findViewById(R.id.ll_item).isSelected());
        Screens.tap(shops.findViewById(R.id.tv_confirm));
        assertEquals("{\"list\":[200000023]}", shadowOf(shops).getResultIntent().getStringExtra("depotId"));
    }

    private ActivityBusinessAnalysis open() throws Exception {
        // Starts the screen the way the app does, builds the recorded intent into a live activity
        // and gives it time for its first load.
        ActivityBusinessAnalysis.startActivity(host);
        ActivityBusinessAnalysis analysis = Robolectric.buildActivity(ActivityBusinessAnalysis.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.pass(2000);
        return analysis;
    }

    /** Picks March 2024 days from and to in the date dialog and confirms. */
    private static void pickRange(ActivityBusinessAnalysis analysis, int from, int to) throws Exception {
        Screens.tap(analysis.findViewById(R.id.ll_time));
        // The date dialog is a DialogFragment found by its tag. Its Dialog holds both pickers and
        // the confirm button. DatePicker months count from zero, so the month 2 passed below is
        // March.
        Dialog dialog = ((DialogFragment) analysis.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ALL_DIALOG")).getDialog();
        ((DatePicker) dialog.findViewById(R.id.dp_start)).updateDate(2024, 2, from);
        ((DatePicker) dialog.findViewById(R.id.dp_end)).updateDate(2024, 2, to);
        Screens.tap(dialog.findViewById(R.id.tv_dialog_confirm));
        Backend.pass(2000);
    }

    private static void search(ActivityShopList shops, String name) throws Exception {
        EditText field = shops.findViewById(R.id.et_search);
        field.setText(name);
        // IME_ACTION_SEARCH makes the field act as if the keyboard's search key was pressed, which
        // is what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(2000);
    }

    static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static android.view.View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers must only ask for rows that are on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Object parent, int id) {
        // Accepts an Activity or a View, so one helper reads both screen-level and row-level
        // TextViews.
        TextView view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((android.view.View) parent).findViewById(id);
        return view.getText().toString();
    }
}
