/*
 * Runs the feedback list, its detail and the help-center form together against the stub server.
 * Each test starts on a fresh backend with a logged-in clerk and a 360x720dp screen. startFeedback
 * keeps the ActivityController so that tearDown can destroy the list. shown walks the decor view
 * for visible views with an id, after first idling the main looper so that pending posts have run.
 * The tests cover filtering by reply state, sending a form whose picked picture must reach the
 * server byte for byte and head the list, and paging after a failure or an EventBus reload.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Job 22 (feedback list by reply state, detail) and the feedback form of job 23, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class ActivityFeedbackTest {

    private StubServer server;
    private Activity host;
    private ActivityController<ActivityFeedback> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the list listens on EventBus until it is destroyed
        if (controller != null) controller.destroy();
    }

    @Test
    public void filtersByReplyStateAndOpensOne() throws Exception {
        ActivityFeedback feedback = startFeedback();
        // The four seeded feedbacks appear in this order before any filter is applied.
        assertEquals(Arrays.asList("希望营业分析能导出表格。", "商品改价后多久生效？", "提现记录里看不到被拒绝的原因。",
                "订单列表能否按客户名称搜索？"), shown(feedback, R.id.tv_item_content));

        // tv_screen opens the filter, a state is chosen, and tv_determine applies it.
        Screens.tap(feedback.findViewById(R.id.tv_screen));
        Screens.tap(feedback.findViewById(R.id.tv_replied));
        Screens.tap(feedback.findViewById(R.id.tv_determine));
        Backend.pass(4000);
        // The replied pair are the second and fourth of the unfiltered four; the no-reply pair
        // below are the other two.
        assertEquals(Arrays.asList("商品改价后多久生效？", "订单列表能否按客户名称搜索？"), shown(feedback, R.id.tv_item_content));
        assertEquals(Arrays.asList("已回复", "已回复"), shown(feedback, R.id.tv_item_replied));
        Screens.save(feedback, "feedback_replied");

        Screens.tap(feedback.findViewById(R.id.tv_screen));
        Screens.tap(feedback.findViewById(R.id.tv_no_reply));
        Screens.tap(feedback.findViewById(R.id.tv_determine));
        Backend.pass(4000);
        assertEquals(Arrays.asList("希望营业分析能导出表格。", "提现记录里看不到被拒绝的原因。"), shown(feedback, R.id.tv_item_content));

        Screens.tap(feedback.findViewById(R.id.tv_reset));
        Backend.pass(4000);
        // Reset brings all four back.
        assertEquals(4, shown(feedback, R.id.tv_item_content).size());

        RecyclerView list = feedback.findViewById(R.id.recyclerView);
        // Child 1 is the second shown row, 商品改价后多久生效？, whose id 9003 must travel in the started
        // intent.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(feedback).getNextStartedActivity();
        assertEquals("9003", started.getStringExtra("feedbackId"));
        ActivityFeedbackDetail detail = Robolectric.buildActivity(ActivityFeedbackDetail.class, started).setup().get();
        Backend.settle();
        assertEquals(Arrays.asList("商品改价后多久生效？"), shown(detail, R.id.tv_content));
        assertEquals(Arrays.asList("已回复"), shown(detail, R.id.tv_replied));
        assertEquals(Arrays.asList("改价保存后立即生效，顾客刷新即可看到新价格。"), shown(detail, R.id.tv_reply));
        Screens.save(detail, "feedback_detail");
    }

    @Test
    public void submitsFeedbackWithPickedPictureAndListsIt() throws Exception {
        ActivityFeedback feedback = startFeedback();
        Screens.tap(feedback.findViewById(R.id.tv_feedback_add));
        ActivityHelpCenter help = Robolectric.buildActivity(ActivityHelpCenter.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        Backend.settle();
        ((EditText) help.findViewById(R.id.et_feedback)).setText("扫码枪连不上收银台");

        RecyclerView images = help.findViewById(R.id.rv_img);
        // Called only to idle the looper, so the image list is laid out and getChildAt(0) exists.
        shown(help, R.id.iv_item_add);
        // The first cell's add button opens the popup, and its photo entry asks for a picture with
        // ACTION_GET_CONTENT.
        Screens.tap(images.getChildAt(0).findViewById(R.id.iv_item_add));
        Screens.tap(help.popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
        Intent pick = shadowOf(help).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // the picker's part: the user chooses one picture
        File photo = new File(help.getCacheDir(), "shelf.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG gives a small known file whose bytes can be compared after the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the same pick intent, carrying the file's Uri the way a
        // picker returns it.
        shadowOf(help).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.settle();
        // The picked picture raises the image list to two items.
        assertEquals(2, images.getAdapter().getItemCount());
        Screens.save(help, "help_center_form");

        Screens.tap(help.findViewById(R.id.cv_feedback_submit));
        Backend.settle();
        assertTrue(help.isFinishing());
        JsonArray all = server.array("feedbacks");
        // The new feedback is the last entry of the server's feedbacks array.
        JsonObject added = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("扫码枪连不上收银台", added.get("content").getAsString());
        JsonArray urls = added.getAsJsonArray("imageList");
        assertEquals(1, urls.size());
        // The stored URL is fetched and its bytes compared with the picked file, so the upload
        // must send the file unchanged.
        try (InputStream in = new URL(urls.get(0).getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        // the list reloads when the form is sent
        assertEquals("扫码枪连不上收银台", shown(feedback, R.id.tv_item_content).get(0));
        // The new entry heads the list and is marked as not yet replied.
        assertEquals("未回复", shown(feedback, R.id.tv_item_replied).get(0));
    }

    @Test
    public void loadsEachPageOnceAfterAFailureOrAReload() throws Exception {
        JsonArray all = server.array("feedbacks");
        // Eight copies of the first seeded feedback, with new ids and posttime values falling with
        // i, raise the total to twelve, more than one page.
        for (int i = 0; i < 8; i++) {
            JsonObject older = all.get(0).getAsJsonObject().deepCopy();
            older.addProperty("feedbackId", String.valueOf(9100 + i));
            older.addProperty("posttime", 1700000000000L - i);
            all.add(older);
        }
        ActivityFeedback feedback = startFeedback();
        Backend.loadMoreAfterAFailure(feedback.refreshLayout);
        // All twelve present after loadMoreAfterAFailure means the failed page was fetched exactly
        // once, with no page repeated.
        assertEquals(12, feedback.adapterFeedback.getAllData().size());

        // a sent feedback reloads the list from its first page
        EventBus.getDefault().post("update_feedback");
        Backend.settle();
        // Only the first page of ten remains, so the reload replaced the loaded pages instead of
        // adding to them.
        assertEquals(10, feedback.adapterFeedback.getAllData().size());
    }

    private ActivityFeedback startFeedback() throws Exception {
        ActivityFeedback.startActivity(host);
        // The controller is kept, not only the activity, so that tearDown can destroy it.
        controller = Robolectric.buildActivity(ActivityFeedback.class, shadowOf(host).getNextStartedActivity()).setup();
        Backend.settle();
        return controller.get();
    }

    /** The texts of the shown views with this id, in order. */
    static List<String> shown(Activity activity, int id) {
        // Idling first runs pending main-looper work, so layout and list binding are current
        // before the walk.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden rows and panes
        // add no texts.
        if (view.getVisibility() != View.VISIBLE) return;
        // A matching view that is not a TextView adds an empty string, so it still counts in the
        // list's size.
        if (view.getId() == id) out.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }
}
