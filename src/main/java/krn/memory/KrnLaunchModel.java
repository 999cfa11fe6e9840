package krn.memory;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kuaishou.krn.instance.JsFramework;

import java.io.Serializable;

/**
 * What a React Native page is launched with: the bundle, component and module, the options the
 * container reads (also handed to the page), and the launch params of the page's URL.
 */
public class KrnLaunchModel implements Parcelable {
    private String bundleId;
    private String componentName;
    private JsFramework jsFramework = JsFramework.REACT;
    private final Bundle launchOptions = new Bundle();
    private final Bundle launchParams = new Bundle();
    /** Timings of this launch, filled in by the container that shows the page. */
    public final Metrics metrics = new Metrics();

    public static final Creator<KrnLaunchModel> CREATOR = new Creator<KrnLaunchModel>() {
        @Override
        public KrnLaunchModel createFromParcel(Parcel in) {
            KrnLaunchModel model = new KrnLaunchModel();
            model.bundleId = in.readString();
            model.componentName = in.readString();
            model.jsFramework = (JsFramework) in.readSerializable();
            model.launchOptions.putAll(in.readBundle(KrnLaunchModel.class.getClassLoader()));
            model.launchParams.putAll(in.readBundle(KrnLaunchModel.class.getClassLoader()));
            model.metrics.startTime = in.readLong();
            return model;
        }

        @Override
        public KrnLaunchModel[] newArray(int size) {
            return new KrnLaunchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bundleId);
        dest.writeString(componentName);
        dest.writeSerializable(jsFramework);
        dest.writeBundle(launchOptions);
        dest.writeBundle(launchParams);
        dest.writeLong(metrics.startTime);
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getComponentName() {
        return componentName;
    }

    public JsFramework getJsFramework() {
        return jsFramework;
    }

    public Bundle getLaunchOptions() {
        return launchOptions;
    }

    public Bundle getBundle() {
        return launchOptions;
    }

    public Bundle getLaunchParams() {
        return launchParams;
    }

    /** The link the page was opened with (the "url" launch param), or null. */
    public String getUrl() {
        return launchParams.getString("url");
    }

    /** The page to open instead when this one cannot load; from the "degradeUrl" option. */
    public String getDegradeUrl() {
        return launchOptions.getString("degradeUrl");
    }

    public String getMinAppVersion() {
        return launchOptions.getString("minAppVersion");
    }

    public String getBgColor() {
        String color = launchParams.getString("bgColor");
        return color != null ? color : launchOptions.getString("bgColor");
    }

    /** The bundle and component, as page trackers name the page. */
    public String getPageName() {
        return bundleId + "/" + componentName;
    }

    /** What a screenshot of the page is reported with: its name and launch options. */
    public String getPageContext() {
        return getPageName() + " " + launchOptions;
    }

    /** "vertical" for a page pushed from the bottom (the link's "pushOrientation"); "default" otherwise. */
    public String getOrientation() {
        return launchOptions.getString("pushOrientation", "default");
    }

    /**
     * "0" normal; "1" and "3" draw under the status bar: the page's "themeStyle", as its links and
     * launchers give it (a launch param, else a launch option).
     */
    public String getImmersiveMode() {
        String style = launchParams.getString("themeStyle");
        return style != null ? style : launchOptions.getString("themeStyle", "0");
    }

    /** Load errors are not shown to the user (the page link's "silentError=1"). */
    public boolean isSilentError() {
        return "1".equals(launchOptions.getString("silentError"));
    }

    /**
     * What the page fragment reads to decide whether a load error stays off screen: true keeps it
     * silent (the launch option "silentError"), false shows the error state.
     */
    public boolean isReportable() {
        return isSilentError();
    }

    public boolean isHideStateView() {
        return "1".equals(launchOptions.getString("hideStateView"));
    }

    /** When the page's container was created and shown, and whether the launch is tracked. */
    public static class Metrics implements Serializable {
        /** When the model was built, in SystemClock.elapsedRealtime. */
        public long startTime;
        public long fragmentStart;
        public boolean isDisplayed;
        public boolean isRetrying;
        public long showTime;
        public long createStartTime;
        public long createWallTime;
        public boolean preloaded;
        public boolean tracked;
    }

    public static class Builder {
        private final KrnLaunchModel model = new KrnLaunchModel();

        public Builder setBundleId(String bundleId) {
            model.bundleId = bundleId;
            return this;
        }

        public Builder setComponentName(String componentName) {
            model.componentName = componentName;
            return this;
        }

        public String getBundleId() {
            return model.bundleId;
        }

        public String getComponentName() {
            return model.componentName;
        }

        public Builder setJsFramework(JsFramework framework) {
            model.jsFramework = framework;
            return this;
        }

        public Builder putString(String key, String value) {
            model.launchOptions.putString(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            model.launchOptions.putInt(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            model.launchOptions.putLong(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            model.launchOptions.putBoolean(key, value);
            return this;
        }

        public Builder addLaunchOption(String key, boolean value) {
            return putBoolean(key, value);
        }

        public Builder addParam(String key, String value) {
            return putString(key, value);
        }

        public Builder addLaunchParam(String key, String value) {
            model.launchParams.putString(key, value);
            return this;
        }

        /**
         * @throws IllegalStateException when the component name or the bundle id is missing
         */
        public KrnLaunchModel build() {
            if (TextUtils.isEmpty(model.componentName) || TextUtils.isEmpty(model.bundleId)) {
                throw new IllegalStateException("bundleId and componentName are required, got " + model.bundleId + "/" + model.componentName);
            }
            model.metrics.startTime = SystemClock.elapsedRealtime();
            return model;
        }
    }
}
