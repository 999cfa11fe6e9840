/*
 * Rebuilds the download dialog's template strip from a template list response. invoke clears the
 * container and records the recommended template id. Depending on the view model's current item
 * status, it may put an empty item first. It then adds one cover view per usable template and
 * selects the cover whose id matches the recorded id. When currentItem is still null afterwards,
 * the first child is selected as a fallback. selectedTemplateId is written and read across these
 * steps, so their order matters.
 */
package downloadtasks;

import android.view.View;
import android.widget.LinearLayout;

import app.template.TemplateCoverView;
import app.template.model.TemplateListResult;
import templateview.TemplateItemView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateClickListener;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.EmptyItemStatus;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.TemplateLoadObserver;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ThumbnailSizeRunnable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateListLoadHandler implements Function1 {
    public final ValmeDexDownloadDialogTemplateListComponent component;

    public TemplateListLoadHandler(ValmeDexDownloadDialogTemplateListComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexDownloadDialogTemplateListComponent component = this.component;
        TemplateListResult templateListResult = (TemplateListResult) obj;
        // Two patch hooks apply. This observer-level one returns a replacement result, and the
        // component-level one in the next branch skips the whole rebuild when it handles the call.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(component, templateListResult, null, TemplateLoadObserver.class, "2");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(templateListResult, "resp");
        if (!PatchProxy.applyVoidOneRefs(templateListResult, component, ValmeDexDownloadDialogTemplateListComponent.class, "2")) {
            TemplateListResult.TemplateList data = templateListResult.getData();
            // A response without data leaves the existing children in place; only a non-null data
            // object clears the container.
            if (data != null) {
                LinearLayout linearLayout = component.selectListContainer;
                if (linearLayout == null) {
                    // Throws when the container field was never assigned; the same guard repeats
                    // before each container access below.
                    Intrinsics.throwUninitializedPropertyAccessException("mLlSelectListContainer");
                    linearLayout = null;
                }
                linearLayout.removeAllViews();
                // The recommended id is stored before the empty-item step because that step may
                // clear it, and the loop compares each template against it.
                component.selectedTemplateId = data.getRecommendTemplateId();
                ArrayList<TemplateListResult.TemplateInfo> templates = data.getUsableTemplates();
                // With no usable templates, the container stays empty and no item is selected
                // here.
                if (!templates.isEmpty()) {
                    TemplateListItemState itemState = component.getViewModel().getCurrentItem();
                    EmptyItemStatus status = itemState != null ? itemState.getStatus() : null;
                    // Case 1 is EXIST_AND_SELECTED, case 2 EXIST; any other status adds no empty item
                    int statusIndex = status == EmptyItemStatus.EXIST_AND_SELECTED ? 1
                            : status == EmptyItemStatus.EXIST ? 2 : -1;
                    if (statusIndex == 1) {
                        TemplateItemView emptyItem = component.createEmptyItemView();
                        LinearLayout linearLayout2 = component.selectListContainer;
                        if (linearLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlSelectListContainer");
                            linearLayout2 = null;
                        }
                        linearLayout2.addView(emptyItem);
                        // Clearing the id keeps the loop below from selecting any template, so the
                        // empty item stays the selection.
                        component.selectedTemplateId = null;
                        component.selectItem(emptyItem);
                    } else if (statusIndex == 2) {
                        LinearLayout linearLayout3 = component.selectListContainer;
                        if (linearLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlSelectListContainer");
                            linearLayout3 = null;
                        }
                        // Status EXIST adds the empty item without selecting it, leaving the
                        // recommended template to be matched in the loop.
                        linearLayout3.addView(component.createEmptyItemView());
                    }
                    int size = templates.size();
                    for (int i = 0; i < size; i++) {
                        Object template = templates.get(i);
                        Intrinsics.checkNotNullExpressionValue(template, "get(...)");
                        TemplateListResult.TemplateInfo templateInfo = (TemplateListResult.TemplateInfo) template;
                        // A patch may supply the cover view. Otherwise one is built here with the
                        // template's index, default and active covers, and state 0. A size
                        // runnable is posted to the view's message queue and a click listener is
                        // attached.
                        Object applyResult = PatchProxy.applyObjectInt(ValmeDexDownloadDialogTemplateListComponent.class, "4", component, templateInfo, i);
                        TemplateCoverView item;
                        if (applyResult != PatchProxyResult.class) {
                            item = (TemplateCoverView) applyResult;
                        } else {
                            item = new TemplateCoverView(component.context(), null, 0, 6, null);
                            ValmeDexDownloadDialogTemplateListComponent valmeDexDownloadDialogTemplateListComponent = component;
                            // The index counts templates only, so when an empty item leads, the
                            // child position is i + 1.
                            item.setIndex(i);
                            item.setCovers(templateInfo.getDefaultCoverUrl(), templateInfo.getActiveCoverUrl());
                            item.setState(0);
                            item.post(new ThumbnailSizeRunnable(item, valmeDexDownloadDialogTemplateListComponent));
                            item.setOnClickListener(new DownloadTemplateClickListener(valmeDexDownloadDialogTemplateListComponent, item, templateInfo));
                            item.setVisibility(View.VISIBLE);
                        }
                        LinearLayout linearLayout4 = component.selectListContainer;
                        if (linearLayout4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlSelectListContainer");
                            linearLayout4 = null;
                        }
                        linearLayout4.addView(item);
                        String selectedId = component.selectedTemplateId;
                        boolean hasSelectedId = true;
                        if (selectedId == null || selectedId.length() == 0) {
                            hasSelectedId = false;
                        }
                        // Example: recommended id "b", templates a, b, c and status EXIST give
                        // children empty, a, b, c, and b is selected at i = 1.
                        if (hasSelectedId && Intrinsics.areEqual(component.selectedTemplateId, templates.get(i).getId())) {
                            component.selectItem(item);
                        }
                    }
                    // This fallback runs only when currentItem is still null after the loop. It
                    // picks child 0, which is the empty item whenever one was added.
                    if (component.currentItem == null) {
                        LinearLayout linearLayout5 = component.selectListContainer;
                        if (linearLayout5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlSelectListContainer");
                            linearLayout5 = null;
                        }
                        View first = linearLayout5.getChildAt(0);
                        TemplateItemView minItem = null;
                        if (first instanceof TemplateItemView) {
                            minItem = (TemplateItemView) first;
                        }
                        if (minItem != null) {
                            component.selectItem(minItem);
                            TemplateListItemState itemState2 = component.getViewModel().getCurrentItem();
                            // With status NOT_EXIST no empty item was added, so child 0 is the
                            // first template, and its id becomes the recorded selection.
                            if ((itemState2 != null ? itemState2.getStatus() : null) == EmptyItemStatus.NOT_EXIST) {
                                component.selectedTemplateId = templates.get(0).getId();
                            }
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(TemplateLoadObserver.class, "2");
        return unit;
    }
}
