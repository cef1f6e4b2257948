// Stand-in for the channel SDK's notifier registry (served by no registry): keeps the six
// notifiers that Sdk, User and Payment answer through.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
	private static final QuickSDK sInstance = new QuickSDK();
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return sInstance;
	}

	// This stand-in has no exit dialog of its own.
	public boolean isShowExitDialog() {
		return false;
	}

	public void setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}
}
