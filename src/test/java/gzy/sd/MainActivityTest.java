package gzy.sd;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {

	@Test
	public void agreeingStartsTheEngineOnTheGameUrlWithTheAppsParams() {
		launch();
		click(AlertDialog.BUTTON_POSITIVE);
		TextView view = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		String gameUrl = "http://localhost:8080/index.html?param=1&params=gzy.sd&versionName=1.0&versionCode=1"
				+ "&from=sjh&sdkKeyDown=1&appName=Game Shell&packageName=gzy.sd&isGetDeviceInfo=0&native=1";
		assertEquals(gameUrl, view.getText().toString().split("\n")[0].substring("gameUrl: ".length()));
	}
}
