package com.velbeno.gifshow.lorvavan;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The device's pictures and clips for a run: small files in external storage, listed by a media
 * store ("media" authority) that answers the album's queries with their rows.
 */
public final class DeviceMedia extends ContentProvider {
    private static final List<Object[]> PICTURES = new ArrayList<>();
    private static final List<Object[]> CLIPS = new ArrayList<>();

    /** Installs the media store, empty. */
    public static void install() {
        PICTURES.clear();
        CLIPS.clear();
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
    }

    /** A picture of one colour, taken at the given second; returns its path. */
    public static String addPicture(String name, int color, long takenAt) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = file(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture(file, takenAt);
    }

    /** A picture of a QR code that holds the text, taken at the given second; returns its path. */
    public static String addCode(String name, String text, long takenAt) throws IOException {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        Bitmap bitmap = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = file(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture(file, takenAt);
    }

    /** Lists the picture file and lets its content uri be read, as the media store does. */
    private static String picture(File file, long takenAt) {
        long id = PICTURES.size() + CLIPS.size() + 1;
        PICTURES.add(new Object[]{id, file.getPath(), takenAt, 0L});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                });
        return file.getPath();
    }

    /**
     * A clip of the given length in ms (its bytes are not a real video; the decoder reads its length
     * and a first frame of one colour), taken at the given second.
     */
    public static String addClip(String name, long durationMs, long takenAt) throws IOException {
        File file = file(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        // the device's decoder reads its length and a first frame of one colour (Robolectric's knows none)
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.HSVToColor(new float[]{(CLIPS.size() * 100 + 200) % 360, 0.5f, 0.8f}));
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0L, frame);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // the album's cover of a clip: its frame size and middle frame (in us), as ThumbnailUtils asks for them
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), durationMs * 1000 / 2, frame);
        CLIPS.add(new Object[]{(long) PICTURES.size() + CLIPS.size() + 1, file.getPath(), takenAt, durationMs});
        return file.getPath();
    }

    private static File file(String name) {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        return new File(dir, name);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] media : uri.getPath().contains("video") ? CLIPS : PICTURES) {
            if (selection != null && selection.startsWith("_data") && !media[1].equals(args[0])
                    || selection != null && selection.startsWith("_display_name") && !new File((String) media[1]).getName().equals(args[0])) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = media[0]; break;
                    case "_data": row[i] = media[1]; break;
                    case "_display_name": row[i] = new File((String) media[1]).getName(); break;
                    case "mime_type": row[i] = uri.getPath().contains("video") ? "video/mp4" : "image/jpeg"; break;
                    case "relative_path": row[i] = "DCIM/Camera/"; break;
                    case "date_added":
                    case "date_modified": row[i] = media[2]; break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    case "_size": row[i] = new File((String) media[1]).length(); break;
                    case "width": row[i] = 640; break;
                    case "height": row[i] = 480; break;
                    case "duration": row[i] = media[3]; break;
                    default: break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
