// Stand-in for the channel SDK's notifier (served by no registry).
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
