/*
 * Drives the help center screen, signed in, against a stub server. The tests browse the FAQ
 * categories, expand one, search by keyword and open an answer in the detail screen, and they
 * check that an empty search and an empty feedback are refused. Every test starts from the same
 * freshly opened screen built in setUp. Assertions read only visible text, through the shown
 * helper shared with the feedback test.
 */
package com.elsazo.authenticationclient.ui.activity;

import static com.elsazo.authenticationclient.ui.activity.ActivityFeedbackTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 23: the FAQ by category and keyword, its answers, and the feedback form's own refusal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class ActivityHelpCenterTest {

    /**
     * Reset in setUp; the feedback test counts its stored feedbacks to prove that the refused form
     * sent nothing.
     */
    private StubServer server;
    private ActivityHelpCenter help;
    private EditText search;

    @Before
    public void setUp() throws Exception {
        // Order matters: a fresh server, then a login, then the screen, whose first load settle
        // lets finish before the search field is looked up.
        server = Backend.fresh();
        Backend.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHelpCenter.startActivity(host);
        // The screen is built from the intent that the static starter fired on a bare host, so
        // whatever startActivity puts in that intent is exercised too.
        help = Robolectric.buildActivity(ActivityHelpCenter.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.settle();
        search = help.findViewById(R.id.et_help_center_search);
    }

    @Test
    public void searchesFaqAndOpensAnAnswer() throws Exception {
        // Questions share the tv_item_name id with categories, so categories() filters them out
        // before comparing.
        assertEquals(Arrays.asList("账号与登录", "订单与售后", "钱包与提现"), categories());
        // a category shows its first four questions until it is opened
        assertFalse(shown(help, R.id.tv_item_name).contains("如何修改登录密码？"));
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Tapping the first category's more icon expands it, which brings the hidden question into
        // the shown list.
        Screens.tap(list.getChildAt(0).findViewById(R.id.iv_item_more));
        assertTrue(shown(help, R.id.tv_item_name).contains("如何修改登录密码？"));
        Screens.save(help, "help_center");

        // Setting the text alone starts nothing; the search runs on the IME search action sent
        // next.
        search.setText("到账");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
        // One category survives the keyword, followed by its single matching question.
        assertEquals(Arrays.asList("钱包与提现", "提现多久到账？"), shown(help, R.id.tv_item_name));

        // After the search the first row is the one remaining category, so the first child of its
        // inner list is the matching question.
        RecyclerView questions = list.getChildAt(0).findViewById(R.id.rv_item_faq);
        questions.getChildAt(0).performClick();
        // The question click starts the detail screen, and that intent is replayed into a real
        // detail activity to check the rendered answer.
        Intent started = shadowOf(help).getNextStartedActivity();
        ActivityHelpCenterDetail detail = Robolectric.buildActivity(ActivityHelpCenterDetail.class, started).setup().get();
        Backend.settle();
        assertEquals(Collections.singletonList("提现多久到账？"), shown(detail, R.id.tv_name));
        String answer = shown(detail, R.id.xRichText).get(0);
        assertTrue(answer, answer.startsWith("提现审核通过后1-3个工作日到账绑定的银行卡。"));
        assertTrue(answer, answer.contains("节假日顺延"));
        Screens.save(detail, "help_center_detail");
    }

    @Test
    public void searchNeedsAKeywordAndMayFindNothing() throws Exception {
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
        // An empty field is refused by a toast, and all three categories stay listed.
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(3, categories().size());

        search.setText("发票");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
        // A keyword that matches nothing leaves no category rows at all.
        assertEquals(0, categories().size());
    }

    @Test
    public void emptyFeedbackIsRefusedAndNothingIsSent() throws Exception {
        Screens.tap(help.findViewById(R.id.cv_feedback_submit));
        Backend.settle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(help.isFinishing());
        // The count stays at the seeded four, so the refused form made no request that stored a
        // feedback.
        assertEquals(4, server.array("feedbacks").size());
    }

    /** The names of the categories the list shows. */
    private List<String> categories() {
        // retainAll keeps the three category names in screen order and drops every question text.
        List<String> names = shown(help, R.id.tv_item_name);
        names.retainAll(Arrays.asList("账号与登录", "订单与售后", "钱包与提现"));
        return names;
    }
}
