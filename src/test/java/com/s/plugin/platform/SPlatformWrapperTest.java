/*
 * Drives SPlatformWrapper against the MoWan SDK classes under Robolectric and checks the exact
 * sequence of listener reports kept in an Example.Results list. Each test calls start, acts, then
 * advances the main looper with idle so posted work and dialog clicks run. The helpers always act
 * on ShadowAlertDialog's latest dialog, so order of dialogs matters. Effects on the SDK side are
 * checked through the lines logged under the MoWanGame tag, and plug-in-only options through those
 * under SPlugin, both read back with logs.
 */
package com.s.plugin.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.mowan.sysdk.database.UserHelper;
import com.mowan.sysdk.main.MoWanGame;
import com.s.core.plugin.share.SharePlugin;
import com.s.plugin.platform.entity.SAppInfo;

import java.security.Permission;
import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {
    private final Example.Results results = new Example.Results();
    /**
     * A mutable HashMap handed to init by reference, so a test can remove or change clientKey
     * between calls and the stored map changes with it.
     */
    private final Map<String, String> params = new HashMap<>(Map.of("appid", "1", "clientKey", "k"));
    private final SPlatformWrapper wrapper = new SPlatformWrapper();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void start() {
        wrapper.init(activity, new SAppInfo(0), params, results);
    }

    private static void idle(long millis) {
        // Advances the paused main looper by millis and runs the tasks due in that window; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void press(int which) {
        // Clicks the given button of the last dialog shown, then runs any main-looper work the
        // click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle(0);
    }

    private static void confirm(String message) {
        // Fails if the latest dialog shows a different message; otherwise accepts it with the
        // positive button.
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private static void login(String account) {
        // The login dialog appears one second after the request, as the second test checks. After
        // the wait, the latest dialog's view is the account EditText.
        idle(1000);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(account);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private static String logs(String tag) {
        // Joins all messages logged under tag, oldest first, separated by ", ". Keeping that order
        // lets tests check sequences with matches or endsWith.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining(", "));
    }

    @Test
    public void initFailureIsReportedAndLoginRequestedMeanwhileRunsOnceInitSucceeds() {
        // With clientKey missing, init fails through a 初始化失败 dialog, and confirming it gives the
        // first report. An empty clientKey then fails with the SDK's own message. Only the
        // non-empty key lets the last doLogin yield an init success and then a verified login.
        params.remove("clientKey");
        start();
        confirm("初始化失败");
        params.put("clientKey", "");
        wrapper.doLogin();
        params.put("clientKey", "k");
        wrapper.doLogin();
        login("bob");
        assertEquals(List.of("onInitSDKFailure 初始化失败", "onInitSDKFailure appId或clientKey为空", "onInitSDKSuccess",
                "onLoginVerify"), results);
    }

    @Test
    public void loginAfterOneSecondHandsTheUserOnOrReportsCancelFromItsDialog() {
        start();
        wrapper.doLogin();
        // At 999 ms no dialog has appeared yet; one more millisecond brings up the login dialog.
        idle(999);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(1);
        press(AlertDialog.BUTTON_NEGATIVE);
        // The cancel is not reported yet: results holds only onInitSDKSuccess until the 登录取消
        // dialog is confirmed.
        assertEquals(1, results.size());
        confirm("登录取消");
        wrapper.doLogin();
        login("alice");
        assertEquals(List.of("onInitSDKSuccess", "onLoginFailure 登录取消", "onLoginVerify"), results);
        // userID and token in the user map must equal the uid and token that UserHelper holds for
        // alice.
        assertEquals(UserHelper.getSmallUserInfo().getUid(), wrapper.getUser().get("userID"));
        assertEquals(UserHelper.getSmallUserInfo().getToken(), wrapper.getUser().get("token"));
    }

    @Test
    public void accountSwitchReportsLogoutThenLogsInAgain() {
        start();
        wrapper.doLogin();
        login("a");
        // Account switch clears the user at once and opens a fresh login. The exit dialog's
        // neutral button also switches account, which gives a second logout report before login c.
        wrapper.doAccountSwitch();
        assertNull(wrapper.getUser());
        login("b");
        wrapper.doExit();
        press(AlertDialog.BUTTON_NEUTRAL);
        login("c");
        assertEquals(List.of("onInitSDKSuccess", "onLoginVerify", "onAccountSwitchLogoutSuccess",
                "onLoginVerify", "onAccountSwitchLogoutSuccess", "onLoginVerify"), results);
    }

    @Test
    public void roleReportsCarryTheirTypeAndTheNewLevel() {
        start();
        // Only isNewRole is given, so the base class defaults the numbers to 0. The expected
        // dataTypes are 2 for true and 3 for false, then 4 for the upgrade, carrying roleLevel 13.
        wrapper.setRoleInfo(Map.of("isNewRole", "true"));
        wrapper.setRoleInfo(Map.of("isNewRole", "false"));
        wrapper.onRoleLevelUpgrade(13);
        assertTrue(logs("MoWanGame").matches(".*dataType=2.*dataType=3.*dataType=4.*roleLevel=13.*"));
    }

    @Test
    public void payHandsTheOrderIdToTheSdkAndReportsItsAnswer() throws Exception {
        start();
        // Only orderId is passed, and it must reach the SDK as the pay parameter extension. The
        // refused payment must lead to a 支付未完成 dialog, and confirming it reports the fixed 支付失败
        // error.
        wrapper.doPay(Map.of("orderId", "o-1"));
        assertTrue(logs("MoWanGame").contains("extension=o-1"));
        confirm("支付未完成");
        // The private static paid flag is set through reflection for one call. It is reset in
        // finally so that later code sees an unpaid SDK even if doPay throws.
        var paid = MoWanGame.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.setBoolean(null, true);
        try {
            wrapper.doPay(Map.of("orderId", "o-2"));
        } finally {
            paid.setBoolean(null, false);
        }
        // A successful pay must leave no dialog on screen.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("onInitSDKSuccess", "onPayFailure 支付失败", "onPaySuccess"), results);
    }

    @Test
    public void exitReportsType5FinishesTheActivityAndEndsTheProcess() {
        start();
        wrapper.doExit();
        // System.exit would end the test JVM, so this manager turns it into a SecurityException
        // carrying the status. The empty checkPermission lets every other check pass, including
        // removing the manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> press(AlertDialog.BUTTON_POSITIVE))
                    .getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Besides exiting with status 0, the wrapper must submit dataType=5 and finish the
        // activity.
        assertTrue(logs("MoWanGame").contains("dataType=5"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void antiAddictionQueryAnswers2() {
        start();
        wrapper.doAntiAddictionQuery();
        // Index 1, because index 0 holds the init report from start.
        assertEquals("onAntiAddictionQuerySuccess 2", results.get(1));
    }

    @Test
    public void lifecycleReachesTheSdkAfterTheBase() {
        start();
        wrapper.doLogin();
        login("a");
        wrapper.onBackPressed();
        // The back press must leave no logged-in user, so getSmallUserInfo returns a UserInfo
        // whose fields are all null.
        assertNull(UserHelper.getSmallUserInfo().getUsername());
        wrapper.onRequestPermissionsResult(7, new String[] {"p"}, new int[] {0});
        wrapper.onDestroy();
        // grantResults prints as [0], and onDestroyed must be the last line logged under
        // MoWanGame.
        assertTrue(logs("MoWanGame").endsWith("onRequestPermissionsResult 7 [0], onDestroyed"));
        // The base onDestroy cleared the init flags, so this doLogin must report onInitSDKSuccess
        // again. No login follows, because the looper is not advanced.
        wrapper.doLogin();
        assertEquals(List.of("onInitSDKSuccess", "onLoginVerify", "onInitSDKSuccess"), results);
    }

    @Test
    public void channelInfo() {
        start();
        // al must return a map equal to the params given to init, and getUser must be null before
        // any login.
        assertEquals(Arrays.asList("mowan", "mowan", "5.0", 0, params, false, null),
                Arrays.asList(wrapper.getPlatformKey(), wrapper.ak(), wrapper.getPlatformSDKVersion(), wrapper.getTag(),
                        wrapper.al(), wrapper.hasPlatformUserCenter(), wrapper.getUser()));
    }

    @Test
    public void optionsOnlyLog() {
        start();
        wrapper.onRoleNameUpdate("n");
        wrapper.doEnterPlatform();
        wrapper.doShowCloseAccount();
        wrapper.doShowTimeLimitDiscount();
        wrapper.setHoverButtonLocation(2);
        wrapper.setHoverButtonHidden(null);
        // Each option only logs ClassName->method plus its argument under SPlugin. The replace
        // strips the class prefix so the joined lines compare as plain text.
        assertEquals("onRoleNameUpdate newName:n, doEnterPlatform, doShowCloseAccount, doShowTimeLimitDiscount, "
                + "setHoverButtonLocation location:2, setHoverButtonHidden isHidden:null",
                logs("SPlugin").replace(SPlatformWrapper.class.getName() + "->", ""));
    }

    @Test
    public void sharePluginHasTag1AndLogsEachForm() {
        // An empty anonymous subclass adds nothing of its own, so the three doShare forms and tag
        // 1 are what SharePlugin provides.
        SharePlugin share = new SharePlugin() {
        };
        Map<String, Object> contents = Map.of("title", "t");
        share.doShare(contents);
        share.doShare(contents, 3);
        share.doShare(contents, new int[] {1});
        assertEquals(1, share.getTag());
        // Removing the shared contents prefix leaves only what each form adds. The int[] prints in
        // its default [I@ form with a varying hash, so only the start is compared.
        assertTrue(logs("SPlugin").replace(share.getClass().getName() + "->doShare contents:{title=t}", "")
                .startsWith(", \ttoSocial:3, \ttoSocials:[I@"));
    }
}
