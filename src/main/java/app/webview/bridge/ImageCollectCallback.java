/*
 * Listener that gathers processed images for one bridge request. onProcessed reads each file's
 * size and Base64 content into a shared sorted map keyed by position. onComplete, and onError
 * through it, decrement a shared counter, and the callback reply is sent only when the counter
 * reaches zero, so the creator must set that counter to the number of expected completions.
 */
package app.webview.bridge;

import util.StringUtils2;
import app.util.io.FileUtils2;
import app.webview.bridge.model.ImageResult;

import android.graphics.BitmapFactory;

import com.velbeno.gifshow.webview.bridge.WebJsBridge;
import com.velbeno.utility.ImageProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageCollectCallback implements ImageProcessor.Listener {

    public final WebJsBridge bridge;
    public final String originFilePath;
    /**
     * Keyed by position, so the images are read out in ascending position order whatever order
     * processing finishes in; a repeated position replaces the earlier entry.
     */
    public final SortedMap<Integer, ImageResult.ImageData> images;
    /**
     * Shared among all callbacks of one request; it counts the completions still outstanding.
     */
    public final AtomicInteger pendingCount;
    public final ImageResult result;
    public final JsBridgeFunction responder;
    public final ImageRequestParams request;

    public ImageCollectCallback(WebJsBridge bridge, String originFilePath, SortedMap<Integer, ImageResult.ImageData> images, AtomicInteger pendingCount, ImageResult result, JsBridgeFunction responder, ImageRequestParams request) {
        this.bridge = bridge;
        this.originFilePath = originFilePath;
        this.images = images;
        this.pendingCount = pendingCount;
        this.result = result;
        this.responder = responder;
        this.request = request;
    }

    @Override
    public void onProcessed(String mFilePath, int position) {
        // Read only the image bounds, not the pixels
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap, which avoids loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFilePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        File file = new File(mFilePath);
        ImageResult.ImageData image = new ImageResult.ImageData();
        image.mWidth = width;
        image.mHeight = height;
        image.mFilePath = mFilePath;
        image.mOriginFilePath = originFilePath;
        image.mFileType = StringUtils2.getFileExtension(mFilePath);
        image.mBase64Image = FileUtils2.toBase64(file);
        images.put(position, image);
    }

    @Override
    public void onComplete(String s, int position) {
        // Example: with the counter starting at 3, the first two completions leave 2 and then 1,
        // and the third reaches 0 and triggers sending.
        int pending = pendingCount.decrementAndGet();
        if (pending == 0) {
            // Walks the images in position order. For each one it sets mImageDatas to a
            // one-element list and sends the shared result to the callback.
            for (ImageResult.ImageData image : images.values()) {
                ArrayList<ImageResult.ImageData> imageList = new ArrayList<>();
                imageList.add(image);
                result.mImageDatas = imageList;
                responder.sendResult(request.mCallback, result);
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable th2) {
        // An error counts as a completion at position -1, so a failed image still lets the counter
        // reach zero.
        onComplete(null, -1);
    }
}
