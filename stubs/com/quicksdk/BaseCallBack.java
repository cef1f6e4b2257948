// Stand-in for the channel SDK's callback (served by no registry).
package com.quicksdk;

public abstract class BaseCallBack {
	public abstract void onSuccess(Object... objects);
	public abstract void onFailed(Object... objects);
}
