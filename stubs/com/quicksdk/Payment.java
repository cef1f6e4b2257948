// Stand-in for the channel SDK's billing (served by no registry): it answers unpaid; only a test's
// own call to setPaysForTest makes it pay.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
	private static final Payment sInstance = new Payment();
	private boolean pays = false;

	public static Payment getInstance() {
		return sInstance;
	}

	public void setPaysForTest(boolean pays) {
		this.pays = pays;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
		Log.i("Payment", "order " + order.getCpOrderID() + " amount " + order.getAmount()
				+ " role " + (roleInfo == null ? null : roleInfo.getGameRoleID()));
		String quickOrderID = UUID.randomUUID().toString();
		if (pays) {
			QuickSDK.getInstance().getPayNotifier().onSuccess(quickOrderID, order.getCpOrderID(), order.getExtrasParams());
		} else {
			QuickSDK.getInstance().getPayNotifier().onFailed(quickOrderID, order.getCpOrderID(), order.getExtrasParams());
		}
	}
}
