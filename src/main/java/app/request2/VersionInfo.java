package app.request2;

import java.io.Serializable;

import qj.c_2;

/**
 * Version numbers stored under the krn_sdk_version and basic_bundle_version keys.
 */
public class VersionInfo implements Serializable {
    @c_2("krn_sdk_version")
    public int mKrnSdkVersion;

    @c_2("basic_bundle_version")
    public int mBasicBundleVersion;
}
