/*
 * Turns one line of a thread's stat file into a CpuInfo holding name, tid, state, user and system
 * CPU time, nice value and last processor. It returns null for lines that are too short or lack a
 * tid and name.
 */
package app.monitor2;

import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class ThreadStatParser {

    /**
     * This process's task directory, built once from the pid when the class loads.
     */
    public static File taskDir = new File("/proc/" + Process.myPid() + "/task");

    public static class CpuInfo implements Serializable {
        public String name;

        public int tid;

        public int nice;

        public String status;

        /**
         * utm and stm hold the raw utime and stime counters, counted in clock ticks.
         */
        public long utm;

        public long stm;

        /**
         * Boxed so that it can stay null when the processor field is missing or unparsable.
         */
        public Integer cpu;

        @Override
        public String toString() {
            return "CpuInfo {" +
                    "name='" + name + '\'' +
                    ", tid=" + tid +
                    ", nice=" + nice +
                    ", status='" + status + '\'' +
                    ", utm=" + utm +
                    ", stm=" + stm +
                    ", cpu=" + cpu +
                    '}';
        }
    }


    // Parses a stat line: tid, (name), state, ..., utime at 13, stime at 14, nice at 18, processor at 38.
    public static CpuInfo parseStat(String line) {
        // The name may hold spaces or parentheses, so it spans from the first '(' to the last ')'.
        int open = line.indexOf('(');
        int close = line.lastIndexOf(')');
        String[] split;
        // Example: "123 (my (thread)) S 1 ..." splits into "123", "(my (thread))", "S", "1", and
        // so on, keeping the kernel's field indices. Without parentheses, the line is split on
        // whitespace alone.
        if (open >= 0 && close > open) {
            String[] rest = line.substring(close + 1).trim().split("\\s+");
            split = new String[rest.length + 2];
            split[0] = line.substring(0, open).trim();
            split[1] = line.substring(open, close + 1);
            System.arraycopy(rest, 0, split, 2, rest.length);
        } else {
            split = line.split("\\s+");
        }

        // nice at index 18 needs at least 19 fields.
        if (split.length <= 18) {
            return null;
        }

        int k = 0;
        String tidText = split[k++];
        int tid = Integer.parseInt(tidText);

        String nameText = split[k++];
        String name = nameText.substring(1, nameText.length() - 1);
        String status = split[k++];

        // k is 3 at this point, so this reads index 13, and stm reads index 14.
        String utm = split[k + 10];

        String stm = split[k + 11];

        long utmTime = Long.parseLong(utm);
        long stmTime = Long.parseLong(stm);

        // A malformed tid, utime or stime throws NumberFormatException before this check is
        // reached.
        if (tid == 0 || TextUtils.isEmpty(name)) {
            return null;
        }

        CpuInfo cpuInfo = new CpuInfo();
        cpuInfo.name = name;
        cpuInfo.tid = tid;
        cpuInfo.status = status;
        cpuInfo.utm = utmTime;
        cpuInfo.stm = stmTime;
        cpuInfo.nice = Integer.parseInt(split[18]);

        if (split.length > 38) {
            try {
                cpuInfo.cpu = Integer.valueOf(split[38]);
            } catch (NumberFormatException e) {
            }
        }

        return cpuInfo;
    }

}
