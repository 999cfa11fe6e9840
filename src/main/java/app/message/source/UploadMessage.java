/*
 * Abstract base for uploadable messages that keeps files in an insertion-ordered map. Subclasses
 * supply the files to upload and receive the url, file key and size of a finished upload.
 */
package app.message.source;

import androidx.annotation.NonNull;
import model.IMessage;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UploadMessage extends UploadableMessage {

    public final Map<String, File> mFiles = new LinkedHashMap();

    public UploadMessage(IMessage message) {
        super(message);
    }

    public UploadMessage(int msgType, String target, String text, byte[] contentBytes) {
        super(msgType, target, text, contentBytes);
    }

    @NonNull
    public abstract Map<String, File> getUploadFiles();

    public abstract void uploadFinished(String url, String fileKey, long fileSize);
}
