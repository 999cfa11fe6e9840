/*
 * Splits and builds "live photo" JPEGs, where a still image is followed by a video and XMP
 * MicroVideo/MotionPhoto properties describe the video. Detection first checks the MediaStore
 * "xmp" column and, when no row is found, reads the EXIF livePhoto/motionPhoto entries and the XMP
 * through FooterComponent. Decoding reads the video length from the XMP, counts it back from the
 * end of the file, writes the two byte ranges out, then clears the live-photo flags and properties
 * in the extracted image. Muxing does the reverse: it writes the flags and properties into a
 * temporary copy of the image, appends the raw video, and publishes the result to MediaStore. The
 * Uri and file-path variants share the close, delete, open and length helpers at the end.
 */
package com.xiaomi.livephoto;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.kwai.privacykit.interceptor.MediaInterceptor;
import com.xiaomi.exif.ByteUtils;
import com.xiaomi.exif.AlbumMediaFilter;
import com.xiaomi.exif.ExifSegmentIdentifier;
import com.xiaomi.exif.FooterComponent;
import com.xiaomi.exif.JpegXmpHelper;
import app.startup2.LogOptFlag;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import v8.ErrorHandlers;

public class MiLivePhotoTools {
    /**
     * XMP namespace of the MicroVideo/MotionPhoto properties; every property this class reads or
     * deletes is looked up under it.
     */
    private static final String GOOGLE_NS = "http://ns.google.com/photos/1.0/camera/";
    private static final String XIAOMI_NS = "http://ns.xiaomi.com/photos/1.0/camera/";

    static {
        // Registering the prefixes once at class load means XMP serialized later uses GCamera and
        // MiCamera as prefixes for these namespaces; a failure is swallowed, so class loading
        // never fails here.
        try {
            XMPMetaFactory.getSchemaRegistry().registerNamespace(GOOGLE_NS, "GCamera");
            XMPMetaFactory.getSchemaRegistry().registerNamespace(XIAOMI_NS, "MiCamera");
        } catch (XMPException exception) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder("Failed to register ns " + GOOGLE_NS + ": ").append(exception);
            }
        }
    }

    /**
     * Reads the bit mask from a system property that defaults to "0". A global build decides by
     * bit 1 alone; any other build is supported if bit 0 is set or its device name is in the
     * IccSegmentIdentifier list.
     */
    public static boolean isDeviceSupportLivePhoto() {
        // A property value that is not a decimal integer makes parseInt throw
        // NumberFormatException to the caller.
        int livePhoto = Integer.parseInt(AlbumMediaFilter.getProperty("ro.product.camera.livephoto.support", "0"));
        // bit 0: supported on this build, bit 1: supported on global builds
        boolean supportLivePhoto = isBitSet(livePhoto, 0);
        boolean supportGlobalLivePhoto = isBitSet(livePhoto, 1);
        boolean isGlobalDevice = AlbumMediaFilter.getProperty("ro.product.mod_device", "").contains("_global");
        // For example, value 2 on a "_global" build returns true, while value 1 on the same build
        // returns false.
        if (isGlobalDevice) {
            return supportGlobalLivePhoto;
        }
        if (!supportLivePhoto) {
            // Only reached when bit 0 is clear. A match sets the shared static flag, which nothing
            // in this class resets, so later calls return true even without scanning the list
            // again.
            ArrayList<String> devices = IccSegmentIdentifier.DEVICES;
            for (int i = 0; i < devices.size(); i++) {
                if (Build.DEVICE.equals(devices.get(i))) {
                    IccSegmentIdentifier.supported = true;
                    break;
                }
            }
            return IccSegmentIdentifier.supported;
        }
        return true;
    }

    /**
     * Tests one bit of the mask, e.g. value 3 has bits 0 and 1 set and value 2 has only bit 1 set.
     */
    public static boolean isBitSet(int value, int bit) {
        return (value & (1 << bit)) != 0;
    }

    /**
     * True when either the "livePhoto" or the "motionPhoto" EXIF entry reads as 1. A missing entry
     * or a value that does not parse counts as 0, and a null component returns false.
     */
    public static boolean isMotionPhoto(FooterComponent footerComponent) {
        int livePhotoValue = 0;
        if (footerComponent == null) {
            return false;
        }
        ExifSegmentIdentifier xmpFieldEntry = footerComponent.getEntry("livePhoto");
        if (xmpFieldEntry != null) {
            try {
                // The value is read at the component's current position; a NumberFormatException
                // leaves livePhotoValue at 0 rather than failing the check.
                livePhotoValue = xmpFieldEntry.getIntValue(footerComponent.position);
            } catch (NumberFormatException ignored) {
            }
        }
        boolean isLivePhoto = livePhotoValue == 1;
        if (isLivePhoto) {
            return true;
        }
        // The second entry is checked only when livePhoto is not 1.
        ExifSegmentIdentifier xmpFieldEntry2 = footerComponent.getEntry("motionPhoto");
        int motionPhotoValue = 0;
        if (xmpFieldEntry2 != null) {
            try {
                motionPhotoValue = xmpFieldEntry2.getIntValue(footerComponent.position);
            } catch (NumberFormatException ignored) {
            }
        }
        return motionPhotoValue == 1;
    }

    /**
     * Checks MediaStore first. If a row is found, its "xmp" blob alone decides the answer, even
     * when that answer is false, and the file is not opened. The file is read only when the query
     * returns no cursor or no row, or throws.
     */
    public static boolean isLivePhoto(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {"_id", MediaStore.Images.ImageColumns.DATA, "xmp"};
            cursor = MediaInterceptor.query(context.getContentResolver(), uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                byte[] cursorData = cursor.getBlob(cursor.getColumnIndex(projection[2]));
                boolean containsMicroVideo = false;
                if (cursorData != null) {
                    // The blob is decoded with the platform default charset and searched for the
                    // MicroVideo property name, so any XMP that mentions it counts.
                    containsMicroVideo = new String(cursorData).contains("MicroVideo");
                }
                return containsMicroVideo;
            }
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
        } finally {
            closeCursor(cursor);
        }
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder("isLivePhoto cursor not find, uri = ").append(uri);
        }
        // Fall back to reading the metadata from the file itself
        InputStream uriInputStream = null;
        try {
            uriInputStream = uriOpenInstream(context, uri);
            FooterComponent footerComponent = new FooterComponent(uriInputStream);
            boolean motionPhoto = isMotionPhoto(footerComponent);
            // When the EXIF flags are not set, the XMP is checked as well: it counts only if it
            // gives a positive video offset and type 1.
            if (!motionPhoto) {
                XMPMeta xmpMeta = footerComponent.getXmp();
                if (xmpMeta != null) {
                    MiLivePhotoInfo info = JpegXmpHelper.readLivePhotoInfoFromXmp(xmpMeta);
                    if (info != null && info.getVideoOffset() > 0 && info.getType() == 1) {
                        return true;
                    }
                }
            }
            return motionPhoto;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeStream(uriInputStream);
        }
    }

    /**
     * Same decision as the Uri variant, but the MediaStore row is found by matching the _data
     * column against the given path in external images.
     */
    public static boolean isLivePhoto(Context context, String filePath) {
        Cursor cursor = null;
        try {
            String[] projection = {"_id", MediaStore.Images.ImageColumns.DATA, "xmp"};
            String[] selectionArgs = {filePath};
            cursor = MediaInterceptor.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                byte[] cursorData = cursor.getBlob(cursor.getColumnIndex(projection[2]));
                boolean containsMicroVideo = false;
                if (cursorData != null) {
                    containsMicroVideo = new String(cursorData).contains("MicroVideo");
                }
                return containsMicroVideo;
            }
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
        } finally {
            closeCursor(cursor);
        }
        try {
            // Fallback for when no MediaStore row matched: EXIF flags are checked first, then the
            // XMP read straight from the file.
            FooterComponent footerComponent = new FooterComponent(filePath);
            boolean motionPhoto = isMotionPhoto(footerComponent);
            if (motionPhoto) {
                return motionPhoto;
            }
            MiLivePhotoInfo info = JpegXmpHelper.readLivePhotoInfoFromFile(filePath);
            if (info != null && info.getVideoOffset() > 0 && info.getType() == 1) {
                return true;
            }
            return motionPhoto;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Splits a live photo file into an image file and a video file; either output path may be null
     * or empty to skip that part. Returns the parsed info on success, or null when the file has no
     * positive video offset, the offset is out of range, or any I/O step fails.
     */
    public static MiLivePhotoInfo decodeLivephoto(String livePhotoFilePath, String imageFilePath, String videoFilePath) {
        boolean success = false;
        MiLivePhotoInfo info = JpegXmpHelper.readLivePhotoInfoFromFile(livePhotoFilePath);
        if (info != null && info.getVideoOffset() > 0) {
            File input = new File(livePhotoFilePath);
            // the image bytes come first, followed by the embedded video
            long videoOffset = input.length() - info.getVideoOffset();
            if (livePhotoFilePath != null && !livePhotoFilePath.isEmpty()) {
                InputStream inputStream = null;
                OutputStream imageStream = null;
                OutputStream videoStream = null;
                try {
                    inputStream = new FileInputStream(input);
                    if (imageFilePath != null && !imageFilePath.isEmpty()) {
                        imageStream = new FileOutputStream(imageFilePath);
                    }
                    if (videoFilePath != null && !videoFilePath.isEmpty()) {
                        videoStream = new FileOutputStream(videoFilePath);
                    }
                    long inputLen = new File(livePhotoFilePath).length();
                    // An offset larger than the file gives a negative split point, and an offset
                    // of zero gives a split point equal to the length; both are rejected and any
                    // partly created outputs are removed.
                    if (videoOffset >= 0 && videoOffset < inputLen) {
                        // The whole file is buffered in memory, and its length is cast to int, so
                        // the file must fit in an int-sized array.
                        byte[] data = new byte[(int) inputLen];
                        inputStream.read(data);
                        if (imageStream != null) {
                            imageStream.write(data, 0, (int) videoOffset);
                        }
                        if (videoStream != null) {
                            int videoSize = (int) (inputLen - videoOffset);
                            videoStream.write(data, (int) videoOffset, videoSize);
                        }
                    } else {
                        // Output files were already created by the FileOutputStream constructors
                        // above, so they are deleted to leave nothing behind on rejection.
                        closeStream(inputStream);
                        closeStream(imageStream);
                        closeStream(videoStream);
                        deleteFile(imageFilePath);
                        deleteFile(videoFilePath);
                        return null;
                    }
                    // Streams are closed here on success and in each catch on failure; no finally
                    // block is used, so every exit path must close all three itself.
                    success = true;
                    closeStream(inputStream);
                    closeStream(imageStream);
                    closeStream(videoStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    closeStream(inputStream);
                    closeStream(imageStream);
                    closeStream(videoStream);
                    deleteFile(imageFilePath);
                    deleteFile(videoFilePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    closeStream(inputStream);
                    closeStream(imageStream);
                    closeStream(videoStream);
                    deleteFile(imageFilePath);
                    deleteFile(videoFilePath);
                } catch (Throwable t) {
                    closeStream(inputStream);
                    closeStream(imageStream);
                    closeStream(videoStream);
                    deleteFile(imageFilePath);
                    deleteFile(videoFilePath);
                    throw t;
                }
                // Without an image output there is no metadata to clean, so the info is returned
                // as is; a failure returns null.
                if (!success || imageFilePath == null || imageFilePath.isEmpty()) {
                    return success ? info : null;
                }
                FooterComponent footerComponent;
                try {
                    // The extracted image still carries the live-photo markers. Resetting both
                    // EXIF flags to 0 and then stripping the XMP properties keeps isLivePhoto from
                    // reporting the still image as a live photo.
                    footerComponent = new FooterComponent(imageFilePath);
                    footerComponent.setEntry("motionPhoto", "0");
                    footerComponent.setEntry("livePhoto", "0");
                    footerComponent.save();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Runs after save() so the XMP rewrite is applied to the file that already holds
                // the reset EXIF flags.
                deleteLivephotInfo(info, footerComponent, imageFilePath);
                return info;
            }
            return null;
        }
        return null;
    }

    /**
     * Uri variant of decoding: the source is read twice, once to parse the XMP and once to copy
     * bytes. The image goes through a temporary file so its metadata can be cleaned before it is
     * copied to imageUri.
     */
    public static MiLivePhotoInfo decodeLivephoto(Context context, Uri livePhotoUri, Uri imageUri, Uri videoUri) {
        boolean success = false;
        ContentResolver contentResolver = context.getContentResolver();
        InputStream livePhotoStream = null;
        if (livePhotoUri == null || livePhotoUri.toString().isEmpty()) {
            return null;
        }
        OutputStream imageStream = null;
        OutputStream videoStream = null;
        OutputStream imageTempStream = null;
        File imageTempFile = null;
        MiLivePhotoInfo info = null;
        try {
            livePhotoStream = contentResolver.openInputStream(livePhotoUri);
            if (imageUri != null && !imageUri.toString().isEmpty()) {
                imageStream = contentResolver.openOutputStream(imageUri);
            }
            if (videoUri != null && !videoUri.toString().isEmpty()) {
                videoStream = contentResolver.openOutputStream(videoUri);
            }
            // uriFileLength returns 0 when the length cannot be read, which makes every offset
            // fail the range check below.
            long liveFileSize = uriFileLength(context, livePhotoUri);
            info = JpegXmpHelper.readLivePhotoInfoFromStream(livePhotoStream);
            // Requires 0 < offset <= file length, so the split point computed next lies between 0
            // and the file length.
            if (info == null || info.getVideoOffset() <= 0 || info.getVideoOffset() > liveFileSize) {
                closeStream(livePhotoStream);
                closeStream(imageStream);
                closeStream(videoStream);
                deleteFileUri(context, imageUri);
                deleteFileUri(context, videoUri);
                return null;
            }
            // For example, a 4,000,000-byte source with offset 900,000 gives 3,100,000 image bytes
            // and 900,000 video bytes.
            long videoOffset = liveFileSize - info.getVideoOffset();
            closeStream(livePhotoStream);
            // Parsing the XMP consumed the first stream, so a new one is opened to read from the
            // start of the file.
            livePhotoStream = contentResolver.openInputStream(livePhotoUri);
            byte[] imageByte = new byte[(int) videoOffset];
            byte[] videoByte = new byte[(int) (liveFileSize - videoOffset)];
            DataInputStream livePhotoDataStream = new DataInputStream(livePhotoStream);
            // readFully throws EOFException, an IOException, if the stream ends early, which
            // leaves success false and removes both outputs.
            livePhotoDataStream.readFully(imageByte);
            livePhotoDataStream.readFully(videoByte);
            if (imageUri != null && !imageUri.toString().isEmpty()) {
                // the image is staged in a temp file so its metadata can be cleaned before copying
                imageTempFile = File.createTempFile("temp", "tmp");
                imageTempStream = new FileOutputStream(imageTempFile);
                imageTempStream.write(imageByte);
                imageTempStream.flush();
            }
            // The video is written straight to its destination, because it needs no metadata
            // changes.
            if (videoUri != null && videoStream != null) {
                videoStream.write(videoByte);
                videoStream.flush();
            }
            success = true;
        } catch (FileNotFoundException e) {
            // I/O failures are only printed here; the cleanup after the try block then sees
            // success as false and deletes the outputs.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            closeStream(livePhotoStream);
            closeStream(imageStream);
            closeStream(videoStream);
            closeStream(imageTempStream);
            deleteFileUri(context, imageUri);
            deleteFileUri(context, videoUri);
            throw t;
        }
        closeStream(livePhotoStream);
        closeStream(imageStream);
        closeStream(videoStream);
        closeStream(imageTempStream);
        // Streams are closed on every non-throwing path before the result is chosen.
        if (!success) {
            deleteFileUri(context, imageUri);
            deleteFileUri(context, videoUri);
            return null;
        } else if (imageTempFile == null || imageUri == null || info == null) {
            return info;
        } else {
            OutputStream imageOutStream = null;
            InputStream tempFileStream = null;
            try {
                FooterComponent footerComponent;
                try {
                    footerComponent = new FooterComponent(imageTempFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    footerComponent = null;
                }
                // Same flag reset and XMP stripping as the file-path variant, applied to the
                // temporary file before it is copied.
                footerComponent.setEntry("motionPhoto", "0");
                footerComponent.setEntry("livePhoto", "0");
                footerComponent.save();
                deleteLivephotInfo(info, footerComponent, imageTempFile.getAbsolutePath());
                // The image destination is opened again here and overwritten with the cleaned
                // temporary file.
                imageOutStream = uriOpenOutstream(context, imageUri);
                tempFileStream = new FileInputStream(imageTempFile);
                ByteUtils.copyStream(tempFileStream, imageOutStream);
                imageOutStream.flush();
                return info;
            } catch (Exception exception) {
                if (LogOptFlag.logOptFlag != 0) {
                    exception.printStackTrace();
                }
                return null;
            } finally {
                closeStream(imageOutStream);
                closeStream(tempFileStream);
                // The temporary image is deleted on every exit from this block.
                deleteFile(imageTempFile);
            }
        }
    }

    /**
     * Builds a live photo at livePhotoFilePath: a temporary copy of the image gets EXIF
     * livePhoto=1 and MicroVideo XMP, then the video bytes are appended. Returns true only if the
     * MediaStore insert and the pending-state update both succeed.
     */
    public static boolean muxLivephoto(Context context, String imageFilePath, String videoFilePath, long previewOffsetUs, String livePhotoFilePath) {
        boolean muxed = false;
        FileInputStream f1 = null;
        OutputStream f2 = null;
        File imageTempFile = null;
        try {
            imageTempFile = File.createTempFile("temp", "temp");
            f1 = new FileInputStream(imageFilePath);
            f2 = new FileOutputStream(imageTempFile);
            FooterComponent exif = new FooterComponent(imageFilePath);
            exif.setEntry("livePhoto", String.valueOf(1));
            XMPMeta xmp = exif.getXmp();
            if (xmp == null) {
                xmp = XMPMetaFactory.create();
            }
            // The video length becomes MicroVideoOffset, the same value decodeLivephoto subtracts
            // from the total file length to find where the video starts.
            long videoSize = new File(videoFilePath).length();
            xmp.setPropertyInteger(GOOGLE_NS, "MicroVideoVersion", 1);
            xmp.setPropertyInteger(GOOGLE_NS, "MicroVideo", 1);
            // The int cast means the stored offset is exact only for videos shorter than
            // Integer.MAX_VALUE bytes.
            xmp.setPropertyInteger(GOOGLE_NS, "MicroVideoOffset", (int) videoSize);
            xmp.setPropertyLong(GOOGLE_NS, "MicroVideoPresentationTimestampUs", previewOffsetUs);
            exif.setXmp(xmp);
            // copy streams the original image into the temporary file with the modified EXIF and
            // XMP written in.
            exif.copy(f1, f2);
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
            // On failure the partly written temporary file is removed; the finally block below
            // closes both streams again, which closeStream tolerates.
            closeStream(f2);
            deleteFile(imageTempFile);
            return false;
        } finally {
            closeStream(f1);
            closeStream(f2);
        }
        if (livePhotoFilePath == null) {
            return false;
        }
        // live photo = image with updated XMP followed by the raw video
        InputStream imageStream = null;
        InputStream videoStream = null;
        OutputStream livePhotoStream = null;
        try {
            imageStream = new FileInputStream(imageTempFile);
            videoStream = new FileInputStream(videoFilePath);
            livePhotoStream = new FileOutputStream(livePhotoFilePath);
            byte[] buffer = new byte[4096];
            // Image bytes are written first and the video after them, which is the layout that
            // decoding expects. Thread.interrupted() clears the interrupt flag, and an interrupted
            // copy returns false, leaving a partial output file.
            while (true) {
                int n = imageStream.read(buffer);
                if (n <= 0) {
                    break;
                } else if (Thread.interrupted()) {
                    return false;
                } else {
                    livePhotoStream.write(buffer, 0, n);
                }
            }
            while (true) {
                int m = videoStream.read(buffer);
                if (m <= 0) {
                    break;
                }
                if (Thread.interrupted()) {
                    return false;
                }
                livePhotoStream.write(buffer, 0, m);
            }
            // The file is inserted with is_pending=1 and then made visible by updateImagee. A null
            // Uri from a failed insert makes the result false.
            muxed = updateImagee(context, insertToMediaStore(context, livePhotoFilePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(imageStream);
            closeStream(videoStream);
            closeStream(livePhotoStream);
            // The temporary image is deleted whether or not the copy succeeded.
            deleteFile(imageTempFile);
        }
        return muxed;
    }

    /**
     * Uri variant of muxing, done in three passes through two sibling files named after the
     * image's path with ".temp" and ".temp_temp" appended. Pass one writes the EXIF flag and XMP
     * into ".temp", pass two rewrites its XMP into ".temp_temp", and pass three joins ".temp_temp"
     * with the video into liveFileUri.
     */
    public static boolean muxLivephoto(Context context, Uri imageFileUri, Uri videoFileUri, long previewOffsetUs, Uri liveFileUri) {
        Uri liveTempFileUri = Uri.fromFile(new File(uriToFile(context, imageFileUri) + ".temp"));
        Uri videoTempUri = Uri.fromFile(new File(uriToFile(context, imageFileUri) + ".temp_temp"));
        InputStream imageInputStream = null;
        InputStream imageInputStream2 = null;
        OutputStream os = null;
        try {
            // Two streams are needed because FooterComponent consumes one while parsing, and copy
            // reads the other from the start.
            imageInputStream = uriOpenInstream(context, imageFileUri);
            imageInputStream2 = uriOpenInstream(context, imageFileUri);
            os = uriOpenOutstream(context, liveTempFileUri);
            FooterComponent exif = new FooterComponent(imageInputStream);
            exif.setEntry("livePhoto", String.valueOf(1));
            XMPMeta xmp = exif.getXmp();
            if (xmp == null) {
                xmp = XMPMetaFactory.create();
            }
            long videoSize = uriFileLength(context, videoFileUri);
            xmp.setPropertyInteger(GOOGLE_NS, "MicroVideoVersion", 1);
            xmp.setPropertyInteger(GOOGLE_NS, "MicroVideo", 1);
            xmp.setPropertyInteger(GOOGLE_NS, "MicroVideoOffset", (int) videoSize);
            xmp.setPropertyLong(GOOGLE_NS, "MicroVideoPresentationTimestampUs", previewOffsetUs);
            exif.setXmp(xmp);
            exif.copy(imageInputStream2, os);
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
            return false;
        } finally {
            closeStream(imageInputStream);
            closeStream(imageInputStream2);
            closeStream(os);
        }
        InputStream is = uriOpenInstream(context, liveTempFileUri);
        OutputStream os3 = uriOpenOutstream(context, videoTempUri);
        // The second pass writes a fresh XMP packet that holds only the four MicroVideo
        // properties, built with the same values as in the first pass.
        XMPMeta xmpMeta = XMPMetaFactory.create();
        long videoSize2 = uriFileLength(context, videoFileUri);
        try {
            // setPropertyInteger and setPropertyLong are called through the ErrorHandlers type, so
            // XMPMetaFactory.create() has to return an instance of it or this cast throws
            // ClassCastException.
            ErrorHandlers xmpMetaImpl = (ErrorHandlers) xmpMeta;
            xmpMetaImpl.setPropertyInteger(GOOGLE_NS, "MicroVideoVersion", 1);
            xmpMetaImpl.setPropertyInteger(GOOGLE_NS, "MicroVideo", 1);
            xmpMetaImpl.setPropertyInteger(GOOGLE_NS, "MicroVideoOffset", (int) videoSize2);
            xmpMetaImpl.setPropertyLong(GOOGLE_NS, "MicroVideoPresentationTimestampUs", previewOffsetUs);
            JpegXmpHelper.writeXmpToStream(is, os3, xmpMeta);
        } catch (XMPException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeStream(is);
            closeStream(os3);
        }
        InputStream is3 = null;
        InputStream is4 = null;
        OutputStream os4 = null;
        boolean updated = false;
        try {
            is3 = uriOpenInstream(context, videoTempUri);
            is4 = uriOpenInstream(context, videoFileUri);
            os4 = uriOpenOutstream(context, liveFileUri);
            byte[] buffer = new byte[4096];
            // Image first, then video; the interrupt check returns false, and the finally block
            // still deletes both temporary files.
            while (true) {
                int n = is3.read(buffer);
                if (n <= 0) {
                    break;
                } else if (Thread.interrupted()) {
                    return false;
                } else {
                    os4.write(buffer, 0, n);
                }
            }
            while (true) {
                int m = is4.read(buffer);
                if (m <= 0) {
                    break;
                } else if (Thread.interrupted()) {
                    return false;
                } else {
                    os4.write(buffer, 0, m);
                }
            }
            if (liveFileUri.toString().startsWith("content://")) {
                updated = updateImagee(context, liveFileUri);
            } else if (liveFileUri.toString().startsWith("file://")) {
                updated = updateImagee(context, insertToMediaStore(context, uriToFile(context, liveFileUri)));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(is3);
            closeStream(is4);
            closeStream(os4);
            // Both intermediate files are removed on every exit from this last pass.
            deleteFileUri(context, liveTempFileUri);
            deleteFileUri(context, videoTempUri);
        }
        return updated;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Closes quietly: a null argument is ignored and an IOException is only printed, so it can be
     * used in cleanup paths without extra try blocks.
     */
    public static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The result of delete() is ignored, so callers cannot tell whether the file was removed.
     */
    public static void deleteFile(File file) {
        try {
            if (file != null && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String imageFilePath) {
        try {
            if (imageFilePath != null) {
                File f = new File(imageFilePath);
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteFileUri(Context context, Uri uri) {
        boolean deleted = false;
        if (!(uri == null || uri.toString().isEmpty())) {
            if (context != null) {
                if (uri.toString().startsWith("content://")) {
                    context.getContentResolver().delete(uri, null, null);
                } else if (uri.toString().startsWith("file://")) {
                    File file = new File(uri.getPath());
                    if (file.exists() && file.isFile()) {
                        deleted = file.delete();
                    }
                } else if (LogOptFlag.logOptFlag != 0) {
                    new StringBuilder("uriOpenInstream error uri =").append(uri);
                }
            }
        }
        return deleted;
    }

    /**
     * Removes the live-photo XMP properties in the form the info says the file used, then writes
     * the XMP back into the file at imageFilePath. The MotionPhoto form drops its version, flag
     * and timestamp; the MicroVideo form also drops the offset. The exif argument must hold XMP,
     * since getXmp() is used without a null check.
     */
    public static void deleteLivephotInfo(MiLivePhotoInfo info, FooterComponent exif, String imageFilePath) {
        String removeProperty;
        XMPMeta xmp;
        if (info.isMotionPhotoVersion()) {
            removeProperty = "MotionPhotoPresentationTimestampUs";
            xmp = exif.getXmp();
            xmp.deleteProperty(GOOGLE_NS, "MotionPhotoVersion");
            xmp.deleteProperty(GOOGLE_NS, "MotionPhoto");
        } else {
            removeProperty = "MicroVideoPresentationTimestampUs";
            xmp = exif.getXmp();
            xmp.deleteProperty(GOOGLE_NS, "MicroVideoVersion");
            xmp.deleteProperty(GOOGLE_NS, "MicroVideo");
            xmp.deleteProperty(GOOGLE_NS, "MicroVideoOffset");
        }
        xmp.deleteProperty(GOOGLE_NS, removeProperty);
        JpegXmpHelper.writeXmpToFile(imageFilePath, xmp);
    }

    /**
     * Inserts a JPEG row pointing at the file path with is_pending=1, so MediaStore hides it until
     * updateImagee clears the flag. Returns null if the insert throws.
     */
    public static Uri insertToMediaStore(Context context, String liveFileName) {
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put("mime_type", "image/jpeg");
            values.put("_data", liveFileName);
            values.put("is_pending", Integer.valueOf(1));
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            return uri;
        }
    }

    /**
     * Clears is_pending, asks the media scanner to scan the Uri, and notifies observers. Returns
     * false for a null Uri or if any of these steps throws.
     */
    public static boolean updateImagee(Context context, Uri uri) {
        if (uri != null) {
            try {
                ContentValues imageValues = new ContentValues();
                imageValues.put("is_pending", Integer.valueOf(0));
                context.getContentResolver().update(uri, imageValues, null, null);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                context.sendBroadcast(intent);
                context.getContentResolver().notifyChange(uri, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static long uriFileLength(Context context, Uri uri) {
        long length = 0;
        if (!(uri == null || uri.toString().isEmpty())) {
            if (context != null) {
                if (uri.toString().startsWith("content://")) {
                    try {
                        AssetFileDescriptor assetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                        // AssetFileDescriptor.getLength() can report UNKNOWN_LENGTH (-1), which
                        // the callers' offset checks then reject.
                        length = assetFileDescriptor.getLength();
                        closeStream(assetFileDescriptor);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (uri.toString().startsWith("file://")) {
                    length = new File(uri.getPath()).length();
                } else if (LogOptFlag.logOptFlag != 0) {
                    new StringBuilder("uriOpenInstream error uri =").append(uri);
                }
            }
        }
        return length;
    }

    public static InputStream uriOpenInstream(Context context, Uri uri) {
        InputStream is = null;
        if (!(uri == null || uri.toString().isEmpty())) {
            if (context != null) {
                try {
                    if (uri.toString().startsWith("content://")) {
                        is = context.getContentResolver().openInputStream(uri);
                    } else if (uri.toString().startsWith("file://")) {
                        is = new FileInputStream(new File(uri.getPath()));
                    } else {
                        new StringBuilder("uriOpenInstream error uri =").append(uri);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return is;
    }

    /**
     * Output counterpart of uriOpenInstream with the same scheme rules; it returns null on failure
     * rather than throwing.
     */
    public static OutputStream uriOpenOutstream(Context context, Uri uri) {
        OutputStream os = null;
        if (!(uri == null || uri.toString().isEmpty())) {
            if (context != null) {
                try {
                    if (uri.toString().startsWith("content://")) {
                        os = context.getContentResolver().openOutputStream(uri);
                    } else if (uri.toString().startsWith("file://")) {
                        os = new FileOutputStream(new File(uri.getPath()));
                    } else {
                        new StringBuilder("uriOpenInstream error uri =").append(uri);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return os;
    }

    public static String uriToFile(Context context, Uri theUri) {
        if (theUri == null) {
            return null;
        }
        if (theUri.toString().startsWith("file://")) {
            return theUri.getPath();
        }
        if (theUri.toString().startsWith("content://")) {
            String[] filePathColumn = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = MediaInterceptor.query(context.getContentResolver(), theUri, filePathColumn, null, null, null);
            try {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
