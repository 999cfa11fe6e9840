/*
 * Handles a tap on an identity item. An item whose id is "identity_create" is first checked
 * against the input view model's creation limit, and a refusal ends the tap. Every other path
 * dispatches EditorState.IdentityUsed for the item. The limit check reads the view model's
 * inputModel. When that model reports limitCreate(), it shows a tip whose callback is a
 * ResetStateProvider, which dispatches Cancelled on the same view model. At each PatchProxy call,
 * a returned result is used instead of the code that follows.
 */
package valmedex.omni.editor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

import java.util.Objects;

import app.valmedex.assets.IdentityItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * 主体点击监听器：创建主体前检查创建限制，然后派发主体使用事件。
 */
public final class IdentityCreateClickListener implements View.OnClickListener {
    public final IdentityItem item;
    public final OmniEditComponent component;
    public final OmniEditInputViewModel presenter;

    public IdentityCreateClickListener(IdentityItem item, OmniEditComponent component, OmniEditInputViewModel presenter) {
        this.item = item;
        this.component = component;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports the call as handled, nothing below runs, so no intent is
        // dispatched.
        if (!PatchProxy.applyVoidOneRefs(v, this, IdentityCreateClickListener.class, "1")) {
            boolean canCreate;
            // Only the create entry is gated; any other id, including null, goes straight to the
            // dispatch at the end.
            if (Intrinsics.areEqual(this.item.getId(), "identity_create")) {
                FragmentActivity activity = this.component.getActivity();
                // Without an attached activity the limit check is skipped and the dispatch still
                // happens, since showLimitCreateTip takes the activity.
                if (activity != null) {
                    OmniEditInputViewModel editorPresenter = this.presenter;
                    Objects.requireNonNull(editorPresenter);
                    Object applyOneRefs = PatchProxy.applyOneRefs(activity, editorPresenter, OmniEditInputViewModel.class, "15");
                    if (applyOneRefs != PatchProxyResult.class) {
                        canCreate = ((Boolean)applyOneRefs).booleanValue();
                    } else {
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        IdentityLimitInfo limitInfo = editorPresenter.inputModel;
                        // A null inputModel counts as no limit, so creation is allowed; only
                        // limitCreate() returning true blocks it and shows the tip.
                        if (limitInfo != null && limitInfo.limitCreate()) {
                            IdentityLimitInfo tipInfo = editorPresenter.inputModel;
                            if (tipInfo != null) {
                                tipInfo.showLimitCreateTip(activity, new ResetStateProvider(editorPresenter));
                            }

                            canCreate = false;
                        } else {
                            canCreate = true;
                        }
                    }

                    // A refusal returns here without dispatching IdentityUsed.
                    if (!canCreate) {
                        return;
                    }
                }
            }

            this.presenter.dispatchIntent(new EditorState.IdentityUsed(this.item));
        }
    }
}
