/*
 * Shows a work's details in a panel that folds and unfolds, using the view model's loading flag as
 * the expanded state: true means expanded. Taps on the fold icon or label flip the flag, and a
 * single observer animates the scroll view between the item height and 550dp while it updates the
 * icon, label, scrolling, task stage and root click listener. Refresh events, back presses and the
 * scroll view's own auto-collapse all clear the flag. setupViews must run before onViewReady,
 * because the observers use the views that setupViews finds.
 */
package app.valmedex.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.exception.AppContext;
import util.DimensionUtils;
import app.valmedex.media.FloatSetter;
import app.valmedex.param.AudioMusicDescription;
import app.valmedex.param.ValmeDexWorkReferenceImageGroup;
import app.valmedex.param.PromptDescription;
import app.valmedex.param.TagListParamComponent;
import app.valmedex.param.WorkParamsComponent;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexMaxHeightScrollView;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class FoldableInfoComponent extends ValmeDexUiComponent<DetailFeedAssetInfoViewModel> implements FloatSetter {
    /**
     * In compact mode the panel is narrower and gets a fixed background colour, and it fades in as
     * progress rises rather than as it falls.
     */
    public final boolean compact;

    @Override
    public int getLayoutRes() {
        return 2131558771;
    }

    @Override
    public void setupViews() {
        // The listeners below are attached to these views and later observers read them, so the
        // lookups must come first.
        mFoldIcon = (ImageView) findViewById2(R.id.valmedex_component_fold_icon);
        mUnfoldText = (TextView) findViewById2(R.id.valmedex_info_unfold_text);
        scrollContent = findViewById2(R.id.valmedex_assets_info_scroll_content);
        mMaxHeightScrollView = (ValmeDexMaxHeightScrollView) findViewById2(R.id.valmedex_max_height_scrollview);
        mFoldIcon.setOnClickListener(expandClickListener);
        mUnfoldText.setOnClickListener(expandClickListener);
        registerTouchInterceptor();
        observeRefreshEvent();
        initLayoutFramework();
    }

    @Override
    public void onViewReady() {
        registerDataObservers();
        registerScaleListener();
        registerLifecycleObserver();
    }

    @Override
    public void onBindModel(DetailFeedAssetInfoViewModel data) {
    }

    /**
     * Hands each child component its slice of the model and binds it into its stub id.
     */
    @Override
    public void bindModel(DetailFeedAssetInfoViewModel data) {
        super.bindModel(data);
        addChildComponent(new ValmeDexWorkReferenceImageGroup(data.getImageListModel()), R.id.valmedex_stub_reference_image);
        addChildComponent(new PromptDescription(data.getTaskStateModel()), R.id.valmedex_stub_work_description);
        addChildComponent(new AudioMusicDescription(data.workModel), R.id.valmedex_stub_audio_music_prompt);
        addChildComponent(new WorkParamsComponent(data.taskInfoModel), R.id.valmedex_stub_work_params);
        addChildComponent(new HistoryComponent(data.getHistoryModel()), R.id.valmedex_stub_work_history_prompt);
        addChildComponent(new TagListParamComponent(data.promptListModel), R.id.tag_list_stub);
    }

    public FoldableInfoComponent(
            @NotNull DetailFeedAssetInfoViewModel viewModel,
            boolean compact) {
        super(viewModel);
        this.compact = compact;
        // The toggle listener is built in the constructor so that it already exists when
        // setupViews attaches it to the icon and label.
        expandClickListener = new ToggleExpandListener(viewModel, this);
    }

    @NotNull
    public final View.OnClickListener expandClickListener;

    /**
     * Sends an OPERATION action whose map holds one operation_type entry, for example EXPAND or
     * COLLAPSE from the toggle listener.
     */
    public final void reportOperation(String operation) {
        sendAction("OPERATION", MapsKt.mapOf(TuplesKt.to("operation_type", operation)));
    }

    // 关闭状态时，设置滚动锁定，禁止滑动操作，不响应上下滑事件
    private void registerTouchInterceptor() {
        getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Because of the equality check, a null flag blocks nothing; only a collapsed
                // panel swallows ACTION_MOVE, while down and up events still pass so that taps
                // work.
                if (Objects.equals(getViewModel().getLoading().getValue(), false)) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_MOVE:
                            return true;
                    }
                }
                return false;
            }
        });
    }

    private void observeRefreshEvent() {
        DetailFeedAssetInfoViewModel vm = getViewModel();
        // A refresh collapses the panel, then posts the scroll-to-top so that it runs on a later
        // main-thread pass.
        vm.onInAction(this, DetailFeedAssetInfoViewModel.RefreshEvent.class, new Function1<DetailFeedAssetInfoViewModel.RefreshEvent, Unit>() {
            @Override
            public Unit invoke(DetailFeedAssetInfoViewModel.RefreshEvent refreshEvent) {
                vm.getLoading().setValue(false);
                mMaxHeightScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mMaxHeightScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    private void registerDataObservers() {
        DetailFeedAssetInfoViewModel viewModel = getViewModel();
        observe(viewModel.itemHeightData, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                mMaxHeightScrollView.setMaxHeight(value);
            }
        });
        // tipText is written to the view that unfoldTextLazy supplies on first access.
        observe(viewModel.tipText, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                ((TextView) unfoldTextLazy.getValue()).setText(value);
            }
        });
        observe(viewModel.getLoading(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // The flag must only be set to true or false, since a null value fails when it is
                // unboxed here.
                if (value) {
                    // Expanding updates the icon, label and task state before its animation
                    // starts, whereas collapsing defers them to CollapseAction until its animation
                    // ends.
                    mFoldIcon.setImageResource(2131232065);
                    mUnfoldText.setText(getString(2131827875));
                    mMaxHeightScrollView.setCanScroll(true);

                    DetailFeedAssetInfoViewModel viewModel = getViewModel();
                    viewModel.getTaskStateModel().getStageLiveData().setValue(9);
                    viewModel.getTaskStateModel().getExpandedLiveData().setValue(Boolean.TRUE);
                    // Once the height reaches 550dp, ScrollHeightInitializer resets the max height
                    // to the measured height, so the view keeps its laid-out size.
                    mMaxHeightScrollView.animateHeightTo(AppContext.dpToPx(550f), new ScrollHeightInitializer(FoldableInfoComponent.this));

                    // While the panel is expanded the root has no click listener, so taps on it
                    // don't trigger expansion again.
                    getRootView().setOnClickListener(null);
                } else {
                    // Collapsing locks scrolling and animates back to the item height, and the
                    // root listener then lets a tap anywhere expand the panel again.
                    mMaxHeightScrollView.setCanScroll(false);
                    mMaxHeightScrollView.animateHeightTo(getViewModel().getItemHeight(), new CollapseAction(FoldableInfoComponent.this));
                    getRootView().setOnClickListener(new FoldIconClickListener(FoldableInfoComponent.this));
                }
            }
        });
    }

    private void registerScaleListener() {
        // When the scroll view collapses itself, the flag is cleared so the observer runs the
        // normal collapse path.
        mMaxHeightScrollView.setOnAutoScaleListener(new ValmeDexMaxHeightScrollView.AutoScaleListener() {
            @Override
            public final void onCollapse() {
                getViewModel().getLoading().setValue(Boolean.FALSE);
            }
        });
    }

    private void registerLifecycleObserver() {
        Lifecycle lifecycle = getLifecycle();
        // Without a lifecycle no expand-state handler is registered, so ExpandState events from
        // the task state model are not handled by this component.
        if (lifecycle != null) {
            DetailFeedAssetInfoViewModel viewModel = getViewModel();
            viewModel.getTaskStateModel().onOutActionWithLifecycle(
                    lifecycle,
                    PromptDescription.PromptModel.ExpandState.class,
                    new ExpandStateHandler(this));
        }
    }

    /**
     * These view fields are assigned in setupViews and read by the listener and callback classes
     * in this package, so they stay null until then.
     */
    public ImageView mFoldIcon;
    public TextView mUnfoldText;
    public ValmeDexMaxHeightScrollView mMaxHeightScrollView;
    @NotNull
    public final Lazy unfoldTextLazy = LazyKt.lazy(new TitlePromptProvider(this));

    public View scrollContent;

    @Override
    public boolean onBackPressed() {
        if (Objects.equals(getViewModel().getLoading().getValue(), true)) {
            getViewModel().getLoading().setValue(false);
            return true;
        }
        return super.onBackPressed();
    }

    private void initLayoutFramework() {
        View rootView = getRootView();
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        int screenWidth = DimensionUtils.getScreenWidth(rootView.getContext());

        // The width is the screen width, less 66dp in compact mode; if 66dp is 198px, a 1080px
        // screen gives 882px.
        params.width = screenWidth;
        if (compact) {
            params.width = screenWidth - AppContext.dpToPx(66f);
        }
        rootView.setLayoutParams(params);
        if (compact) {
            rootView.setBackgroundColor(getColorValue(2131104965));
        }
    }

    /**
     * Maps progress, expected in 0..1, to alpha with a dead zone: the first 0.4 stays transparent
     * and the rest is rescaled to 0..1. Compact mode uses progress directly, so 0.7 gives
     * (0.7-0.4)/0.6 = 0.5; otherwise 1-progress is used, so a progress of 0.3 also gives 0.5.
     */
    @Override
    public void setVolume(float progress) {
        float percent = progress;
        View rootView = getRootView();
        if (compact) {
            if (percent <= 0.4f) {
                percent = 0f;
            } else {
                percent = (percent - 0.4f) / 0.6f;
            }
        } else {
            percent = 1 - percent;
            if (percent <= 0.4f) {
                percent = 0f;
            } else {
                percent = (percent - 0.4f) / 0.6f;
            }
        }
        rootView.setAlpha(percent);
        rootView.setVisibility(rootView.getAlpha() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSpeed(float speed) {
        View rootView = getRootView();
        // Speed only dims a panel that is already showing: alpha = max(0.4, 1 - 1.25*speed), so
        // speed 0.2 gives 0.75 and speed 0.6 stops at the 0.4 floor.
        if (rootView.getAlpha() > 0) {
            rootView.setAlpha(Float.max(0.4f, 1- speed * 1.25f));
        }
    }
}
