/*
 * Refreshes the omni edit preview each time the observed task info changes. For omni tasks it
 * renders the task's rich text items into the title, using a placeholder string and color when the
 * text is blank. It then resets the preview images, loads the covers of the first two inputs and
 * dims the container when the title is blank. Tasks that are not omni leave every view untouched.
 */
package valmedex.omni.editor;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.lifecycle.Observer;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.item.view.RichTextEditor;

import java.util.List;
import java.util.Objects;

import valmedex.model.ValmeDexTaskInput;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import app.insets.ImageViewUtilsKt;

@SourceDebugExtension("SMAP\nValmeDexOmniEditPreviewComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniEditPreviewComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/ValmeDexOmniEditPreviewComponent$bindData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,163:1\n1863#2,2:164\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniEditPreviewComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/ValmeDexOmniEditPreviewComponent$bindData$1\n*L\n41#1:164,2\n*E\n")
public final class PreviewDataObserver<T> implements Observer {

    /**
     * Owner of the title, container and image views that each update writes to.
     */
    public final ValmeDexOmniEditPreviewComponent previewComponent;

    public PreviewDataObserver(ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent) {
        this.previewComponent = valmeDexOmniEditPreviewComponent;
    }

    @Override
    public void onChanged(Object o) {
        ValmeDexTaskInfo valmeDexTaskInfo = (ValmeDexTaskInfo) o;
        SpannableStringBuilder spannableStringBuilder;
        // A Robust hot patch may take over the whole update
        if (!PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, this, PreviewDataObserver.class, "1")) {
            OmniUtil omniUtil = OmniUtil.INSTANCE;
            // A null value makes checkNotNull throw, so the observed data must not be set to null.
            Intrinsics.checkNotNull(valmeDexTaskInfo);
            if (omniUtil.isOmni(valmeDexTaskInfo)) {
                // A null item list is handled like a blank title: the placeholder text is shown
                // and the alpha is set to 0.6.
                Iterable<RichTextEditor.RichTextItem> buildRichTextItems = omniUtil.buildRichTextItems(valmeDexTaskInfo);
                if (buildRichTextItems != null) {
                    spannableStringBuilder = new SpannableStringBuilder();
                    for (RichTextEditor.RichTextItem item : buildRichTextItems) {
                        RichTextEditor.appendItem(this.previewComponent.getTitleView().getContext(), spannableStringBuilder, item);
                    }
                    if (spannableStringBuilder.length() > 0) {
                        // E.g. "<<<a>>><<<b>>>" is empty once its tokens are removed, so it
                        // becomes "<<<a>>><<<b>>> ", while "<<<a>>> hi" leaves " hi" and gets
                        // nothing added. The dot does not match line breaks, so a token that spans
                        // lines is not removed.
                        String spannableStringBuilder2 = spannableStringBuilder.toString();
                        // Text made only of <<<...>>> tokens gets a trailing space
                        if (new Regex("<<<.*?>>>").replace(spannableStringBuilder2, "").length() == 0) {
                            spannableStringBuilder.append(" ");
                        }
                    }
                } else {
                    spannableStringBuilder = null;
                }
                // Blank covers both no items and items that render only whitespace. The same test
                // later sets the alpha, so the placeholder title and the dimming always go
                // together.
                if (spannableStringBuilder == null || kotlin.text.StringsKt.isBlank(spannableStringBuilder)) {
                    this.previewComponent.getTitleView().setText(AppContext.getString(2131831656));
                    this.previewComponent.getTitleView().setTextColor(AppContext.getColor(2131102793));
                } else {
                    this.previewComponent.getTitleView().setText(spannableStringBuilder);
                    this.previewComponent.getTitleView().setTextColor(AppContext.getColor(2131102802));
                }
                ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent = this.previewComponent;
                Objects.requireNonNull(valmeDexOmniEditPreviewComponent);
                // The preview component's own patch hook can take over the image update alone,
                // while the title and alpha updates around it still run.
                if (!PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, valmeDexOmniEditPreviewComponent, ValmeDexOmniEditPreviewComponent.class, "9")) {
                    // Images are cleared and the fourth one hidden first, so an update with fewer
                    // inputs leaves no stale cover; with no inputs only the fixed resource image
                    // shows.
                    valmeDexOmniEditPreviewComponent.getFourthImage().clearImage();
                    valmeDexOmniEditPreviewComponent.getFourthImage().setVisibility(View.GONE);
                    valmeDexOmniEditPreviewComponent.getPreviewImage().clearImage();
                    valmeDexOmniEditPreviewComponent.getPreviewImage().setBackground(null);
                    valmeDexOmniEditPreviewComponent.getPreviewImage().setImageResource(2131232508);
                    List<ValmeDexTaskInput> inputs = valmeDexTaskInfo.getInputs();
                    if (inputs != null) {
                        int i = 0;
                        // Only the first two inputs are shown: index 0 fills the preview image and
                        // sets its background, and index 1 fills the fourth image, makes it
                        // visible and ends the loop.
                        for (Object obj : inputs) {
                            int i2 = i + 1;
                            if (i < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                            }
                            ValmeDexTaskInput valmeDexTaskInput = (ValmeDexTaskInput) obj;
                            if (i == 0) {
                                ImageViewUtilsKt.loadImageVariant$default(valmeDexOmniEditPreviewComponent.getPreviewImage(), valmeDexTaskInput.cover(), 200, 0, 4, null);
                                valmeDexOmniEditPreviewComponent.getPreviewImage().setBackground(AppContext.getDrawable(2131232633));
                            } else if (i == 1) {
                                ImageViewUtilsKt.loadImageVariant$default(valmeDexOmniEditPreviewComponent.getFourthImage(), valmeDexTaskInput.cover(), 200, 0, 4, null);
                                valmeDexOmniEditPreviewComponent.getFourthImage().setVisibility(View.VISIBLE);
                                break;
                            }
                            i = i2;
                        }
                    }
                }
                if (spannableStringBuilder == null || kotlin.text.StringsKt.isBlank(spannableStringBuilder)) {
                    // Dims the whole container while the title shows the placeholder.
                    this.previewComponent.getContainerView().setAlpha(0.6f);
                } else {
                    this.previewComponent.getContainerView().setAlpha(1.0f);
                }
            }
        }
    }
}
