package app.skill;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.viewpage.ViewPageItemComponent;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.Collections;
import java.util.List;

import valmedex.create.skill.SkillResponse;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One page of the skill pager: the sub skills of one skill in a horizontal list. The page's tab
 * index is its position in the pager; all pages share the pager's SkillAdapter.
 */
public final class SkillPanelPresenter extends ViewPageItemComponent<SkillAdapter, SkillResponse.Skill2> {

    @NotNull
    public final ValmeDexRecycleViewModel<SkillResponse.SubSkill> recycleViewModel;

    // Shared by the page's items; created through the adapter so its select actions reach it.
    @NotNull
    public final SkillSelectModel skillSelectModel;

    /**
     * New sub skills for the page at index.
     */
    public static final class SkillSelectionEvent {
        public final int index;

        @NotNull
        public final List<SkillResponse.SubSkill> data;

        public SkillSelectionEvent(int index, @NotNull List<SkillResponse.SubSkill> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.index = index;
            this.data = data;
        }
    }

    /**
     * Keeps the pager from taking the gesture once a touch starts on the sub skill list.
     */
    public static final class SkillTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(@NotNull RecyclerView recyclerView, @NotNull MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && recyclerView.getParent() != null) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }
    }

    /**
     * Gives the gesture back to the pager once the sub skill list stops scrolling.
     */
    public static final class SkillScrollListener extends RecyclerView.OnScrollListener {
        public final SkillPanelPresenter presenter;

        public SkillScrollListener(SkillPanelPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getParent() != null) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    public SkillPanelPresenter(@NotNull SkillAdapter adapter) {
        super(adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.recycleViewModel = new ValmeDexRecycleViewModel<>(item -> {
        });
        // One fixed list per page: no paging, refresh or loading state.
        this.recycleViewModel.setLoadMoreEnabled(false);
        this.recycleViewModel.setAutoLoadMore(false);
        this.recycleViewModel.setRefreshEnabled(false);
        this.recycleViewModel.setLoadingEnabled(false);
        this.recycleViewModel.setLayoutConfig(new ValmeDexRecycleViewModel.LinearLayoutConfig(false));
        this.recycleViewModel.onAction(ValmeDexRecycleViewModel.OnRecycleViewCreated.class, new RecycleViewSetup(this));
        this.skillSelectModel = adapter.createModel(SkillSelectModel.class);
        // Every page hears every selection event and keeps only those for its own index.
        adapter.registerIntentType(SkillSelectionEvent.class);
        adapter.onAction(SkillSelectionEvent.class, new SelectionChangeHandler(this));
    }

    public final int getTabIndex() {
        return getPosition();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.skill_component;
    }

    @Override
    public void bindModel(SkillAdapter model) {
        super.bindModel(model);
        addChildComponent(new ValmeDexRecycleViewComponent<>(this.recycleViewModel, new SkillItemFactory(this)), R.id.valmedex_stub_id);
    }

    @Override
    public void onBindModel(SkillAdapter model) {
    }

    @Override
    public void bindItem(SkillResponse.Skill2 item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        List<SkillResponse.SubSkill> subSkills = item.getSubSkillList();
        this.recycleViewModel.onRefreshResult(subSkills != null ? subSkills : Collections.emptyList(), null);
    }
}
