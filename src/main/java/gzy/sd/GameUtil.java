/*
 * Keeps a per-install identifier and small string settings in the app's private SharedPreferences
 * file named after the package, with every key prefixed "xlmj_".
 */
package gzy.sd;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GameUtil {
	
	private static String mUUID;
	
	public static String getUUID(Context context){
		if(mUUID != null){
			return mUUID;
		}
		String localUUID = getStringValueFromSharedPrefs(context,"uuid");
		// An empty string is the read default, so it means no id was saved yet; a new random UUID
		// is then stored, and later calls return the cached static value.
		if(!localUUID.equals("")){
			mUUID = localUUID;
		}else{
			mUUID = UUID.randomUUID().toString();
			setStringValueToSharedPrefs(context,"uuid",mUUID);
		}
		return mUUID;
	}
	
	public static String getStringValueFromSharedPrefs(Context context ,String key){
		return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getString("xlmj_"+key, "");
	}
	
	public static void setStringValueToSharedPrefs(Context context ,String key , String value){
		SharedPreferences.Editor sharedPrefs = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit();
		sharedPrefs.putString("xlmj_"+key, value);
		sharedPrefs.apply();
	}
	
}
