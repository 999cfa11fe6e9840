package upload;

import android.os.Bundle;

/**
 * Upload-page options handed to the album through its start bundle. Only options that were set
 * are written.
 */
public final class UploadPageParams {
    private final IntParam uploadMockFeedOption = new IntParam("upload_mock_feed_option");
    private final IntParam uploadPage = new IntParam("upload_page");

    public IntParam getUploadMockFeedOption() {
        return uploadMockFeedOption;
    }

    public IntParam getUploadPage() {
        return uploadPage;
    }

    public void write(Bundle bundle) {
        uploadMockFeedOption.write(bundle);
        uploadPage.write(bundle);
    }

    /** One int option under its bundle key; unset until set is called. */
    public static final class IntParam {
        private final String key;
        private Integer value;

        IntParam(String key) {
            this.key = key;
        }

        public void set(int value) {
            this.value = value;
        }

        void write(Bundle bundle) {
            if (value != null) {
                bundle.putInt(key, value);
            }
        }
    }
}
