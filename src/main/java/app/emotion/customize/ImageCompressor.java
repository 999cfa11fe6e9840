/*
 * Map step of the upload chain that turns a picked path into the file to upload. A GIF, or a
 * compression directory that cannot be created, returns the original file untouched. Any other
 * image is decoded at bounded size and re-encoded as JPEG into the configured compression
 * directory under its original file name. It runs on the background scheduler that
 * EmotionUploadResultListener sets.
 */
package app.emotion.customize;

import android.graphics.Bitmap;

import app.log2.Logger2;

import com.kwai.emotionsdk.EmotionSdk;

import emotion2.ImageFiles;

import io.reactivex.functions.Function;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import utils.IoUtils;

/**
 * 压缩图片
 */
public final class ImageCompressor implements Function<String, File> {

    public static final ImageCompressor instance = new ImageCompressor();

    @Override
    public final File apply(String path) throws Exception {
        // 下面的操作都是在异步线程做的
        if (ImageFiles.isGif(path)) {
            // gif 文件依然返回
            return new File(path);
        }

        // 非 GIF 图片，首先压缩
        File destDirectory = new File(EmotionSdk.getInstance().getConfig().fileConfig.getCompressDir());
        if (!destDirectory.exists()) {
            // mkdir creates only the last path segment, so a missing parent directory also sends
            // the original file on uncompressed.
            if (!destDirectory.mkdir()) {
                // 目录创建失败，那么返回原始文件
                return new File(path);
            }
        }

        // Keeps the source file name, so a later image with the same name overwrites the earlier
        // compressed copy.
        File dest = new File(destDirectory, new File(path).getName());

        // 压缩图片
        Bitmap b = ImageFiles.loadBitmap(path, 240, 240);

        BufferedOutputStream out = null;
        String filename = dest.getAbsolutePath();
        File outFile = new File(filename);
        try {
            out = new BufferedOutputStream(new FileOutputStream(outFile));
            // Quality 85 on the 0 to 100 JPEG scale.
            b.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
        } catch (IOException e) {
            Logger2.critical("ImageUtils", "Unexpected exception " + filename + ", " + e);
            File parent =  new File(filename).getParentFile();
            if (parent == null) {
                Logger2.critical("ImageUtils", "Not exists file parent " +  filename);
            } else {
                Logger2.critical("ImageUtils", "Unexpected exception " + parent.exists() + ", " + parent.canWrite());
            }
            // Rethrown after logging, so the Rx chain ends in UploadErrorConsumer; the finally
            // block still closes the stream.
            throw e;
        } finally {
            IoUtils.closeQuietly(out);
        }
        return outFile;
    }
}
