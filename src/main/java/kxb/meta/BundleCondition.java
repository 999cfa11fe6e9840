/*
 * Describes, as Gson-mapped fields, when a bundle may be used: an id plus an optional minimum app
 * version, minimum krn version and black list of versions. allConditionSatisfied checks the krn
 * minimum against the created bundle version, then the app minimum. It returns true when neither
 * minimum is set and does not read the black list. The constructor and allConditionSatisfied first
 * offer the call to PatchProxy, and a returned result replaces their normal work.
 */
package kxb.meta;

import app.insets.BundleVersionUtils;
import app.insets.VersionComparisonUtil;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleCondition implements Serializable {
    @SerializedName("id")
    @NotNull
    public String id;
    @SerializedName("minAppVersion")
    @Nullable
    public String minAppVersion;
    @SerializedName("minKrnVersion")
    @Nullable
    public Integer minKrnVersion;
    @SerializedName("blackListVersions")
    @Nullable
    public ArrayList<String> blackListVersions;

    public BundleCondition() {
        // When applyVoid reports the call as handled, the default id is not set and the field
        // stays null.
        if (PatchProxy.applyVoid(this, BundleCondition.class, "1")) {
            return;
        }
        this.id = "";
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final ArrayList<String> getBlackListVersions() {
        return this.blackListVersions;
    }

    @Nullable
    public final String getMinAppVersion() {
        return this.minAppVersion;
    }

    @Nullable
    public final Integer getMinKrnVersion() {
        return this.minKrnVersion;
    }

    public final boolean allConditionSatisfied() {
        final Object patchResult = PatchProxy.apply(this, BundleCondition.class, "2");
        // Any value other than the PatchProxyResult class marker is a patched answer and is
        // returned as is.
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        Integer minKrnVersion = this.minKrnVersion;
        if (minKrnVersion != null) {
            VersionComparisonUtil versionUtil = VersionComparisonUtil.INSTANCE;
            int requiredVersion = minKrnVersion.intValue();
            // A hotfix patch may take over the krn version check.
            Object checkResult = PatchProxy.applyInt(VersionComparisonUtil.class, "1", versionUtil, requiredVersion);
            // With a patch result, that Boolean is the pass or fail answer. Without one, the
            // condition fails when the created bundle version is below the minimum: with minimum
            // 5, version 4 gives 4 < 5 and returns false, while version 5 goes on to the app
            // check.
            if (checkResult != PatchProxyResult.class
                    ? !((Boolean) checkResult).booleanValue()
                    : BundleVersionUtils.INSTANCE.getCreateBundleVersion(0) < requiredVersion) {
                return false;
            }
        }
        String minAppVersion = this.minAppVersion;
        if (minAppVersion != null) {
            // A set minimum app version alone decides the outcome from here.
            return VersionComparisonUtil.INSTANCE.isVersionAtLeast(minAppVersion);
        }
        return true;
    }

}
