// Stand-in for the channel SDK's notifier (served by no registry).
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String quickOrderID, String cpOrderID, String extrasParams);
	void onFailed(String quickOrderID, String cpOrderID, String extrasParams);
	void onCancel(String cpOrderID);
}
