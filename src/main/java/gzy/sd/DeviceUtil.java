package gzy.sd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public class DeviceUtil {

	/**
	 * The application's meta-data value as text, "" when it is absent. aapt stores a value such
	 * as "1" as an integer, so it is read as an Object and turned into a string.
	 */
	public static String getMetaDataValue(Context context, String name) {
		// A missing own package only prints the stack trace and falls through to "".
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null && metaData.containsKey(name)) {
				// A key present with a null value gives the text "null", not "".
				return String.valueOf(metaData.get(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	//设备信息，作为请求参数
	public static String getDeviceInfoPre(Context context) {
		// Uri.encode keeps a model such as "Pixel 7" from breaking the query: it becomes
		// "Pixel%207", and an "&" in a value cannot start a new parameter.
		return "deviceId=" + Uri.encode(GameUtil.getUUID(context))
				+ "&model=" + Uri.encode(Build.MODEL)
				+ "&osVersion=" + Uri.encode(Build.VERSION.RELEASE);
	}

	//引擎下载线程数，按处理器核数
	public static int getDownloadThreadNum() {
		// Never below 1, since availableProcessors always reports at least one.
		return Runtime.getRuntime().availableProcessors();
	}
}
