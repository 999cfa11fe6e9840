package com.kwai.widget.customer.mediapreview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.ArrayList;

import app.mediapreview.PreviewPagerAdapter;
import app.mediapreview.PreviewScrollRunnable;
import util.DimensionUtils;

/**
 * The horizontal pager of the preview: one page a screen, snapping, opened at the start index.
 * Each settled page is told to the fragment's index subject.
 */
public class PreviewRecyclerPresenter extends PresenterV2 {
    /** How far the pager scrolls after its first layout to reach the start page, in pixels. */
    public static int scrollDistance;

    public PreviewMediaFragment fragment;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        recyclerView = rootView.findViewWithTag(PreviewMediaFragment.TAG_PAGER);
    }

    @Override
    public void doInject() {
        super.doInject();
        fragment = (PreviewMediaFragment) inject(PreviewMediaFragment.class);
    }

    @Override
    public void onBind() {
        super.onBind();
        layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        // The pages are bound to the fragment and its exit emitter besides their items.
        ArrayList<Object> extras = new ArrayList<>();
        extras.add(fragment);
        extras.add(fragment.exitEntry);
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(extras);
        adapter.setList(fragment.state.items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    int position = layoutManager.getPosition(snapView);
                    if (position != fragment.currentIndex) {
                        fragment.indexSubject.onNext(position);
                    }
                }
            }
        });
        // Every page is a screen wide, so the start page lies that many screen widths along.
        scrollDistance = fragment.state.currentIndex * DimensionUtils.getScreenWidth(recyclerView.getContext());
        fragment.indexSubject.onNext(fragment.state.currentIndex);
        recyclerView.post(new PreviewScrollRunnable(this));
    }
}
