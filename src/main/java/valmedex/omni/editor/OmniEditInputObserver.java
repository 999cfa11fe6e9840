/*
 * Observes task-info changes and, for omni tasks only, refreshes the edit input component from
 * that task: rich-text editor content, price hint visibility, title and hint text, reset button,
 * duration or aspect/count label, and then the view model's version info, items and identity list.
 * The steps sit in PatchProxy blocks keyed 21 and 22 on the component and 17 on the view model, so
 * a patch on one key replaces that block while later steps still run. The identity list is rebuilt
 * each time but written to identityListViewModel only when its length or ids differ from the
 * current list.
 */
package valmedex.omni.editor;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.item.view.RichTextEditor;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.valmedex.assets.IdentityItem;
import app.exception.AppContext;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;

public final class OmniEditInputObserver<T> implements Observer {
    /**
     * The component whose editor, texts and buttons are updated; it also supplies the view model.
     */
    public final OmniEditComponent component;

    public OmniEditInputObserver(OmniEditComponent omniEditInputComponent) {
        this.component = omniEditInputComponent;
    }

    @Override
    public void onChanged(Object obj) {
        ValmeDexTaskInfo valmeDexTaskInfo = (ValmeDexTaskInfo) obj;
        // A null task info or a handled patch makes the whole update a no-op, and non-omni tasks
        // are ignored at the next check.
        if (!PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, this, OmniEditInputObserver.class, "1") && valmeDexTaskInfo != null) {
            OmniUtil omniUtil = OmniUtil.INSTANCE;
            if (omniUtil.isOmni(valmeDexTaskInfo)) {
                OmniEditComponent omniEditInputComponent = this.component;
                Objects.requireNonNull(omniEditInputComponent);
                if (!PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, omniEditInputComponent, OmniEditComponent.class, "21")) {
                    // OmniUtil builds the editor's rich-text items from the task info; null and an
                    // empty list take the same clearing path below.
                    List<RichTextEditor.RichTextItem> buildRichTextItems = omniUtil.buildRichTextItems(valmeDexTaskInfo);
                    // With no items the editor is cleared in place: content and tags are reset,
                    // and the EditText is emptied only if it holds text, in which case
                    // contentChanged is set.
                    if (buildRichTextItems == null || buildRichTextItems.isEmpty()) {
                        RichTextEditor editor = omniEditInputComponent.getEditor();
                        Objects.requireNonNull(editor);
                        if (!PatchProxy.applyVoid(editor, RichTextEditor.class, "12")) {
                            editor.content = "";
                            editor.tags.clear();
                            CharSequence text = editor.editText.getText();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            if (text.length() > 0) {
                                editor.contentChanged = true;
                                // setTextKeepState replaces the text while keeping the view's
                                // current state such as the selection.
                                editor.editText.setTextKeepState("");
                            }
                        }
                    } else {
                        omniEditInputComponent.getEditor().setContent(buildRichTextItems);
                    }
                    // RICH_TAG_POS is removed from the task's extra args every time content is
                    // rebuilt, whether or not items were found.
                    valmeDexTaskInfo.getOmniEditExtraArgs().remove("RICH_TAG_POS");
                    Iterable<ValmeDexArgument> arguments = valmeDexTaskInfo.getArguments();
                    if (arguments != null) {
                        Object found = null;
                        Iterator it2 = arguments.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            // Only the first argument named showPrice is used.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((ValmeDexArgument) next).getName(), "showPrice")) {
                                found = next;
                                break;
                            }
                        }
                        ValmeDexArgument valmeDexArgument = (ValmeDexArgument) found;
                        if (valmeDexArgument != null) {
                            // A non-blank showPrice reveals the add-asset view; the hint text
                            // changes only when the value parses as an int and is shown divided by
                            // 100, e.g. "399" gives "3". A blank value hides the view, and a
                            // missing argument leaves both untouched.
                            if (!kotlin.text.StringsKt.isBlank(valmeDexArgument.getValue())) {
                                Number numberOrNull = kotlin.text.StringsKt.toIntOrNull(valmeDexArgument.getValue());
                                if (numberOrNull != null) {
                                    int intValue = numberOrNull.intValue();
                                    omniEditInputComponent.getHintText().setText(String.valueOf(intValue / 100));
                                }
                                omniEditInputComponent.getAddAssetView().setVisibility(View.VISIBLE);
                            } else {
                                omniEditInputComponent.getAddAssetView().setVisibility(View.GONE);
                            }
                        }
                    }
                    // Video tasks read valmedex_version and other tasks read kolors_version. In both,
                    // only the exact value "3.0-omni" selects the alternate title, and a missing
                    // argument falls back to the default title.
                    if (valmeDexTaskInfo.isAIVideo()) {
                        Iterable<ValmeDexArgument> arguments2 = valmeDexTaskInfo.getArguments();
                        String version = null;
                        if (arguments2 != null) {
                            Object found = null;
                            Iterator it3 = arguments2.iterator();
                            while (it3.hasNext()) {
                                Object next = it3.next();
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((ValmeDexArgument) next).getName(), "valmedex_version")) {
                                    found = next;
                                    break;
                                }
                            }
                            ValmeDexArgument valmeDexArgument2 = (ValmeDexArgument) found;
                            if (valmeDexArgument2 != null) {
                                version = valmeDexArgument2.getValue();
                            }
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(version, "3.0-omni")) {
                            omniEditInputComponent.getTitleText().setText(AppContext.getString(2131832119));
                        } else {
                            omniEditInputComponent.getTitleText().setText(AppContext.getString(2131832117));
                        }
                        // Video tasks get the same editor hint regardless of version.
                        omniEditInputComponent.getEditor().getMEditText().setHint(AppContext.getString(2131839684));
                    } else {
                        Iterable<ValmeDexArgument> arguments3 = valmeDexTaskInfo.getArguments();
                        String version = null;
                        if (arguments3 != null) {
                            Object found = null;
                            Iterator it4 = arguments3.iterator();
                            while (it4.hasNext()) {
                                Object next = it4.next();
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((ValmeDexArgument) next).getName(), "kolors_version")) {
                                    found = next;
                                    break;
                                }
                            }
                            ValmeDexArgument valmeDexArgument3 = (ValmeDexArgument) found;
                            if (valmeDexArgument3 != null) {
                                version = valmeDexArgument3.getValue();
                            }
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(version, "3.0-omni")) {
                            omniEditInputComponent.getTitleText().setText(AppContext.getString(2131832016));
                        } else {
                            omniEditInputComponent.getTitleText().setText(AppContext.getString(2131832014));
                        }
                        // Non-video tasks get a default hint, replaced by a second hint when
                        // isOmni3 is true; the order matters because the later setHint wins.
                        omniEditInputComponent.getEditor().getMEditText().setHint(AppContext.getString(2131832064));
                        if (valmeDexTaskInfo.isOmni3()) {
                            omniEditInputComponent.getEditor().getMEditText().setHint(AppContext.getString(2131832067));
                        }
                    }
                    // The reset button shows when the editor has any input text or, failing that,
                    // when the task has at least one input; e.g. empty text with two inputs shows
                    // it, empty text with null inputs hides it.
                    boolean showReset = omniEditInputComponent.getEditor().getInputText().length() > 0;
                    if (!showReset) {
                        Collection inputs = valmeDexTaskInfo.getInputs();
                        if (inputs == null || inputs.isEmpty()) {
                            showReset = false;
                        } else {
                            showReset = true;
                        }
                    }
                    KLogger.f("ValmeDexOmniEditInputComponent", "resetBtn.visibility = " + showReset);
                    // VISIBLE or GONE, never INVISIBLE, so the button takes no space when hidden.
                    omniEditInputComponent.getResetButton().setVisibility(showReset ? View.VISIBLE : View.GONE);
                    // Second patchable block, key 22: fills the count label; a handled patch skips
                    // only this label.
                    if (!PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, omniEditInputComponent, OmniEditComponent.class, "22")) {
                        if (valmeDexTaskInfo.isAIVideo()) {
                            ValmeDexArgument arg = valmeDexTaskInfo.arg("duration");
                            if (arg != null) {
                                String showValue = arg.getShowValue();
                                // For video, the duration's non-blank showValue is shown as is;
                                // otherwise the raw value gets an " s" suffix, e.g. value 5 shows
                                // "5 s". A missing duration argument leaves the label unchanged.
                                if (showValue != null && !kotlin.text.StringsKt.isBlank(showValue)) {
                                    omniEditInputComponent.getCountText().setText(arg.getShowValue());
                                } else {
                                    omniEditInputComponent.getCountText().setText(arg.getValue() + " s");
                                }
                            }
                        } else {
                            // For other tasks the label starts from aspect_ratio's display value,
                            // falling back to its raw value when blank; without aspect_ratio
                            // nothing is set, even if imageCount exists.
                            ValmeDexArgument aspectRatioArg = valmeDexTaskInfo.arg("aspect_ratio");
                            ValmeDexArgument imageCountArg = valmeDexTaskInfo.arg("imageCount");
                            if (aspectRatioArg != null) {
                                String showValue = aspectRatioArg.getShowValue();
                                if (showValue == null || kotlin.text.StringsKt.isBlank(showValue)) {
                                    showValue = aspectRatioArg.getValue();
                                }
                                // Image tasks with an imageCount append it after a middle dot,
                                // again preferring its non-blank showValue, e.g. "16:9 · 4".
                                if (valmeDexTaskInfo.isAIImage() && imageCountArg != null) {
                                    StringBuilder builder = new StringBuilder().append(showValue).append(" · ");
                                    String countValue = imageCountArg.getShowValue();
                                    if (countValue != null) {
                                        if (kotlin.text.StringsKt.isBlank(countValue)) {
                                            countValue = imageCountArg.getValue();
                                        }
                                    } else {
                                        countValue = imageCountArg.getValue();
                                    }
                                    showValue = builder.append(countValue).toString();
                                }
                                // The plain aspect value is set when the task is not an image task
                                // or has no imageCount.
                                omniEditInputComponent.getCountText().setText(showValue);
                            }
                        }
                    }
                }
                ((OmniEditInputViewModel) omniEditInputComponent.getViewModel()).updateVersionInfo(valmeDexTaskInfo);
                ((OmniEditInputViewModel) omniEditInputComponent.getViewModel()).updateItems(valmeDexTaskInfo);
                OmniEditInputViewModel viewModel = (OmniEditInputViewModel) omniEditInputComponent.getViewModel();
                Objects.requireNonNull(viewModel);
                // Third patchable block, key 17 on the view model: rebuilds the identity list
                // shown in identityListViewModel.
                if (!PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, viewModel, OmniEditInputViewModel.class, "17")) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexTaskInfo, "taskInfo");
                    // The candidate list starts with createIdentity, then takes at most maxItems
                    // identities from identityItems.
                    ArrayList<IdentityItem> arrayList = new ArrayList<>();
                    arrayList.add(viewModel.createIdentity);
                    if (valmeDexTaskInfo.isAIVideo()) {
                        // Omni3 video tasks keep cameo video identities; other video tasks and all
                        // non-video tasks drop them first, and in each case only the first
                        // maxItems survivors are added, e.g. maxItems 3 with five eligible
                        // identities adds the first three.
                        if (valmeDexTaskInfo.isOmni3()) {
                            Iterator<IdentityItem> it5 = viewModel.identityItems.iterator();
                            int index = 0;
                            while (it5.hasNext()) {
                                IdentityItem candidate = it5.next();
                                int nextIndex = index + 1;
                                // Indexed-iteration guard: the index only goes negative after int
                                // overflow, which throws.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                }
                                if (index < viewModel.maxItems) {
                                    arrayList.add(candidate);
                                }
                                index = nextIndex;
                            }
                        } else {
                            ArrayList<IdentityItem> arrayList2 = new ArrayList<>();
                            for (IdentityItem candidate : viewModel.identityItems) {
                                if (!candidate.isCameoVideoIdentity()) {
                                    arrayList2.add(candidate);
                                }
                            }
                            int index = 0;
                            for (IdentityItem candidate : arrayList2) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                }
                                if (index < viewModel.maxItems) {
                                    arrayList.add(candidate);
                                }
                                index = nextIndex;
                            }
                        }
                    } else {
                        ArrayList<IdentityItem> arrayList3 = new ArrayList<>();
                        for (IdentityItem candidate : viewModel.identityItems) {
                            if (!candidate.isCameoVideoIdentity()) {
                                arrayList3.add(candidate);
                            }
                        }
                        int index = 0;
                        for (IdentityItem candidate : arrayList3) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                            }
                            if (index < viewModel.maxItems) {
                                arrayList.add(candidate);
                            }
                            index = nextIndex;
                        }
                    }
                    // Gray flags are reset to false on every cameo identity before the checks
                    // below decide which ones to gray again.
                    for (IdentityItem identityItem : arrayList) {
                        if (identityItem.isCameoVideoIdentity()) {
                            identityItem.setExtraData("video_identity_gray", Boolean.FALSE);
                        }
                    }
                    OmniAssetUtil omniAssetUtil = OmniAssetUtil.INSTANCE;
                    // When identity inputs cannot be added by default, any entry, createIdentity
                    // included, is kept only if some input's elementInfo id equals its id; no
                    // moreIdentity entry is added in this case.
                    if (!OmniAssetUtil.canAddIdentityInputDefault(omniAssetUtil, valmeDexTaskInfo, null, 2, null)) {
                        ArrayList<IdentityItem> arrayList4 = new ArrayList<>();
                        for (IdentityItem identityItem : arrayList) {
                            Iterable inputs2 = valmeDexTaskInfo.getInputs();
                            ValmeDexTaskInput matchedInput = null;
                            if (inputs2 != null) {
                                Iterator it9 = inputs2.iterator();
                                while (it9.hasNext()) {
                                    ValmeDexTaskInput input = (ValmeDexTaskInput) it9.next();
                                    IdentityItem elementInfo = input.getElementInfo();
                                    // Matching uses areEqual on ids, so an input without
                                    // elementInfo matches only an identity whose id is null.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(elementInfo != null ? elementInfo.getId() : null, identityItem.getId())) {
                                        matchedInput = input;
                                        break;
                                    }
                                }
                            }
                            if (matchedInput != null) {
                                arrayList4.add(identityItem);
                            }
                        }
                        // The filtered result replaces the list contents so the comparison and
                        // write below use it.
                        arrayList.clear();
                        arrayList.addAll(arrayList4);
                    } else if (!omniAssetUtil.isSimpleImageTask(valmeDexTaskInfo)) {
                        for (IdentityItem identityItem2 : arrayList) {
                            if (identityItem2.isCameoVideoIdentity()) {
                                Iterable inputs3 = valmeDexTaskInfo.getInputs();
                                ValmeDexTaskInput matchedInput = null;
                                if (inputs3 != null) {
                                    Iterator it11 = inputs3.iterator();
                                    while (it11.hasNext()) {
                                        ValmeDexTaskInput input = (ValmeDexTaskInput) it11.next();
                                        IdentityItem elementInfo2 = input.getElementInfo();
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(elementInfo2 != null ? elementInfo2.getId() : null, identityItem2.getId())) {
                                            matchedInput = input;
                                            break;
                                        }
                                    }
                                }
                                // Gray is set to true only when no input references this cameo
                                // identity; matched ones keep the false set above.
                                if (matchedInput == null) {
                                    identityItem2.setExtraData("video_identity_gray", Boolean.TRUE);
                                }
                            }
                        }
                        // The size includes createIdentity, so e.g. maxItems 3 with three
                        // identities gives size 4 and adds moreIdentity.
                        if (arrayList.size() >= viewModel.maxItems) {
                            arrayList.add(viewModel.moreIdentity);
                        }
                    } else if (arrayList.size() >= viewModel.maxItems) {
                        arrayList.add(viewModel.moreIdentity);
                    }
                    boolean changed = false;
                    // A size difference marks the list changed; otherwise ids are compared
                    // position by position against the current list.
                    if (arrayList.size() != viewModel.identityListViewModel.getValueList().size()) {
                        changed = true;
                    }
                    if (!changed) {
                        Iterator<IdentityItem> it12 = viewModel.identityListViewModel.getValueList().iterator();
                        int index = 0;
                        while (it12.hasNext()) {
                            IdentityItem current = it12.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                            }
                            // getOrNull guards the index, though sizes already match on this path;
                            // a differing id at any position marks the list changed.
                            IdentityItem candidate = kotlin.collections.CollectionsKt.getOrNull(arrayList, index);
                            if (candidate != null && !kotlin.jvm.internal.Intrinsics.areEqual(candidate.getId(), current.getId())) {
                                changed = true;
                            }
                            index = nextIndex;
                        }
                    }
                    // Only a change in length or id order reaches setDataList; identical ids leave
                    // the current list in place even though this list was rebuilt.
                    if (changed) {
                        viewModel.identityListViewModel.setDataList(arrayList);
                    }
                }
            }
        }
    }
}
