// Stand-in for the game engine's reply path to JS (served by no registry): with no JS here, each
// reply is logged under the tag "ExportJavaFunction" as "method value".
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
	public static void CallBackToJS(Class<?> cls, String method, String value) {
		Log.i("ExportJavaFunction", method + " " + value);
	}
}
