package com.velbeno.gifshow.valmedex.publish;

import android.view.View;

import java.util.Objects;

import krn.KrnBundle;
import krn.KrnPageRouter;

import kotlin.jvm.internal.Intrinsics;

import navigation.Navigator;

import urirouter.UriRequests;

public final class HistoryWorksClickListener implements View.OnClickListener {
    public final ValmeDexPublishFragment fragment;

    public HistoryWorksClickListener(ValmeDexPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // getActivity() returns null while the fragment is not attached, and in that case the tap
        // is ignored because there is no context to build the request from.
        if (activity == null) {
            return;
        }
        // Opens the history works page in a KRN container
        Objects.requireNonNull(KrnPageRouter.INSTANCE);
        Intrinsics.checkNotNullParameter(activity, "context");
        // The value %23 is the percent-encoded '#' character, so bgColor reaches the page as
        // #000000.
        Navigator.navigate(UriRequests.create(activity,
                "valmedex://krn?isPresent=1&pushOrientation=vertical&isFromCurrentNavi=1&bundleId=" + KrnBundle.INSTANCE.getBundleId()
                + "&componentName=historyWorks&themeStyle=3&bgColor=%23000000"), null);
    }

}
