package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.ui.fragment.FragmentCommodityManagement;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Test helper for the product and packet screens: their tab, time passing, list rows. */
final class CommodityScreens {
    private CommodityScreens() {}

    /** The commodity tab, in a plain activity until the main screen gives it its tab. */
    static AppCompatActivity tab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow, so the fragment's view exists as soon as this returns.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentCommodityManagement()).commitNow();
        return host;
    }

    /** Builds the screen the activity started last, as Android would, and lets it load. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Backend.pass(2000);
        return activity;
    }

    /** The row at position, as the list shows it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each call makes and binds a fresh holder instead of reading laid-out children, so
        // off-screen rows can be read too. The view is detached from the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text each row shows in its view id. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the row whose view id shows text. */
    static void tapRow(RecyclerView list, int id, String text) throws Exception {
        // indexOf gives -1 when no row shows the text, and binding position -1 fails in the
        // adapter.
        int position = texts(list, id).indexOf(text);
        row(list, position).performClick();
        Backend.pass(2000);
    }
}
