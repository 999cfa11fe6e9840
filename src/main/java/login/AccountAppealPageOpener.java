/*
 * Opens the account appeal web page for an activity, appending the current user's id to the URL,
 * and does nothing while the static RunJsComparator.opened is true. apply builds the page URL from
 * the stored url, or from WebEntryUrls.ACCOUNT_APPEAL when that is empty. It records the URL's
 * path in the static RunJsComparator.appealPath and adds an OmniEditComponent on a first open. It
 * then launches a web view unless the activity is already a KwaiYodaWebViewActivity showing an
 * allowed URL.
 */
package login;

import util.StringUtils2;
import ag2.UrlUtils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.exception.OptionalUtils;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;

import java.net.MalformedURLException;
import java.net.URL;

public final class AccountAppealPageOpener implements OptionalUtils.Consumer {
	/**
	 * Page URL to open; null or empty selects the default appeal entry URL.
	 */
	public final String url;

	@Override
	public final void apply(Object o) {
		String url = this.url;
		Activity activity = (Activity) o;
		if (!PatchProxy.applyVoidTwoRefs(activity, url, null, RunJsComparator.class, "17") && !RunJsComparator.opened) {
			// appealPath is null only until a URL path has been stored, so this flags a first
			// open; a malformed URL leaves it null, so the next call counts as first again.
			boolean firstOpen = RunJsComparator.appealPath == null;
			// The URL is encoded, normalized, given a userid query parameter from
			// StringUtils2.nullToEmpty of the current id, then decoded; e.g. an empty url with
			// user id 42 yields the default entry URL plus userid=42.
			String pageUrl = Uri.decode(UrlUtils.normalize(Uri.encode(TextUtils.isEmpty(url) ? WebEntryUrls.ACCOUNT_APPEAL : url)).buildUpon().appendQueryParameter("userid", StringUtils2.nullToEmpty(QCurrentUser.me().getId())).build().toString());
			try {
				RunJsComparator.appealPath = new URL(pageUrl).getPath();
			} catch (MalformedURLException e) {
			}

			if (firstOpen && !PatchProxy.applyVoid(null, RunJsComparator.class, "18")) {
				OmniEditComponent omniEditComponent = new OmniEditComponent();
				KwaiYodaWebViewActivity.COMPONENTS.add(omniEditComponent);
			}

			// Launch is skipped when the activity is a KwaiYodaWebViewActivity whose current URL
			// passes RunJsComparator.isAllowedUrl; otherwise opened is set before launching, so
			// later calls to apply return early while it stays true.
			if (!(activity instanceof KwaiYodaWebViewActivity) || !RunJsComparator.isAllowedUrl(((KwaiYodaWebViewActivity) activity).getCurrentUrl())) {
				RunJsComparator.opened = true;
				KwaiWebViewActivity.IntentBuilder builder = KwaiWebViewActivity.intentBuilder(activity, pageUrl);
				builder.setPage("ks://account_appeal");
				WebViewLauncher.launch(activity, builder.build());
			}

		}
	}

	public AccountAppealPageOpener(String url) {
		this.url = url;
	}
}
