/*
 * Activity result listener that closes the stored GifshowActivity once the launched screen reports
 * success.
 */
package login;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;

public final class ActivityFinishListener implements ActivityResultListener {
	/**
	 * Activity to finish; requestCode and data are ignored, only resultCode matters.
	 */
	public final GifshowActivity activity;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		GifshowActivity activity = this.activity;
		// Only a successful result finishes the activity; other codes leave it open.
		if (resultCode == Activity.RESULT_OK) {
			activity.finish();
		}

	}

	public ActivityFinishListener(GifshowActivity activity) {
		this.activity = activity;
	}
}
