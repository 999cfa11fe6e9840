/*
 * Click handler for the account appeal entry on the login title. Unless PatchProxy takes over, it
 * opens the appeal web page in a web view for a result. It then reports an element event that
 * carries the login fragment's content package.
 */
package app.login.callback;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.login.userlogin.presenter.LoginTitlePresenter;

import app.login.event.ElementReporter;

// Opens the account appeal web page and reports the click.
public final class AppealClickListener implements View.OnClickListener {
    public final LoginTitlePresenter presenter;
    public AppealClickListener(LoginTitlePresenter presenter) { this.presenter = presenter; }

    @Override
    public final void onClick(View view) {
        LoginTitlePresenter presenter = this.presenter;
        // When PatchProxy reports the call as handled, the web page is not opened, but the report
        // below still runs.
        if (!PatchProxy.applyVoid(presenter, LoginTitlePresenter.class, "4")) {
            GifshowActivity activity = (GifshowActivity) presenter.getActivity();
            KwaiWebViewActivity.IntentBuilder builder = KwaiWebViewActivity.intentBuilder(activity, WebEntryUrls.ACCOUNT_APPEAL);
            builder.setPage("ks://account_appeal");
            // The request code is 0, and the page's result goes to activityResultListener.
            WebViewLauncher.startForResult(activity, builder.build(), 0, presenter.activityResultListener);
        }
        // The report needs the fragment's content package, so no event is sent while loginFragment
        // is null.
        LoginFragment loginFragment = presenter.loginFragment;
        if (loginFragment != null) {
            ElementReporter.reportElement("", 6, 1050, loginFragment.getContentPackage());
        }
    }
}
