package gzy.sd;

import android.app.Activity;

/**
 * Holds the running activity for the game's JS calls; MainActivity sets it in onCreate.
 */
public class JSBridge {
	/**
	 * Null until onCreate sets it, so a caller reached before that sees no activity.
	 */
	public static Activity mMainActivity = null;
}
