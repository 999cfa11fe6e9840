package auth;

import android.view.View;

import com.velbeno.plugin.activity.login.WebAuthActivity;

/** The title bar's back button of the web sign-in page. */
public final class BackClickListener implements View.OnClickListener {

    public final WebAuthActivity activity;

    public BackClickListener(WebAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
