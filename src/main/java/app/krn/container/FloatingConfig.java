/*
 * Parcelable settings for a floating RN panel: the launch model, size, position, animation, title,
 * url, component name, fold, mask and swipe options. Instances come from a Builder, whose fields
 * are copied one for one, or from a Parcel. The fields must be read back in exactly the order
 * writeToParcel writes them. Several values are kept as strings and only turned into floats by
 * getters that fall back to a default and clamp the result.
 */
package app.krn.container;

import util.StringUtils2;

import android.os.Parcel;
import android.os.Parcelable;

import app.krn.bridge4.KrnApiHolder;

import krn.memory.KrnLaunchModel;

/*
 * @Description: 浮层配置
 */
public class FloatingConfig implements Parcelable {
    public KrnLaunchModel params;
    public int width;
    public int height;
    public int position;
    public int animDuration;
    public boolean cancelable;
    public String title;
    public String url;
    public String componentName;

    public String maskOpacity;

    public String slideOffsetThreshold;
    public int minWidth;

    public int minHeight;

    public String foldRatio;

    public int foldState;

    public boolean outsideCancelable;

    public boolean swipeBackEnabled;

    /**
     * Used only by getMaskOpacity as its fallback; it is not written to the parcel.
     */
    public final float defaultOpacity = 0.3f;
    public int style;
    /**
     * -1 is the default when no priority is set; Parcel and Builder construction both overwrite
     * it.
     */
    public int priority = -1;
    public int orientation;

    public int elevation;
    public int animStyle = 0;
    /**
     * The order of reads must match writeToParcel field for field; one swapped int or string
     * shifts every later value.
     */
    public FloatingConfig(Parcel in) {
        params = in.readParcelable(KrnLaunchModel.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        position = in.readInt();
        animDuration = in.readInt();
        cancelable = in.readByte() != 0;
        title = in.readString();
        url = in.readString();
        componentName = in.readString();
        maskOpacity = in.readString();
        outsideCancelable = in.readByte() != 0;
        swipeBackEnabled = in.readByte() != 0;
        slideOffsetThreshold = in.readString();
        minWidth = in.readInt();
        minHeight = in.readInt();
        foldRatio = in.readString();
        foldState = in.readInt();
        orientation = in.readInt();
        priority = in.readInt();
        animStyle = in.readInt();
        style = in.readInt();
        elevation = in.readInt();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
    public int getPriority() {
        return priority;
    }

    public int getAnimDuration() {
        return animDuration;
    }

    public float getFoldRatio() {
        float foldRatio;
        try {
            // A null string makes parseFloat throw, so a missing ratio also takes the 0.5 fallback
            // and logs an error.
            foldRatio = Float.parseFloat(this.foldRatio);
        } catch (Exception e) {
            KrnApiHolder.INSTANCE.error("", "KrnFloatingConfig foldRatio must be Float");
            return 0.5f;
        }
        // The result is clamped to 0 to 1. For example, "1.7" gives 1, "-0.2" gives 0 and "0.4"
        // gives 0.4.
        if (foldRatio > 1f) {
            return 1f;
        }
        if (foldRatio < 0f) {
            return 0f;
        }
        return foldRatio;
    }

    public String getComponentName() {
        return componentName;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public KrnLaunchModel getParams() {
        return params;
    }

    public float getMaskOpacity() {
        float opacity;
        // An empty or null string returns 0.3 without logging; only text that does not parse is
        // reported.
        if (StringUtils2.isEmpty(maskOpacity)) {
            return defaultOpacity;
        }
        try {
            opacity =  Float.parseFloat(maskOpacity);
        } catch (Exception e) {
            KrnApiHolder.INSTANCE.error("", "KrnFloatingConfig maskOpacity must be Float");
            return defaultOpacity;
        }
        // Only values above 1 are lowered; for example, "2" gives 1 and "0.6" gives 0.6.
        if (opacity > 1f) {
            return 1f;
        }
        return opacity;
    }

    public int getElevation() {
        return elevation;
    }

    public float getSlideOffsetThreshold() {
        float threshold;
        // An empty or missing value means 0.5, the same value used when parsing fails.
        if (StringUtils2.isEmpty(slideOffsetThreshold)) {
            return 0.5f;
        }
        try {
            threshold =  Float.parseFloat(slideOffsetThreshold);
        } catch (Exception e) {
            KrnApiHolder.INSTANCE.error("", "KrnFloatingConfig SlideOffThreshold must be Float");
            return 0.5f;
        }
        // The result is clamped to 0 to 1, so "3" gives 1.
        if (threshold > 1f) {
            return 1f;
        }
        if (threshold < 0f) {
            return 0f;
        }
        return threshold;
    }

    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    public boolean isOutsideCancelable() {
        return outsideCancelable;
    }

    public boolean isFolded(){
        // Only foldState 1 counts as folded; any other value, including the default 0, reads as
        // unfolded.
        return foldState == 1;
    }

    /**
     * Copies each Builder field as is; the string values are checked only later, by the float
     * getters.
     */
    public FloatingConfig(Builder builder) {
        this.params = builder.params;
        this.width = builder.width;
        this.height = builder.height;
        this.position = builder.position;
        this.animDuration = builder.animDuration;
        this.cancelable = builder.cancelable;
        this.title = builder.title;
        this.url = builder.url;
        this.componentName = builder.componentName;
        this.maskOpacity = builder.maskOpacity;
        this.outsideCancelable = builder.outsideCancelable;
        this.swipeBackEnabled = builder.swipeBackEnabled;
        this.slideOffsetThreshold = builder.slideOffsetThreshold;
        this.minWidth = builder.minWidth;
        this.minHeight = builder.minHeight;
        this.foldRatio = builder.foldRatio;
        this.foldState = builder.foldState;
        this.orientation = builder.orientation;
        this.priority = builder.priority;
        this.animStyle = builder.animStyle;
        this.style = builder.style;
        this.elevation = builder.elevation;
    }

    public static final Creator<FloatingConfig> CREATOR = new Creator<FloatingConfig>() {
        @Override
        public FloatingConfig createFromParcel(Parcel in) {
            return new FloatingConfig(in);
        }

        @Override
        public FloatingConfig[] newArray(int size) {
            return new FloatingConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order sets the parcel layout that the Parcel constructor reads back; both must
        // change together.
        dest.writeParcelable(params, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(position);
        dest.writeInt(animDuration);
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(componentName);
        dest.writeString(maskOpacity);
        dest.writeByte((byte) (outsideCancelable ? 1 : 0));
        dest.writeByte((byte) (swipeBackEnabled ? 1 : 0));
        dest.writeString(slideOffsetThreshold);
        dest.writeInt(minWidth);
        dest.writeInt(minHeight);
        dest.writeString(foldRatio);
        dest.writeInt(foldState);
        dest.writeInt(orientation);
        dest.writeInt(priority);
        dest.writeInt(animStyle);
        dest.writeInt(style);
        dest.writeInt(elevation);
    }

    /**
     * Plain holder whose public fields callers set one by one before passing it to the
     * FloatingConfig constructor; priority starts at -1 as in the config.
     */
    public static class Builder {
        public KrnLaunchModel params;
        public int width;
        public int height;
        public int position;
        public int animDuration;
        public boolean cancelable;
        public String title;
        public String url;
        public String componentName;
        public String maskOpacity;

        public String slideOffsetThreshold;

        public int minWidth;
        public int minHeight;

        public String foldRatio;

        public int foldState;

        public boolean outsideCancelable;

        public int style;
        public boolean swipeBackEnabled;
        public int orientation;
        public int priority = -1;
        public int animStyle = 0;
        public int elevation;
    }
}
