package app.facerecognition;

import android.app.Activity;

/**
 * Plain holder whose unset ints stay 0 and references stay null. callback has no getter and is
 * read through the field.
 */
public class FaceRecognitionParams {
    public Activity activity;
    public String title;
    public VerifyHost callback;
    public int type;
    public int mode;
    public int requestCode;

    /** The builder's values; a null builder leaves every field unset. */
    public FaceRecognitionParams(Builder builder) {
        if (builder != null) {
            this.activity = builder.activity;
            this.title = builder.title;
            this.callback = builder.callback;
            this.type = builder.type;
            this.mode = builder.mode;
            this.requestCode = builder.requestCode;
        }
    }

    public Activity getActivity() {
        return this.activity;
    }

    public int getType() {
        return this.type;
    }

    public int getMode() {
        return this.mode;
    }

    public String getTitle() {
        return this.title;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    /**
     * Public fields of the same names and types as the outer class.
     */
    public static final class Builder {
        public Activity activity;
        public VerifyHost callback;
        public String title;
        public int type;
        public int mode;
        public int requestCode;
    }
}
