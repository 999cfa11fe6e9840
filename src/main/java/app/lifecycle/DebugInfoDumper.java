/*
 * Writes one log line per page list held in MonitorContext's static fields, serializing each with
 * MonitorContext's Gson. invoke() just runs dumpDebugInfo() and returns Unit, so the singleton
 * fits wherever a Kotlin no-argument function is expected. Only pageConfigList and
 * failRateIgnorePages are null-checked; the other lists go to Gson as they are.
 */
package app.lifecycle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import monitorbase.MonitorLog;

import pageconfig.PageConfig;

import app.startup2.LogOptFlag;

/**
 * Shared no-argument action that logs the current monitor page lists under the
 * "BriveRixContext" tag.
 */
public final class DebugInfoDumper extends Lambda<Unit> implements Function0<Unit> {
    public static final DebugInfoDumper INSTANCE = new DebugInfoDumper();

    public DebugInfoDumper() {
        super(0);
    }

    @Override
    public Unit invoke() {
        dumpDebugInfo();
        return Unit.INSTANCE;
    }

    public final void dumpDebugInfo() {
        MonitorContext monitorContext = MonitorContext.INSTANCE;
        List debugPages = MonitorContext.debugPages;
        MonitorLog.log("BriveRixContext", "debugInfoPage --> " + monitorContext.gson().toJson(debugPages));
        Iterable pageConfigList = MonitorContext.pageConfigList;
        if (pageConfigList != null) {
            // Page configs are reduced to their key() values; collectionSizeOrDefault presizes
            // with the collection's size, or 10 when the Iterable is not a Collection.
            ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageConfigList, 10));
            Iterator it = pageConfigList.iterator();
            while (it.hasNext()) {
                keys.add(((PageConfig) it.next()).key());
            }
            StringBuilder sb2 = new StringBuilder();
            Gson gson = monitorContext.gson();
            // The second pass casts each key to String into a fresh list, so a non-String key
            // would throw ClassCastException here. Keys "home" and "detail" log as pageConfigList
            // --> ["home","detail"].
            Collection keyStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
            Iterator it2 = keys.iterator();
            while (it2.hasNext()) {
                keyStrings.add((String) it2.next());
            }
            sb2.append("pageConfigList --> ").append(gson.toJson(keyStrings));
            MonitorLog.log("BriveRixContext", sb2.toString());
        }
        List checkJumpOutPages = MonitorContext.checkJumpOutPages;
        // Log labels differ from field names: selectedPages is logged under useSelectedPage.
        MonitorLog.log("BriveRixContext", "useSelectedPage --> " + monitorContext.gson().toJson(MonitorContext.selectedPages));
        MonitorLog.log("BriveRixContext", "checkJumpOutPage --> " + monitorContext.gson().toJson(checkJumpOutPages));
        List failRateIgnorePages = MonitorContext.failRateIgnorePages;
        // Skipped entirely when null, unlike most of the lists logged here.
        if (failRateIgnorePages != null) {
            MonitorLog.log("BriveRixContext", "failRateIgnorePage --> " + monitorContext.gson().toJson(failRateIgnorePages));
        }
        List firstFrameIgnoreParents = MonitorContext.firstFrameIgnoreParents;
        MonitorLog.log("BriveRixContext", "firstFrameIgnoreParent --> " + monitorContext.gson().toJson(firstFrameIgnoreParents));
        List firstFrameManualPages = MonitorContext.firstFrameManualPages;
        // The manual-track page list is read every time but logged only when LogOptFlag.logOptFlag is
        // non-zero.
        if (LogOptFlag.logOptFlag != 0) {
            MonitorLog.log("BriveRixContext", "firstFrameManualTrackPage --> " + monitorContext.gson().toJson(firstFrameManualPages));
        }
    }
}
