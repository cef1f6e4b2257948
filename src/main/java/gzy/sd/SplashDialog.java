package gzy.sd;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

/**
 * Full-screen, untitled dialog that covers the screen with the splash image until the game hides it.
 */
public class SplashDialog extends Dialog {

	public SplashDialog(Context context) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		ImageView splash = new ImageView(context);
		// FIT_XY stretches the image over the whole screen without keeping its aspect ratio, so an
		// image of another shape is distorted.
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		splash.setImageResource(R.drawable.splash);
		setContentView(splash);
	}

	public void showSplash() {
		show();
	}

	//未显示时什么也不做
	public void dismissSplash() {
		if (isShowing()) {
			dismiss();
		}
	}
}
