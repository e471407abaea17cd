/*
 * Checks the name and detailed-address edit screens, which their static starters open for a
 * result, against a signed-in stub server. A saved value must reach the clerk's stored profile and
 * come back in the result intent. An empty name must be refused on screen, with the stored name
 * unchanged.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The name and address parts of the personal info job, as ActivityPersonalInfo starts them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityModifyNameTest {

    /**
     * Holds the clerk record, found by the test mobile, whose nested profile is checked.
     */
    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void savesNameAndAddressOnServerAndReturnsThem() throws Exception {
        ActivityModifyName.startActivity(host, "小张");
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        // The name screen uses request code 203 and answers with result code 203 and the new name
        // under personName.
        assertEquals(203, started.requestCode);
        ActivityModifyName name = Robolectric.buildActivity(ActivityModifyName.class, started.intent).setup().get();
        EditText field = name.findViewById(R.id.et_modify_name);
        assertEquals("小张", field.getText().toString());
        field.setText("张小明");
        name.findViewById(R.id.tv_preservation).performClick();
        Backend.settle();
        assertTrue(name.isFinishing());
        assertEquals(203, Shadows.shadowOf(name).getResultCode());
        assertEquals("张小明", Shadows.shadowOf(name).getResultIntent().getStringExtra("personName"));
        // The server copy is checked too, so a returned value alone would not pass.
        assertEquals("张小明", profile().get("personName").getAsString());

        ActivityModifyDetailedAddress.startActivity(host, "文一西路88号");
        started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        // The address screen uses 204 and returns its value under detailedAddress.
        assertEquals(204, started.requestCode);
        ActivityModifyDetailedAddress address = Robolectric.buildActivity(ActivityModifyDetailedAddress.class, started.intent).setup().get();
        // The close icon is tapped before the new address is typed, and the save still goes
        // through.
        Screens.tap(address.findViewById(R.id.iv_close));
        ((EditText) address.findViewById(R.id.et_detailed_address)).setText("文二路1号");
        address.findViewById(R.id.tv_save).performClick();
        Backend.settle();
        assertEquals("文二路1号", Shadows.shadowOf(address).getResultIntent().getStringExtra("detailedAddress"));
        assertEquals("文二路1号", profile().get("address").getAsString());
    }

    @Test
    public void emptyNameIsRefusedOnScreenAndNothingIsSent() throws Exception {
        ActivityModifyName.startActivity(host, "小张");
        ActivityModifyName name = Robolectric.buildActivity(ActivityModifyName.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) name.findViewById(R.id.et_modify_name)).setText("");
        name.findViewById(R.id.tv_preservation).performClick();
        Backend.settle();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // The server still holds the old name, so the refused save changed nothing there.
        assertEquals("小张", profile().get("personName").getAsString());
    }

    private com.google.gson.JsonObject profile() {
        // Finds the clerk by mobile and returns its nested profile object.
        return server.find("clerks", "mobile", Backend.MOBILE).getAsJsonObject("profile");
    }
}
