/*
 * Implements the Kotlin Function0 interface, so the shared INSTANCE can be passed wherever a
 * no-argument lambda is expected; invoke returns a boxed Boolean. The check runs in three gated
 * stages: confirm the OS brand, confirm the cgroup file is readable, then scan its lines for
 * container keywords. Each stage logs its outcome, and an early stage that fails stops the later
 * ones.
 */
package com.velbeno.gifshow.valmedex.common;

import com.velbeno.utility.KLogger;

import debug.DebugConfig;

import app.bramevio.ContainerDetector;

import kotlin.jvm.functions.Function0;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Returns true only on HarmonyOS when a /proc/self/cgroup line contains one of
 * ContainerDetector.containerNames. Every failure path returns false.
 */
public final class ContainerEnvironmentDetector implements Function0 {
    public static final ContainerEnvironmentDetector INSTANCE = new ContainerEnvironmentDetector();

    @Override
    public final Object invoke() {
        KLogger.info("ContainerDetector", "开始检测容器环境...");

        // HarmonyOS reports its brand through com.huawei.system.BuildEx
        boolean isHarmonyOs;
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is invoked reflectively with the class object as receiver. On devices
            // without this class, Class.forName throws, and the catch treats that as not
            // HarmonyOS.
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            // The comparison ignores case, so a brand of "Harmony" or "HARMONY" also passes.
            isHarmonyOs = osBrand != null && "harmony".equalsIgnoreCase(osBrand.toString());
            KLogger.info("ContainerDetector", "isHarmonyOs: " + osBrand);
        } catch (Throwable e) {
            isHarmonyOs = false;
        }
        if (!isHarmonyOs) {
            KLogger.info("ContainerDetector", "非HarmonyOS系统，直接返回非容器环境");
            return false;
        }

        boolean cgroupAccessible;
        try {
            // Existence and readability are tested separately so each failure logs its own
            // warning.
            if (!new File("/proc/self/cgroup").exists()) {
                KLogger.warn("ContainerDetector", "Cgroup file does not exist");
                cgroupAccessible = false;
            } else if (new File("/proc/self/cgroup").canRead()) {
                cgroupAccessible = true;
            } else {
                KLogger.warn("ContainerDetector", "No permission to read cgroup file");
                cgroupAccessible = false;
            }
        } catch (Exception e) {
            KLogger.error("ContainerDetector", "Access check failed", e);
            cgroupAccessible = false;
        }
        if (!cgroupAccessible) {
            KLogger.info("ContainerDetector", "cgroup不可访问，返回非容器环境");
            return false;
        }

        // Any cgroup line containing a known container keyword means we run inside a container
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cgroup"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                boolean matched = false;
                // Keywords are matched as substrings anywhere in the line, and the first hit is
                // enough.
                for (String keyword : ContainerDetector.containerNames) {
                    if (line.contains(keyword)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    KLogger.info("ContainerDetector", "容器特征匹配: " + line);
                    return true;
                } else if (DebugConfig.debugLevel != 0) {
                    KLogger.debug("ContainerDetector", "未匹配容器特征: " + line);
                }
            }
            // This is reached when no line matched, including when the file is empty.
            return false;
        } catch (Exception e) {
            KLogger.error("ContainerDetector", "容器检测失败", e);
            return false;
        }
    }
}
