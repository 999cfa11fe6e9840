/*
 * Reports, at most once per 24 hours, an MD5 digest built from the CRC-32 values of the installed
 * APK's classes*.dex entries. run reads the last report time from preferences and lists the APK's
 * zip entries. It keeps those whose names start with "classes" and end with ".dex", orders them by
 * number with ApkEntryComparator, joins their CRCs as decimal strings and logs the MD5 of that
 * string as an event. Any exception is printed and swallowed. The stored time then stays
 * unchanged, so the next run tries again.
 */
package app.antispam;

import app.context.AppContextHolder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.log.report.EventLogUtils;

import kotlin.text.StringsKt;

import com.google.gson.JsonObject;

import preferences.AlbumMediaFilter;

import utils.FileNameUtils;

import kotlin.TuplesKt;
import kotlin.Pair;

public final class AntiSpamApkHashReporter implements Runnable {

    /**
     * Shared instance; run keeps no fields, so separate runs only affect each other through the
     * stored timestamp.
     */
    public static final AntiSpamApkHashReporter INSTANCE = new AntiSpamApkHashReporter();

    @Override
    public final void run() {
        try {
            long lastReport = AlbumMediaFilter.getPreferences().getLong("antispam_apk_hash_report_time", 0L);
            long now = System.currentTimeMillis();
            // 一天内只上报一次
            if (now - lastReport < 86_400_000L) return;
            // The entry list is built before the finally closes the archive; afterwards only the
            // name and CRC held by each ZipEntry are read.
            ZipFile apk = new ZipFile(AppContextHolder.getContext().getApplicationInfo().sourceDir);
            List<? extends ZipEntry> entries;
            try {
                entries = Collections.list(apk.entries());
            } finally {
                apk.close();
            }
            Collection<ZipEntry> dexEntries = new ArrayList<>();
            for (ZipEntry entry : entries) {
                String name = entry.getName();
                // Matching is case-sensitive and on the full entry path, so a nested path such as
                // "lib/classes2.dex" is skipped.
                if (StringsKt.startsWith(name, "classes", false)) {
                    String name2 = entry.getName();
                    if (StringsKt.endsWith(name2, ".dex", false)) {
                        dexEntries.add(entry);
                    }
                }
            }
            // 自定义排序，按classes后面的索引值排序
            Iterable sorted = CollectionsKt.sortedWith(dexEntries, new ApkEntryComparator<>());
            // Capacity follows the entry count but is never below 16, e.g. 3 dex files give
            // mapCapacity(3) = 4, which is raised to 16.
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sorted, 10)), 16);
            // Insertion order follows the sorted dex order, so values() yields CRCs in classes,
            // classes2, classes3 order; a repeated name keeps its first position but takes the
            // later CRC.
            Map crcByName = new LinkedHashMap<>(capacity);
            for (ZipEntry entry : (Iterable<ZipEntry>) sorted) {
                Pair pair = TuplesKt.to(entry.getName(), String.valueOf(entry.getCrc()));
                crcByName.put(pair.getFirst(), pair.getSecond());
            }
            // No separator, prefix or postfix and no limit, e.g. CRCs 123 and 45 join to "12345".
            String dex = CollectionsKt.joinToString(crcByName.values(), "", "", "", -1, "...", null);
            JsonObject report = new JsonObject();
            report.addProperty("dex_crc32_md5", FileNameUtils.md5(dex));
            EventLogUtils.logEvent("ANTI_SPAM_APK_HASH", report.toString(), 21);
            // The time is written only after the event call returns, so a failure anywhere above
            // leaves the old value.
            AlbumMediaFilter.getPreferences().edit().putLong("antispam_apk_hash_report_time", now).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
