package gzy.sd;

import android.app.AlertDialog;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity as the launcher does, shows what the screen asks, agrees to the
 * privacy dialog as a first-time player would, and prints the engine view's text.
 */
public class StartApp extends AppTestBase {
	@Test
	public void start() {
		// No consent is stored yet, so the privacy dialog comes up first, as on a first install.
		launch();
		System.out.println("Dialog: " + shadowOf(dialog()).getTitle() + "\n" + shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		System.out.println("Engine view: " + engineText());
	}
}
