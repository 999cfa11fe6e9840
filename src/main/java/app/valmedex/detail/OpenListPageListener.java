/*
 * Click callback that opens the work detail page for the owner's current work. It reads workItem
 * and mVideoView from the owner at click time, so it uses whatever the owner holds at that moment.
 * The jump runs only from a GifshowActivity and passes a new ActivityResultHandler bound to the
 * owner.
 */
package app.valmedex.detail;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.widget.OmniRvVideoView;

import app.bramevio.ValmeDexPageJumper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the work detail page for this item, with the Omni list page type, the current video view
 * and an ActivityResultHandler for the owner.
 */
public final class OpenListPageListener implements kotlin.jvm.functions.Function1 {
    public final OmniItemComponent owner;

    public OpenListPageListener(OmniItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        OmniItemComponent owner = this.owner;
        View view = (View) obj;
        // Any result other than PatchProxyResult.class is returned as Unit, skipping the jump and
        // onMethodExit for key "17".
        Object result = PatchProxy.applyTwoRefsWithListener(owner, view, null, OmniItemComponent.class, "17");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // A null view throws here, though the view is not used after this check.
            Intrinsics.checkNotNullParameter(view, "it");
            FragmentActivity activity = owner.getActivity();
            // Any other activity type opens nothing, but the handler still returns Unit.INSTANCE
            // normally.
            if (activity instanceof GifshowActivity) {
                ValmeDexPageJumper pageJumper = ValmeDexPageJumper.INSTANCE;
                GifshowActivity gifshowActivity = (GifshowActivity) activity;
                ValmeDexWorkItem workItem = owner.workItem;
                // The id is turned into text through a boxed Long: work id 42 gives "42". A null
                // workItem gives the text "null", and the jump still runs with a null item.
                String workId = String.valueOf(workItem != null ? Long.valueOf(workItem.getWorkId()) : null);
                ValmeDexWorkItem workItem2 = owner.workItem;
                String pageType = RalviRiaPageCreatorFactory.PageType.OMNI_LIST.getValue();
                OmniRvVideoView videoView = owner.mVideoView;
                // mVideoView must be set before the click, or this throws
                // UninitializedPropertyAccessException.
                if (videoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                    videoView = null;
                }
                pageJumper.openWorkDetail(gifshowActivity, workId, workItem2, 25535, "Omni", videoView, true, pageType, new ActivityResultHandler(owner));
            }
            // Returned on both the jump path and the non-GifshowActivity path.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(OmniItemComponent.class, "17");
        }
        return unit;
    }
}
