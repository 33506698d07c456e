/*
 * Drives the account flows through the real screens against the stub server: registering, logging
 * out and back in, resetting a password, and signing in with WeChat. Each test reaches the login
 * screen from the main screen's account tab, then types into fields and clicks. It then waits for
 * toasts, screen changes or the codes the stub server records. Results are checked in up to three
 * places that must agree: the in-memory ReaderApplication.user, the UserTable row and the
 * LoginWayTable row. The AppTest setup clears the user and the data folder first, so every test
 * starts as a guest.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zaldevex.literature.activity.FindPassword;
import com.zaldevex.literature.activity.LoginActivity;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.literature.activity.RegisterActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.db.LoginWayTable;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.util.MD5;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountsTest extends AppTest {

    /**
     * Switches main to the account tab before clicking the title row, which for a guest opens the
     * login screen.
     */
    private Activity loginScreen() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tab_account).performClick();
        return open(main, R.id.rl_title);
    }

    @Test
    public void registerRefusesATakenNameAndAWrongCodeThenLogsTheNewReaderIn() throws Exception {
        // Registration steps are pages of a ViewPager, so progress is checked by its current item
        // rather than by a new activity.
        Activity register = open(loginScreen(), R.id.login_register);
        ViewPager steps = (ViewPager) register.findViewById(R.id.viewpager);
        // "reader01" already exists on the stub server, so the first step must refuse it with a
        // toast and stay on page 0.
        type(register, R.id.username, "reader01");
        register.findViewById(R.id.first_next_step).performClick();
        waitForToast("用户名已存在");
        type(register, R.id.username, "newreader");
        register.findViewById(R.id.first_next_step).performClick();
        // Only a free name moves the pager to the phone step, item 1.
        waitFor(() -> steps.getCurrentItem() == 1);
        type(register, R.id.phonenum, "13800000001");
        register.findViewById(R.id.btn_getVerifyCode).performClick();
        // The stub server keeps the code it sent for each phone number; its appearance shows the
        // request reached the server.
        waitFor(() -> server.accounts.codeFor("13800000001") != null);
        String code = server.accounts.codeFor("13800000001");
        // Picks a code that cannot be the real one: "1111" if the server sent "0000", otherwise
        // "0000".
        type(register, R.id.phone_verify_code, code.equals("0000") ? "1111" : "0000");
        register.findViewById(R.id.second_next_step).performClick();
        type(register, R.id.setpassowrd, "secret99");
        // The wrong code is rejected only on completion, not on the second step, so the password
        // is typed and complete clicked first.
        register.findViewById(R.id.complete).performClick();
        waitForToast("验证码错误");
        // Retyping the real code and repeating both clicks must finish registration and open main.
        type(register, R.id.phone_verify_code, code);
        register.findViewById(R.id.second_next_step).performClick();
        register.findViewById(R.id.complete).performClick();
        Activity main = Screens.next(register);
        assertTrue(main instanceof MainActivity);
        assertEquals("newreader", ReaderApplication.user.getUsername());
        assertEquals("newreader", new UserTable(RuntimeEnvironment.getApplication()).getUserFromDb().getUsername());
        // LoginWayTable keeps the password as its MD5 hash, so the expected value is hashed the
        // same way.
        assertEquals(MD5.md5("secret99"), new LoginWayTable(main).getLoginWay().getPassword());
    }

    @Test
    public void logOutThenAWrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        MainActivity main = login("reader01", "secret01");
        // Logging out must clear all three copies of the login, not only the in-memory user.
        main.findViewById(R.id.out_login).performClick();
        assertNull(ReaderApplication.user);
        assertNull(new UserTable(main).getUserFromDb());
        assertNull(new LoginWayTable(main).getLoginWay());
        // With no user the title row opens the login screen again.
        Activity login = open(main, R.id.rl_title);
        type(login, R.id.login_username, "reader01");
        type(login, R.id.login_password, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        waitForToast("用户名或密码错误");
        type(login, R.id.login_password, "secret01");
        login.findViewById(R.id.login_btn).performClick();
        // The right password finishes the login screen, and main's account tab then shows the
        // name.
        waitFor(() -> login.isFinishing());
        waitFor(() -> ((TextView) main.findViewById(R.id.user_nick)).getText().toString().equals("reader01"));
    }

    @Test
    public void resetPasswordThenTheNewOneLogsIn() throws Exception {
        Activity reset = open(loginScreen(), R.id.login_forget);
        assertTrue(reset instanceof FindPassword);
        type(reset, R.id.username, "reader02");
        reset.findViewById(R.id.btn_getVerifyCode).performClick();
        // For a reset the stub server keys the code by username, whereas registration keys it by
        // phone number.
        waitFor(() -> server.accounts.codeFor("reader02") != null);
        type(reset, R.id.phone_verify_num, server.accounts.codeFor("reader02"));
        type(reset, R.id.confirm_passowrd, "newpass2");
        reset.findViewById(R.id.anye_complete).performClick();
        waitForToast("密码修改成功");
        // Logging in with the new password proves the server stored it.
        login("reader02", "newpass2");
        assertEquals("reader02", ReaderApplication.user.getUsername());
    }

    @Test
    public void weChatButtonLogsInThroughTheServer() throws Exception {
        Activity login = loginScreen();
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.login_wechat).performClick();
        // The WeChat login completes without typing, so the test waits until the application user
        // is set.
        waitFor(() -> ReaderApplication.user != null);
        assertEquals("Wechat用户", ReaderApplication.user.getUsername());
        // This route records login way 2 in LoginWayTable.
        assertEquals(2, new LoginWayTable(login).getLoginWay().getLoginWay());
    }
}
