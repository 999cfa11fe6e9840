/*
 * Keeps a locally saved ft download priority order in step with a remote prediction and announces
 * it on RxBus. refresh parses the "kinsightFtPrediction" config JSON into a remote list and reads
 * the saved list, which is stored as one '#'-joined preference string. When the remote list
 * differs from the saved one it overwrites the saved string. It then posts an
 * FtPriorityChangedEvent if the resulting list is non-empty and either changed or forceRefresh is
 * set. Without a usable remote list the saved list is used unchanged.
 */
package app.priority;

import android.content.SharedPreferences;

import app.context.AppContextHolder;

import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.KLogger;

import appconfig.AppConfigHolder;

import ftprediction.FtPredictionData;
import ftprediction.FtPredictionResponse;
import ftprediction.FtPriorityChangedEvent;

import ftprefs.FtPriorityPrefs;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import json.JsonSerializer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import prefs.EditorCompat;

public final class FtPriorityManager {

    @NotNull
    public static final FtPriorityManager INSTANCE = new FtPriorityManager();
    @NotNull
    public static final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * @param forceRefresh if true, notify the ft priority even when it did not change
     */
    public final void refresh(boolean forceRefresh) {
        KLogger.info("FtPriorityManager", "start refresh ft download priority, forceRefresh=" + forceRefresh);
        List<String> value = null;
        boolean isChanged = false;

        // Stays null when the config string is empty, parsing fails, data is missing or statusCode
        // is not 1; null means fall back to the saved list.
        List<String> remotePriorityList = null;
        try {
            String json = AppConfigHolder.DEFAULT.getString("kinsightFtPrediction");
            if (json.length() > 0) {
                FtPredictionResponse response = JsonSerializer.INSTANCE.fromJson(json, FtPredictionResponse.class);
                FtPredictionData ft = response.getData();
                if (ft != null && ft.statusCode == 1) {
                    remotePriorityList = response.getData().sortedFtList;
                }
            }
        } catch (Throwable e) {
            // Parse errors are rethrown in debug builds so they surface; release builds only log
            // them and continue with remotePriorityList still null.
            if (AppContextHolder.isDebug()) {
                throw e;
            } else {
                KLogger.error("FtPriorityManager", "readRemotePriority failed", e);
            }
        }

        FtPriorityPrefs ftPrefs = FtPriorityPrefs.INSTANCE;
        String saved = ftPrefs.getPreferences().getString("ftPriority", "");
        // An empty saved string maps to an empty list instead of split's single empty element; for
        // example "a#b" splits into [a, b].
        if (saved == null || saved.length() == 0) {
            value = CollectionsKt.emptyList();
        } else {
            value = StringsKt.split(saved, new char[]{'#'}, false, 0);
        }

        if (remotePriorityList != null) {
            KLogger.info("FtPriorityManager", "read remote priority success, size=" + remotePriorityList.size());

            // The comparison goes by position, so the lists match only with equal size and equal
            // strings at every index. A reordering such as [b, a] against [a, b] counts as a
            // change.
            boolean same = true;
            if (remotePriorityList.size() != value.size()) {
                same = false;
            } else {
                int i = 0;
                for (Object ft : remotePriorityList) {
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String ftStr = (String) ft;
                    if (!Intrinsics.areEqual(value.get(i), ftStr)) {
                        same = false;
                        break;
                    }
                    i++;
                }
            }

            if (!same) {
                KLogger.info("FtPriorityManager", "refresh local priority: " + CollectionsKt.joinToString(remotePriorityList, ", ", "", "", -1, "...", null));
                StringBuilder builder = new StringBuilder("");
                for (String ftStr : remotePriorityList) {
                    // Blank entries are left out of the saved string. For example, [a, " ", b]
                    // builds "a#b#" and is saved as "a#b".
                    if (StringsKt.trim(ftStr).toString().length() > 0) {
                        builder.append(ftStr);
                        builder.append('#');
                    }
                }

                // Drop the trailing '#'
                String joined;
                // When every entry is blank the builder stays empty and an empty string is saved,
                // which later reads back as an empty list.
                if (builder.length() > 1) {
                    joined = builder.substring(0, builder.length() - 1);
                } else {
                    joined = builder.toString();
                }
                SharedPreferences.Editor editor = FtPriorityPrefs.INSTANCE.getPreferences().edit().putString("ftPriority", joined);
                EditorCompat.apply(editor);
                isChanged = true;
            }
            // The remote list is the result whether or not it changed, so the event carries the
            // remote entries as received, blanks included.
            value = remotePriorityList;
        } else {
            KLogger.info("FtPriorityManager", "read local priority, size=" + value.size());
        }

        // An empty list never posts, even with forceRefresh. The list is wrapped read-only so
        // subscribers cannot change it.
        if (!value.isEmpty() && (forceRefresh || isChanged)) {
            RxBus.INSTANCE.post(new FtPriorityChangedEvent(Collections.unmodifiableList(value)));
        }
    }
}
