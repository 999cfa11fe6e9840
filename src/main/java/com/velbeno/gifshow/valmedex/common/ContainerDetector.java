/*
 * Decides whether the app runs inside a container on a HarmonyOS device, and returns the answer as
 * a boxed Boolean through the Kotlin Function0 interface. The singleton runs three checks in
 * order, and each can end the call early with false. First it reads the OS brand by reflection,
 * then it checks that /proc/self/cgroup exists and is readable, then it scans that file for any
 * entry of app.bramevio.ContainerDetector.containerNames. At each step PatchProxy may hand back a
 * ready result that replaces the built-in logic for that step. Each return after the opening hook
 * calls PatchProxy.onMethodExit with the same key "5".
 */
package com.velbeno.gifshow.valmedex.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.Iterator;

import app.evmero.report.EvmeroLogger;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlin.io.TextStreamsKt;

import app.startup2.LogOptFlag;

/**
 * Returns true only when all three checks pass: the device reports a HarmonyOS brand,
 * /proc/self/cgroup is readable, and a cgroup line matches one of
 * app.bramevio.ContainerDetector.containerNames. Any failure along the way yields false.
 */
public final class ContainerDetector implements Function0<Object> {
    public static final ContainerDetector INSTANCE = new ContainerDetector();

    /**
     * 检测是否在HarmonyOS容器中运行
     *  @return 如果在容器中运行则返回true，否则返回false
     */
    @Override
    public final Object invoke() {
        // A result other than the PatchProxyResult.class sentinel supplies the whole answer. It is
        // returned unchanged, skipping all logging and onMethodExit.
        Object applyResult = PatchProxy.applyWithListener(
                (Object[]) null, app.bramevio.ContainerDetector.class, "5");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        KLogger.info("ContainerDetector", "开始检测容器环境...");

        boolean isHarmonyOs;
        Object harmonyResult = PatchProxy.apply(app.bramevio.ContainerDetector.INSTANCE, app.bramevio.ContainerDetector.class, "4");
        if (harmonyResult != PatchProxyResult.class) {
            isHarmonyOs = (Boolean) harmonyResult;
        } else {
            isHarmonyOs = false;
            try {
                // 通过 BuildEx 读取系统品牌
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Method getOsBrand = buildExClass.getMethod("getOsBrand");
                // The class object is passed as receiver, which only works if getOsBrand is
                // static. Otherwise invoke throws, as does a missing BuildEx class, and the catch
                // leaves isHarmonyOs false.
                Object osBrand = getOsBrand.invoke(buildExClass);
                if (osBrand != null) {
                    // The comparison ignores case, so "Harmony" and "HARMONY" both count as
                    // HarmonyOS.
                    isHarmonyOs = StringsKt.equals("harmony", osBrand.toString(), true);
                }
                KLogger.info("ContainerDetector", "isHarmonyOs: " + osBrand);
                // Reached only if the BuildEx lookup and call throw nothing. A null brand
                // counts as non-HarmonyOS.
            } catch (Throwable e) {
                // 找不到 BuildEx 时视为非 HarmonyOS
            }
        }

        if (!isHarmonyOs) {
            KLogger.info("ContainerDetector", "非HarmonyOS系统，直接返回非容器环境");
            PatchProxy.onMethodExit(app.bramevio.ContainerDetector.class, "5");
            return false;
        }

        boolean isCgroupAccessible;
        Object accessResult = PatchProxy.apply(app.bramevio.ContainerDetector.INSTANCE, app.bramevio.ContainerDetector.class, "3");
        if (accessResult != PatchProxyResult.class) {
            isCgroupAccessible = (Boolean) accessResult;
        } else {
            try {
                // Existence is tested before readability so the two failures log different
                // warnings. Any exception from either test is caught below and treated as not
                // accessible.
                if (!new File("/proc/self/cgroup").exists()) {
                    KLogger.warn("ContainerDetector", "Cgroup file does not exist");
                    isCgroupAccessible = false;
                } else if (new File("/proc/self/cgroup").canRead()) {
                    isCgroupAccessible = true;
                } else {
                    KLogger.warn("ContainerDetector", "No permission to read cgroup file");
                    isCgroupAccessible = false;
                }
            } catch (Exception e) {
                KLogger.error("ContainerDetector", "Access check failed", e);
                isCgroupAccessible = false;
            }
        }

        if (!isCgroupAccessible) {
            KLogger.info("ContainerDetector", "cgroup不可访问，返回非容器环境");
            PatchProxy.onMethodExit(app.bramevio.ContainerDetector.class, "5");
            return false;
        }

        boolean isContainer;
        try {
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cgroup"))) {
                // 如果所有特征都未匹配，视为非容器环境
                isContainer = false;
                // Lines are pulled lazily, so reading stops at the first match. The
                // try-with-resources closes the reader on every path, including a break or an
                // exception.
                Iterator<String> lines = TextStreamsKt.lineSequence(reader).iterator();
                while (lines.hasNext()) {
                    String line = lines.next();
                    boolean matched = false;
                    for (String signature : app.bramevio.ContainerDetector.containerNames) {
                        // This is a case-sensitive substring test: a signature "x1" matches the
                        // line "3:cpu:/x1/a" but not "3:cpu:/X1/a".
                        if (StringsKt.contains(line, signature, false)) {
                            matched = true;
                            break;
                        }
                    }

                    if (matched) {
                        EvmeroLogger.reportCustomEvent("isHarmonyOs", "");
                        KLogger.info("ContainerDetector", "容器特征匹配: " + line);
                        isContainer = true;
                        break;
                    } else if (LogOptFlag.logOptFlag != 0) {
                        KLogger.verbose("ContainerDetector", "未匹配容器特征: " + line);
                    }
                }
            }
        } catch (Exception e) {
            // A read failure, such as the file becoming unreadable after the access check, falls
            // back to reporting no container.
            KLogger.error("ContainerDetector", "容器检测失败", e);
            isContainer = false;
        }
        PatchProxy.onMethodExit(app.bramevio.ContainerDetector.class, "5");
        return isContainer;
    }
}
