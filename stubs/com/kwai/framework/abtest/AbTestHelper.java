// Stands in for the A/B-test SDK's experiment reader, which no registry serves: no experiment
// server is here, so the user is in no experiment and every experiment reads as off.
package com.kwai.framework.abtest;

public final class AbTestHelper {
    private AbTestHelper() {
    }

    public static boolean isEnabled(String experiment) {
        return false;
    }
}
