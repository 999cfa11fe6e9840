/*
 * Filter step of the upload chain: it passes any file up to 2 MB and fails the stream for a larger
 * one by throwing KEmotionException with a localized message, which UploadErrorConsumer then
 * shows.
 */
package app.emotion.customize;

import com.kwai.emotionsdk.bean.KEmotionException;
import com.kwai.emotionsdk.widget.EmotionLongClickRecyclerView;

import emotion.log.MonitorLogger;
import emotion2.AppContext;
import emotion2.ImageFiles;

import io.reactivex.functions.Predicate;

import java.io.File;

/**
 * 文件大小限制
 */
public final class FileSizeValidator implements Predicate<File> {

    public static final FileSizeValidator instance = new FileSizeValidator();

    @Override
    public final boolean test(File file) throws KEmotionException {
        // 2 * 1024 * 1024 is 2,097,152 bytes; a file of exactly that size still passes, because
        // the test is strictly greater than.
        final long maxSize = 2 * 1024 * 1024;
        if (ImageFiles.getFileSize(file.getPath()) > maxSize) {
            // 不能超过 2M
            MonitorLogger.log(EmotionLongClickRecyclerView.TAG, "unavailable, fileSize > 2M");
            throw new KEmotionException(AppContext.getString(2131826990));
        }
        return true;
    }
}
