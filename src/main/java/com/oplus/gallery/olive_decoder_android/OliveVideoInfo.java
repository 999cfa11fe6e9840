/*
 * Reads per-video metadata from a cached live-photo video file: an EIS crop factor from a JSON
 * extension, an HDR tone curve from a binary transform entry, and a watermark through
 * WatermarkParser. The constructor parses all three in that order, and each is null when its data
 * is absent or unreadable. The tone curve is built from two 257-entry level tables, and the last
 * step is evaluated at 1024 points covering the 10-bit range.
 */
package com.oplus.gallery.olive_decoder_android;

import android.content.Context;

import com.oplus.mmediakit.mediainfo.IccSegmentIdentifier;
import com.oplus.mmediakit.mediainfo.LivePhotoExtensionReader;
import com.oplus.mmediakit.mediainfo.hdrinfo.HdrTransformData;
import com.oplus.mmediakit.mediainfo.hdrinfo.ToneCurveUtils;
import com.oplus.mmediakit.mediainfo.olivedecodeinfo.fileextender.FileExtension;
import com.oplus.mmediakit.mediainfo.olivedecodeinfo.watermark.WatermarkParser;
import com.oplus.mmediakit.mediainfo.olivedecodeinfo.watermark.master.ExifSegmentIdentifier;
import com.oplus.mmediakit.mediainfo.utils.BinaryReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.startup2.LogOptFlag;

public final class OliveVideoInfo {
    @NotNull
    public final Context context;

    /**
     * The first element of the eisCropFactor JSON array, narrowed to float; null when the key is
     * absent or reading fails.
     */
    @Nullable
    public Float eisCropFactor;

    /**
     * Null when the file has no extension block, has no hdr.transform.data entry, or that entry
     * cannot be read in full.
     */
    @Nullable
    public short[] hdrToneCurve;

    @NotNull
    public final String videoPath;

    @Nullable
    public final ExifSegmentIdentifier watermark;

    /**
     * All parsing and file I/O happens here, on the calling thread, and each parser opens the file
     * at videoPath on its own.
     */
    public OliveVideoInfo(@NotNull Context context, @NotNull String videoPath) {
        this.context = context;
        this.videoPath = videoPath;
        this.eisCropFactor = readEisCropFactor();
        this.hdrToneCurve = parseHdrToneCurve();
        this.watermark = WatermarkParser.read(videoPath);
    }

    public final Float readEisCropFactor() {
        try {
            File file = new File(this.videoPath);
            String extension;
            // The file channel goes to IccSegmentIdentifier and is closed together with the stream
            // once the extension text has been read.
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                extension = LivePhotoExtensionReader.readLivePhotoExtension(new IccSegmentIdentifier(fileInputStream.getChannel()));
            }
            // The substring test avoids JSON parsing when the key is absent; for example an
            // extension of {"eisCropFactor":[0.9]} yields 0.9f, while a non-array value or an
            // empty array throws and yields null.
            if (extension != null && StringsKt.contains(extension, "eisCropFactor", false)) {
                return (float) new JSONObject(extension).getJSONArray("eisCropFactor").getDouble(0);
            }
        } catch (Throwable th) {
            // a missing or unreadable crop factor means no EIS cropping
        }
        return null;
    }

    public final short[] parseHdrToneCurve() {
        FileExtension fileExtension = new FileExtension();
        // parse returns false when the file has no extension block, and the method then returns
        // null.
        boolean parsed = fileExtension.parse(this.videoPath);
        short[] toneCurve = null;
        if (parsed) {
            byte[] entryData = fileExtension.getEntryData("hdr.transform.data");
            if (entryData == null) {
                return null;
            }
            HdrTransformData hdrTransformData;
            // Fields are read as little-endian 32-bit values in a fixed order, so every skipped
            // read must stay in place to keep the later offsets aligned.
            try (BinaryReader reader = new BinaryReader(new ByteArrayInputStream(entryData), ByteOrder.LITTLE_ENDIAN)) {
                hdrTransformData = new HdrTransformData();
                // The version is stored as float bits, and a value of 1.1 or higher means a 3x3
                // color matrix follows the level tables.
                hdrTransformData.version = Float.intBitsToFloat(reader.readInt());
                // header fields that the tone curve does not use are read and skipped
                reader.readInt();
                reader.readInt();
                reader.readInt();
                Float.intBitsToFloat(reader.readInt());
                reader.readInt();
                Float.intBitsToFloat(reader.readInt());
                reader.readInt();
                // Two fixed 257-entry tables follow the eight header fields: input levels first,
                // then output levels.
                hdrTransformData.inputLevel = new int[257];
                for (int i = 0; i < 257; i++) {
                    hdrTransformData.inputLevel[i] = reader.readInt();
                }
                hdrTransformData.outputLevel = new int[257];
                for (int i = 0; i < 257; i++) {
                    hdrTransformData.outputLevel[i] = reader.readInt();
                }
                reader.readInt();
                reader.readInt();
                Float.intBitsToFloat(reader.readInt());
                reader.readInt();
                if (hdrTransformData.version >= 1.1F) {
                    hdrTransformData.colorMatrix = new float[9];
                    for (int i = 0; i < 9; i++) {
                        hdrTransformData.colorMatrix[i] = Float.intBitsToFloat(reader.readInt());
                    }
                }
            } catch (Throwable th) {
                if (LogOptFlag.logOptFlag != 0) {
                    // the message is built but not logged
                    String message = "[parseHDRTransformData] " + th;
                }
                // Any read failure discards the whole record, so a partly read table is never
                // used.
                hdrTransformData = null;
            }
            if (hdrTransformData != null) {
                int[] inputLevel = hdrTransformData.inputLevel;
                int[] outputLevel = hdrTransformData.outputLevel;
                if (inputLevel != null && outputLevel != null && inputLevel.length == outputLevel.length) {
                    int max = 0;
                    int min = 1023;
                    for (int level : inputLevel) {
                        if (level > max) {
                            max = level;
                        }
                        if (level < min) {
                            min = level;
                        }
                    }
                    // The largest input level is capped at 1023, so a maximum of 900 gives 900
                    // while a maximum of 1200 gives 1023.
                    int iMin = Math.min(max, 1023);
                    short[] shortArray = ToneCurveUtils.intsToShorts(inputLevel);
                    // sample positions 0, 4, ..., 1020 and 1023 of the 10-bit range
                    ArrayList<Double> arrayList = new ArrayList<>();
                    for (int i8 = 0; i8 < 1024; i8 += 4) {
                        arrayList.add(Double.valueOf(i8));
                    }
                    arrayList.add(Double.valueOf(1023.0d));
                    // The list holds 257 positions, 256 multiples of 4 plus 1023, one for each
                    // level entry.
                    double[] dArr = new double[arrayList.size()];
                    for (int i9 = 0; i9 < arrayList.size(); i9++) {
                        dArr[i9] = arrayList.get(i9);
                    }
                    double[] dArrInterpolate;
                    // When the input levels reach 1023, all 1024 points from 0 to 1023 are
                    // interpolated in one call.
                    if (iMin == 1023) {
                        double[] dArr2 = new double[1024];
                        for (int i10 = 0; i10 < 1024; i10++) {
                            dArr2[i10] = i10;
                        }
                        dArrInterpolate = ToneCurveUtils.interpolate(shortArray, ToneCurveUtils.doublesToShorts(dArr), dArr2);
                    } else {
                        // Otherwise only points 0 to iMin-1 are interpolated; for iMin 900 that is
                        // 900 points, and the remaining 124 slots get the value at iMin.
                        double[] dArr3 = new double[iMin];
                        for (int i11 = 0; i11 < iMin; i11++) {
                            dArr3[i11] = i11;
                        }
                        double[] dArrInterpolate2 = ToneCurveUtils.interpolate(shortArray, ToneCurveUtils.doublesToShorts(dArr), dArr3);
                        // The value at iMin is computed once and reused for every slot from iMin
                        // to 1023.
                        double dInterpolateAt = ToneCurveUtils.interpolateAt(shortArray, ToneCurveUtils.doublesToShorts(dArr), iMin);
                        // levels above the highest input level keep its value
                        int length2 = 1024 - iMin;
                        double[] dArr4 = new double[length2];
                        for (int i12 = 0; i12 < length2; i12++) {
                            dArr4[i12] = dInterpolateAt;
                        }
                        // The two parts are joined into one 1024-entry array: interpolated values
                        // at indices 0 to iMin-1, then the repeated value up to index 1023.
                        dArrInterpolate = new double[1024];
                        System.arraycopy(dArrInterpolate2, 0, dArrInterpolate, 0, dArrInterpolate2.length);
                        System.arraycopy(dArr4, 0, dArrInterpolate, dArrInterpolate2.length, length2);
                    }
                    // The same 257 positions are built again as the sample points paired with the
                    // output levels in the final interpolation.
                    ArrayList<Double> arrayList2 = new ArrayList<>();
                    for (int i13 = 0; i13 < 1024; i13 += 4) {
                        arrayList2.add(Double.valueOf(i13));
                    }
                    arrayList2.add(Double.valueOf(1023.0d));
                    double[] dArr5 = new double[arrayList2.size()];
                    for (int i14 = 0; i14 < arrayList2.size(); i14++) {
                        dArr5[i14] = arrayList2.get(i14);
                    }
                    // The 1024 intermediate values are interpolated against the positions and the
                    // output levels, and the result, converted to shorts, becomes the curve that
                    // getTranscodeVideoStream attaches to HDR tracks.
                    toneCurve = ToneCurveUtils.doublesToShorts(ToneCurveUtils.interpolate(ToneCurveUtils.doublesToShorts(dArr5),
                            ToneCurveUtils.intsToShorts(outputLevel), dArrInterpolate));
                }
            }
        }
        return toneCurve;
    }
}
