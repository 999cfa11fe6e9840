/*
 * Renders a bottom bar that counts how many tracked tasks are still running, and hides or restyles
 * itself from that count. The nested view model keeps a map from task id to latest status, which
 * onTaskUpdated fills, and a hasPendingLoading flag that drives visibility. setupViews must run
 * before onBindModel, because binding reads both view fields and throws if either is still unset.
 * Each bind recounts the running tasks from the whole map, then rewrites the label, the arrow tint
 * and the padding, and sets a click listener built around the view model.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exception.AppContext;

import app.valmedex.component.BaseViewModel;

import app.tordafen.OmniClearSelectionListener;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.NavigationBarHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

@SourceDebugExtension("SMAP\nValmeDexOmniToBottomComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniToBottomComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/ValmeDexOmniToBottomComponent\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 SpannableStringBuilder.kt\nandroidx/core/text/SpannableStringBuilderKt\n*L\n1#1,117:1\n1782#2,4:118\n41#3,2:122\n115#3:124\n74#3,4:125\n43#3:129\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniToBottomComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/ValmeDexOmniToBottomComponent\n*L\n82#1:118,4\n85#1:122,2\n88#1:124\n88#1:125,4\n85#1:129\n*E\n")
public final class OmniToBottomComponent extends ValmeDexUiComponent {
    /**
     * Label showing the running/total count; assigned in setupViews, and set to GONE when no task
     * is tracked.
     */
    public TextView tvCreatingCount;
    /**
     * Arrow icon whose tint depends on whether every tracked task is running.
     */
    public ImageView ivArrow;

    /**
     * Binds the two view fields from the inflated layout; the body is skipped when the PatchProxy
     * check returns true, and then onBindModel would throw on the unset fields.
     */
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, OmniToBottomComponent.class, "2")) {
            return;
        }
        tvCreatingCount = (TextView) findViewById2(R.id.tv_creating_count);
        ivArrow = (ImageView) findViewById2(R.id.iv_arrow_down);
    }

    @SourceDebugExtension("SMAP\nValmeDexOmniToBottomComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniToBottomComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/ValmeDexOmniToBottomComponent$ViewModel\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n*L\n1#1,117:1\n535#2:118\n520#2,6:119\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniToBottomComponent.kt\ncom/velbeno/gifshow/valmedex/create/omni/ValmeDexOmniToBottomComponent$ViewModel\n*L\n59#1:118\n59#1:119,6\n*E\n")
    public static final class OmniToBottomViewModel extends BaseViewModel {
        /**
         * Latest status per task id; a repeated id overwrites its entry, so size() counts distinct
         * tasks rather than updates.
         */
        @NotNull
        public HashMap<Long, Integer> statusMap;
        /**
         * Visibility the bar takes on every bind and when updateLoading(true) is called.
         */
        public boolean hasPendingLoading;

        @NotNull
        public final HashMap<Long, Integer> getStatusMap() {
            return statusMap;
        }

        /**
         * Starts with an empty map, so the first bind takes the empty branch; the Companion type
         * is registered as an intent type of this model.
         */
        public OmniToBottomViewModel() {
            if (PatchProxy.applyVoid(this, OmniToBottomComponent.OmniToBottomViewModel.class, "1")) {
                return;
            }
            statusMap = new HashMap<>();
            registerIntentType(Companion.class);
        }

        public static final class Companion {
            @NotNull
            public static final Companion INSTANCE = new Companion();
        }

        /**
         * Turning loading on shows the bar only if hasPendingLoading is set; turning it off hides
         * it whatever the flag says.
         */
        public final void updateLoading(boolean loading) {
            if (PatchProxy.applyVoidBoolean(OmniToBottomComponent.OmniToBottomViewModel.class, "7", this, loading)) {
                return;
            }
            if (loading) {
                setVisible(hasPendingLoading);
            } else {
                setVisible(false);
            }
        }

        /**
         * Records a task's current status and then calls startLoading; a null task returns early
         * without touching the map or starting loading.
         */
        public final void onTaskUpdated(@Nullable ValmeDexTaskRecord task) {
            if (PatchProxy.applyVoidOneRefs(task, this, OmniToBottomComponent.OmniToBottomViewModel.class, "3")) {
                return;
            }
            if (task == null) {
                return;
            }
            statusMap.put(task.getId(), task.getStatus());
            startLoading();
        }
    }

    public OmniToBottomComponent(@NotNull OmniToBottomViewModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    /**
     * Rebuilds the whole bar from the model on each bind; visibility comes from hasPendingLoading,
     * independent of the map contents.
     */
    @Override
    public void onBindModel(FenmeRexModel model) {
        OmniToBottomViewModel viewModel = (OmniToBottomViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(viewModel, this, OmniToBottomComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(viewModel, "data");
            viewModel.setVisible(viewModel.hasPendingLoading);
            boolean empty = viewModel.getStatusMap().isEmpty();
            ImageView arrow = null;
            TextView countText = null;
            // With no tracked tasks the label is hidden and only the arrow remains, with narrow
            // symmetric 9dp side padding.
            if (empty) {
                TextView count = this.tvCreatingCount;
                if (count == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvCreatingCount");
                    count = null;
                }
                count.setVisibility(View.GONE);
                NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
                ImageView arrowImage = this.ivArrow;
                if (arrowImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvArrow");
                } else {
                    arrow = arrowImage;
                }
                helper.setImageTintColor(arrow, 2131101698);
                getRootView().setPadding(helper.dpToPxInt(9), 0, helper.dpToPxInt(9), 0);
            } else {
                Collection<Integer> collection = viewModel.getStatusMap().values();
                Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
                // Count the tasks that are still being created.
                int creatingCount;
                if (collection.isEmpty()) {
                    creatingCount = 0;
                } else {
                    // Counts values that ValmeDexStatus reports as running; the pre-increment
                    // followed by the sign check throws if the count wraps past Integer.MAX_VALUE.
                    Iterator<Integer> iterator = collection.iterator();
                    creatingCount = 0;
                    while (iterator.hasNext()) {
                        Integer integer = iterator.next();
                        ValmeDexStatus.Companion companion = ValmeDexStatus.Companion;
                        Intrinsics.checkNotNull(integer);
                        if (companion.isRunning(integer) && ++creatingCount < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                TextView count = this.tvCreatingCount;
                if (count == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvCreatingCount");
                    count = null;
                }
                CharSequence sequence;
                // All tasks running, e.g. 3 of 3 in the map, gives creatingCount 3 == size 3, so
                // the arrow gets the second tint and only the "3/3" tail of the label is colored.
                if (creatingCount == viewModel.getStatusMap().size()) {
                    NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
                    ImageView arrowImage = this.ivArrow;
                    if (arrowImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIvArrow");
                        arrowImage = null;
                    }
                    helper.setImageTintColor(arrowImage, 2131102835);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(getString(2131831412));
                    builder.append(" ");
                    int color = AppContext.getColor(2131102835);
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    // Records where the count starts, so the span covers just the appended
                    // "n/total" text and not the label before it.
                    int length = builder.length();
                    builder.append(creatingCount + "/" + viewModel.getStatusMap().size());
                    builder.setSpan(span, length, builder.length(), 17);
                    sequence = new SpannedString(builder);
                } else {
                    // Mixed case, e.g. 2 of 3 running, gives plain uncolored text ending in "2/3",
                    // and the arrow gets the same tint value as in the empty branch.
                    NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
                    ImageView arrowImage = this.ivArrow;
                    if (arrowImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIvArrow");
                        arrowImage = null;
                    }
                    helper.setImageTintColor(arrowImage, 2131101698);
                    sequence = getString(2131831412) + " " + creatingCount + "/" + viewModel.getStatusMap().size();
                }
                count.setText(sequence);
                TextView countView = this.tvCreatingCount;
                if (countView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvCreatingCount");
                } else {
                    countText = countView;
                }
                // The label is made visible here because an earlier bind with an empty map may
                // have set it to GONE.
                countText.setVisibility(View.VISIBLE);
                View rootView = getRootView();
                NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
                // Wider asymmetric padding, 16dp at the start and 12dp at the end, replaces the
                // 9dp used when the label is hidden.
                rootView.setPadding(helper.dpToPxInt(16), 0, helper.dpToPxInt(12), 0);
            }
            // Set on the root view on every bind, with a listener that wraps the current view
            // model, so clicks act on the model that was bound last.
            NavigationBarHelper.INSTANCE.setThrottledClickListener(getRootView(), new OmniClearSelectionListener(viewModel));
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558967;
    }
}
