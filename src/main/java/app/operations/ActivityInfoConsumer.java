/*
 * Handles a response for an operations landing page. It unwraps the body down to the activity
 * info, copies the title, cover and description into the fragment's banner and background state,
 * and then shows and wires the publish button when the status is contributing. A null at body,
 * data, activity info or detail ends the call quietly. PatchProxy checks that return true end the
 * call early, except the one around the description, which skips only that assignment. The
 * consumer keeps only the fragment, and it changes that fragment's fields and views directly.
 */
package app.operations;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.operationsactivity.ValmeDexOperationsLandingPageFragment;
import com.velbeno.gifshow.valmedex.operationsactivity.view.OperationsPublishBtnBehavior;

import app.valmedex.activity.ActivityResponse;

import valmedex.banner.BannerComponent;

import java.util.Objects;

import response.Response2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * A raw Consumer: accept casts its argument to Response2, so any other value throws
 * ClassCastException.
 */
public final class ActivityInfoConsumer<T> implements Consumer {
    public final ValmeDexOperationsLandingPageFragment fragment;

    @Override
    public void accept(Object value) {
        Response2 response = (Response2) value;
        if (PatchProxy.applyVoidOneRefs(response, this, ActivityInfoConsumer.class, "1")) {
            return;
        }
        ActivityResponse activityResponse = (ActivityResponse) response.body();
        if (activityResponse == null) {
            return;
        }
        ActivityResponse.Data data = activityResponse.getData();
        if (data == null) {
            return;
        }
        ActivityResponse.ActivityInfo activityInfo = data.getActivityInfo();
        if (activityInfo == null) {
            return;
        }
        ValmeDexOperationsLandingPageFragment fragment = this.fragment;
        // fragment is set only by the constructor and is not checked there, so a null fragment
        // fails here.
        Objects.requireNonNull(fragment);
        if (PatchProxy.applyVoidOneRefs(activityInfo, fragment, ValmeDexOperationsLandingPageFragment.class, "7")) {
            return;
        }
        ActivityResponse.DetailInfo detail = activityInfo.getDetail();
        // A missing detail also skips the status handling further down, so the publish button
        // stays as it was.
        if (detail == null) {
            return;
        }
        // The title is written only when it changes, and then to both the banner and the
        // background title. areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(detail.getMainTitle(), fragment.activityTitle)) {
            fragment.activityTitle = detail.getMainTitle();
            fragment.bannerState.getTitle().setValue(detail.getMainTitle());
            fragment.bgTextState.getTitle().setValue(detail.getMainTitle());
        }
        // Only the first cover entry is used. With an empty list, the previous media type and URL
        // stay in place.
        if (!detail.getCover().isEmpty()) {
            fragment.bannerState.getMediaType().setValue(detail.getCover().get(0).getType());
            fragment.bannerState.getMediaUrl().setValue(detail.getCover().get(0).getUrl());
        }
        // An empty description keeps the previous htmlData.
        if (detail.getDesc().length() > 0) {
            BannerComponent.BannerModel bannerViewModel = fragment.bannerState;
            String desc = detail.getDesc();
            Objects.requireNonNull(bannerViewModel);
            // A true result skips only this assignment; the status handling below still runs.
            if (!PatchProxy.applyVoidOneRefs(desc, bannerViewModel, BannerComponent.BannerModel.class, "5")) {
                Intrinsics.checkNotNullParameter(desc, "<set-?>");
                bannerViewModel.htmlData = desc;
            }
        }
        String status = activityInfo.getStatus();
        // A true result here skips all the publish-button work.
        if (PatchProxy.applyVoidOneRefs(status, fragment, ValmeDexOperationsLandingPageFragment.class, "8")) {
            return;
        }
        // Only the exact status "CONTRIBUTING" shows the button. Any other status, null included,
        // leaves the button's visibility and listener unchanged.
        if (Intrinsics.areEqual(status, "CONTRIBUTING")) {
            View publishButton = null;
            // publishButton must be assigned before this consumer runs. Otherwise the Kotlin
            // helper throws an uninitialized-property exception naming mBtnPublish. The same check
            // is repeated before each later use.
            if (fragment.publishButton != null) {
                publishButton = fragment.publishButton;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnPublish");
            }
            publishButton.setVisibility(View.VISIBLE);
            if (fragment.publishButton != null) {
                publishButton = fragment.publishButton;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnPublish");
            }
            // The listener runs the fragment's pendingTask when the button is clicked.
            publishButton.setOnClickListener(new JoinEntranceClickListener(fragment));
            if (fragment.publishButton != null) {
                publishButton = fragment.publishButton;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnPublish");
            }
            ViewGroup.LayoutParams layoutParams = publishButton.getLayoutParams();
            // The behavior is attached only when the button's layout params are
            // CoordinatorLayout.LayoutParams. For any other type the cast gives null and nothing
            // is set.
            CoordinatorLayout.LayoutParams lp = layoutParams instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) layoutParams : null;
            if (lp != null) {
                lp.setBehavior(new OperationsPublishBtnBehavior());
            }
        }
    }

    /**
     * Stores the fragment that accept later updates. It is not checked here, but accept calls
     * requireNonNull on it.
     */
    public ActivityInfoConsumer(ValmeDexOperationsLandingPageFragment fragment) {
        this.fragment = fragment;
    }
}
