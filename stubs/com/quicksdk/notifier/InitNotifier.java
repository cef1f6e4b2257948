// Stand-in for the channel SDK's notifier (served by no registry).
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
