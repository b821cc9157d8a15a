/*
 * Robolectric tests of the finance records, the settlement list, and the wallet with its withdraw,
 * transfer and sync flows, each driven through AppDriver from a signed-in start. Amounts are
 * checked against a starting state of 5000.00 in the main wallet and 800.00 and 300.00 in the
 * te_one and te_two wallets. The helpers read a TextView by key, count adapter rows in recycle,
 * assert several texts at once, and answer the newest date dialog. Two tests run one opening step
 * under down(true) and then check that scrolling to the end still fills the list.
 */
package selsalor.com.weilaistore.jobs;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selsalor.com.weilaistore.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static AppDriver wallet() {
        return new AppDriver().signIn().tap("我的").tap("我的钱包");
    }

    private static String text(AppDriver app, String key) {
        return ((TextView) app.find(key)).getText().toString();
    }

    private static int rows(AppDriver app) {
        return ((RecyclerView) app.find("recycle")).getAdapter().getItemCount();
    }

    private static void assertShows(AppDriver app, String... texts) {
        String screen = app.screen();
        // The failure message carries the whole screen text, so a missing value can be seen in
        // context.
        for (String t : texts) assertTrue(t + " in\n" + screen, screen.contains(t));
    }

    private static void pickDay(AppDriver app, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so the calendar month is lowered by one: May, 5,
        // is passed as 4.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    @Test
    public void j41FinanceRecordsByTypeAndDay() {
        AppDriver app = new AppDriver().signIn().tap("te_finance");
        assertEquals("FinanceOneActivity", app.activity().getClass().getSimpleName());
        assertShows(app, "线上订单 202505200005", "39.90", "到店支付", "代金券");
        app.tap("te_fenyong");
        assertShows(app, "分佣收入", "8.5", "3.2", "分佣");
        app.tap("te_select");
        pickDay(app, 2025, 5, 21);
        assertShows(app, "8.5");
        // Limited to 2025-05-21, the commission list keeps 8.5 and drops 3.2, which is from
        // another day.
        assertFalse(app.screen().contains("3.2"));
    }

    @Test
    public void j42SettlementBySourceAndDay() {
        AppDriver app = new AppDriver().signIn().tap("te_finance").tap("toolbar_right");
        assertEquals("YixiubiActivity", app.activity().getClass().getSimpleName());
        assertShows(app, "交易币结算单", "锁客订单结算", "锁客到店结算", "119.70");
        app.tap("te_kuajie");
        assertShows(app, "跨界订单结算", "25.00");
        app.tap("te_line");
        assertShows(app, "线下收款结算", "120.00");
        app.tap("te_suoke").tap("te_select");
        pickDay(app, 2025, 5, 22);
        // Limited to 2025-05-22, the 锁客 tab keeps the 79.80 in-store settlement and loses the
        // order settlement.
        assertShows(app, "锁客到店结算", "79.80");
        assertFalse(app.screen().contains("锁客订单结算"));
    }

    @Test
    public void j42SettlementLoadMoreAfterFailure() {
        AppDriver app = new AppDriver().signIn().tap("te_finance");
        // Only the opening of the settlement screen runs under down(true); scrolling to the end
        // afterwards must still load the list.
        app.down(true).tap("toolbar_right").down(false);
        assertShows(app.scrollToEnd("recycle_order_all"), "锁客订单结算", "119.70");
    }

    @Test
    public void j43WalletBalancesAndPagedLogs() {
        AppDriver app = wallet();
        assertEquals("5000.00", text(app, "te_money"));
        // The main wallet offers withdraw and transfer but no sync; the te_one wallet below swaps
        // them.
        assertTrue(app.screen().contains("#te_put") && app.screen().contains("#te_transfer"));
        assertFalse(app.screen().contains("#te_synchronization"));
        assertEquals(10, rows(app));
        app.scrollToEnd("recycle");
        // The first load shows 10 logs, and scrolling to the end adds the next page, making 12.
        assertEquals(12, rows(app));
        app.tap("te_one");
        assertShows(app, "800.00", "同步成功");
        assertTrue(app.screen().contains("#te_synchronization"));
        assertFalse(app.screen().contains("#te_put"));
        app.tap("te_two");
        assertShows(app, "300.00", "同步审核中");
    }

    @Test
    public void j43WalletLoadMoreAfterFailure() {
        AppDriver app = new AppDriver().signIn().tap("我的");
        app.down(true).tap("我的钱包").down(false);
        // After a failed first load, scrolling to the end still brings the first page of 10.
        assertEquals(10, rows(app.scrollToEnd("recycle")));
    }

    @Test
    public void j44WithdrawToACardLowersTheBalance() {
        // cl_two opens the payment method chooser, where tapping the bank name selects the card
        // ending in 7890.
        AppDriver app = wallet().tap("te_put").tap("cl_two");
        assertEquals("SelectApyActivity", app.activity().getClass().getSimpleName());
        app.tap("招商银行");
        assertEquals("尾号7890", text(app, "te_number"));
        app.type("te_money", "100").tap("btn_confrim");
        assertEquals("PutForwardSuccessActivity", app.activity().getClass().getSimpleName());
        assertShows(app, "100", "招商银行");
        app.tap("btn_confrim");
        // 5000.00 − 100 = 4900.00, and the new log shows the withdrawal as under review, to a bank
        // card.
        assertEquals("4900.00", text(app, "te_money"));
        assertShows(app, "100.00", "提现审核中", "银行卡");
    }

    @Test
    public void j45TransferReachesTheTypedRecipient() {
        AppDriver app = wallet().tap("te_transfer");
        app.type("ed_phone", "13900000001").type("te_money", "50").tap("btn_confrim").tap("tv_confirm");
        // The code is the backend's latest one for the owner's phone; the backend checks it before
        // anything else in the transfer.
        app.type("ed_number", AppDriver.server().lastCode(AppDriver.OWNER)).tap("tv_confirm");
        assertEquals("MyWalletActivity", app.activity().getClass().getSimpleName());
        // 5000.00 − 50 = 4950.00.
        assertEquals("4950.00", text(app, "te_money"));
        assertShows(app, "转入13900000001", "50.00");
    }

    @Test
    public void j46SyncVoucherAndConsumerCoins() {
        AppDriver app = wallet().tap("te_one").tap("te_synchronization");
        app.type("te_money", "100").tap("btn_confrim");
        // 800.00 − 100 = 700.00.
        assertEquals("700.00", text(app, "te_money"));
        app.tap("te_two").tap("te_synchronization").type("te_money", "0.5").tap("btn_confrim");
        // 300.00 − 0.5 = 299.50.
        assertEquals("299.50", text(app, "te_money"));
    }

    @Test
    public void j48RevenueRecords() {
        // cl_one and cl_two open the income records of the 交易币 and 代金券 wallets, with their
        // balances.
        AppDriver app = new AppDriver().signIn().tap("cl_one");
        assertShows(app, "交易币", "5000.00", "入账记录");
        app.back().tap("cl_two");
        assertShows(app, "代金券", "800.00", "入账记录");
    }

    @Test
    public void withdrawAmountChecksAndTwoDecimals() {
        AppDriver app = wallet().tap("te_put");
        // The checks come in order: amount, then method, then balance, then zero. The toasts end
        // with a space and are matched exactly.
        app.tap("btn_confrim");
        assertEquals("请输入您的提现金额", app.latestToast());
        app.type("te_money", "10").tap("btn_confrim");
        assertEquals("请选择您的提现方式", app.latestToast());
        app.tap("cl_two").tap("te_wx");
        app.type("te_money", "5000.01").tap("btn_confrim");
        assertEquals("提现金额大于余额！ ", app.latestToast());
        app.type("te_money", "0").tap("btn_confrim");
        assertEquals("提现金额必须大于零！ ", app.latestToast());
        app.type("te_money", "12.345");
        // Typing 12.345 keeps two decimals, 12.34.
        assertEquals("12.34", text(app, "te_money"));
        app.type("te_money", ".");
        // A lone "." becomes "0.", and a 0 followed by another digit stays "0".
        assertEquals("0.", text(app, "te_money"));
        app.type("te_money", "07");
        assertEquals("0", text(app, "te_money"));
    }

    @Test
    public void transferChecksRecipientAmountAndCode() {
        AppDriver app = wallet().tap("te_transfer");
        app.tap("btn_confrim");
        // The recipient is checked before the amount; seven digits get the input_success_phone
        // string.
        assertEquals("请选择您的转账对象手机号", app.latestToast());
        app.type("ed_phone", "1390000").tap("btn_confrim");
        assertEquals(RuntimeEnvironment.getApplication().getString(selsalor.com.weilaistore.R.string.input_success_phone), app.latestToast());
        app.type("ed_phone", "13900000001").type("te_money", "6000").tap("btn_confrim");
        // 6000 is more than the 5000.00 balance.
        assertEquals("转账金额大于余额！ ", app.latestToast());
        app.type("te_money", "0").tap("btn_confrim");
        assertEquals("转账金额必须大于零！ ", app.latestToast());
        app.type("te_money", "1").tap("btn_confrim").tap("tv_confirm").tap("tv_confirm");
        // Confirming with no code typed gives this toast.
        assertEquals("请输入验证码", app.latestToast());
        app.type("ed_number", "000000").tap("tv_confirm");
        assertEquals("验证码错误", app.latestToast());
        app.type("ed_phone", "13900000009").tap("btn_confrim").tap("tv_confirm");
        app.type("ed_number", AppDriver.server().lastCode(AppDriver.OWNER)).tap("tv_confirm");
        // With the right code the backend gets past its code check, then refuses 13900000009
        // because no member has that phone.
        assertEquals("对方账号不存在", app.latestToast());
    }
}
