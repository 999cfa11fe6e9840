package app.crash.monitor;

import ci2.e0_2;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

import java.util.List;

import nj2.b0_2;
import nj2.c0_2;
import nj2.n_2;

import yi2.l_2;

import zh2.b2_2;

import zi2.k1_2;
import zi2.l0_2;

/**
 * 逐行解析，找到以 "VmRSS" 开头的行，提取其中的数值。
 */
public final class VmRssParser implements l_2 {
    public final k1_2.f_2 rssHolder;
    public final CrashMonitorInitModule monitorModule;

    @Override
    public final Object invoke(Object line) {
        String lineText = (String) line;
        CrashMonitorInitModule.Companion companion = CrashMonitorInitModule.Companion;
        l0_2.p(lineText, "line");
        // Lines that fail this test return without touching rssHolder, so its previous value
        // stays.
        if (b0_2.v2(lineText, "VmRSS", false, 2, null)) {
            n_2 matched = monitorModule.vmRssRegex.matchEntire(c0_2.F5(lineText).toString());
            // Stays 0 when the trimmed line does not match the whole regex or the group is absent,
            // so a parse failure writes 0.
            int rssKb = 0;
            if (matched != null) {
                List<String> groups = matched.c();
                String rssStr = groups != null ? e0_2.T2(groups, 1) : null;
                if (rssStr != null) {
                    // Throws NumberFormatException if the group is not a plain decimal int.
                    rssKb = Integer.parseInt(rssStr);
                }
            }
            rssHolder.element = rssKb;
            return b2_2.a;
        }
        return b2_2.a;
    }

    public VmRssParser(k1_2.f_2 rssHolder, CrashMonitorInitModule monitorModule) {
        this.rssHolder = rssHolder;
        this.monitorModule = monitorModule;
    }
}
