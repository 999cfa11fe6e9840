/*
 * Takes the target file from the previous step and returns an Observable that, on subscription,
 * runs a blocking OkHttp GET of resource.resUrl, writes the body into that file, then hashes the
 * file and compares it with resource.md5. A non-2xx response, a missing body or an md5 mismatch
 * becomes a YodaException with code 125002 and reaches the observer as an error; otherwise the
 * same file is emitted.
 */
package yoda.loading;

import com.kwai.yoda.bridge.YodaException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import log.Logger2;
import model.HyInfo;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a loading resource's package from its url into the given file, and checks the file
 * against the resource's md5.
 */
public final class DownloadFunction implements Function<File, ObservableSource<File>> {
    /**
     * One client is shared by all downloads, so they reuse its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final HyInfo resource;

    public DownloadFunction(HyInfo resource) {
        this.resource = resource;
    }

    @Override
    public ObservableSource<File> apply(File zipFile) {
        // fromCallable defers the request until subscription, so execute() blocks the thread the
        // chain subscribes on.
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(resource.resUrl).build();
            // try-with-resources closes the response even when the status check throws.
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new YodaException(125002, "Download loading resource fail [" + response.code() + "].");
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zipFile)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            // The comparison ignores case because md5Of gives lowercase hex, while resource.md5
            // may be in either case.
            if (!resource.md5.equalsIgnoreCase(md5Of(zipFile))) {
                throw new YodaException(125002, "The loading resource md5 does not match - " + resource.md5);
            }
            Logger2.log("Download loading resource " + resource.md5 + " success.");
            return zipFile;
        });
    }

    private static String md5Of(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // Signum 1 keeps the digest positive, and %032x pads to 32 digits, so a digest that
            // starts with zero bytes keeps its leading zeros.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
