/*
 * Drives the game-facing GameJSBridge calls with JSON text as the game's JS sends it, on an
 * activity that startGame has launched with consent already stored and the log cleared. Replies to
 * the game are read back from the ExportJavaFunction log through reply(), SDK effects from the
 * User and Payment log tags and from toasts, and opened pages from the intents the activity
 * started. Several tests fire the QuickSDK notifiers directly or call User and Payment to act as
 * the channel, so they rely on the notifiers registered during launch. AppTestBase resets this
 * static state after each test.
 */
package gzy.sd;

import android.app.AlertDialog;
import android.content.Intent;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's calls, made as its JS makes them, on a started game. */
public class GameJSBridgeTest extends AppTestBase {
	/**
	 * The custom value is the order ID that Payment logs as c1. The amount string "6.00" is parsed
	 * into the double that is logged as 6.0.
	 */
	private static final String ORDER = "{\"custom\":\"c1\",\"productId\":\"p1\",\"amount\":\"6.00\"}";

	@Before
	public void startTheGame() {
		// Each test starts with consent stored, the engine started and an empty log, so reply()
		// only sees what the test itself caused.
		startGame();
	}

	private static String role(String callType, String roleId, String roleCreateTime) {
		// roleName is fixed to n, which is why the User log reads "role r1 n".
		return "{\"callType\":\"" + callType + "\",\"roleId\":\"" + roleId + "\",\"roleName\":\"n\",\"roleCreateTime\":\"" + roleCreateTime + "\"}";
	}

	private String viewed() {
		// Takes the next started intent, so each call uses up one, and two pages are read in the
		// order they were opened. If nothing was started, the intent is null and the call fails.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void initRepliesResultTrue() {
		GameJSBridge.init("{}");
		// Runs whatever the bridge call posted to the main looper before the reply is read.
		idle();
		assertEquals("{\"result\":true}", reply("init"));
	}

	@Test
	public void loginRepliesTheSignedInAccount() throws Exception {
		GameJSBridge.login("{}");
		idle();
		JSONObject account = new JSONObject(reply("login"));
		assertFalse(account.getString("uid").isEmpty());
		// The login reply repeats the uid as openId and the token as extInfo. channelType 1 is the
		// value Extend.getChannelType returns.
		assertEquals(account.getString("uid"), account.getString("openId"));
		assertEquals(account.getString("token"), account.getString("extInfo"));
		assertEquals(1, account.getInt("channelType"));
		assertFalse(account.getBoolean("isAppInstalled"));
	}

	@Test
	public void aFailedOrCancelledLoginReopensTheLogin() {
		GameJSBridge.login("{}");
		idle();
		// User.login signs in with a new random uid and token on every call, so a changed login
		// reply shows that a failure or a cancel started a new login.
		String first = reply("login");
		QuickSDK.getInstance().getLoginNotifier().onFailed("denied", "");
		assertEquals("登录失败: denied", ShadowToast.getTextOfLatestToast());
		String second = reply("login");
		assertNotEquals(first, second);

		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
		assertNotEquals(second, reply("login"));
	}

	@Test
	public void switchUserLogsOutAndTheSdksAccountSwitchReachesTheGame() throws Exception {
		// globalCallBack and login are called first with empty arguments, so the account switch
		// below has both to answer through.
		GameJSBridge.globalCallBack("");
		GameJSBridge.login("");
		GameJSBridge.switchUser("");
		idle();
		assertEquals("", reply("switchUser"));

		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
		assertEquals("{\"apiType\":5}", reply("globalCallBack"));
		// The switch reaches the game twice: apiType 5 on the global callback, and a login reply
		// carrying the new uid u2.
		assertEquals("u2", new JSONObject(reply("login")).getString("uid"));
	}

	@Test
	public void aLogoutTheSdkStartsReachesTheGlobalCallBackAfterASwitchUser() {
		GameJSBridge.globalCallBack("");
		GameJSBridge.switchUser("");
		idle();
		// The log is cleared here, so null from reply("switchUser") below means this logout sent
		// no switchUser reply.
		ShadowLog.clear();
		// Calling User.logout directly stands for a logout that the SDK starts, not the game.
		User.getInstance().logout(activity);
		assertEquals("{\"apiType\":4}", reply("globalCallBack"));
		assertNull(reply("switchUser"));
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutAndExitGameFinishTheActivity() {
		GameJSBridge.logout("");
		idle();
		assertTrue(activity.isFinishing());

		// Launches a fresh activity, because the first one is already finishing.
		startGame();
		GameJSBridge.exitGame("");
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aReportedRoleIsKeptForPay() {
		GameJSBridge.sendGameStatics(role("CreateRole", "r1", "1700000000123"));
		GameJSBridge.recharge(ORDER);
		idle();
		// 1700000000123 ms is logged as 1700000000, so the time is divided by 1000 and the 123 is
		// dropped. CreateRole adds the "(new)" flag, and r1 is then passed along with the order.
		assertTrue(logged("User", "role r1 n created 1700000000 (new)"));
		assertTrue(logged("Payment", "role r1"));
	}

	@Test
	public void anUnlistedCallTypeLeavesTheKeptRole() {
		GameJSBridge.sendGameStatics(role("EnterGame", "r1", "1700000000123"));
		GameJSBridge.sendGameStatics(role("ExitGame", "r2", "1700000000123"));
		GameJSBridge.recharge(ORDER);
		idle();
		// ExitGame neither reports r2 to User nor replaces r1 as the role given to Payment.
		assertFalse(logged("User", "r2"));
		assertTrue(logged("Payment", "role r1"));
	}

	@Test
	public void rechargePaysTheOrderAndShowsTheResult() {
		GameJSBridge.recharge(ORDER);
		idle();
		assertTrue(logged("Payment", "order c1 amount 6.0"));
		// Payment does not pay by default, so the failure path shows the order ID c1 as its toast.
		assertEquals("c1", ShadowToast.getTextOfLatestToast());

		Payment.getInstance().setPaysForTest(true);
		// After setPaysForTest(true), pay reaches the success notifier and its toast.
		GameJSBridge.pay(ORDER);
		idle();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rechargeWithNoOrANonNumericAmountPaysNothing() {
		GameJSBridge.recharge("{\"custom\":\"c1\"}");
		GameJSBridge.recharge("{\"custom\":\"c1\",\"amount\":\"six\"}");
		idle();
		// A missing amount and a non-numeric one ("six") both stop before Payment.pay, so nothing
		// is logged for c1.
		assertFalse(logged("Payment", "c1"));
	}

	@Test
	public void openBrowserViewsTheUrlAndReplies() {
		GameJSBridge.openBrowser("{\"url\":\"http://localhost/news\"}");
		idle();
		assertEquals("http://localhost/news", viewed());
		// The reply is an empty JSON object, given after the view intent has started.
		assertEquals("{}", reply("openBrowser"));
	}

	@Test
	public void privacyPagesOpenInTheBrowser() {
		GameJSBridge.showPrivacyUseragreement("");
		idle();
		assertEquals("https://agreements.example/h5/page/user.html", viewed());
		GameJSBridge.showPrivacyPrivacypolicy("");
		idle();
		assertEquals("http://policy.example/privacy/index.html", viewed());
	}

	@Test
	public void openYiYuanAppOpensTheSchemeThroughTheSdk() {
		GameJSBridge.openYiYuanApp("{\"url\":\"yiyuan://home\"}");
		idle();
		// The scheme URL ends up unchanged as the data of a view intent.
		assertEquals("yiyuan://home", viewed());
	}

	@Test
	public void backActionAsksAndConfirmingExits() {
		GameJSBridge.sendMessageToPlatform("{\"type\":\"SDK_BACK_ACTION\"}");
		idle();
		// The back action only asks. The activity keeps running until the positive button is
		// clicked.
		assertFalse(activity.isFinishing());
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void platformMessagesAnswerCheckIsExitIgnoreTheListedAndLogTheUnknown() {
		GameJSBridge.sendMessageToPlatform("{\"type\":\"checkIsExit\"}");
		GameJSBridge.sendMessageToPlatform("{\"type\":\"copy\"}");
		idle();
		// checkIsExit answers isExit 0, while copy is a listed type that is handled without a
		// reply or a log line.
		assertEquals("{\"isExit\":0}", reply("sendMessageToPlatform"));
		assertFalse(logged("RuntimeProxy", "存在未处理事件"));

		GameJSBridge.sendMessageToPlatform("{\"type\":\"unknown\"}");
		idle();
		assertTrue(logged("RuntimeProxy", "存在未处理事件"));
	}

	@Test
	public void theEngineGetsTheCacheFolderAndExpansionPaths() {
		// cacheDir is the parent of the app's cache folder plus a trailing slash, so the engine
		// gets a folder path ending in "/".
		assertEquals(activity.getCacheDir().getParent() + "/", MainActivity.mProxy.laya_get_value("cacheDir"));
		assertEquals("", MainActivity.mProxy.laya_get_value("ExpansionMainPath"));
		// A key the proxy does not know gives null, while ExpansionMainPath gives empty text.
		assertNull(MainActivity.mProxy.laya_get_value("unknown"));
	}
}
