/*
 * Robolectric tests that drive the worker app's wallet screens end to end and check three things
 * after each step: the text on screen, the last toast or dialog, and the JSON state the backend
 * keeps for the seeded worker. Each test signs in, starts or follows an activity, clicks and types
 * through it, and then reads the result back. Amounts in that state are integers in fen while the
 * screens show yuan, so 1268000 in "balance" appears as "12680.00". Several tests edit me() before
 * a click to put the backend in the state a case needs, such as no bank card or no pay password.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.InfoEditActivity;
import online.melvelor.worker.ui.activity.WalletControlActivity;
import online.melvelor.worker.ui.activity.WalletListActivity;
import online.melvelor.worker.ui.activity.balance.BankCardActivity;
import online.melvelor.worker.ui.activity.balance.CashWithdrawalActivity;
import online.melvelor.worker.ui.activity.balance.CreditFundActivity;
import online.melvelor.worker.ui.activity.balance.CreditFundWebActivity;
import online.melvelor.worker.ui.activity.balance.ForgetPayPwdActivity;
import online.melvelor.worker.ui.activity.balance.ForgetPayPwdCodeActivity;
import online.melvelor.worker.ui.activity.balance.FreezingDetailsActivity;
import online.melvelor.worker.ui.activity.balance.PasswordSecuritySetActivity;
import online.melvelor.worker.ui.activity.balance.SetPayPwdActivity;
import online.melvelor.worker.ui.activity.balance.UpdateBankCardActivity;
import online.melvelor.worker.ui.activity.balance.WalletActivity;
import online.melvelor.worker.ui.activity.balance.WalletWebActivity;
import online.melvelor.worker.ui.activity.balance.WithdrawalsRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Wallet jobs: wallet, recharge, withdraw, bank card, pay password, records, credit fund, frozen amounts. */
public class WalletJobsTest extends JobHarness {

    /** The seeded worker in the stand-in's state. */
    private JsonObject me() {
        // The first entry of "users" is the signed-in worker; tests edit this object in place and
        // rely on the app's next request seeing those edits.
        return backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private JsonObject account() {
        // Holds the money figures in fen: "balance" is the total and "balance4Dynamic" the
        // withdrawable part, as the withdrawal test pairs them with the screen.
        return me().getAsJsonObject("account");
    }

    private WalletActivity wallet() {
        signIn();
        // The "type" extra opens the worker's own balance (个人账户余额, personal account balance).
        return start(WalletActivity.class, new Intent().putExtra("type", "个人账户余额"));
    }

    /** Types the digits on the pay password screen's own number pad. */
    private static void keyIn(Activity a, String digits) {
        // The pad is a grid: each child of ckb_main_pwd is a row ViewGroup and each child of a row
        // is a key TextView; any other child type fails the casts.
        ViewGroup pad = a.findViewById(R.id.ckb_main_pwd);
        // For every digit the whole grid is searched and every key whose label matches is clicked,
        // so a digit that no key shows is skipped without error.
        for (char d : digits.toCharArray()) {
            for (int r = 0; r < pad.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) pad.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    TextView key = (TextView) row.getChildAt(k);
                    if (key.getText().toString().equals(String.valueOf(d))) {
                        click(key);
                    }
                }
            }
        }
    }

    /** Row {@code i} of a list on screen, laid out. */
    private static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // RecyclerView binds view holders only during layout, and findViewHolderForAdapterPosition
        // gives null for a position without one. The list is therefore measured at exactly 1080 px
        // wide and at most 5000 px tall, then laid out, before the row is looked up. A row that
        // does not fit in 5000 px would still come back null and throw here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        // The most recently created dialog is taken, so after a dismiss and a new refusal the
        // check reads the new one. It must still be showing, or the assertion fails before its
        // message is read.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return text(d.getWindow().getDecorView(), R.id.tv_message_dialog);
    }

    @Test
    public void theWalletOpensFromTheHomeTabItsToolTileAndTheMeTab() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_personal_purse_home);
        WalletActivity w = follow(WalletActivity.class);
        // The seeded figures add up: 10000.00 withdrawable plus 2680.00 frozen gives the 12680.00
        // total.
        assertEquals("12680.00", text(w, R.id.zhye));
        assertEquals("10000.00", text(w, R.id.tv_withdrawable_cash));
        assertEquals("2680.00", text(w, R.id.tv_freezing_amount));
        assertEquals("50.00", text(w, R.id.tv_credit_fund));
        assertEquals("已绑定", text(w, R.id.state));

        // Row 3 of the home grid is the "QB" tile; its inner ll view takes the click, not the row
        // itself.
        click(row(home, R.id.recyclerview_home, 3).findViewById(R.id.ll)); // the "QB" tile
        follow(WalletActivity.class);

        // The third way in is the Me tab and its wallet entry.
        click(home, R.id.rl_home_me);
        click(home, R.id.rl_wallet_me);
        follow(WalletActivity.class);
    }

    // the wallet's gates and a first pay password
    @Test
    public void anUncertifiedWorkerIsSentToCertificationAndOneWithoutPayPasswordSetsItFirst() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_home_me);
        // The state is changed after the Me tab is open, so the refusal can only come from a check
        // made when the wallet entry is clicked; with currState -1 no activity may start.
        me().addProperty("currState", -1);
        click(home, R.id.rl_wallet_me);
        assertEquals("请先进行身份认证", lastToast());
        assertNull(nextStarted());

        // The worker is certified again but has no pay password, so the backend's
        // checkHasPayPassword answers false and the worker is sent to set one first.
        me().addProperty("currState", 1);
        me().getAsJsonObject("secret").remove("payPassword");
        click(home, R.id.rl_wallet_me);
        SetPayPwdActivity set = follow(SetPayPwdActivity.class);
        assertEquals("设置支付密码", text(set, R.id.tv_set_pwd));
        // The screen holds the first six digits and then asks for them again (请二次确认支付密码, confirm).
        keyIn(set, "654321");
        assertEquals("请二次确认支付密码", text(set, R.id.tv_set_pwd_hint));
        // A second entry that differs in its last digit must be rejected. The hint is read only
        // after a one-second wait, and payPassword must still be absent, so a mismatch sends
        // nothing to the backend.
        keyIn(set, "654320");
        wait(Duration.ofSeconds(1));
        assertEquals("两次密码不一致，请重新输入", text(set, R.id.tv_set_pwd_hint));
        assertFalse(me().getAsJsonObject("secret").has("payPassword"));
        // After a mismatch the screen starts over, so the password is entered and confirmed again;
        // the backend then stores it exactly as sent.
        keyIn(set, "654321");
        keyIn(set, "654321");
        assertEquals("654321", me().getAsJsonObject("secret").get("payPassword").getAsString());
        // The screen moves on to the wallet only after a delay, so the test waits two seconds
        // before following it.
        wait(Duration.ofSeconds(2));
        follow(WalletActivity.class);
    }

    @Test
    public void rechargeByAlipayOrWeChatPayIsLeftUnpaidAndTheBalanceStays() throws InterruptedException {
        WalletActivity w = wallet();
        click(w, R.id.chongzhi);
        WalletControlActivity c = follow(WalletControlActivity.class);
        assertEquals("选择充值方式", text(c, R.id.tv_title));
        // Submitting with no amount is refused with a toast before any order is made.
        click(c, R.id.submit);
        assertEquals("请填写金额", lastToast());

        type(c, R.id.price, "100");
        click(c, R.id.submit); // Alipay, chosen first; its SDK answers on its own thread
        // Polls up to 100 times with a 100 ms sleep, about ten seconds in all. Each pass idles the
        // main looper so the result the SDK posts from its own thread is delivered. The loop ends
        // early once the failure toast shows.
        for (int i = 0; i < 100 && !"支付失败".equals(lastToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("支付失败", lastToast());
        // Choosing wx before submitting again switches the payment method.
        click(c, R.id.wx);
        click(c, R.id.submit); // WeChat Pay: no WeChat app to hand the order to
        // With nowhere to hand the order, the screen must stay open.
        assertFalse(c.isFinishing());
        // The backend's recharge/demand records every request before any payment, so both attempts
        // leave a row and neither credits the account. That gives two rows, with the amount kept
        // as the string "100.0" the app sent, and a balance still at 1268000 fen, shown as
        // 12680.00.
        assertEquals(2, me().getAsJsonArray("recharges").size());
        assertEquals("100.0", me().getAsJsonArray("recharges").get(0).getAsJsonObject().get("amount").getAsString());
        assertEquals(1268000, account().get("balance").getAsInt());
        assertEquals("12680.00", text(w, R.id.zhye));
    }

    // the Alipay account
    @Test
    public void theAlipayAccountIsBoundFromTheRechargeScreen() {
        WalletActivity w = wallet();
        click(w, R.id.chongzhi);
        WalletControlActivity c = follow(WalletControlActivity.class);
        click(c, R.id.zfbid);
        InfoEditActivity edit = follow(InfoEditActivity.class);
        assertEquals("支付宝账号", text(edit, R.id.tv_title));
        // Saving with the field empty is refused (支付宝账号不能为空, account may not be empty).
        click(edit, R.id.title_bar_right_layout);
        assertEquals("支付宝账号不能为空", lastToast());
        type(edit, R.id.et_edit_content, "13900000009");
        click(edit, R.id.title_bar_right_layout);
        // A valid save closes the editor, and the backend stores the value as aliAccount.
        assertTrue(edit.isFinishing());
        assertEquals("13900000009", me().get("aliAccount").getAsString());
    }

    @Test
    public void withdrawingWithThePayPasswordLowersTheBalanceByTheAmount() {
        WalletActivity w = wallet();
        click(w, R.id.tixian);
        CashWithdrawalActivity cash = follow(CashWithdrawalActivity.class);
        // The withdrawable figure is balance4Dynamic, 1000000 fen, shown as 10000.0元; the card
        // line ends with the card's last four digits.
        assertEquals("10000.0元", text(cash, R.id.tv_cash_withdrawal_money));
        assertEquals("中国工商银行-储蓄卡（尾号3445）", text(cash, R.id.tv_bank_detail_cash));
        // The title-bar right button opens the withdrawal notes page.
        click(cash, R.id.title_bar_right_layout);
        assertEquals("提现说明", text(follow(WalletWebActivity.class), R.id.tv_title));

        type(cash, R.id.et_money, "100");
        // Withdrawing first asks for the pay password on the verify variant of SetPayPwdActivity
        // (验证密码).
        click(cash, R.id.tv_cash_drawal);
        SetPayPwdActivity verify = follow(SetPayPwdActivity.class);
        assertEquals("验证密码", text(verify, R.id.tv_set_pwd));
        // The right password lets the backend debit the request. 100 yuan is 10000 fen, taken from
        // both figures: 1000000 to 990000 withdrawable and 1268000 to 1258000 in total. The wallet
        // screen underneath then shows 9900.00 and 12580.00.
        keyIn(verify, PAY_PASSWORD);
        assertEquals("提现成功", lastToast());
        assertTrue(cash.isFinishing());
        assertEquals(990000, account().get("balance4Dynamic").getAsInt());
        assertEquals(1258000, account().get("balance").getAsInt());
        assertEquals("9900.00", text(w, R.id.tv_withdrawable_cash));
        assertEquals("12580.00", text(w, R.id.zhye));
    }

    // withdrawal rules
    @Test
    public void aWithdrawalMustBeTenToTenThousandYuan() {
        signIn();
        CashWithdrawalActivity cash = start(CashWithdrawalActivity.class, new Intent());
        // Below ten yuan the button stays disabled, so no request can be sent.
        type(cash, R.id.et_money, "5");
        assertFalse(cash.findViewById(R.id.tv_cash_drawal).isEnabled());
        // Above the 10000 yuan daily limit the screen refuses with a toast and opens no password
        // screen.
        type(cash, R.id.et_money, "20000");
        click(cash, R.id.tv_cash_drawal);
        assertEquals("当天总提现金额不能大于10000元", lastToast());
        assertNull(nextStarted());
    }

    // a withdrawal with fen
    @Test
    public void aWithdrawalOfYuanAndFenTakesExactlyThoseFen() {
        signIn();
        CashWithdrawalActivity cash = start(CashWithdrawalActivity.class, new Intent());
        // 19.99 yuan must reach the backend as exactly 1999 fen, leaving 1000000 - 1999 = 998001.
        type(cash, R.id.et_money, "19.99");
        click(cash, R.id.tv_cash_drawal);
        keyIn(follow(SetPayPwdActivity.class), PAY_PASSWORD);
        assertEquals("提现成功", lastToast());
        assertEquals(1000000 - 1999, account().get("balance4Dynamic").getAsInt());
    }

    // a wrong pay password
    @Test
    public void aWrongPayPasswordIsRefusedAndTheFifthLocksIt() {
        signIn();
        CashWithdrawalActivity cash = start(CashWithdrawalActivity.class, new Intent());
        type(cash, R.id.et_money, "100");
        click(cash, R.id.tv_cash_drawal);
        SetPayPwdActivity verify = follow(SetPayPwdActivity.class);
        // The backend counts failures and answers with failure state 0 while there are fewer than
        // five. Each of the first four wrong entries shows the retry dialog, whose tv_no_dialog
        // button closes it before the next try.
        for (int i = 1; i <= 4; i++) {
            keyIn(verify, "000000");
            assertEquals("支付密码错误，请重试", dialogText());
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_dialog));
        }
        // The fifth failure reaches the limit of five, so the backend locks the password for 1800
        // seconds and the dialog reports the lock.
        keyIn(verify, "000000");
        assertEquals("支付密码错误超过5次账户被锁定，请点击忘记密码进行找回或31分钟后重试", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_dialog));
        // While the lock holds, even the right password is refused, because the backend checks the
        // lock before comparing. The screen stays open and the withdrawable 1000000 fen is
        // untouched.
        keyIn(verify, PAY_PASSWORD);
        assertTrue(dialogText().startsWith("支付密码错误超过5次账户被锁定"));
        assertFalse(verify.isFinishing());
        assertEquals(1000000, account().get("balance4Dynamic").getAsInt());
    }

    @Test
    public void aBankCardIsBoundAndThenChanged() {
        signIn();
        // With no bank object the wallet shows 未绑定 (not bound), and the bank card screen opens in
        // bind mode.
        me().remove("bank");
        WalletActivity w = start(WalletActivity.class, new Intent().putExtra("type", "个人账户余额"));
        assertEquals("未绑定", text(w, R.id.state));
        click(w, R.id.yhxxrz);
        BankCardActivity bind = follow(BankCardActivity.class);
        // The bind button stays disabled until the form is complete, and the change link stays
        // hidden while there is no card.
        assertFalse(bind.findViewById(R.id.tv_bank_card_binding).isEnabled());
        assertEquals(View.GONE, bind.findViewById(R.id.tv_right_text).getVisibility()); // no card to change yet
        type(bind, R.id.et_bank_username, "张三");
        type(bind, R.id.et_phone, "13800000001");
        type(bind, R.id.et_bank_card, "6217000010001234567");
        // Focus moves to the card field and then away from it, so the screen's lookup on leaving
        // that field runs; idle() lets its answer arrive.
        bind.findViewById(R.id.et_bank_card).requestFocus();
        bind.findViewById(R.id.et_phone).requestFocus(); // leaving the card field looks the bank up
        idle();
        // The bank comes from the card number's leading digits and the tail from its last four, so
        // ...1234567 gives 4567.
        assertEquals("中国建设银行-储蓄卡（尾号4567）", text(bind, R.id.tv_bank_detail));
        click(bind, R.id.tv_bank_card_binding);
        assertEquals("绑定成功", lastToast());
        assertEquals("6217000010001234567", me().getAsJsonObject("bank").get("account").getAsString());
        assertEquals("中国建设银行", me().getAsJsonObject("bank").get("bankName").getAsString());
        // The wallet underneath shows the card as bound without being restarted.
        assertEquals("已绑定", text(w, R.id.state));

        click(w, R.id.yhxxrz);
        BankCardActivity card = follow(BankCardActivity.class);
        // With a card bound, the change link is shown.
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_right_text).getVisibility());
        click(card, R.id.tv_right_text);
        UpdateBankCardActivity change = follow(UpdateBankCardActivity.class);
        type(change, R.id.et_bank_card, "6228480010009876543");
        // Typing a new number does not enable the button; idle() lets the bank lookup finish,
        // after which saving succeeds.
        assertFalse(change.findViewById(R.id.tv_bank_card_binding).isEnabled()); // until the new card's bank is known
        idle();
        click(change, R.id.tv_bank_card_binding);
        assertEquals("修改成功", lastToast());
        // The backend replaces the whole bank object, so the holder's name survives only if the
        // change screen sends it again, which the last assertion checks.
        assertEquals("6228480010009876543", me().getAsJsonObject("bank").get("account").getAsString());
        assertEquals("中国农业银行", me().getAsJsonObject("bank").get("bankName").getAsString());
        assertEquals("张三", me().getAsJsonObject("bank").get("accountName").getAsString());
    }

    @Test
    public void thePayPasswordIsChangedAndAForgottenOneReset() {
        WalletActivity w = wallet();
        click(w, R.id.rl_password_set);
        PasswordSecuritySetActivity security = follow(PasswordSecuritySetActivity.class);
        click(security, R.id.rl_update_pay_pwd);
        SetPayPwdActivity change = follow(SetPayPwdActivity.class);
        assertEquals("修改密码", text(change, R.id.tv_set_pwd));
        // Changing the password starts by checking the current one; only then does the hint ask
        // for the new one, which is entered twice.
        keyIn(change, PAY_PASSWORD);
        assertEquals("请设置支付密码", text(change, R.id.tv_set_pwd_hint));
        keyIn(change, "111111");
        keyIn(change, "111111");
        // The backend checks the old password before storing the new one.
        assertEquals("111111", me().getAsJsonObject("secret").get("payPassword").getAsString());

        // The security screen is still open beneath, so the forgotten-password path starts from
        // it.
        click(security, R.id.rl_forget_pay_pwd);
        ForgetPayPwdActivity forget = follow(ForgetPayPwdActivity.class);
        type(forget, R.id.et_forget_name, "张三");
        type(forget, R.id.et_forget_card, "110101199001011234");
        click(forget, R.id.tv_forget_next_pay);
        ForgetPayPwdCodeActivity code = follow(ForgetPayPwdCodeActivity.class);
        // The code screen shows the account phone with its middle four digits masked.
        assertEquals("138****0001", text(code, R.id.tv_forget_phone_title));
        // The code the backend last issued for PHONE is entered, which its reset check accepts.
        type(code, R.id.et_forget_code_pay, backend.lastCode(PHONE));
        click(code, R.id.tv_forget_pay);
        SetPayPwdActivity reset = follow(SetPayPwdActivity.class);
        keyIn(reset, "222222");
        keyIn(reset, "222222");
        assertEquals("222222", me().getAsJsonObject("secret").get("payPassword").getAsString());
        // After the reset the whole flow closes after a delay, so the set, code and name screens
        // must all be finishing.
        wait(Duration.ofSeconds(2));
        assertTrue(reset.isFinishing() && code.isFinishing() && forget.isFinishing());
    }

    // pay password rules
    @Test
    public void aForgottenPayPasswordNeedsTheRealNameIdNumberAndSmsCode() {
        signIn();
        ForgetPayPwdActivity forget = start(ForgetPayPwdActivity.class, new Intent());
        // The name is asked for before the ID number, each with its own toast.
        click(forget, R.id.tv_forget_next_pay);
        assertEquals("请输入实名认证姓名", lastToast());
        type(forget, R.id.et_forget_name, "张三");
        click(forget, R.id.tv_forget_next_pay);
        assertEquals("请输入实名认证证件号", lastToast());
        // An ID number that differs from the seeded one in its last four digits must not lead on
        // to the code screen.
        type(forget, R.id.et_forget_card, "110101199001019999");
        click(forget, R.id.tv_forget_next_pay);
        assertNull(nextStarted());

        type(forget, R.id.et_forget_card, "110101199001011234");
        click(forget, R.id.tv_forget_next_pay);
        ForgetPayPwdCodeActivity code = follow(ForgetPayPwdCodeActivity.class);
        click(code, R.id.tv_forget_pay);
        assertEquals("请输入验证码", lastToast());
        // Whatever code was sent, a different six digits is typed: 111111 if the real one is
        // 000000, else 000000. The entry is therefore always wrong, and no set screen opens.
        type(code, R.id.et_forget_code_pay, "000000".equals(backend.lastCode(PHONE)) ? "111111" : "000000");
        click(code, R.id.tv_forget_pay);
        assertNull(nextStarted());
    }

    @Test
    public void incomeAndExpenseDetailsListTheLedgerNewestFirst() {
        WalletActivity w = wallet();
        click(w, R.id.rl_bill_details);
        WalletListActivity list = follow(WalletListActivity.class);
        // Ledger rows come back newest first. The top row is a withdrawal of 1000.00 shown with a
        // minus sign, and the next is an income of 580.00 shown with a plus.
        View first = row(list, R.id.rv_wallet_details, 0);
        assertEquals("-1000.00", text(first, R.id.jine));
        assertEquals("提现", text(first, R.id.moneytype));
        assertEquals("+580.00", text(row(list, R.id.rv_wallet_details, 1), R.id.jine));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_wallet_details)).getAdapter().getItemCount());
    }

    @Test
    public void withdrawalRecordsShowTheTotalAndEachWithdrawal() {
        WalletActivity w = wallet();
        click(w, R.id.rl_received_record);
        WithdrawalsRecordActivity records = follow(WithdrawalsRecordActivity.class);
        // The backend's total counts withdrawals in every state except failed (2) and rejected
        // (4).
        assertEquals("已提现：1000.00", text(records, R.id.tv_with_all_money));
        View first = row(records, R.id.rv_withdra_record, 0);
        // Each row shows its amount after a ￥ sign, followed by its order number.
        assertEquals("￥ 1000.0", text(first, R.id.tv_withdra_money));
        assertEquals("TX20250527001", text(first, R.id.tv_withdra_orderno));
    }

    @Test
    public void theCreditFundShowsItsBalanceRowsAndRules() {
        WalletActivity w = wallet();
        click(w, R.id.rl_credit_fund);
        CreditFundActivity credit = follow(CreditFundActivity.class);
        assertEquals("50.00", text(credit, R.id.tv_user_credit));
        assertEquals("0.00", text(credit, R.id.tv_freezing_credit));
        View first = row(credit, R.id.rv_creditfund_list, 0);
        assertEquals("准时到达奖励", text(first, R.id.tv_credit_name));
        assertEquals("+30.00", text(first, R.id.tv_credit_money));
        // The title-bar button opens the credit fund rules page.
        click(credit, R.id.title_bar_right_layout);
        follow(CreditFundWebActivity.class);
    }

    @Test
    public void frozenAmountsListEachFreeze() {
        WalletActivity w = wallet();
        click(w, R.id.rl_freezing_details);
        FreezingDetailsActivity frozen = follow(FreezingDetailsActivity.class);
        View first = row(frozen, R.id.rv_freezing_details, 0);
        // The backend lists freezes newest first, so row 0 is the latest freeze, shown with its
        // amount, order number and reason.
        assertEquals("￥ 2680.0", text(first, R.id.tv_freezing_money));
        assertEquals("R2025060108", text(first, R.id.tv_freezing_orderno));
        assertEquals("质保期押金", text(first, R.id.tv_freezing_type));
    }
}
