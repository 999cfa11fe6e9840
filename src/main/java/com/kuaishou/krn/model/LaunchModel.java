package com.kuaishou.krn.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What opens a React Native page: the bundle, the component in it and the launch options handed
 * to the page, with the page's own settings (orientation, immersive mode, background colour)
 * read from those options. It travels in intents under "rn_launch_model".
 */
public class LaunchModel implements Parcelable {

    /** Times of the page's launch, in SystemClock.elapsedRealtime unless named otherwise. */
    public static class Timing {
        public long startTime;
        public long createStart;
        public long createWallTime;
        public long fragmentStart;
        public long showStart;
        public boolean isDisplayed;
        public boolean isRetrying;
    }

    @NonNull
    private final String bundleId;
    @NonNull
    private final String componentName;
    @NonNull
    private final Bundle launchOptions;
    @NonNull
    public final Timing timing = new Timing();
    /** Whether a failed load of the page is reported. */
    public boolean isReportable = true;

    LaunchModel(@NonNull String bundleId, @NonNull String componentName, @NonNull Bundle launchOptions, long startTime) {
        this.bundleId = bundleId;
        this.componentName = componentName;
        this.launchOptions = launchOptions;
        this.timing.startTime = startTime;
    }

    @NonNull
    public String getBundleId() {
        return bundleId;
    }

    @NonNull
    public String getComponentName() {
        return componentName;
    }

    @NonNull
    public Bundle getLaunchOptions() {
        return launchOptions;
    }

    /** The bundle and component, as page trackers name the page. */
    @NonNull
    public String getPageName() {
        return bundleId + "/" + componentName;
    }

    /** What a screenshot of the page is reported with: its name and launch options. */
    @NonNull
    public String getPageContext() {
        return getPageName() + " " + launchOptions;
    }

    /** "vertical" for a page pushed from the bottom; "default" otherwise. */
    @NonNull
    public String getOrientation() {
        return launchOptions.getString("orientation", "default");
    }

    /** "0" normal; "1" and "3" draw under the status bar. */
    @NonNull
    public String getImmersiveMode() {
        return launchOptions.getString("immersiveMode", "0");
    }

    @Nullable
    public String getBackgroundColor() {
        return launchOptions.getString("bgColor");
    }

    public static class Builder {
        private String bundleId;
        private String componentName;
        private final Bundle launchOptions = new Bundle();

        public Builder setBundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public String getBundleId() {
            return bundleId;
        }

        public Builder setComponentName(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public String getComponentName() {
            return componentName;
        }

        public Builder addParam(String key, String value) {
            launchOptions.putString(key, value);
            return this;
        }

        /**
         * @throws IllegalStateException when the bundle id or the component name is missing
         */
        public LaunchModel build() {
            if (TextUtils.isEmpty(bundleId) || TextUtils.isEmpty(componentName)) {
                throw new IllegalStateException("bundleId and componentName are required, got " + bundleId + "/" + componentName);
            }
            return new LaunchModel(bundleId, componentName, launchOptions, SystemClock.elapsedRealtime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(bundleId);
        dest.writeString(componentName);
        dest.writeBundle(launchOptions);
        dest.writeLong(timing.startTime);
    }

    public static final Creator<LaunchModel> CREATOR = new Creator<LaunchModel>() {
        @Override
        public LaunchModel createFromParcel(Parcel in) {
            String bundleId = in.readString();
            String componentName = in.readString();
            Bundle options = in.readBundle(LaunchModel.class.getClassLoader());
            return new LaunchModel(bundleId, componentName, options != null ? options : new Bundle(), in.readLong());
        }

        @Override
        public LaunchModel[] newArray(int size) {
            return new LaunchModel[size];
        }
    };
}
