/*
 * Runs DownloadFileMapper on a download-url response whose cdnUrl points at a local MockWebServer,
 * checking what it returns when the download fails.
 */
package app.bramevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import kotlin.jvm.internal.Ref;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valmedex.model.DownloadUrlResponse;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileMapperTest {

    /** The server hands out a download url, but the CDN answers 404: no file goes on as fetched. */
    @Test
    public void aFailedCdnDownloadGoesOnAsAFailure() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails.
        try (MockWebServer cdn = new MockWebServer()) {
            cdn.enqueue(new MockResponse().setResponseCode(404));
            cdn.start();
            // The response JSON embeds the server's own url, so the mapper's request reaches the
            // queued 404.
            DownloadUrlResponse response = new Gson().fromJson(
                    "{\"status\":200,\"data\":{\"cdnUrl\":\"" + cdn.url("/work.mp4") + "\"}}", DownloadUrlResponse.class);
            Ref.ObjectRef<String> savedPath = new Ref.ObjectRef<>();
            // savedPath starts empty; an unchanged empty string shows that no path was recorded.
            savedPath.element = "";

            Object file = new DownloadFileMapper<>("MP4", savedPath).apply(response);

            assertNull(file);
            assertEquals("", savedPath.element);
        }
    }
}
