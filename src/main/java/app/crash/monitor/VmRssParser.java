/*
 * Line callback that looks for the "VmRSS" entry and stores its number in an IntRef shared with
 * the caller. Lines that don't start with "VmRSS" leave the holder untouched.
 */
package app.crash.monitor;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.text.MatchResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * 逐行解析，找到以 "VmRSS" 开头的行，提取其中的数值。
 */
public final class VmRssParser implements Function1 {
    public final Ref.IntRef rssHolder;
    public final CrashMonitorInitModule monitorModule;

    @Override
    public final Object invoke(Object line) {
        String lineText = (String) line;
        CrashMonitorInitModule.Companion companion = CrashMonitorInitModule.Companion;
        Intrinsics.checkNotNullParameter(lineText, "line");
        // The prefix test is case-sensitive and runs on the untrimmed line, so a line with leading
        // spaces is skipped; the regex must then match the whole trimmed line.
        if (StringsKt.startsWith(lineText, "VmRSS", false)) {
            MatchResult matched = monitorModule.vmRssRegex.matchEntire(StringsKt.trim(lineText).toString());
            int rssKb = 0;
            if (matched != null) {
                List<String> groups = matched.getGroupValues();
                String rssStr = groups != null ? CollectionsKt.getOrNull(groups, 1) : null;
                // Group 1 must be plain decimal text or parseInt throws; a captured "123456"
                // stores 123456, while no match or no group stores 0 and overwrites any earlier
                // value.
                if (rssStr != null) {
                    rssKb = Integer.parseInt(rssStr);
                }
            }
            rssHolder.element = rssKb;
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public VmRssParser(Ref.IntRef rssHolder, CrashMonitorInitModule monitorModule) {
        this.rssHolder = rssHolder;
        this.monitorModule = monitorModule;
    }
}
