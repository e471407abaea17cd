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
        screen = Robolectric.buildActivity(ActivityShopMaintenance.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.pass(2000);
    }

    @Test
    public void suspendsAShopAndListsItSuspended() throws Exception {
        assertEquals(5, rows(screen).getAdapter().getItemCount());
        assertEquals("城东店", text(row(rows(screen), 0), R.id.tv_item_shop_name));
        assertEquals("金牌会员", text(row(rows(screen), 0), R.id.tv_item_grade));
        assertEquals("否", text(row(rows(screen), 0), R.id.tv_item_suspense));

        Dialog dialog = openSuspense(0);
        assertTrue(dialog.findViewById(R.id.ll_no).isSelected());
        Screens.tap(dialog.findViewById(R.id.ll_yes));
        Screens.tap(dialog.findViewById(R.id.tv_dialog_confirm));
        Backend.pass(2000);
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
        assertEquals(0, rows(screen).getAdapter().getItemCount());
    }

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

    private com.google.gson.JsonObject depot(String id) {
        return server.find("depots", "depotId", id);
    }
}
