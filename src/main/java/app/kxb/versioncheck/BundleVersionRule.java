/*
 * Contract for one named pass-or-fail check against a bundle's info.
 */
package app.kxb.versioncheck;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

public interface BundleVersionRule {
    @NotNull
    String getName();

    boolean check(@NotNull ObviLioInfo bundle);
}
