/*
 * Web view fragment for coin recharge whose controller shows an error page when a load fails.
 * createControllerFactory installs ErrorPageFactory, which builds one ErrorPageController on first
 * use and picks a DefaultStatusPage or a LoadingStatusPage from the launch model's loading type.
 * On a failed load, the controller hides loading and shows the status page's error only when the
 * launch model enables it. It then updates the fragment's error and loading flags.
 */
package com.velbeno.plugin.payment.fragment;

import android.text.TextUtils;
import android.view.View;

import com.velbeno.gifshow.webview.yoda.WebPageController;
import com.velbeno.gifshow.webview.yoda.view.ControllerFactory;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import yoda.ui.LoadingViewPresenter;

import org.jetbrains.annotations.NotNull;

import webpage.DefaultStatusPage;
import webpage.LoadingStatusPage;
import webpage.StatusPage;

public class KsCoinRechargeYodaWebViewFragment
    extends KwaiYodaWebViewFragment
{
    public static class ErrorPageFactory
        extends ControllerFactory
    {
        /**
         * Cached controller, built by the first getController call and returned unchanged
         * afterwards, so later launch model changes do not affect it.
         */
        public WebPageController controller;
        public final KwaiYodaWebViewFragment fragment;

        @NotNull
        @Override
        public WebPageController getController()
        {
            if (controller == null)
            {
                // Stays empty when the web view or its launch model is missing. TextUtils.isEmpty
                // also treats a null loading type as empty, so these cases select
                // DefaultStatusPage, while any non-empty type selects LoadingStatusPage.
                String loading = "";
                if (mWebView != null && mWebView.getLaunchModel() != null)
                {
                    loading = mWebView.getLaunchModel().getLoadingType();
                }

                // The loading presenter, the status page and the controller all work on the host
                // fragment's view.
                LoadingViewPresenter loading2 = this.createLoadingPresenter(getHostFragment().getView());
                // A custom loading type gets its own status page
                DefaultStatusPage page = TextUtils.isEmpty(loading) ?
                    new DefaultStatusPage(fragment, getHostFragment().getView()) :
                    new LoadingStatusPage(fragment, getHostFragment().getView());

                controller = new com.velbeno.plugin.payment.fragment.KsCoinRechargeYodaWebViewFragment.ErrorPageController(
                    this.fragment,
                    getHostFragment().getView(),
                    loading2,
                    page
                );
            }
            return controller;
        }

        public ErrorPageFactory(@NotNull KwaiYodaWebViewFragment fragment)
        {
            super(fragment);
            // Kept so the status pages and the controller receive this fragment.
            this.fragment = fragment;
        }
    }

    public static class ErrorPageController
        extends WebPageController
    {
        /**
         * The same page passed to super, kept here so onLoadFailed can call showError on it.
         */
        public StatusPage errorPage;
        public final KwaiYodaWebViewFragment fragment;

        @Override
        public void onLoadFailed()
        {
            // Loading is hidden first so it does not remain over the error state.
            hideLoading();
            if (fragment != null && fragment.getWebView() != null && fragment.getWebView().getLaunchModel() != null &&
                fragment.getWebView().getLaunchModel().isEnableErrorPage()
            )
            {
                (errorPage).showError();
            }
            // These flags are set whenever the fragment exists, even when the launch model leaves
            // the error page disabled.
            if (fragment != null)
            {
                fragment.setErrorPageVisible(true);
                fragment.setLoadingVisible(false);
            }
        }

        public ErrorPageController(
            KwaiYodaWebViewFragment fragment,
            View view,
            LoadingViewPresenter loading,
            StatusPage errorPage)
        {
            super(fragment, view, loading, errorPage);
            this.fragment = fragment;
            this.errorPage = errorPage;
        }
    }

    @Override
    public String getPageTag()
    {
        return "KsCoinRechargeYodaWebViewFragment";
    }

    @Override
    public ControllerFactory createControllerFactory()
    {
        // Supplies the factory, so this fragment's controller is the ErrorPageController.
        return new ErrorPageFactory(KsCoinRechargeYodaWebViewFragment.this);
    }
}
