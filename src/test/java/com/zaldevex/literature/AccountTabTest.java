/*
 * Robolectric tests of the account tab and the screens it opens, run against a fake server whose
 * account and app data the tests change. Helpers from AppTest such as main(), login(), open(),
 * type() and waitFor() start activities, sign a user in, follow a click to the next screen and
 * poll until a condition holds, because the screens fill in after asynchronous loads. The update
 * test restores the app version in finally, so later tests see the default again.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.zaldevex.literature.activity.SignActivity;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.Constant;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTabTest extends AppTest {

    /**
     * Reads a TextView's text by id; the id must name a TextView on that activity.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsTheGuestThenTheLoggedInReaderAlsoAfterARestart() throws Exception {
        Activity main = main();
        main.findViewById(R.id.tab_account).performClick();
        assertEquals("游客", text(main, R.id.no_user));
        // Clears the account's messages_read field before logging in; the check below expects the
        // message count to show 2.
        server.accounts.user("reader01").remove("messages_read");
        login("reader01", "secret01");
        // Clearing the cached user makes the new main activity rebuild the logged-in state from
        // what was stored, not from memory, as after a restart.
        ReaderApplication.user = null;
        Activity again = main();
        String votes = server.accounts.user("reader01").get("recommendedVotes").getAsString();
        // Waits for all four fields together because they fill in after network loads; the vote
        // count is read from the server, not written into the test.
        waitFor(() -> text(again, R.id.tuijian_num).equals(votes) && text(again, R.id.vip_level_user).equals("LV.3")
                && text(again, R.id.tv_inviteNumber).equals("R1001") && text(again, R.id.informationNum).equals("2"));
    }

    @Test
    public void profileWithoutMailOffersToSetOne() throws Exception {
        // reader05 has no email on the server, so the field stays empty and shows its hint
        // instead.
        Activity edit = open(login("reader05", "secret05"), R.id.rl_title);
        waitFor(() -> text(edit, R.id.update_nickname).equals("reader05"));
        assertEquals("", text(edit, R.id.update_email));
        assertEquals("设置邮箱", ((TextView) edit.findViewById(R.id.update_email)).getHint().toString());
    }

    @Test
    public void signInGivesCouponsOnceADayThenOpensTheCalendar() throws Exception {
        Activity main = login("reader03", "secret03");
        // The button must show its unsigned label before the click, so reader03 has not signed in
        // yet.
        waitFor(() -> text(main, R.id.sign_tv).equals("签到"));
        main.findViewById(R.id.sign_tv).performClick();
        waitFor(() -> text(main, R.id.sign_tv).equals("已签到"));
        // Signing in grants two coupons: both the coupon count and the dialog must show 2.
        waitFor(() -> text(main, R.id.anye_book_volume_num).equals("2"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("获取2张书券", ((TextView) dialog.findViewById(R.id.get_book_coups)).getText().toString());
        // A second click on the already signed button opens the calendar screen instead of signing
        // in again.
        main.findViewById(R.id.sign_tv).performClick();
        Activity sign = Screens.next(main);
        assertTrue(sign instanceof SignActivity);
        // The month summary must end with the one-day count from this sign-in.
        waitFor(() -> text(sign, R.id.sign_month).endsWith("已签到1天"));
    }

    @Test
    public void checkForUpdateOffersANewerVersion() throws Exception {
        Activity main = main();
        main.findViewById(R.id.tab_account).performClick();
        // Raises the server's latest version so the check finds an update; finally sets it back to
        // 1.0.0 so other tests see none.
        server.data.getAsJsonObject("app").addProperty("latest_version", "1.3.0");
        try {
            main.findViewById(R.id.updatelayout).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.download_version) != null);
            assertEquals("发现新版本 1.3.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.download_version)).getText().toString());
        } finally {
            server.data.getAsJsonObject("app").addProperty("latest_version", "1.0.0");
        }
    }

    @Test
    public void settingsKeepTheTurnWayPushAndClearTheCache() throws Exception {
        Activity main = main();
        main.findViewById(R.id.tab_account).performClick();
        File cached = new File(Constant.PATH_TXT, "cached.txt");
        cached.getParentFile().mkdirs();
        // A 1536-byte file in the text cache; 1536 / 1024 = 1.5, so the settings screen must show
        // 1.5K.
        java.nio.file.Files.write(cached.toPath(), new byte[1536]);
        Activity setting = open(main, R.id.albumlayout);
        waitFor(() -> text(setting, R.id.cach_size_tv).equals("1.5K"));
        Activity turnWay = open(setting, R.id.rl_tuan_page);
        // Choosing cover turning stores turn way 2; the default read here, 1, would mean nothing
        // was saved.
        turnWay.findViewById(R.id.turn_cover).performClick();
        assertEquals(2, SharedPreferencesUtil.getInstance().getInt("read_turn_way", 1));
        // Resuming the settings screen makes it read the stored turn way again and show its label.
        Screens.resume(setting);
        assertEquals("左右覆盖", text(setting, R.id.tuan_current_way));
        ((SwitchButton) setting.findViewById(R.id.switch_button_auto_lock)).setChecked(true);
        Screens.idleUntil(() -> true);
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("iskeepon"));
        ((SwitchButton) setting.findViewById(R.id.switch_button_receive_notice)).setChecked(true);
        Screens.idleUntil(() -> true);
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("isReceiveNotice"));
        assertTrue(Screens.texts(setting.getWindow().getDecorView()).contains("关闭推送通知"));
        // Clearing the cache must delete the file created above and show the success toast.
        setting.findViewById(R.id.rl_clean).performClick();
        waitForToast("清理成功，阅读更轻松！");
        assertFalse(cached.exists());
        Activity about = open(setting, R.id.about_rl);
        waitFor(() -> text(about, R.id.about_content).startsWith("文学阅读"));
        Activity privacy = open(setting, R.id.rl_yinse);
        // The privacy page loads its HTML through loadDataWithBaseURL, so the test waits for the
        // WebView shadow to record that call and then checks its content.
        waitFor(() -> Shadows.shadowOf((WebView) privacy.findViewById(R.id.adv_web)).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf((WebView) privacy.findViewById(R.id.adv_web)).getLastLoadDataWithBaseURL().data.contains("隐私政策"));
    }

    @Test
    public void profileEditTakesTheMailBackAndSaves() throws Exception {
        Activity main = login("reader01", "secret01");
        Activity edit = open(main, R.id.rl_title);
        waitFor(() -> text(edit, R.id.update_email).equals("reader01@example.com"));
        Activity mail = open(edit, R.id.update_email);
        type(mail, R.id.update_mail_et_E_mail, "not-a-mail");
        mail.findViewById(R.id.submit_save).performClick();
        // An invalid address keeps the mail screen open; the valid one below hands the address
        // back to the edit screen.
        assertFalse(mail.isFinishing());
        Screens.idleUntil(() -> true);
        type(mail, R.id.update_mail_et_E_mail, "new01@example.com");
        mail.findViewById(R.id.submit_save).performClick();
        assertEquals("new01@example.com", text(edit, R.id.update_email));
        type(edit, R.id.update_nickname, "读者一号");
        edit.findViewById(R.id.update_save).performClick();
        // The test waits for the edit screen to finish before reading the saved nickname and email
        // from the server account.
        waitFor(edit::isFinishing);
        assertEquals("读者一号", server.accounts.user("reader01").get("nickname").getAsString());
        assertEquals("new01@example.com", server.accounts.user("reader01").get("email").getAsString());
    }

    @Test
    public void messagesHelpAndFeedback() throws Exception {
        Activity main = login("reader01", "secret01");
        Activity messages = open(main, R.id.information);
        // The list counts are polled because the items arrive after the screen opens: two
        // messages, then three help entries.
        waitFor(() -> ((ListView) messages.findViewById(R.id.information_list)).getCount() == 2);
        Activity help = open(main, R.id.help_rl);
        waitFor(() -> ((ListView) help.findViewById(R.id.information_list)).getCount() == 3);
        Activity options = open(main, R.id.optionslayout);
        waitFor(() -> text(options, R.id.options_notice).length() > 0);
        options.findViewById(R.id.options_submit).performClick();
        // Empty feedback only raises this toast.
        assertEquals("请输入您的意见", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(options, R.id.options_content, "希望增加听书功能");
        options.findViewById(R.id.options_submit).performClick();
        waitFor(options::isFinishing);
        assertTrue(server.data.getAsJsonArray("feedback").toString().contains("希望增加听书功能"));
        // The first feedback entry must carry the logged-in user's id, compared as a string.
        assertEquals(CommonApp.user.getUserid() + "", server.data.getAsJsonArray("feedback").get(0).getAsJsonObject().get("userid").getAsString());
    }
}
