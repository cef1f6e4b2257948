// Stand-in for the game engine (served by no registry; nothing runs the game's JS here): its view
// shows the game URL it would load and the cache folder it asked the proxy for.
package layaair.game.Market;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
	private final Context mContext;
	private final Map<String, String> mOptions = new HashMap<>();
	private IPluginRuntimeProxy mProxy;
	private TextView mView;

	public GameEngine(Context context) {
		mContext = context;
	}

	@Override
	public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
		mProxy = proxy;
	}

	@Override
	public void game_plugin_set_option(String key, String value) {
		mOptions.put(key, value);
	}

	@Override
	public void game_plugin_init(int downloadThreadNum) {
		mView = new TextView(mContext);
		mView.setText("gameUrl: " + mOptions.get("gameUrl") + "\ncache: " + mProxy.laya_get_value("CacheDir"));
	}

	@Override
	public View game_plugin_get_view() {
		return mView;
	}

	// No game loop runs here, so pause, resume and stop have nothing to act on.
	@Override
	public void game_plugin_onPause() {
	}

	@Override
	public void game_plugin_onResume() {
	}

	@Override
	public void game_plugin_onStop() {
	}

	@Override
	public void game_plugin_onDestory() {
		mProxy.laya_stop_game_engine();
	}
}
