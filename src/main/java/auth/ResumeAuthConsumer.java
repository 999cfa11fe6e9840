package auth;

import com.velbeno.plugin.activity.login.WeChatSSOActivity;

import io.reactivex.functions.Consumer;

/**
 * Runs a while after the page comes back from WeChat: with no answer by then, the user left
 * WeChat without signing in, and the sign-in is cancelled.
 */
public final class ResumeAuthConsumer implements Consumer<Long> {

    public final WeChatSSOActivity activity;

    public ResumeAuthConsumer(WeChatSSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        if (!activity.loginCompleted) {
            activity.runOnUiThread(activity::cancelLogin);
        }
    }
}
