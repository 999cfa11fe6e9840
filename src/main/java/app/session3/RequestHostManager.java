/*
 * Tracks the hosts a page requests, along with patch match records and a list of request types.
 * recordHost reduces a URL to its host and, depending on a switch, either counts and tags it in
 * hostInfos or only tags it in hostTypes. Both maps use a get followed by putIfAbsent, so
 * concurrent callers share one entry per host. addTypes decides the tags: "main" for main
 * requests, "res" and "api" for the rest.
 */
package app.session3;

import android.net.Uri;

import app.switchconfig.SwitchHelper;
import app.utils.LogUtil2;
import hotupdate.HotConfig;
import hotupdate.PatchMatchInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestHostManager {
    public static final Companion companion = new Companion(null);
    public List<String> tags;
    /**
     * Copy-on-write lists let readers iterate while addRecord appends from other threads.
     */
    public final CopyOnWriteArrayList<PatchMatchInfo> records = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<PatchMatchInfo> pendingRecords = new CopyOnWriteArrayList<>();
    /**
     * Used only when host counting is off; hostInfos below is used only when it is on, so each
     * call writes to just one of the two maps.
     */
    public final Map<String, ConcurrentSkipListSet<String>> hostTypes = new ConcurrentHashMap();
    public final Map<String, RequestHostInfo> hostInfos = new ConcurrentHashMap();

    @NotNull
    public final List<String> requestTypes = new CopyOnWriteArrayList();

    @NotNull
    public final List<String> getRequestTypes() {
        return this.requestTypes;
    }

    /**
     * Marks the given config as having both a config and a package, and bumps its request count.
     */
    public final void markRequested(HotConfig hotConfig) {
        hotConfig.hasConfig = true;
        hotConfig.hasPackage = true;
        hotConfig.count++;
    }

    public final void addRecord(@NotNull PatchMatchInfo patchMatchInfo) {
        this.records.add(patchMatchInfo);
    }

    public final void recordHost(@NotNull String url, boolean isMain) {
        // Uri.parse does not validate; a string with no authority yields a null host, and the
        // method then records nothing.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null) {
            if (SwitchHelper.isHostCntEnabled()) {
                RequestHostInfo requestHostInfo = this.hostInfos.get(host);
                if (requestHostInfo == null) {
                    // Mask 3 (binary 11) sets both bits, so a new entry gets an empty type set and
                    // a zero counter.
                    RequestHostInfo newInfo = new RequestHostInfo(null, null, 3, null);
                    // If another thread inserted first, putIfAbsent returns that thread's entry,
                    // which replaces newInfo so no count is lost.
                    requestHostInfo = this.hostInfos.putIfAbsent(host, newInfo);
                    if (requestHostInfo == null) {
                        requestHostInfo = newInfo;
                    }
                }
                LogUtil2.logWarningTagged("SessionRequestModule", "httpdns host cnt: cnt increment: url:" + url + ' ');
                // Example with host counting on: two non-main calls for host h give count 2 and
                // types {api, res}, shown as RequestHostInfo(type=[api, res], cnt=2).
                requestHostInfo.getCount().incrementAndGet();
                addTypes(requestHostInfo.getTypes(), isMain);
                Map<String, RequestHostInfo> infoMap = this.hostInfos;
                // The entry is already in the map, so this stores the same object again.
                RequestHostInfo previousInfo = infoMap.put(host, requestHostInfo);
                return;
            }
            ConcurrentSkipListSet<String> concurrentSkipListSet = this.hostTypes.get(host);
            if (concurrentSkipListSet == null) {
                ConcurrentSkipListSet<String> newTypes = new ConcurrentSkipListSet<>();
                concurrentSkipListSet = this.hostTypes.putIfAbsent(host, newTypes);
                if (concurrentSkipListSet == null) {
                    concurrentSkipListSet = newTypes;
                }
            }
            addTypes(concurrentSkipListSet, isMain);
            Map<String, ConcurrentSkipListSet<String>> typeMap = this.hostTypes;
            ConcurrentSkipListSet<String> previousTypes = typeMap.put(host, concurrentSkipListSet);
        }
    }

    /**
     * Adding is idempotent because the set drops duplicates, and ConcurrentSkipListSet keeps
     * entries sorted, so a host seen both ways holds [api, main, res].
     */
    public final void addTypes(ConcurrentSkipListSet<String> types, boolean isMain) {
        if (isMain) {
            types.add("main");
            return;
        }
        types.add("res");
        types.add("api");
    }

    /**
     * Per-host counter and type set, both mutated in place while the object stays in hostInfos.
     */
    public static final class RequestHostInfo {

        @NotNull
        public AtomicInteger count;

        @NotNull
        public ConcurrentSkipListSet<String> type;

        public RequestHostInfo() {
            this(null, null, 3, null);
        }

        @NotNull
        public final AtomicInteger getCount() {
            return this.count;
        }

        @NotNull
        public final ConcurrentSkipListSet<String> getTypes() {
            return this.type;
        }

        // Bit 0 of the mask creates the type set, bit 1 the counter; a field whose bit is unset stays null.
        public RequestHostInfo(ConcurrentSkipListSet<String> types, AtomicInteger count, int mask, DefaultConstructorMarker marker) {
            this.type = (mask & 1) != 0 ? new ConcurrentSkipListSet<>() : null;
            this.count = (mask & 2) != 0 ? new AtomicInteger(0) : null;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof RequestHostInfo) {
                    RequestHostInfo requestHostInfo = (RequestHostInfo) obj;
                    // AtomicInteger keeps Object's identity equals, so two infos are equal only if
                    // they share the same counter object as well as equal type sets.
                    if (Objects.equals(this.type, requestHostInfo.type) && Objects.equals(this.count, requestHostInfo.count)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ConcurrentSkipListSet<String> concurrentSkipListSet = this.type;
            // Combines as 31 * hash(type) + hash(count), treating a null field as 0.
            int hashCode = (concurrentSkipListSet != null ? concurrentSkipListSet.hashCode() : 0) * 31;
            AtomicInteger atomicInteger = this.count;
            return hashCode + (atomicInteger != null ? atomicInteger.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "RequestHostInfo(type=" + this.type + ", cnt=" + this.count + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
