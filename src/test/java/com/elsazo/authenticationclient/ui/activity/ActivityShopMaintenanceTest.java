/*
 * Drives the shop maintenance screen against a stub server seeded with five shops. Each test opens
 * the screen after a fresh server and a login, then acts through row taps, the suspend dialog, the
 * phone field or the shop picker's result. It then checks both the server's depot record and the
 * rows the list shows. Backend.pass(2000) follows every action that reaches the server, before
 * anything is asserted, and addShops is package-visible so other tests can grow the same depot
 * list.
 */
package com.elsazo.authenticationclient.ui.activity;

import static com.elsazo.authenticationclient.ui.activity.ActivityBusinessAnalysisTest.row;
import static com.elsazo.authenticationclient.ui.activity.ActivityBusinessAnalysisTest.rows;
import static com.elsazo.authenticationclient.ui.activity.ActivityBusinessAnalysisTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Shop maintenance (job 15): the shop's depots, searched by phone, suspended or resumed. */
@RunWith(RobolectricTestRunner.class)
public class ActivityShopMaintenanceTest {

    private StubServer server;
    private ActivityShopMaintenance screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityShopMaintenance.startActivity(host);
        // The screen is built from the intent that startActivity recorded on the plain host, so it
        // receives whatever extras the real entry point puts in.
        screen = Robolectric.buildActivity(ActivityShopMaintenance.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.pass(2000);
    }

    @Test
    public void suspendsAShopAndListsItSuspended() throws Exception {
        // Five seeded shops; row 0 is depot 200000021, the one suspended below.
        assertEquals(5, rows(screen).getAdapter().getItemCount());
        assertEquals("城东店", text(row(rows(screen), 0), R.id.tv_item_shop_name));
        assertEquals("金牌会员", text(row(rows(screen), 0), R.id.tv_item_grade));
        assertEquals("否", text(row(rows(screen), 0), R.id.tv_item_suspense));

        Dialog dialog = openSuspense(0);
        // An unsuspended shop opens the dialog with the no option already selected, so yes must be
        // tapped before confirming.
        assertTrue(dialog.findViewById(R.id.ll_no).isSelected());
        Screens.tap(dialog.findViewById(R.id.ll_yes));
        Screens.tap(dialog.findViewById(R.id.tv_dialog_confirm));
        Backend.pass(2000);
        // Checks the stored record, not just the row, so the confirm must have reached the server.
        assertTrue(depot("200000021").get("suspense").getAsBoolean());
        assertEquals("是", text(row(rows(screen), 0), R.id.tv_item_suspense));
    }

    @Test
    public void findsAShopByPhoneResumesItAndFindsNoneForAnUnknownPhone() throws Exception {
        search("13900000024");
        assertEquals(1, rows(screen).getAdapter().getItemCount());
        assertEquals("北站店", text(row(rows(screen), 0), R.id.tv_item_shop_name));
        assertEquals("是", text(row(rows(screen), 0), R.id.tv_item_suspense));

        Dialog dialog = openSuspense(0);
        Screens.tap(dialog.findViewById(R.id.ll_no));
        Screens.tap(dialog.findViewById(R.id.tv_dialog_confirm));
        Backend.pass(2000);
        assertFalse(depot("200000024").get("suspense").getAsBoolean());
        assertEquals("否", text(row(rows(screen), 0), R.id.tv_item_suspense));

        search("13800009999");
        // An unknown phone empties the list rather than keeping the previous match.
        assertEquals(0, rows(screen).getAdapter().getItemCount());
    }

    @Test
    public void pagesShopsAndReloadsFromTheFirstPageForAShopFilterOrAPhone() throws Exception {
        // a shop without a grade shows none in the row that showed one
        depot("200000021").remove("grade");
        // 5 seeded plus 20 added gives 25 shops; the refresh below shows 20 of them and the later
        // load more brings the remaining 5.
        addShops(server, 20);
        screen.refreshLayout.autoRefresh();
        Backend.pass(2000);
        assertEquals("", text(row(rows(screen), 0), R.id.tv_item_grade));
        assertEquals(20, rows(screen).getAdapter().getItemCount());
        // a page that fails to load is asked for again by the next load more
        Backend.loadMoreAfterAFailure(screen.refreshLayout);
        assertEquals(25, rows(screen).getAdapter().getItemCount());

        pick("{\"list\":[200000021,200000023]}");
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        // An empty id list clears the filter: after a refresh and one load more, all 25 shops are
        // back.
        pick("{\"list\":[]}");
        screen.refreshLayout.autoRefresh();
        Backend.pass(2000);
        screen.refreshLayout.autoLoadMore();
        Backend.pass(2000);
        assertEquals(25, rows(screen).getAdapter().getItemCount());
        search("13900000024");
        assertEquals(1, rows(screen).getAdapter().getItemCount());
    }

    /** Adds count shops of the clerk's shop, named 湖景0店 and on, each with its own phone. */
    static void addShops(StubServer server, int count) {
        // Ids run up from 200000100 and phones are "1370000" + (1000 + i), so i = 0 gives
        // 13700001000 and i = 19 gives 13700001019. Each copy starts from the first depot and
        // keeps its other fields.
        for (int i = 0; i < count; i++) {
            com.google.gson.JsonObject shop = server.array("depots").get(0).getAsJsonObject().deepCopy();
            shop.addProperty("depotId", 200000100 + i);
            shop.addProperty("name", "湖景" + i + "店");
            shop.addProperty("mobile", "1370000" + (1000 + i));
            server.array("depots").add(shop);
        }
    }

    /** The shops chosen on the picker screen, as it hands them back. */
    private void pick(String depotIds) throws Exception {
        // Tapping the shop field starts the picker for a result; its intent is handed back with
        // result code 202 and the chosen ids as a JSON string in the depotId extra.
        Screens.tap(screen.findViewById(R.id.tv_select_shop));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 202,
                new Intent().putExtra("depotId", depotIds));
        Backend.pass(2000);
    }

    /**
     * Taps the edit icon of the row at position and returns the dialog shown under the tag
     * FRAGMENT_ALL_DIALOG; the cast fails if no such fragment exists.
     */
    private Dialog openSuspense(int position) {
        Screens.tap(row(rows(screen), position).findViewById(R.id.iv_edit));
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ALL_DIALOG")).getDialog();
    }

    private void search(String phone) throws Exception {
        EditText field = screen.findViewById(R.id.et_phone);
        field.setText(phone);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(2000);
    }

    /**
     * Returns the server's own record, so edits such as the grade removal change what later
     * requests answer.
     */
    private com.google.gson.JsonObject depot(String id) {
        return server.find("depots", "depotId", id);
    }
}
