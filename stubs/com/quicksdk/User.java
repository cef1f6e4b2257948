// Stand-in for the channel SDK's accounts (served by no registry): signs in a guest with a new uid
// and token, logs out at once, and logs the role reports.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User sInstance = new User();

	public static User getInstance() {
		return sInstance;
	}

	public void login(Activity activity) {
		UserInfo guest = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
		QuickSDK.getInstance().getLoginNotifier().onSuccess(guest);
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Log.i("User", "role " + roleInfo.getGameRoleID() + " " + roleInfo.getGameRoleName()
				+ " created " + roleInfo.getRoleCreateTime() + (isCreateRole ? " (new)" : ""));
	}
}
