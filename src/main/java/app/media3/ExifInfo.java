/*
 * Holds a photo's camera and location metadata and turns it into the proto PhotoMeta message
 * through toPhotoMeta. It is filled either from the file's EXIF tags through ExifReader or from a
 * JSON string through Gson. The SerializedName values fix the JSON keys, so parseFromJsonString
 * reads the shape Gson writes for these fields. Parsing a file stores -1 or -1.0 for missing
 * numeric tags because those are the defaults passed to the reader, while parsing JSON leaves
 * missing keys at Java defaults.
 */
package app.media3;

import android.util.Base64;

import app.crypto.CipherUtils;
import app.exif.ExifReader;
import json.JsonSerializer;
import app.proto4.AlbumMediaFilter;
import com.google.gson.annotations.SerializedName;
import util.StringUtils2;

import com.google.gson.JsonSyntaxException;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public final class ExifInfo implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances still be read after compatible field
     * changes.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName("model")
    public String mModel;

    @SerializedName("make")
    public String mMake;

    @SerializedName("orientation")
    public int mOrientation;

    @SerializedName("datetime")
    public String mDatetime;

    @SerializedName("flash")
    public int mFlash;

    @SerializedName("image_width")
    public int mImageWidth;

    @SerializedName("image_length")
    public int mImageLength;

    @SerializedName("gps_latitude")
    public String mGpsLatitude;

    @SerializedName("gps_longitude")
    public String mGpsLongitude;

    @SerializedName("gps_latitude_ref")
    public String mGpsLatitudeRef;

    @SerializedName("gps_longitude_ref")
    public String mGpsLongitudeRef;

    @SerializedName("exposure_time")
    public String mExposureTime;

    @SerializedName("aperture")
    public String mAperture; // F

    @SerializedName("iso")
    public String mIso;

    /**
     * Altitude and focal length are doubles; parsing a file stores -1.0 when either tag is
     * missing.
     */
    @SerializedName("gps_altitude")
    public double mGpsAltitude;

    @SerializedName("gps_altitude_ref")
    public int mGpsAltitudeRef;

    @SerializedName("gps_timestamp")
    public String mGpsTimestamp;

    @SerializedName("gps_datestamp")
    public String mGpsDatestamp;

    @SerializedName("white_balance")
    public int mWhiteBalance;

    @SerializedName("focal_length")
    public double mFocalLength;

    @SerializedName("gps_processing_method")
    public String mGpsProcessingMethod;

    @SerializedName("software")
    public String mSoftWare;

    @SerializedName("user_comment")
    public String mUserComment;

    /**
     * Copies each field into a new PhotoMeta. Every String passes through nullToEmpty before it is
     * assigned, while numeric fields are copied as they are, including any -1 defaults from file
     * parsing.
     */
    public AlbumMediaFilter.PhotoMeta toPhotoMeta() {
        AlbumMediaFilter.PhotoMeta exifMeta = new AlbumMediaFilter.PhotoMeta();
        exifMeta.orientation = mOrientation;
        exifMeta.datetime = StringUtils2.nullToEmpty(mDatetime);
        exifMeta.make = StringUtils2.nullToEmpty(mMake);
        exifMeta.model = StringUtils2.nullToEmpty(mModel);
        exifMeta.flash = mFlash;
        exifMeta.imageWidth = mImageWidth;
        exifMeta.imageLength = mImageLength;
        exifMeta.gpsLatitude = StringUtils2.nullToEmpty(mGpsLatitude);
        exifMeta.gpsLongitude = StringUtils2.nullToEmpty(mGpsLongitude);
        exifMeta.gpsLatitudeRef = StringUtils2.nullToEmpty(mGpsLatitudeRef);
        exifMeta.gpsLongitudeRef = StringUtils2.nullToEmpty(mGpsLongitudeRef);
        exifMeta.exposureTime = StringUtils2.nullToEmpty(mExposureTime);
        exifMeta.aperture = StringUtils2.nullToEmpty(mAperture);
        exifMeta.iso = StringUtils2.nullToEmpty(mIso);
        exifMeta.gpsAltitude = mGpsAltitude;
        exifMeta.gpsAltitudeRef = mGpsAltitudeRef;
        exifMeta.gpsTimestamp = StringUtils2.nullToEmpty(mGpsTimestamp);
        exifMeta.gpsDatestamp = StringUtils2.nullToEmpty(mGpsDatestamp);
        exifMeta.whiteBalance = mWhiteBalance;
        exifMeta.focalLength = mFocalLength;
        exifMeta.gpsProcessingMethod = StringUtils2.nullToEmpty(mGpsProcessingMethod);
        exifMeta.software = StringUtils2.nullToEmpty(mSoftWare);
        exifMeta.userComment = StringUtils2.nullToEmpty(mUserComment);
        return exifMeta;
    }

    /**
     * Returns null for a null or missing file, and also when reading throws IOException. Otherwise
     * each field is read from the EXIF tag of matching meaning.
     */
    public static ExifInfo parseFromFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            ExifInfo exifInfo = new ExifInfo();
            ExifReader exif = new ExifReader(file.getPath());
            // A missing integer tag is stored as -1, and toPhotoMeta later copies that -1 into the
            // message unchanged.
            exifInfo.mOrientation = exif.getAttributeInt("Orientation", -1);
            exifInfo.mDatetime = exif.getAttribute("DateTime");
            // Make is the only tag that is transformed after reading; every other tag is stored
            // exactly as the reader returns it.
            String make = exif.getAttribute("Make");
            // When Make is empty or absent, the else branch stores "" in mMake instead of the
            // reader's value.
            if (!StringUtils2.isEmpty(make)) {
                try {
                    // Treats the tag as Base64 without line wrapping, decrypts it with CipherUtils
                    // and reads the result as UTF-8. The decrypted text replaces the raw tag only
                    // when it is not empty; any exception leaves the raw tag in place.
                    String dec = new String(CipherUtils.decrypt("EXIF_KEY_PLACEHOLDER".getBytes("UTF-8"), "EXIF_KEY_PLACEHOLDER", Base64.decode(make, Base64.NO_WRAP), 2), StandardCharsets.UTF_8);
                    if (!StringUtils2.isEmpty(dec)) {
                        make = dec;
                    }
                } catch (Exception e) {
                    // keep the raw value when it cannot be decrypted
                }
            } else {
                make = "";
            }
            exifInfo.mMake = make;
            exifInfo.mModel = exif.getAttribute("Model");
            exifInfo.mFlash = exif.getAttributeInt("Flash", -1);
            exifInfo.mImageWidth = exif.getAttributeInt("ImageWidth", -1);
            exifInfo.mImageLength = exif.getAttributeInt("ImageLength", -1);
            exifInfo.mGpsLatitude = exif.getAttribute("GPSLatitude");
            exifInfo.mGpsLongitude = exif.getAttribute("GPSLongitude");
            exifInfo.mGpsLatitudeRef = exif.getAttribute("GPSLatitudeRef");
            exifInfo.mGpsLongitudeRef = exif.getAttribute("GPSLongitudeRef");
            exifInfo.mExposureTime = exif.getAttribute("ExposureTime");
            exifInfo.mAperture = exif.getAttribute("FNumber");
            exifInfo.mIso = exif.getAttribute("ISOSpeedRatings");
            // GPS altitude is read as a double, with -1.0 when the tag is missing, matching the
            // focal length handling below.
            exifInfo.mGpsAltitude = exif.getAttributeDouble("GPSAltitude", -1.0);
            exifInfo.mGpsAltitudeRef = exif.getAttributeInt("GPSAltitudeRef", -1);
            exifInfo.mGpsTimestamp = exif.getAttribute("GPSTimeStamp");
            exifInfo.mGpsDatestamp = exif.getAttribute("GPSDateStamp");
            exifInfo.mWhiteBalance = exif.getAttributeInt("WhiteBalance", -1);
            exifInfo.mFocalLength = exif.getAttributeDouble("FocalLength", -1.0);
            exifInfo.mGpsProcessingMethod = exif.getAttribute("GPSProcessingMethod");
            exifInfo.mSoftWare = exif.getAttribute("Software");
            exifInfo.mUserComment = exif.getAttribute("UserComment");
            return exifInfo;
        } catch (IOException e2) {
            // An IOException is logged at debug level and not rethrown, so callers see only the
            // null return.
            KLogger.d("ExifInfo", "parseFromFile: ", e2);
            return null;
        }
    }

    /**
     * Returns null for empty input and for malformed JSON. Gson matches keys to the SerializedName
     * values above, and any key that is absent leaves its field at the Java default of null or 0,
     * not -1.
     */
    public static ExifInfo parseFromJsonString(String jsonString) {
        if (StringUtils2.isEmpty(jsonString)) {
            return null;
        }
        try {
            return JsonSerializer.DEFAULT.fromJson(jsonString, ExifInfo.class);
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught and logged at info level; other exceptions from
            // the serializer propagate to the caller.
            KLogger.i(e);
            return null;
        }
    }
}
