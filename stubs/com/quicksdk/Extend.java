// Stand-in for the channel SDK's extra functions (served by no registry): only function 17284,
// which opens a scheme, is supported.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Extend {
	private static final Extend sInstance = new Extend();
	private static final int CHANNEL_TYPE = 1;
	private static final int FUNC_OPEN_SCHEME = 17284;

	public static Extend getInstance() {
		return sInstance;
	}

	public int getChannelType() {
		return CHANNEL_TYPE;
	}

	public int getParentChannelType() {
		return CHANNEL_TYPE;
	}

	public boolean isFunctionSupported(int funcType) {
		return funcType == FUNC_OPEN_SCHEME;
	}

	// 17284 takes its scheme through callFunctionWithParams; nothing else is supported.
	public String callFunction(Activity activity, int funcType) {
		return null;
	}

	public void callFunctionWithParams(Activity activity, int funcType, String scheme) {
		if (funcType == FUNC_OPEN_SCHEME) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
		}
	}
}
