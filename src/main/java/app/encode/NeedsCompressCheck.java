/*
 * Decides whether a source file must be compressed. When the options support GIF, a path whose
 * normalized form ends with the normalized "gif" skips compression. Every other case needs
 * compression. The Boolean result matches the input CompressDispatcher.apply expects.
 */
package app.encode;

import android.text.TextUtils;

import app.compress.CompressConfig;
import app.text.TextNormalizer;

import com.velbeno.gifshow.encode.plugin.CompressAndEncodePluginImpl;

import java.util.concurrent.Callable;

public final class NeedsCompressCheck<V> implements Callable {

    public final String sourceFilePath;

    public final CompressConfig.CompressOptions compressOptions;

    public  NeedsCompressCheck(String sourceFilePath, CompressConfig.CompressOptions compressOptions) {
        this.sourceFilePath = sourceFilePath;
        this.compressOptions = compressOptions;
    }

    @Override
    public Object call() {
        Boolean needsCompress;
        CompressAndEncodePluginImpl plugin = CompressAndEncodePluginImpl.INSTANCE;
        String sourceFilePath = this.sourceFilePath;
        CompressConfig.CompressOptions compressOptions = this.compressOptions;
        plugin.getClass();
        // Without GIF support the answer is always true, so even GIF files are compressed.
        if (compressOptions.mSupportGif) {
            String[] gifExtensions = {"gif"};
            boolean match = false;
            // An empty or null path never matches, which yields true.
            if (!TextUtils.isEmpty(sourceFilePath)) {
                String normalizedPath = TextNormalizer.normalize(sourceFilePath);
                for (String extension : gifExtensions) {
                    // The test is a plain suffix with no dot, so "clip.gif" matches and returns
                    // false, and a path ending in "gif" without a separator also matches.
                    if (normalizedPath.endsWith(TextNormalizer.normalize(extension))) {
                        match = true;
                        break;
                    }
                }
            }
            // For example, mSupportGif true and "photo.jpg": no match, so compression is needed.
            needsCompress = !match;
        } else {
            needsCompress = true;
        }
        return needsCompress;
    }
}
