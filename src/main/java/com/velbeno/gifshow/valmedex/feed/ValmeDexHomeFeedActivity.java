/*
 * Full-screen host activity for the feed fragment. It copies launch parameters from the intent
 * extras and the data URI into the fragment's arguments, names the page after its from_type, and
 * picks a top offset and a system UI mode. from_type is used in three places: the page name
 * suffix, the offset chosen in onCreate, and the fragment argument, where an intent extra wins
 * over the URI query parameter.
 */
package com.velbeno.gifshow.valmedex.feed;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import app.exception.AppContext;
import app.exception.NavigationBarUtil;

import valmedex.host.BaseFragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.UriUtils;

public final class ValmeDexHomeFeedActivity extends BaseFragmentActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Top offset in pixels returned by getShrinkBase; it is set in onCreate.
     */
    public int topOffset;

    /**
     * Holder for the static Companion instance; it declares no members.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public int getShrinkBase() {
        return this.topOffset;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    @NotNull
    public String getPageName() {
        Object result = PatchProxy.apply(this, ValmeDexHomeFeedActivity.class, "4");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        String pageName = super.getPageName();
        String stringExtra = getIntent().getStringExtra("from_type");
        if (stringExtra == null) {
            stringExtra = "";
        }
        // A missing or empty from_type leaves the base name unchanged. Otherwise "_from_" and the
        // value are appended, so a base name "feed" with from_type "explore" gives
        // "feed_from_explore".
        if (stringExtra.length() > 0) {
            pageName = pageName + "_from_" + stringExtra;
        }
        Intrinsics.checkNotNull(pageName);
        return pageName;
    }

    @Override
    @NotNull
    public ValmeDexBaseFragment createFragment() {
        Object result = PatchProxy.apply(this, ValmeDexHomeFeedActivity.class, "2");
        if (result != PatchProxyResult.class) {
            return (ValmeDexBaseFragment) result;
        }
        ValmeDexHomeFeedFragment valmeDexHomeFeedFragment = new ValmeDexHomeFeedFragment();
        String stringExtra = getIntent().getStringExtra("from_type");
        // Each argument below goes into this one fresh Bundle and is added only when present and
        // non-empty, or positive for place_holder_size.
        valmeDexHomeFeedFragment.setArguments(new Bundle());
        if (!(stringExtra == null || stringExtra.length() == 0)) {
            Bundle arguments = valmeDexHomeFeedFragment.getArguments();
            if (arguments != null) {
                arguments.putString("from_type", stringExtra);
            }
        }
        String stringExtra2 = getIntent().getStringExtra("entry_session_id");
        if (!(stringExtra2 == null || stringExtra2.length() == 0)) {
            Bundle arguments2 = valmeDexHomeFeedFragment.getArguments();
            if (arguments2 != null) {
                arguments2.putString("entry_session_id", stringExtra2);
            }
        }
        // 0 is the default when the extra is absent, so an absent value and an explicit 0 are both
        // skipped.
        int intExtra = getIntent().getIntExtra("place_holder_size", 0);
        if (intExtra > 0) {
            Bundle arguments3 = valmeDexHomeFeedFragment.getArguments();
            if (arguments3 != null) {
                arguments3.putInt("place_holder_size", intExtra);
            }
        }
        Uri data = getIntent().getData();
        if (data != null) {
            String contentId = UriUtils.getQueryParameter(data, "social_media_content_id");
            if (!(contentId == null || contentId.length() == 0)) {
                Bundle arguments4 = valmeDexHomeFeedFragment.getArguments();
                if (arguments4 != null) {
                    arguments4.putString("social_media_content_id", contentId);
                }
            }
            String mediaType = UriUtils.getQueryParameter(data, "social_media_type");
            if (!(mediaType == null || mediaType.length() == 0)) {
                Bundle arguments5 = valmeDexHomeFeedFragment.getArguments();
                if (arguments5 != null) {
                    arguments5.putString("social_media_type", mediaType);
                }
            }
            // The URI's from_type is only a fallback: it is read only when the intent extra was
            // null or empty, so the extra wins when both exist.
            if (stringExtra == null || stringExtra.length() == 0) {
                String uriFromType = UriUtils.getQueryParameter(data, "from_type");
                if (!(uriFromType == null || uriFromType.length() == 0)) {
                    Bundle arguments6 = valmeDexHomeFeedFragment.getArguments();
                    if (arguments6 != null) {
                        arguments6.putString("from_type", uriFromType);
                    }
                }
            }
        }
        return valmeDexHomeFeedFragment;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration configuration) {
        if (PatchProxy.applyVoidOneRefs(configuration, this, ValmeDexHomeFeedActivity.class, "3")) {
            return;
        }
        super.onConfigurationChanged(configuration);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape switches the window to
        // immersive mode, and any other orientation switches it to fullscreen.
        if (configuration.orientation == 2) {
            SystemUiHelper.setImmersive(getWindow());
        } else {
            SystemUiHelper.setFullscreen(getWindow());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexHomeFeedActivity.class, "1")) {
            return;
        }
        // finish() only schedules a recreated activity to close, and the setup below still runs.
        // super.onCreate receives null, so no saved state is restored.
        if (bundle != null) {
            finish();
        }
        String stringExtra = getIntent().getStringExtra("from_type");
        // Computed before super.onCreate, so getShrinkBase already returns its final value while
        // the base class is being created. Intrinsics.areEqual accepts a null extra, so a missing
        // from_type gets the 69dp offset; only APP_PROFILE_SLIDE and GENERATE_FINISH get 0.
        this.topOffset = (Intrinsics.areEqual(stringExtra, ValmeDexFeedTrackType.APP_PROFILE_SLIDE.getValue()) || Intrinsics.areEqual(stringExtra, ValmeDexFeedTrackType.GENERATE_FINISH.getValue())) ? 0 : AppContext.dpToPx(69.0f);
        super.onCreate((Bundle) null);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NavigationBarUtil.setNavigationBarColor(getWindow(), getResources().getColor(R.color.khub_def_bg_color));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valmedex_container;
    }
}
