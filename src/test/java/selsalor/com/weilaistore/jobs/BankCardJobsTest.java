/*
 * Robolectric tests for the bank-card list reached through 我的 → 我的银行卡. Both tests start from
 * addDialog, which signs in, checks that MyCardActivity is open and fills the holder and number
 * fields of the add dialog. One test adds and deletes a card; the other checks the dialog's
 * validation toasts.
 */
package selsalor.com.weilaistore.jobs;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selsalor.com.weilaistore.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

    /**
     * How the added number 6217001234567890123 is expected to appear in the list: the first four
     * digits, masked groups, and the last three digits 123.
     */
    private static final String NEW_CARD = "6217 **** **** **** 123";

    /** Signs in, opens 我的 → 我的银行卡 and fills the add dialog. */
    private AppDriver addDialog(String name, String number) {
        AppDriver app = new AppDriver().signIn().tap("我的").tap("我的银行卡");
        assertEquals("MyCardActivity", app.activity().getClass().getSimpleName());
        return app.tap("添加").type("ed_name", name).type("ed_number", number);
    }

    @Test
    public void addedCardIsListedMaskedAndDeletedCardIsGone() {
        AppDriver app = addDialog("王未来", "6217001234567890123");
        // The bank name is filled in from the number before the dialog is confirmed.
        assertEquals("建设银行", ((TextView) app.find("te_bank_name")).getText().toString());
        app.tap("tv_confirm");
        String screen = app.screen();
        assertTrue(screen, screen.contains("建设银行") && screen.contains(NEW_CARD));
        assertTrue(screen, screen.contains("6222 **** **** **** 123"));

        // Tapping the card's bank name and confirming deletes only that card; the 6222 card stays
        // listed.
        app.tap("建设银行").tap("tv_confirm");
        screen = app.screen();
        assertFalse(screen, screen.contains(NEW_CARD));
        assertTrue(screen, screen.contains("6222 **** **** **** 123"));
    }

    @Test
    public void addNeedsHolderAndKnownCardNumber() {
        AppDriver app = addDialog("", "6217001234567890123").tap("tv_confirm");
        assertEquals("请输入持卡人姓名", app.latestToast());
        app.type("ed_name", "王未来").type("ed_number", "1234567890123456").tap("tv_confirm");
        assertEquals("请输入正确的银行卡号", app.latestToast());
        app.tap("tv_cancel");
        // Splitting on #te_number gives one more part than there are matches, hence the -1; two
        // entries remain, so neither rejected add nor the cancel added a card.
        assertEquals(app.screen(), 2, app.screen().split("#te_number").length - 1);
    }
}
