package gzy.sd;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** Launches MainActivity as the launcher does, and resets the app's and the stand-ins' static state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@After
	public void resetStatics() throws Exception {
		// These statics would otherwise carry one test's activity, splash and uuid into the next
		// test.
		MainActivity.mProxy = null;
		MainActivity.mSplashDialog = null;
		// The field is found by name, so renaming mUUID in GameUtil makes this throw
		// NoSuchFieldException.
		Field uuid = GameUtil.class.getDeclaredField("mUUID");
		uuid.setAccessible(true);
		uuid.set(null, null);
		// Only instance fields, the notifiers, are cleared; the static sInstance is skipped so
		// getInstance keeps returning the same object.
		for (Field notifier : QuickSDK.class.getDeclaredFields()) {
			if (!Modifier.isStatic(notifier.getModifiers())) {
				notifier.setAccessible(true);
				notifier.set(QuickSDK.getInstance(), null);
			}
		}
		// A test that turned paying on must not leave the next test paying.
		Payment.getInstance().setPaysForTest(false);
	}

	protected MainActivity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() runs create, start, post-create, resume and makes the activity visible, so
		// consent or network dialogs are already up on return.
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
		return activity;
	}

	/** A launch after consent was given once: the game starts at once; the log starts empty. */
	protected MainActivity startGame() {
		GameUtil.setStringValueToSharedPrefs(RuntimeEnvironment.getApplication(), "sdPrivace", "1");
		launch();
		// Cleared after the launch so reply and logged see only what the test itself causes, not
		// start-up output.
		ShadowLog.clear();
		return activity;
	}

	/** What the engine's view, the activity's content, shows. */
	protected String engineText() {
		// Assumes the content's first child is a TextView; any other view throws
		// ClassCastException.
		return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void click(int button) {
		dialog().getButton(button).performClick();
		// The click's consequences are posted to the main looper and run only once it is idled.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last reply that the game got for method, as the engine stand-in logs it; null for none. */
	protected static String reply(String method) {
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
			// The trailing space keeps "login" from matching "loginX". The last match wins: "login
			// {...}" gives "{...}".
			if (item.msg.startsWith(method + " ")) {
				last = item.msg.substring(method.length() + 1);
			}
		}
		return last;
	}

	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// A substring match, so a short text such as "r2" also matches inside longer messages.
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
