// Stand-in for the game engine's proxy interface (the engine is served by no registry): the methods
// that gzy.sd.RuntimeProxy implements.
package layaair.game.IMarket;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ValueCallback;

import org.json.JSONObject;

public interface IPluginRuntimeProxy {
	void setSdkNotifier();
	void init(String s, ValueCallback<JSONObject> callback);
	void login(String s, ValueCallback<JSONObject> callback);
	void sendGameStatics(String s, ValueCallback<JSONObject> callback);
	void logout(String s, ValueCallback<JSONObject> callback);
	void recharge(String s, ValueCallback<JSONObject> callback);
	void exitGame(String s, ValueCallback<JSONObject> callback);
	void switchUser(String s, ValueCallback<JSONObject> callback);
	void showPrivacyUseragreement(String s, ValueCallback<JSONObject> callback);
	void showPrivacyPrivacypolicy(String s, ValueCallback<JSONObject> callback);
	void sendMessageToPlatform(String s, ValueCallback<JSONObject> callback);
	void adWatch(String s, ValueCallback<JSONObject> callback);
	void hideLoadingView(String s, ValueCallback<JSONObject> callback);
	void globalCallBack(String s, ValueCallback<JSONObject> callback);
	void openBrowser(String s, ValueCallback<JSONObject> callback);
	void openYiYuanApp(String s, ValueCallback<JSONObject> callback);
	boolean onKeyDown(int keyCode, KeyEvent event);
	String getChannelId();
	Object laya_get_value(String key);
	boolean laya_set_value(String key, Object value);
	void laya_stop_game_engine();
	Object laya_invoke_Method(String method, Bundle bundle);
	void onStart();
	void onRestart();
	void onStop();
	void onDestroy();
	void onResume();
	void onPause();
	void onNewIntent(Intent intent);
	void onSaveInstanceState(Bundle outState);
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onWindowFocusChanged(boolean hasFocus);
	void onConfigurationChanged(Configuration newConfig);
}
