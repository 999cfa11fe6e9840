package app.upload;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Makes the multipart part that uploads a file under a form name. */
public final class FilePartFactory {
    private FilePartFactory() {
    }

    public static MultipartBody.Part create(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }
}
