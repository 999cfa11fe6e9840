/*
 * Drives the basic-info panel of the Hodor debug screen: it finds its buttons and text views under
 * a parent view, wires cache-clearing buttons to Hodor calls that each confirm with a toast, and
 * on each render fills in directory paths and status strings from a HodorDebugInfo snapshot. The
 * constructor binds views before attaching listeners, since onBind dereferences those fields and
 * they are null until initComponent runs. Directory paths are read from HodorConfig once, only
 * after a non-empty path comes back; status lines refresh on every render.
 */
package com.kwai.video.hodor_debug_tools.debuginfo.view_model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kwai.kling.R;
import com.kwai.video.hodor.Hodor;
import com.kwai.video.hodor.HodorConfig;
import com.kwai.video.hodor.debuginfo.model.HodorDebugInfo;

import java.util.Locale;

public class HodorBasicInfoViewModel extends HodorViewModel {
    public TextView mBtnClearMediaLruCache;
    public TextView mBtnClearMediaNeverCache;
    public TextView mBtnClearMediaKeepUntilPlayed;
    public TextView mBtnClearMediaKeepForCacheGroup;

    public TextView mTvMediaDirPath;
    public TextView mTvMediaDirAvailableRoom;
    public TextView mTvMediaDirStatus;
    /**
     * Set once a non-empty media path has been shown; until then each render retries the lookup,
     * so an early empty path does not leave the label blank for good.
     */
    public boolean mMediaDirPathGot = false;

    public TextView mTvResourceDirPath;
    public TextView mTvResourceDirStatus;
    /**
     * Same one-time guard as the media flag, applied to the resource directory path.
     */
    public boolean mResourceDirPathGot = false;
    public TextView mBtnClearResourceCache;

    public TextView mTvLocalDebugInfo;

    public HodorBasicInfoViewModel(Context context, View parentView) {
        // The superclass gets only the hodor_debug_info_basic_info sub-view, while initComponent
        // searches the whole parentView for the individual widgets.
        super(context, parentView.findViewById(R.id.hodor_debug_info_basic_info));
        initComponent(parentView);
        onBind(context);
    }

    public final void initComponent(View parentView) {
        mBtnClearMediaLruCache = parentView.findViewById(R.id.btn_clear_media_lru_cache);
        mBtnClearMediaNeverCache = parentView.findViewById(R.id.btn_clear_media_never_cache);
        mBtnClearMediaKeepUntilPlayed = parentView.findViewById(R.id.btn_clear_media_untiled_played_cache);
        mBtnClearMediaKeepForCacheGroup = parentView.findViewById(R.id.btn_clear_media_cache_group_cache);

        mTvMediaDirPath = parentView.findViewById(R.id.tv_media_dir_path);
        mTvMediaDirAvailableRoom = parentView.findViewById(R.id.tv_media_dir_available_room);
        mTvMediaDirStatus = parentView.findViewById(R.id.tv_media_dir_status);

        mTvResourceDirPath = parentView.findViewById(R.id.tv_resource_dir_path);
        mTvResourceDirStatus = parentView.findViewById(R.id.tv_resource_dir_status);
        mBtnClearResourceCache = parentView.findViewById(R.id.btn_clear_resource_cache);

        mTvLocalDebugInfo = parentView.findViewById(R.id.tv_local_debug_info);
    }

    public void onBind(Context context) {
        mBtnClearMediaLruCache.setOnClickListener(v -> {
            // Clears directory 0 and then queries the same index, so the toast reports what
            // survived the clear.
            Hodor.instance().clearCacheDirectory(0);
            long remaining = Hodor.instance().getCachedBytesOfDirectory(0);
            // Integer division truncates to whole MiB: 5,767,168 bytes (5.5 MiB) shows as 5MB, and
            // anything under 1,048,576 bytes shows as 0MB.
            Toast.makeText(context.getApplicationContext(),
                    String.format(Locale.US, "成功清理Media文件夹的Lru缓存，当前剩余缓存:%dMB",
                            remaining / (1024 * 1024)), Toast.LENGTH_SHORT).show();
        });

        mBtnClearResourceCache.setOnClickListener(v -> {
            Hodor.instance().clearCacheDirectory(1);
            Toast.makeText(context.getApplicationContext(), "成功清理Resource文件夹", Toast.LENGTH_SHORT).show();
        });

        mBtnClearMediaNeverCache.setOnClickListener(v -> {
            Hodor.instance().pruneStrategyNeverCacheContent(true);
            Toast.makeText(context.getApplicationContext(), "成功清理Media文件夹的非Lru缓存", Toast.LENGTH_SHORT).show();
        });

        mBtnClearMediaKeepUntilPlayed.setOnClickListener(v -> {
            Hodor.instance().clearMediaCacheFilesOfEvictStrategy(2);
            Toast.makeText(context.getApplicationContext(), "成功清理Media文件夹的KeepUntilPlayed缓存(暂未实现）", Toast.LENGTH_SHORT).show();
        });

        // Same call as the button above, with strategy 3 in place of 2.
        mBtnClearMediaKeepForCacheGroup.setOnClickListener(v -> {
            Hodor.instance().clearMediaCacheFilesOfEvictStrategy(3);
            Toast.makeText(context.getApplicationContext(), "成功清理Media文件夹的所有CacheGroup缓存", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void render(HodorDebugInfo hodorDebugInfo) {
        renderMediaDir(hodorDebugInfo);
        renderResourceDir(hodorDebugInfo);

        //---- 本地调试信息 ----
        mTvLocalDebugInfo.setText(String.format(Locale.US, "调试信息：获取DebugInfo耗时:%dms, 获取间隔:%dms",
                hodorDebugInfo.getDebugInfoCostMs, hodorDebugInfo.getDebugInfoIntervalMs));
    }

    public final void renderMediaDir(HodorDebugInfo hodorDebugInfo) {
        if (!mMediaDirPathGot) {
            String path = HodorConfig.getMediaDirFullPath();
            // TextUtils.isEmpty treats null and "" alike, so either leaves the flag false and the
            // next render tries again.
            if (!TextUtils.isEmpty(path)) {
                mTvMediaDirPath.setText(String.format(Locale.US, "视频文件目录:%s", path));
                // Available space is written only inside this one-time branch, so it is not
                // refreshed on later renders.
                mTvMediaDirAvailableRoom.setText(String.format(Locale.US, "总可用空间:%dMB", HodorConfig.getMediaDirAvialbleMB()));
                mMediaDirPathGot = true;
            }
        }

        // Runs on every render regardless of the flag, so the status always reflects the latest
        // snapshot.
        mTvMediaDirStatus.setText(hodorDebugInfo.dirManagerMediaStatus);
    }

    public final void renderResourceDir(HodorDebugInfo hodorDebugInfo) {
        if (!mResourceDirPathGot) {
            String path = HodorConfig.getResourceDirFullPath();
            if (!TextUtils.isEmpty(path)) {
                mTvResourceDirPath.setText(String.format(Locale.US, "资源文件目录:%s", path));
                mResourceDirPathGot = true;
            }
        }

        mTvResourceDirStatus.setText(hodorDebugInfo.dirManagerResourceStatus);
    }

    @Override
    public int getPageType() {
        // Fixed page type 1, distinct from the 4 returned by the config panel view model.
        return 1;
    }
}
