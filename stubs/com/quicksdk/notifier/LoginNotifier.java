// Stand-in for the channel SDK's notifier (served by no registry).
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String message, String trace);
	void onCancel();
}
