/*
 * Toggles the fold state of the prompt text on click and mirrors the change in the bound item.
 * onClick takes the owner's promptText and either collapses or expands it, clearing lastWidth and
 * requesting layout. It then inverts the expanded flag on the model's info, so the next
 * onBindModel can restore the same state.
 */
package app.valmedex.detail;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.item.view.FoldableTextView;

import airesponse.OmniItemData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * Component whose promptText is folded. setupViews must have run on it first, or the click
     * throws UninitializedPropertyAccessException through Intrinsics.
     */
    public final OmniPromptComponent owner;

    /**
     * Model whose info holds the expanded flag that OmniPromptComponent.onBindModel reads back
     * into the prompt.
     */
    public final OmniPromptComponent.PromptModel model;

    public ExpandToggleListener(OmniPromptComponent owner, OmniPromptComponent.PromptModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports that it handled the call, nothing below runs: neither the fold
        // change nor the flag flip.
        if (PatchProxy.applyVoidOneRefs(view, this, ExpandToggleListener.class, "1")) {
            return;
        }
        FoldableTextView promptText = this.owner.promptText;
        if (promptText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
            promptText = null;
        }
        Objects.requireNonNull(promptText);
        // Flip the fold state of the prompt and let it measure again
        if (!PatchProxy.applyVoid(promptText, FoldableTextView.class, "3")) {
            if (promptText.expanded) {
                if (!PatchProxy.applyVoid(promptText, FoldableTextView.class, "2") && promptText.expanded) {
                    promptText.expanded = false;
                    // Resetting lastWidth makes the next measure fold the text again for the new
                    // fold state.
                    promptText.lastWidth = 0;
                    promptText.requestLayout();
                }
            } else if (!PatchProxy.applyVoid(promptText, FoldableTextView.class, "1") && !promptText.expanded) {
                promptText.expanded = true;
                promptText.lastWidth = 0;
                promptText.requestLayout();
            }
        }
        // With no info the view still toggles, but nothing records it. A later bind then passes
        // false to setExpanded and shows the prompt collapsed.
        OmniItemData info = this.model.getInfo();
        if (info != null) {
            info.setExpanded(!info.isExpanded());
        }
    }
}
