/*
 * Binds the prompt section of an Omni item: a name label, a row of tag chips and a foldable prompt
 * text. setupViews looks up the three views and must run before onBindModel or addTags, which
 * throw through Intrinsics while a view field is null. onBindModel branches on the item's local
 * type. A guide header gets fixed texts and a no-op click, a sub-video hides the section, and any
 * other item is read as a WorkHistoryItem whose type picks the name, whose first work gives the
 * tags and whose task info fills the prompt. The fold state lives in the item's expanded flag,
 * which ExpandToggleListener writes back.
 */
package app.valmedex.detail;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.create.omni.item.view.FoldableTextView;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import airesponse.OmniItemData;

import app.valmedex.component.BaseViewModel;
import app.valmedex.ui.ViewClickBinder;
import app.bramevio.ValmeDexWorkUtil;
import app.bramevio.ViewExtensionsKt;

import valmedex.assets.ui.ValmeDexWorkRichTextUtil;
import valmedex.model.WorkHistoryItem;

import app.insets.NavigationBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OmniPromptComponent extends ValmeDexUiComponent {

    /**
     * Holds the item for one bind; its expanded flag is shared with ExpandToggleListener and
     * outlasts rebinds.
     */
    public static final class PromptModel extends BaseViewModel {

        @Nullable
        public OmniItemData info;

        @Nullable
        public final OmniItemData getInfo() {
            return info;
        }

        public final void setInfo(@Nullable OmniItemData omniItemData) {
            // When patched, the new item is neither stored nor followed by startLoading.
            if (PatchProxy.applyVoidOneRefs(omniItemData, this, PromptModel.class, "1")) {
                return;
            }
            this.info = omniItemData;
            // Called after the assignment, so getInfo already returns the new item when
            // startLoading runs.
            startLoading();
        }
    }

    /**
     * Set in setupViews; shows one of three work-type strings or the guide header text.
     */
    public TextView nameText;
    /**
     * Emptied and refilled by every addTags call.
     */
    public LinearLayout tagsHolder;
    /**
     * Also read by ExpandToggleListener, which flips its expanded state and relayouts it.
     */
    public FoldableTextView promptText;

    public OmniPromptComponent(@NotNull PromptModel promptModel) {
        super(promptModel);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // A patched call skips the whole bind, leaving the views as the previous bind left them.
        if (PatchProxy.applyVoidOneRefs(fenmeRexModel, this, OmniPromptComponent.class, "1")) {
            return;
        }
        // A model that is not a PromptModel throws ClassCastException here.
        PromptModel data = (PromptModel) fenmeRexModel;
        Intrinsics.checkNotNullParameter(data, "data");
        OmniItemData info = data.getInfo();
        // Guide header branch: the name gets a fixed string at 16sp, and the prompt gets a fixed
        // string and its own colour.
        if ((info != null ? info.getLocalType() : null) == KLOmniLocalType.GuideHeader) {
            TextView textView = this.nameText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvName");
                textView = null;
            }
            textView.setText(2131831657);
            TextView textView2 = this.nameText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvName");
                textView2 = null;
            }
            textView2.setTextColor(Color.parseColor("#F9FBFC"));
            TextView textView3 = this.nameText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvName");
                textView3 = null;
            }
            textView3.setTextSize(16.0f);
            // An empty list still clears chips from any earlier bind, because addTags removes all
            // views before its loop.
            addTags(kotlin.collections.CollectionsKt.emptyList());
            TextView textView4 = this.promptText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
                textView4 = null;
            }
            textView4.setText(2131831078);
            TextView textView5 = this.promptText;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
                textView5 = null;
            }
            textView5.setTextColor(Color.parseColor("#B0B4B8"));
            data.setVisible(true);
            TextView textView6 = this.promptText;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
                textView6 = null;
            }
            // Replaces any click listener set on the prompt before, so tapping the header text
            // does not fold it.
            textView6.setOnClickListener(NoOpClickListener.INSTANCE);
            return;
        }
        // Sub-video items hide the section and return before touching any view.
        if ((info != null ? info.getLocalType() : null) == KLOmniLocalType.SubVideo) {
            data.setVisible(false);
            return;
        }
        data.setVisible(true);
        // Every other item is cast to WorkHistoryItem; another OmniItemData subtype throws
        // ClassCastException here.
        WorkHistoryItem workHistoryItem = (WorkHistoryItem) data.getInfo();
        // Becomes true only for an image-type item, and is tested only after the video check
        // failed.
        boolean z14 = false;
        // Video type wins, then image type. Anything else, including a null info, gets the third
        // string, so an item that is neither video nor image shows 2131832066.
        if (workHistoryItem != null && workHistoryItem.isVideoType()) {
            TextView textView7 = this.nameText;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvName");
                textView7 = null;
            }
            textView7.setText(2131832122);
        } else {
            WorkHistoryItem workHistoryItem2 = (WorkHistoryItem) data.getInfo();
            if (workHistoryItem2 != null && workHistoryItem2.isImageType()) {
                z14 = true;
            }
            if (z14) {
                TextView textView8 = this.nameText;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvName");
                    textView8 = null;
                }
                textView8.setText(2131831471);
            } else {
                TextView textView9 = this.nameText;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvName");
                    textView9 = null;
                }
                textView9.setText(2131832066);
            }
        }
        // Set on every work bind, overriding the 16sp size and colours that the guide header
        // branch applies.
        TextView textView10 = this.nameText;
        if (textView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvName");
            textView10 = null;
        }
        textView10.setTextColor(Color.parseColor("#B0B4B8"));
        TextView textView11 = this.nameText;
        if (textView11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvName");
            textView11 = null;
        }
        textView11.setTextSize(13.0f);
        TextView textView12 = this.promptText;
        if (textView12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
            textView12 = null;
        }
        textView12.setTextColor(Color.parseColor("#F9FBFC"));
        // Tags come from the first work only. A null or empty work list, or a null first work,
        // leaves the tag row as it was.
        WorkHistoryItem workHistoryItem3 = (WorkHistoryItem) data.getInfo();
        if (workHistoryItem3 != null) {
            ArrayList<ValmeDexWorkItem> workList = workHistoryItem3.getWorkList();
            if (workList != null) {
                ValmeDexWorkItem valmeDexWorkItem = CollectionsKt.firstOrNull(workList);
                if (valmeDexWorkItem != null) {
                    addTags(ValmeDexWorkUtil.INSTANCE.buildWorkTags(valmeDexWorkItem));
                }
            }
        }
        // The prompt text is filled only when both the task and its task info exist; otherwise it
        // keeps its earlier text.
        WorkHistoryItem workHistoryItem4 = (WorkHistoryItem) data.getInfo();
        if (workHistoryItem4 != null) {
            ValmeDexTaskRecord task = workHistoryItem4.getTask();
            if (task != null) {
                ValmeDexTaskInfo taskInfo = task.getTaskInfo();
                if (taskInfo != null) {
                    ValmeDexWorkRichTextUtil valmeDexWorkRichTextUtil = ValmeDexWorkRichTextUtil.INSTANCE;
                    FoldableTextView promptText = this.promptText;
                    if (promptText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
                        promptText = null;
                    }
                    // The two trailing nulls are the declared defaults.
                    valmeDexWorkRichTextUtil.bindTaskPrompt(taskInfo, promptText, true, false, null, null);
                }
            }
        }
        FoldableTextView promptText3 = this.promptText;
        if (promptText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
            promptText3 = null;
        }
        OmniItemData info4 = data.getInfo();
        // Restores the fold state from the item's flag, and false when info is null, so the flip
        // made by ExpandToggleListener survives a rebind.
        promptText3.setExpanded(info4 != null && info4.isExpanded());
        TextView textView14 = this.promptText;
        if (textView14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
            textView14 = null;
        }
        // A new listener is built on each bind and captures this data, so clicks toggle the flag
        // of the item bound last.
        textView14.setOnClickListener(new ExpandToggleListener(this, data));
    }

    public final void addTags(List<String> list) {
        // When patched, the chip row is left untouched.
        if (PatchProxy.applyVoidOneRefs(list, this, OmniPromptComponent.class, "2")) {
            return;
        }
        LinearLayout linearLayout = this.tagsHolder;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlTagsHolder");
            linearLayout = null;
        }
        // Old chips are cleared first, so each call replaces the row rather than appending to it.
        linearLayout.removeAllViews();
        for (String str : list) {
            // Each tag becomes a TextView at 11sp with 6dp horizontal and 3dp vertical padding,
            // converted through dpToPxInt.
            TextView textView = new TextView(context());
            textView.setText(str);
            textView.setTextSize(11.0f);
            textView.setTextColor(Color.parseColor("#71757A"));
            NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
            textView.setPadding(navigationBarHelper.dpToPxInt(6), navigationBarHelper.dpToPxInt(3), navigationBarHelper.dpToPxInt(6), navigationBarHelper.dpToPxInt(3));
            ViewClickBinder.bind(textView, BackgroundStyleFunction.INSTANCE);
            LinearLayout linearLayout2 = this.tagsHolder;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLlTagsHolder");
                linearLayout2 = null;
            }
            linearLayout2.addView(textView);
            LinearLayout linearLayout3 = this.tagsHolder;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLlTagsHolder");
                linearLayout3 = null;
            }
            // A spacer follows every chip, the last one included.
            ViewExtensionsKt.addSpacer(linearLayout3, 6.0f);
        }
    }

    @Override
    public void setupViews() {
        // When patched, the view fields stay null and any later bind or addTags throws
        // UninitializedPropertyAccessException.
        if (PatchProxy.applyVoid(this, OmniPromptComponent.class, "3")) {
            return;
        }
        // The casts assume the layout from getLayoutRes holds these ids with these view types.
        this.nameText = (TextView) findViewById(R.id.tv_name);
        this.tagsHolder = (LinearLayout) findViewById(R.id.ll_tags_holder);
        FoldableTextView foldableTextView = (FoldableTextView) findViewById(R.id.tv_prompt);
        this.promptText = foldableTextView;
        NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
        if (foldableTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrompt");
            foldableTextView = null;
        }
        navigationBarHelper.setThrottledClickListener(foldableTextView, ViewNoopFunction.INSTANCE);
    }

    @Override
    public int getLayoutRes() {
        return 2131558955;
    }
}
