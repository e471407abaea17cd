/*
 * Builds the version screen from an explicit intent, checks the version line, saves a render of it
 * and makes sure the back icon finishes the activity.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityVersionInfoTest {

    @Test
    public void showsVersionAndBackFinishes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVersionInfo.class);
        // setup() runs create, start and resume, so the views exist and are filled before they are
        // read.
        ActivityController<ActivityVersionInfo> controller = Robolectric.buildActivity(ActivityVersionInfo.class, intent).setup();
        ActivityVersionInfo activity = controller.get();

        assertEquals("当前版本：v1.0.1", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // Under NATIVE graphics mode the views really draw; the save must yield a non-empty
        // result.
        assertTrue(Screens.save(activity, "version_info").length() > 0);

        Screens.tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
