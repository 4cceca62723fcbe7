/*
 * Drives the sign-in, registration, password reset, profile, about and push-registration screens
 * against the stub server. It checks the toasts, stored preferences and screens each one leads to.
 * Every test opens activities through AppTestBase, which resets the server and clears preferences
 * before the test. The login helper fills both fields, clicks, settles and returns the screen, so
 * a test can see whether it finished (success) or stayed open. Some assertions read server state,
 * such as issued codes, nicknames and push ids, through the server's own accessors.
 */
package com.calretec.apps.qrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calretec.apps.qrf.feature.SplashActivity;
import com.calretec.apps.qrf.feature.home.MainActivity;
import com.calretec.apps.qrf.feature.home.personal.AboutActivity;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;
import com.calretec.apps.qrf.feature.home.personal.NickNameActivity;
import com.calretec.apps.qrf.feature.home.personal.RegisterActivity;
import com.calretec.apps.qrf.feature.home.personal.SetPwdNewActivity;
import com.calretec.apps.qrf.feature.home.personal.UserInfoActivity;
import com.calretec.apps.qrf.feature.notification.BShopQrIntentService;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.HttpUrl;
import stubserver.StubServer;

public class AccountTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static LoginActivity login(String name, String password) {
        // The "splash" extra is the one the launch screen sends when it routes a driver to login.
        // A successful login then opens the main screen.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("class", "splash"));
        type(login, R.id.user_name, name);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        // settle waits for the login request and for its answer to be handled on the main thread.
        // Without it, isFinishing would be read before the response arrives.
        settle();
        return login;
    }

    @Test
    public void launchWithoutSessionClearsItAndOpensLogin() {
        // Puts a uid in preferences with no signed-in session. The launch screen must reset it to
        // the empty string and send the driver to login with the splash extra.
        SPUtils.getInstance().put("uid", "stale");
        open(SplashActivity.class);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("class"));
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void launchWithSessionOpensMain() {
        signIn();
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginStoresSessionAndOpensMain() {
        LoginActivity login = login(USER, "123456");
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("张三", SPUtils.getInstance().getString("nickName"));
        // The session cookie alone lets a call without the header through.
        UserInfoActivity info = open(UserInfoActivity.class);
        waitFor(() -> text(info, R.id.nick_name).equals("张三"));
    }

    @Test
    public void loginMistakesToast() {
        // Both failures, a wrong password and then an empty one on a newly built login screen,
        // leave the screen open and show different toasts.
        LoginActivity login = login(USER, "wrong");
        assertFalse(login.isFinishing());
        assertEquals("密码错误", toast());
        login = login(USER, "");
        assertEquals("请输入密码", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithCodeCreatesAccount() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.mobile, "13900000001");
        register.findViewById(R.id.get_val).performClick();
        settle();
        // Right after the code request the button is disabled and shows a countdown such as "60s",
        // which is the digits-then-s form the regex matches.
        assertFalse(register.findViewById(R.id.get_val).isEnabled());
        assertTrue(text(register, R.id.get_val).matches("\\d+s"));
        // lastCode reads the code the server issued for this number, so the test can register
        // without seeing any message.
        type(register, R.id.val_code, server.lastCode("13900000001"));
        type(register, R.id.password, "pass01");
        register.findViewById(R.id.register).performClick();
        waitFor(register::isFinishing);
        assertEquals("注册成功，请登录", toast());
        assertTrue(login("13900000001", "pass01").isFinishing());
    }

    @Test
    public void resetPasswordNeedsEqualPasswords() {
        SetPwdNewActivity reset = open(SetPwdNewActivity.class);
        type(reset, R.id.mobile, USER);
        reset.findViewById(R.id.get_val).performClick();
        settle();
        type(reset, R.id.val_code, server.lastCode(USER));
        type(reset, R.id.new_password, "newpass");
        type(reset, R.id.conform_password, "other");
        reset.findViewById(R.id.reset).performClick();
        assertEquals("两次密码不一致", toast());
        // Go on the keyboard of the confirm field checks the same way.
        ((TextView) reset.findViewById(R.id.conform_password)).onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
        assertEquals("两次密码不一致", toast());
        assertFalse(reset.isFinishing());
        type(reset, R.id.conform_password, "newpass");
        reset.findViewById(R.id.reset).performClick();
        waitFor(reset::isFinishing);
        // After the reset, the old password no longer finishes the login screen and the new one
        // does, which shows the server stored the change.
        assertFalse(login(USER, "123456").isFinishing());
        assertTrue(login(USER, "newpass").isFinishing());
    }

    @Test
    public void userInfoShowsUserAndLogsOut() {
        signIn();
        UserInfoActivity info = open(UserInfoActivity.class);
        assertEquals("张三", text(info, R.id.nick_name));
        assertEquals(USER, text(info, R.id.mobile));
        // Tapping the nickname row is checked through the started intent alone; no nickname
        // activity is built here.
        info.findViewById(R.id.rl_nick_name).performClick();
        assertEquals(NickNameActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out finishes the screen and clears uid, after which a fresh launch screen routes
        // to login again.
        info.findViewById(R.id.logout).performClick();
        waitFor(info::isFinishing);
        assertEquals("", SPUtils.getInstance().getString("uid"));
        open(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void nicknameIsSavedAndBlankRefused() {
        signIn();
        NickNameActivity nick = open(NickNameActivity.class);
        // Two spaces count as blank and are refused with a toast. A name with an inner space and a
        // digit is saved exactly as typed, which the server's stored nickname confirms.
        type(nick, R.id.nick_name, "  ");
        nick.findViewById(R.id.save).performClick();
        assertEquals("请输入昵称", toast());
        type(nick, R.id.nick_name, "李四 2");
        nick.findViewById(R.id.save).performClick();
        waitFor(nick::isFinishing);
        assertEquals("李四 2", server.nickName(USER));
    }

    @Test
    public void aboutCopiesAccountAndShowsVersion() {
        AboutActivity about = open(AboutActivity.class);
        assertEquals("当前版本v1.0", text(about, R.id.app_version));
        // Clicking the address copies its displayed text to the clipboard, and the first clip item
        // is compared with that text.
        about.findViewById(R.id.official_address).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(about, R.id.official_address), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pushClientIdReachesServer() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        open(SplashActivity.class);
        // The host starts the services the push stand-in asked for: its own, then the app's intent service.
        shadowOf(app).getNextStartedService();
        Intent service = shadowOf(app).getNextStartedService();
        // Running the app's intent service with the queued intent leads to onReceiveClientId,
        // which stores the id under clientId in preferences.
        Robolectric.buildService(BShopQrIntentService.class, service).create().startCommand(0, 1);
        String clientId = SPUtils.getInstance().getString("clientId");
        assertFalse(clientId.isEmpty());
        // Opening the main screen sends the stored id to the server for the signed-in user, and
        // the wait polls the server until it has the id.
        open(MainActivity.class);
        waitFor(() -> clientId.equals(server.pushClientId(USER)));
    }

    @Test
    public void networkFailureEndsInOnError() throws Exception {
        // Keeps the port so the finally block can restart the server at the address the app was
        // pointed at.
        int port = HttpUrl.parse(server.baseUrl()).port();
        server.stop();
        // Connections kept alive from earlier calls would outlive the server.
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            LoginActivity login = login(USER, "123456");
            // onError closes the progress dialog and the driver stays on the login screen.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.isFinishing());
            assertEquals("", SPUtils.getInstance().getString("uid"));
            // The launch screen says why it goes nowhere.
            open(SplashActivity.class);
            waitFor(() -> "网络异常，请检查网络".equals(toast()));
        } finally {
            // Reassigning the shared static field matters because AppTestBase starts a new server
            // only when the field is null; otherwise it resets the existing one, so later tests
            // keep working.
            server = StubServer.start(port);
        }
    }
}
