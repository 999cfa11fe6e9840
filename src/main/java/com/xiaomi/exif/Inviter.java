package com.xiaomi.exif;

import android.text.TextUtils;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.xiaomi.livephoto.MiLivePhotoInfo;

import app.resource2.ResourcePath;
import app.startup2.LogOptFlag;
import xmpoptions.XmpSerializeOptions;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Inviter {
    public static final int defaultFlag = 0;

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    public static XMPMeta readXmpFromStream(InputStream stream) {
        ArrayList segments = readSegments(stream, true);
        if (segments == null) {
            return null;
        }
        for (ErrorHandlers segment : (ArrayList<ErrorHandlers>) segments) {
            if (segment.data.length >= 29) {
                byte[] prefix = new byte[29];
                System.arraycopy(segment.data, 0, prefix, 0, 29);
                if (new String(prefix, StandardCharsets.UTF_8).equals("http://ns.adobe.com/xap/1.0/\u0000")) {
                    // Cut off anything after the last closing tag that is not part of a processing instruction
                    int end = segment.data.length;
                    for (int i = segment.data.length - 1; i >= 1; i--) {
                        if (segment.data[i] == '>' && segment.data[i - 1] != '?') {
                            end = i + 1;
                            break;
                        }
                    }

                    byte[] xmpBody = new byte[end - 29];
                    System.arraycopy(segment.data, 29, xmpBody, 0, xmpBody.length);
                    try {
                        return XMPMetaFactory.parseFromBuffer(xmpBody);
                    } catch (XMPException exception) {
                        if (LogOptFlag.logOptFlag != 0) {
                            new StringBuilder().append("XMP parse error: ").append(exception);
                        }
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static MiLivePhotoInfo readLivePhotoInfoFromXmp(XMPMeta xmpMeta) throws XMPException {
        MiLivePhotoInfo livePhotoInfo = new MiLivePhotoInfo();
        Integer microVideo = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideo");
        Integer microVideoOffset = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset");
        Integer microVideoVersion = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoVersion");
        Long microVideoPresentationTimestampUs = xmpMeta.getPropertyLong("http://ns.google.com/photos/1.0/camera/", "MicroVideoPresentationTimestampUs");
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder().append("microVideo: type = ").append(microVideo).append(",microVideoOffset = ").append(microVideoOffset).append(",microVideoVersion = ").append(microVideoVersion).append(",microVideoPresentationTimestampUs = ").append(microVideoPresentationTimestampUs);
        }
        if (microVideoOffset == null || microVideoOffset == 0) {
            microVideo = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MotionPhoto");
            microVideoVersion = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MotionPhotoVersion");
            microVideoPresentationTimestampUs = xmpMeta.getPropertyLong("http://ns.google.com/photos/1.0/camera/", "MotionPhotoPresentationTimestampUs");
            Iterator iterator = xmpMeta.iterator("http://ns.google.com/photos/1.0/container/", "Container:Directory", null);
            int videoLength = -1;
            boolean isMotionPhoto = false;
            while (iterator.hasNext()) {
                ResourcePath resourcePath = (ResourcePath) iterator.next();
                if (resourcePath.getValue() != null && resourcePath.getPath().contains("Item:Semantic") && resourcePath.getValue().toString().contains("MotionPhoto")) {
                    isMotionPhoto = true;
                }
                if (isMotionPhoto && resourcePath.getPath().contains("Item:Length")) {
                    videoLength = Integer.parseInt(resourcePath.getValue().toString());
                    livePhotoInfo.setMotionPhotoVersion(true);
                    break;
                }
            }
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("motionPhoto: type = ").append(microVideo).append(",videoLength = ").append(videoLength).append(",microVideoVersion = ").append(microVideoVersion).append(",microVideoPresentationTimestampUs = ").append(microVideoPresentationTimestampUs);
            }
            if (videoLength > 0) {
                microVideoOffset = videoLength;
            }
        }

        if (microVideoOffset != null && microVideoOffset > 0) {
            livePhotoInfo.setType(microVideo);
            livePhotoInfo.setVersion(microVideoVersion);
            livePhotoInfo.setVideoOffset(microVideoOffset);
            livePhotoInfo.setVideoPresentationTimestampUs(microVideoPresentationTimestampUs);
            return livePhotoInfo;
        }

        return null;
    }

    public static MiLivePhotoInfo readLivePhotoInfoFromFile(String filePath) {
        FileInputStream stream = null;
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                stream = new FileInputStream(file);
                XMPMeta xmpMeta = readXmpFromStream(stream);
                if (xmpMeta == null) {
                    return null;
                } else {
                    return readLivePhotoInfoFromXmp(xmpMeta);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            } finally {
                closeQuietly(stream);
            }
        }

        return null;
    }

    public static void writeXmpToFile(String filePath, XMPMeta xmpMeta) {
        new ArrayList<>();
        List updatedSegments;
        try {
            FileInputStream inputStream = new FileInputStream(filePath);
            ArrayList originalSegments = readSegments(inputStream, false);
            updatedSegments = replaceXmpSegment(originalSegments, xmpMeta);
        } catch (FileNotFoundException exception) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("Could not read from ").append(filePath).append(": ").append(exception);
            }
            return;
        }
        if (updatedSegments == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            // JPEG start-of-image marker
            fileOutputStream.write(255);
            fileOutputStream.write(216);
            for (ErrorHandlers segment : (List<ErrorHandlers>) updatedSegments) {
                fileOutputStream.write(255);
                fileOutputStream.write(segment.marker);
                if (segment.length > 0) {
                    fileOutputStream.write(segment.length >> 8);
                    fileOutputStream.write(segment.length & 255);
                }

                fileOutputStream.write(segment.data);
            }
        } catch (IOException exception) {
            throw new RuntimeException("Failed to write to " + filePath, exception);
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    public static ArrayList readSegments(InputStream stream, boolean readOnlyXmpData) {
        try {
            if (stream.read() != 255 || stream.read() != 216) {
                return null;
            }

            ArrayList segments = new ArrayList();
            while (true) {
                int markerStart = stream.read();
                if (markerStart == -1) {
                    break;
                }

                if (markerStart != 255) {
                    return null;
                }
                do {
                    markerStart = stream.read();
                } while (markerStart == 255);

                if (markerStart == -1) {
                    return null;
                }

                // Start of scan: the rest of the stream is image data
                if (markerStart == 218) {
                    if (!readOnlyXmpData) {
                        ErrorHandlers scanSegment = new ErrorHandlers();
                        scanSegment.marker = markerStart;
                        scanSegment.length = -1;
                        ByteArrayOutputStream scanData = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = stream.read(buffer)) != -1) {
                            scanData.write(buffer, 0, count);
                        }
                        scanSegment.data = scanData.toByteArray();
                        segments.add(scanSegment);
                    }

                    return segments;
                }

                int lengthHigh = stream.read();
                int lengthLow = stream.read();
                if (lengthHigh == -1 || lengthLow == -1) {
                    return null;
                }

                int length = (lengthHigh << 8) | lengthLow;
                // The length field counts its own two bytes
                if (length < 2) {
                    return null;
                }
                // Only APP1 segments are kept when reading XMP data
                if (readOnlyXmpData && markerStart != 225) {
                    stream.skip(length - 2);
                } else {
                    ErrorHandlers segment = new ErrorHandlers();
                    segment.marker = markerStart;
                    segment.length = length;
                    segment.data = new byte[length - 2];
                    int offset = 0;
                    while (offset < segment.data.length) {
                        int count = stream.read(segment.data, offset, segment.data.length - offset);
                        if (count == -1) {
                            break;
                        }
                        offset += count;
                    }
                    segments.add(segment);
                }
            }

            return segments;
        } catch (IOException exception) {
            new StringBuilder().append("Could not parse file: ").append(exception);
            return null;
        } finally {
            closeQuietly(stream);
        }
    }

    public static List replaceXmpSegment(ArrayList segments, XMPMeta xmpMeta) {
        if (segments == null || segments.size() <= 1) {
            return null;
        }
        byte[] serializedXmp;
        try {
            XmpSerializeOptions options = new XmpSerializeOptions();
            options.setUseCompactFormat(true);
            options.setOmitPacketWrapper(true);
            serializedXmp = XMPMetaFactory.serializeToBuffer(xmpMeta, options);
        } catch (XMPException exception) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("Serialize xmp failed: ").append(exception);
            }
            return null;
        }
        if (serializedXmp.length > 65502) {
            return null;
        } else {
            byte[] xmpPayload = new byte[serializedXmp.length + 29];
            System.arraycopy("http://ns.adobe.com/xap/1.0/\u0000".getBytes(), 0, xmpPayload, 0, 29);
            System.arraycopy(serializedXmp, 0, xmpPayload, 29, serializedXmp.length);
            ErrorHandlers xmpSegment = new ErrorHandlers();
            xmpSegment.marker = 225;
            xmpSegment.length = xmpPayload.length + 2;
            xmpSegment.data = xmpPayload;
            for (int i = 0; i < segments.size(); i++) {
                if (((ErrorHandlers) segments.get(i)).marker == 225) {
                    byte[] candidatePrefix = ((ErrorHandlers) segments.get(i)).data;
                    boolean isXmpSegment;
                    if (candidatePrefix.length < 29) {
                        isXmpSegment = false;
                    } else {
                        byte[] prefixBytes = new byte[29];
                        System.arraycopy(candidatePrefix, 0, prefixBytes, 0, 29);
                        isXmpSegment = new String(prefixBytes, StandardCharsets.UTF_8).equals("http://ns.adobe.com/xap/1.0/\u0000");
                    }
                    if (isXmpSegment) {
                        segments.set(i, xmpSegment);
                        return segments;
                    }
                }
            }
            // No XMP segment yet: insert it after a leading APP1 segment, if any
            ArrayList updatedSegments = new ArrayList();
            int priorIndex = ((ErrorHandlers) segments.get(0)).marker == 225 ? 1 : 0;
            updatedSegments.addAll(segments.subList(0, priorIndex));
            updatedSegments.add(xmpSegment);
            updatedSegments.addAll(segments.subList(priorIndex, segments.size()));
            return updatedSegments;
        }
    }

    public static void writeXmpToStream(InputStream stream, OutputStream outputStream, XMPMeta xmp) {
        ArrayList segments = readSegments(stream, false);
        List updatedSegments = replaceXmpSegment(segments, xmp);
        if (updatedSegments == null) {
            return;
        }

        try {
            outputStream.write(255);
            outputStream.write(216);
            Iterator iterator = updatedSegments.iterator();
            while (iterator.hasNext()) {
                ErrorHandlers segment = (ErrorHandlers) iterator.next();
                outputStream.write(255);
                outputStream.write(segment.marker);
                if (segment.length > 0) {
                    outputStream.write(segment.length >> 8);
                    outputStream.write(segment.length & 255);
                }

                outputStream.write(segment.data);
            }
        } catch (IOException exception) {
            throw new RuntimeException("Write to stream failed", exception);
        } finally {
            closeQuietly(outputStream);
        }
    }

    public static MiLivePhotoInfo readLivePhotoInfoFromStream(InputStream stream) {
        try {
            XMPMeta xmpMeta = readXmpFromStream(stream);
            if (xmpMeta == null) {
                return null;
            } else {
                return readLivePhotoInfoFromXmp(xmpMeta);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } finally {
            closeQuietly(stream);
        }
    }
}
