/*
 * Wires the Hodor config panel's buttons to global HodorConfig, Hodor and AwesomeCache settings,
 * and shows the config statistics string on each render. The constructor looks up views before
 * attaching listeners, because the listeners are set on those fields. The scope buttons double or
 * halve the cache scope maximum byte count within fixed bounds.
 */
package com.kwai.video.hodor_debug_tools.debuginfo.view_model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.video.cache.AwesomeCache;
import com.kwai.video.hodor.Hodor;
import com.kwai.video.hodor.HodorConfig;
import com.kwai.video.hodor.debuginfo.model.HodorDebugInfo;

public class HodorConfigPanelViewModel extends HodorViewModel {
    public TextView mTvScopeUp;
    public TextView mTvScopeDown;
    public TextView mTvClearCache;
    public TextView mTvHodorModeNormal;
    public TextView mTvHodorModeLowConsume;
    public TextView mTvHodorModeCustomize;
    public TextView mTvDisablePeakTrafficConfig;
    public TextView mTvHodorConfigStats;

    public HodorConfigPanelViewModel(Context context, View view) {
        // The superclass gets only the hodor_config_panel sub-view, while initComponent searches
        // the whole view passed in.
        super(context, view.findViewById(R.id.hodor_config_panel));
        initComponent(view);
        initHodorDebugButton();
    }

    public final void initHodorDebugButton() {
        mTvScopeUp.setOnClickListener(v -> {
            long preloadBuffer = HodorConfig.getCacheV2ScopeMaxBytes();
            // Doubling stops once the value reaches 128 MiB (134,217,728 bytes): 64 MiB doubles to
            // exactly 128 MiB, but 100 MiB is still below the cap and doubles to 200 MiB once. A
            // value of 0 stays 0.
            if (preloadBuffer >= (128 * 1024 * 1024)) {
                return;
            }
            HodorConfig.setCacheV2ScopeMaxBytes(preloadBuffer * 2);
        });
        mTvScopeDown.setOnClickListener(v -> {
            long preloadBuffer = HodorConfig.getCacheV2ScopeMaxBytes();
            // Halving stops at or below 256 KiB (262,144 bytes): 512 KiB halves to 256 KiB, while
            // 300 KiB halves to 150 KiB, below the floor, after which further clicks do nothing.
            if (preloadBuffer <= (256 * 1024)) {
                return;
            }
            HodorConfig.setCacheV2ScopeMaxBytes(preloadBuffer / 2);
        });
        mTvClearCache.setOnClickListener(v -> AwesomeCache.clearCacheDir());
        mTvHodorModeNormal.setOnClickListener(v -> HodorConfig.setHodorQueueMode(1));
        mTvHodorModeLowConsume.setOnClickListener(v -> HodorConfig.setHodorQueueMode(0));
        mTvHodorModeCustomize.setOnClickListener(v -> Hodor.instance().setAllThreadWorkerCountToCustomized(2, 3, 4));
        mTvDisablePeakTrafficConfig.setOnClickListener(v -> {
            HodorConfig.setEnablePeakTrafficConfigCdn(false);
            // Clears the flag, then overwrites the peak-traffic config with a list holding one
            // empty object.
            HodorConfig.setPeakTrafficConfig("[{}]");
        });
    }

    public final void initComponent(View view) {
        mTvScopeUp = view.findViewById(R.id.tv_scope_up);
        mTvScopeDown = view.findViewById(R.id.tv_scope_down);
        mTvClearCache = view.findViewById(R.id.tv_clear_cache);
        mTvHodorModeNormal = view.findViewById(R.id.btn_hodor_mode_normal);
        mTvHodorModeLowConsume = view.findViewById(R.id.btn_hodor_mode_low_consume);
        mTvHodorModeCustomize = view.findViewById(R.id.btn_hodor_mode_customize);
        mTvDisablePeakTrafficConfig = view.findViewById(R.id.btn_disable_peak_traffic_config);
        mTvHodorConfigStats = view.findViewById(R.id.hodor_config_stats);
    }

    @Override
    public void render(HodorDebugInfo hodorDebugInfo) {
        // Only the stats text changes here; button clicks alter settings, but the panel shows
        // their effect only when the next snapshot arrives.
        mTvHodorConfigStats.setText(hodorDebugInfo.configStats);
    }

    @Override
    public int getPageType() {
        // Fixed page type 4, distinct from the 1 returned by the basic-info view model.
        return 4;
    }
}
