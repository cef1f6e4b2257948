/*
 * Checks how MainActivity starts up: a full-screen window with the splash shown, the network check
 * and its settings round trip, the privacy consent dialog, and the engine started on the game URL.
 * It also checks that consent is stored and reused, that lifecycle calls reach the engine only
 * once it is loaded, that the splash is hidden, and that there is one UUID per install.
 * Preferences are read from the gzy.sd file, where keys carry an xlmj_ prefix: the sdPrivace that
 * startGame writes is the key read back as xlmj_sdPrivace. The first line of the engine view's
 * text shows the URL the engine was started with.
 */
package gzy.sd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {
	private static final String PRIVACY_TITLE = "用户协议与隐私政策";
	private static final String NETWORK_PROMPT = "是否对网络进行设置?";

	private static SharedPreferences prefs() {
		// The app's preferences live in a file named after the package, gzy.sd.
		return RuntimeEnvironment.getApplication().getSharedPreferences("gzy.sd", Context.MODE_PRIVATE);
	}

	/** Sets the active network; returns the one there was. */
	private static NetworkInfo network(NetworkInfo info) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The previous network is saved, so a test can restore it later to come back online;
		// passing null makes the device offline.
		NetworkInfo before = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(info);
		return before;
	}

	@Test
	public void launchIsFullScreenWithTheSplashShown() {
		launch();
		// Checks only the FLAG_FULLSCREEN bit of the window flags.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(MainActivity.mSplashDialog.isShowing());
	}

	@Test
	public void agreeingStartsTheEngineOnTheGameUrlWithTheAppsParams() {
		launch();
		assertEquals(PRIVACY_TITLE, shadowOf(dialog()).getTitle());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("1", prefs().getString("xlmj_sdPrivace", null));
		// params and packageName both carry the package name, versionName 1.0 and versionCode 1
		// are the app's version, and appName is the app label. The space in "Game Shell" appears
		// unencoded.
		String gameUrl = "http://localhost:8080/index.html?param=1&params=gzy.sd&versionName=1.0&versionCode=1"
				+ "&from=sjh&sdkKeyDown=1&appName=Game Shell&packageName=gzy.sd&isGetDeviceInfo=0&native=1";
		assertEquals("gameUrl: " + gameUrl, engineText().split("\n")[0]);
		assertTrue(logged("RuntimeProxy", "初始化成功"));
	}

	@Test
	public void decliningStoresZeroAndQuitsAndAStoredConsentIsNotAskedAgain() {
		launch();
		click(AlertDialog.BUTTON_NEGATIVE);
		// Declining stores "0", not an empty value, and finishes the activity.
		assertEquals("0", prefs().getString("xlmj_sdPrivace", null));
		assertTrue(activity.isFinishing());

		// Clears the latest dialog, so the null below proves that a launch with "1" stored shows
		// no consent dialog.
		ShadowAlertDialog.reset();
		startGame();
		assertNull(dialog());
		assertTrue(engineText().startsWith("gameUrl: http://localhost:8080/index.html?param=1"));
	}

	@Test
	public void offlineYesOpensWirelessSettingsAndComingBackOnlineAsksConsent() {
		NetworkInfo online = network(null);
		launch();
		assertEquals(NETWORK_PROMPT, shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
		// The settings screen is opened for a result with AR_CHECK_UPDATE, and that result starts
		// the network check again.
		assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

		network(online);
		// With the network restored before the result arrives, the check passes and the consent
		// dialog follows.
		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
		assertEquals(PRIVACY_TITLE, shadowOf(dialog()).getTitle());
	}

	@Test
	public void stillOfflinePromptsAgainAndNoQuits() {
		network(null);
		launch();
		AlertDialog first = dialog();
		click(AlertDialog.BUTTON_POSITIVE);
		// Even RESULT_CANCELED checks the network again. Still offline, it shows a new prompt
		// rather than the first dialog.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNotSame(first, dialog());
		assertEquals(NETWORK_PROMPT, shadowOf(dialog()).getMessage());

		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesTheEngineOnlyOnceLoaded() {
		launch();
		// Destroying the activity before consent and engine start logs no engine stop.
		controller.pause().stop().destroy();
		assertFalse(logged("RuntimeProxy", "laya_stop_game_engine"));

		startGame();
		controller.pause().stop().destroy();
		// startGame cleared the log, so this entry comes from the second destroy alone.
		assertTrue(logged("RuntimeProxy", "laya_stop_game_engine"));
	}

	@Test
	public void hideSplashAndHideLoadingViewDismissTheSplash() {
		startGame();
		GameJSBridge.hideSplash();
		idle();
		assertFalse(MainActivity.mSplashDialog.isShowing());

		// The splash is shown again, so the second check proves that hideLoadingView dismisses it
		// too.
		MainActivity.mSplashDialog.showSplash();
		GameJSBridge.hideLoadingView("{}");
		idle();
		assertFalse(MainActivity.mSplashDialog.isShowing());
	}

	@Test
	public void uuidIsOnePerInstallKeptUnderXlmjUuid() throws Exception {
		String id = GameUtil.getUUID(RuntimeEnvironment.getApplication());
		assertEquals(id, prefs().getString("xlmj_uuid", null));
		// Clears the cached mUUID, so the second getUUID has to read the value back from
		// xlmj_uuid.
		resetStatics();
		assertEquals(id, GameUtil.getUUID(RuntimeEnvironment.getApplication()));
	}
}
