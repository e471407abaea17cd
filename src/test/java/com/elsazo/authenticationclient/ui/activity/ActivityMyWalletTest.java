/*
 * Drives the wallet screens under Robolectric against a stub server, and checks both what the
 * screens show and what the server's wallet record holds afterwards. Each test starts with
 * Backend.fresh and Backend.login, then moves from screen to screen. An action starts the next
 * activity, open takes that intent off the starting screen and builds it, and the test sets and
 * reads the returned activity's views directly. Server data is seeded and read through wallet(),
 * the live wallet object in the stub's db, so edits to it change what the next request sees. Every
 * activity built by open is kept in opened so that tearDown can destroy it.
 */
package com.elsazo.authenticationclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The wallet jobs: balance and money records, withdrawal, pay password and bank card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMyWalletTest {

    /**
     * The pay password that givenPayPasswordAndCard stores and that the passing paths type; the
     * refusal tests type "000000" instead.
     */
    private static final String PAY_PWD = "135790";
    /**
     * Id of the seeded card; the refusal test checks that the card with this id is still on the
     * server after a wrong password.
     */
    private static final long CARD_ID = 300000001L;

    /**
     * Replaced in setUp for each test, so seeded data edited by one test does not carry into the
     * next.
     */
    private StubServer server;
    /**
     * Only open adds to this list, so the plain host activities from host() are never destroyed by
     * tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Backend.fresh gives this test its stub server, and login is done against that fresh
        // server before any screen opens.
        server = Backend.fresh();
        Backend.login();
    }

    @After
    public void tearDown() {
        // EventBus outlives the test: unregister every screen it holds
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void walletShowsBalanceAndPagedMoneyRecords() throws Exception {
        // The balance is shown with a currency sign and one decimal place, and the first page of
        // money records holds 10 rows.
        ActivityMyWallet wallet = openWallet();
        assertEquals("¥1280.5", text(wallet, R.id.tv_balance));
        assertEquals(10, rows(wallet).getAdapter().getItemCount());
        // rowText reads laid-out child views, so row 0 is the top record only while the list sits
        // at its start.
        assertEquals("订单收入 DD20240612001", rowText(rows(wallet), 0, R.id.tv_item_type));
        assertEquals("+45.0", rowText(rows(wallet), 0, R.id.tv_item_money));
        // a page that fails to load is asked for again by the next load more
        Backend.loadMoreAfterAFailure(wallet.refreshLayout);
        // The 10 rows from page one plus the 2 from the retried second page give 12.
        assertEquals(12, rows(wallet).getAdapter().getItemCount());
        Screens.save(wallet, "my_wallet");
    }

    @Test
    public void setsPayPasswordBySmsCodeThenBindsCard() throws Exception {
        // A fresh wallet has no card, so the card row shows its bind label.
        ActivityWithdrawal withdrawal = openWithdrawal(openWallet());
        assertEquals("可提现余额 ¥1280.5", text(withdrawal, R.id.tv_balance));
        assertEquals("去绑定", text(withdrawal, R.id.tv_bind));

        // With no pay password set, tapping the card row shows a dialog, and its confirm starts
        // the SMS code screen.
        Screens.tap(withdrawal.findViewById(R.id.rl_bank_card));
        Backend.pass(1800);
        Dialog notSet = dialog(withdrawal);
        Screens.tap(notSet.findViewById(R.id.tv_dialog_confirm));
        ActivitySetPayPwdSecurityCode code = open(withdrawal, ActivitySetPayPwdSecurityCode.class);
        assertEquals("138****0001", text(code, R.id.tv_phone));
        Screens.tap(code.findViewById(R.id.tv_get_code));
        Backend.pass(1800);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_code)).setText(server.lastCode("payPwd:" + Backend.MOBILE));
        Screens.tap(code.findViewById(R.id.tv_next));

        ActivitySetPayPasswordFirst first = open(code, ActivitySetPayPasswordFirst.class);
        // The first entry and the repeat use the same field: after the first tap the button
        // switches to its finishing label, and the second tap submits.
        first.pwd_et.setText(PAY_PWD);
        Screens.tap(first.tv_next);
        assertEquals("完成", first.tv_next.getText().toString());
        first.pwd_et.setText(PAY_PWD);
        Screens.tap(first.tv_next);
        Backend.pass(1800);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server now stores the password, and both the set screen and the code screen have
        // closed themselves.
        assertEquals(PAY_PWD, wallet().get("payPassword").getAsString());
        assertTrue(first.isFinishing());
        assertTrue(code.isFinishing());

        // With a password now set, the card row opens the password check titled for binding.
        Screens.tap(withdrawal.findViewById(R.id.rl_bank_card));
        Backend.pass(1800);
        ActivitySetPayPassword check = open(withdrawal, ActivitySetPayPassword.class);
        assertEquals("绑定银行卡", text(check, R.id.tv_title));
        // No button is tapped here: typing the six digits is enough for the check to pass and for
        // the bind screen to start.
        check.pwd_et.setText(PAY_PWD);
        Backend.pass(1800);
        ActivityBindBankCard bind = open(check, ActivityBindBankCard.class);
        bind.et_name.setText("张建国");
        bind.et_account.setText("6222021234567890");
        bind.et_bankBranchName.setText("中国银行杭州西湖支行");
        // The bind button becomes selected only once the name, account and branch fields are all
        // filled.
        assertTrue(bind.cv_bind.isSelected());
        Screens.tap(bind.cv_bind);
        Backend.pass(1800);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6222021234567890", wallet().getAsJsonObject("bankcard").get("account").getAsString());
        assertTrue(bind.isFinishing());
        // Back on the withdrawal screen, the card is shown by its last four digits and the label
        // switches to the replace one.
        assertEquals("7890", text(withdrawal, R.id.tv_bank_card_num));
        assertEquals("更换", text(withdrawal, R.id.tv_bind));
    }

    @Test
    public void withdrawsToCardThenRecordsShowRefusalReason() throws Exception {
        // Seeds the stub directly rather than walking through the set and bind screens.
        givenPayPasswordAndCard();
        ActivityMyWallet wallet = openWallet();
        ActivityWithdrawal withdrawal = openWithdrawal(wallet);
        assertEquals("7890", text(withdrawal, R.id.tv_bank_card_num));
        withdrawal.et_withdrawal_amount.setText("100");
        // 100 is within the 1280.5 balance, so the button is enabled.
        assertTrue(withdrawal.cv_withdrawal.isEnabled());
        Screens.tap(withdrawal.cv_withdrawal);
        Backend.pass(1800);
        // The charge dialog shows the rate and the fee: 100 at 0.6% gives 100 × 0.006 = 0.6.
        Dialog charge = dialog(withdrawal);
        assertEquals("¥100.0", ((TextView) charge.findViewById(R.id.tv_dialog_amount)).getText().toString());
        assertEquals("¥0.6", ((TextView) charge.findViewById(R.id.tv_dialog_charge)).getText().toString());
        assertEquals("0.6%", ((TextView) charge.findViewById(R.id.tv_dialog_chargeRate)).getText().toString());
        Screens.tap(charge.findViewById(R.id.cv_confirm));
        // Confirming the dialog closes the withdrawal screen and starts the pay password screen.
        assertTrue(withdrawal.isFinishing());

        ActivityWithdrawalPayPassword pay = open(withdrawal, ActivityWithdrawalPayPassword.class);
        pay.pwd_et.setText(PAY_PWD);
        Backend.pass(1800);
        // The completion panel shows once the password passes. The server balance becomes 1280.5 −
        // 100 = 1180.5, and the wallet screen, still open, shows the new balance with the outgoing
        // record at the top.
        assertEquals(View.VISIBLE, pay.ll_complete.getVisibility());
        assertEquals(1180.5, wallet().get("balance").getAsDouble(), 0.001);
        assertEquals("¥1180.5", text(wallet, R.id.tv_balance));
        assertEquals("-100.0", rowText(rows(wallet), 0, R.id.tv_item_money));
        assertEquals("提现至银行卡(7890)", rowText(rows(wallet), 0, R.id.tv_item_type));

        ActivityWithdrawal again = openWithdrawal(wallet);
        Screens.tap(again.findViewById(R.id.tv_record));
        ActivityWithdrawalRecord records = open(again, ActivityWithdrawalRecord.class);
        RecyclerView list = records.recyclerView;
        // The two seeded records plus the new one give three rows; the newest is under review, and
        // the second is a refused one with a fail icon.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("审核中", rowText(list, 0, R.id.tv_item_type));
        assertEquals("¥100.0", rowText(list, 0, R.id.tv_amount));
        assertEquals("银行卡(7890)", rowText(list, 0, R.id.tv_item_bank_card));
        assertEquals("已驳回", rowText(list, 1, R.id.tv_item_type));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_item_fail).getVisibility());
        // Tapping the refused row opens a dialog that shows the reason stored on the server.
        Screens.tap(list.getChildAt(1));
        assertEquals("开户支行与银行卡不符，请核对后重新提交",
                ((TextView) dialog(records).findViewById(R.id.tv_dialog_reason)).getText().toString());

        // a page that fails to load is asked for again by the next load more
        for (int i = 0; i < 9; i++) server.array("withdrawRecords").add(server.array("withdrawRecords").get(0));
        // The nine copies of the first record bring the list to 12. This refresh reloads page one
        // so the list sees them, and the retried second page then adds the last 2.
        records.refreshLayout.autoRefresh();
        Backend.pass(2000);
        Backend.loadMoreAfterAFailure(records.refreshLayout);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void unbindsCardWithPayPassword() throws Exception {
        givenPayPasswordAndCard();
        ActivityWithdrawal withdrawal = openWithdrawal(openWallet());
        Screens.tap(withdrawal.findViewById(R.id.rl_bank_card));
        // dialogReplaceBankCard is the popup shown when a card is already bound; its unbind entry
        // opens the password check titled for unbinding.
        Screens.tap(withdrawal.dialogReplaceBankCard.getContentView().findViewById(R.id.tv_relieve_bind));
        ActivitySetPayPassword check = open(withdrawal, ActivitySetPayPassword.class);
        assertEquals("解绑银行卡", text(check, R.id.tv_title));
        check.pwd_et.setText(PAY_PWD);
        Backend.pass(1800);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The server drops the card entirely, and the screen returns to its empty-card panel and
        // bind label.
        assertNull(wallet().get("bankcard"));
        assertEquals("去绑定", text(withdrawal, R.id.tv_bind));
        assertEquals(View.VISIBLE, withdrawal.ll_bank_card_null.getVisibility());
    }

    @Test
    public void wrongPayPasswordIsRefusedForWithdrawalBindingAndUnbinding() throws Exception {
        givenPayPasswordAndCard();
        // Opened straight from a plain host with the card id and an amount of 100, without going
        // through the withdrawal screen.
        ActivityWithdrawalPayPassword.startActivity(host(), CARD_ID, 100);
        ActivityWithdrawalPayPassword pay = open(host, ActivityWithdrawalPayPassword.class);
        pay.pwd_et.setText("000000");
        Backend.pass(1800);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal the password panel stays, and neither the balance nor the count of two
        // withdrawal records changes.
        assertEquals(View.VISIBLE, pay.ll_pwd.getVisibility());
        assertEquals(1280.5, wallet().get("balance").getAsDouble(), 0.001);
        assertEquals(2, server.array("withdrawRecords").size());

        // Mode 0 is the check done before binding; the assertions below show that a wrong password
        // starts nothing.
        ActivitySetPayPassword.startActivity(host, 0, 0);
        ActivitySetPayPassword check = open(host, ActivitySetPayPassword.class);
        check.pwd_et.setText("000000");
        Backend.pass(1800);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        assertNull(shadowOf(check).getNextStartedActivity());

        // Mode 1 with a card id is the check done before unbinding; after a refusal the card stays
        // on the server.
        ActivitySetPayPassword.startActivity(host, 1, CARD_ID);
        ActivitySetPayPassword unbind = open(host, ActivitySetPayPassword.class);
        unbind.pwd_et.setText("000000");
        Backend.pass(1800);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(unbind.isFinishing());
        assertEquals(CARD_ID, wallet().getAsJsonObject("bankcard").get("bankcardId").getAsLong());
    }

    @Test
    public void wrongSmsCodeSetsNoPayPassword() throws Exception {
        // Starts the set screen with "000000" as the SMS code, which the server rejects once both
        // entries are made.
        ActivitySetPayPasswordFirst.startActivity(host(), "000000");
        ActivitySetPayPasswordFirst first = open(host, ActivitySetPayPasswordFirst.class);
        first.pwd_et.setText(PAY_PWD);
        Screens.tap(first.tv_next);
        first.pwd_et.setText(PAY_PWD);
        Screens.tap(first.tv_next);
        Backend.pass(1800);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        assertNull(wallet().get("payPassword"));
    }

    @Test
    public void amountOverBalanceIsBlockedOnScreenAndRefusedByServer() throws Exception {
        givenPayPasswordAndCard();
        ActivityWithdrawal withdrawal = openWithdrawal(openWallet());
        // A lone "." gives no amount, and 1280.6 is 0.1 over the balance, so both leave the
        // withdraw button disabled.
        withdrawal.et_withdrawal_amount.setText(".");
        assertFalse(withdrawal.cv_withdrawal.isEnabled());
        withdrawal.et_withdrawal_amount.setText("1280.6");
        assertFalse(withdrawal.cv_withdrawal.isEnabled());
        // The fill-all action copies in the balance shown, 1280.5, which enables the button.
        Screens.tap(withdrawal.findViewById(R.id.tv_all_withdrawal));
        assertEquals("1280.5", withdrawal.et_withdrawal_amount.getText().toString());
        assertTrue(withdrawal.cv_withdrawal.isEnabled());

        // the balance on the screen is stale: the server's has dropped since
        wallet().addProperty("balance", 50);
        // The screen still allows 1280.5, but the server checks against its own balance of 50 and
        // refuses at the password step.
        Screens.tap(withdrawal.cv_withdrawal);
        Backend.pass(1800);
        Screens.tap(dialog(withdrawal).findViewById(R.id.cv_confirm));
        ActivityWithdrawalPayPassword pay = open(withdrawal, ActivityWithdrawalPayPassword.class);
        pay.pwd_et.setText(PAY_PWD);
        Backend.pass(1800);
        assertEquals("提现金额超出可提现余额", ShadowToast.getTextOfLatestToast());
        // No completion panel appears, and the server balance stays at 50.
        assertEquals(View.GONE, pay.ll_complete.getVisibility());
        assertEquals(50, wallet().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void emptyCardFieldIsRefusedOnScreen() throws Exception {
        givenPayPasswordAndCard();
        ActivityBindBankCard.startActivity(host(), PAY_PWD);
        ActivityBindBankCard bind = open(host, ActivityBindBankCard.class);
        // Fields are checked in order, name, account, then branch, and each empty one gives its
        // own toast; the seeded card stays unchanged on the server.
        Screens.tap(bind.cv_bind);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        bind.et_name.setText("李四");
        bind.et_account.setText("6222");
        // The clear icon empties the account field, which brings back the empty-account toast.
        Screens.tap(bind.iv_account_close);
        assertEquals("", bind.et_account.getText().toString());
        Screens.tap(bind.cv_bind);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        bind.et_account.setText("6222029999");
        Screens.tap(bind.cv_bind);
        assertEquals("请输入开户支行", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.cv_bind.isSelected());
        Backend.pass(1800);
        assertEquals("6222021234567890", wallet().getAsJsonObject("bankcard").get("account").getAsString());
    }

    /**
     * Set by each call to host() and read right after it, so host() must run before this field is
     * used.
     */
    private Activity host;

    /**
     * Builds a new plain Activity to start screens from; it is not tracked in opened.
     */
    private Activity host() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return host;
    }

    private ActivityMyWallet openWallet() throws Exception {
        ActivityMyWallet.startActivity(host());
        return open(host, ActivityMyWallet.class);
    }

    /**
     * The withdrawal screen is started by the withdraw button of the wallet screen.
     */
    private ActivityWithdrawal openWithdrawal(ActivityMyWallet wallet) throws Exception {
        Screens.tap(wallet.findViewById(R.id.tv_withdrawal));
        return open(wallet, ActivityWithdrawal.class);
    }

    /** The screen the given one started last, built and shown as Android would. */
    private <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        // Robolectric hands over and consumes the intent that from started most recently; if from
        // started nothing, the null ends the test with an exception.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class here makes a wrong navigation fail at this point rather than at a
        // later view lookup.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup moves the activity through create, start and resume before it is tracked.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        // Backend.pass runs before the caller reads the screen, so the first load the screen
        // starts has had its turn.
        Backend.pass(1800);
        return controller.get();
    }

    private static Dialog dialog(androidx.fragment.app.FragmentActivity activity) {
        // Dialogs are found under the tag FRAGMENT_ALL_DIALOG in the activity's support fragment
        // manager; if no fragment has that tag, the cast of null fails when getDialog is called.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ALL_DIALOG")).getDialog();
    }

    private static RecyclerView rows(ActivityMyWallet wallet) {
        return wallet.recyclerView;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out children, so a row index matches the adapter position only
        // while the list is at its start.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject wallet() {
        // The live wallet object in the stub's db, so writes here change what later requests see.
        return server.db.getAsJsonObject("wallet");
    }

    private void givenPayPasswordAndCard() {
        // Writes the password and a card with account ending 7890, default status and passed
        // certification straight into the stub.
        wallet().addProperty("payPassword", PAY_PWD);
        JsonObject card = com.google.gson.JsonParser.parseString("{\"bankcardId\":" + CARD_ID
                + ",\"account\":\"6222021234567890\",\"name\":\"张建国\",\"bankBranchName\":\"中国银行杭州西湖支行\","
                + "\"status\":{\"key\":\"default\",\"desc\":\"正常\"},\"certifyStatus\":{\"key\":\"passed\",\"desc\":\"已认证\"}}")
                .getAsJsonObject();
        wallet().add("bankcard", card);
    }
}
