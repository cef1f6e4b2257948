// Stand-in for the channel SDK's entry (served by no registry): a plain privacy dialog, an init and
// an exit that succeed at once, and lifecycle calls with nothing to do.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

public class Sdk {
	private static final Sdk sInstance = new Sdk();

	public static Sdk getInstance() {
		return sInstance;
	}

	public void showPrivace(Activity activity, final BaseCallBack callBack) {
		new AlertDialog.Builder(activity).setTitle("用户协议与隐私政策")
				.setMessage("请阅读并同意用户协议与隐私政策后进入游戏")
				.setCancelable(false)
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.onSuccess();
					}
				})
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.onFailed();
					}
				}).show();
	}

	/**
	 * productCode and productKey are ignored here. The real QuickSDK init uses them to identify
	 * the product.
	 */
	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
