package com.oplus.gallery.olive_editor.writer;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.oplus.gallery.olive_decoder.jpeg.JpegParser;
import com.oplus.gallery.olive_decoder.jpeg.JpegSection;
import com.oplus.gallery.olive_decoder.jpeg.JpegXmpParser;
import com.oplus.gallery.olive_decoder.mpf.MpfData;
import com.oplus.gallery.olive_decoder.mpf.MpfDefaults;
import com.oplus.gallery.olive_decoder.reader.OliveReader;
import com.oplus.gallery.olive_decoder.source.FilePathSource;
import com.oplus.gallery.olive_decoder.xmp.MotionPhotoInfo;
import com.oplus.gallery.utils.XmpFinder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.adobe.xmp.options.PropertyOptions;
import com.adobe.xmp.options.SerializeOptions;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class MotionPhotoWriter {
    @NotNull
    public final String filePath;
    @Nullable
    public List<JpegSection> sections;
    @NotNull
    public OliveReader reader;

    public MotionPhotoWriter(@NotNull Context context, @NotNull String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        this.filePath = path;
        OliveReader oliveReader = new OliveReader(new FilePathSource(path));
        this.reader = oliveReader;
        this.sections = oliveReader.readSections();
        try {
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.oplus.com/photos/1.0/camera/", "OpCamera");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm");
        } catch (XMPException ignored) {
            // namespace registration failures are ignored
        }
    }

    public boolean saveXmp(@NotNull MotionPhotoInfo xmpInfo) throws XMPException {
        Intrinsics.checkNotNullParameter(xmpInfo, "xmpInfo");
        Pair<XMPMeta, MotionPhotoInfo> findXmp = XmpFinder.findXmp(this.sections);
        Collection sectionList = this.sections;
        if ((sectionList == null || sectionList.isEmpty()) != false) {
            return false;
        } else {
            XMPMeta xmpMeta = findXmp == null ? null : findXmp.getFirst();
            if (xmpMeta == null) {
                xmpMeta = XMPMetaFactory.create();
            }
            MotionPhotoInfo oldInfo = findXmp == null ? null : findXmp.getSecond();
            boolean isMicroVideo = (oldInfo != null && oldInfo.format == 1) == true;
            if (isMicroVideo) {
                Intrinsics.checkNotNullExpressionValue(xmpMeta, "xmpMeta");
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoVersion", xmpInfo.motionPhotoVersion);
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideo", xmpInfo.motionPhoto);
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoPresentationTimestampUs", xmpInfo.presentationTimestampUs);
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoOffset", Long.valueOf(0L));
            } else {
                Intrinsics.checkNotNullExpressionValue(xmpMeta, "xmpMeta");
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto", xmpInfo.motionPhoto);
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoVersion", xmpInfo.motionPhotoVersion);
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoPresentationTimestampUs", xmpInfo.presentationTimestampUs);
                long primaryTimestampUs = xmpInfo.primaryPresentationTimestampUs;
                if (primaryTimestampUs != -1) {
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoPrimaryPresentationTimestampUs", Long.valueOf(primaryTimestampUs));
                }
                Long videoStart = xmpInfo.videoStart;
                if (videoStart != null) {
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoStart", videoStart);
                }
                Long videoEnd = xmpInfo.videoEnd;
                if (videoEnd != null) {
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoEnd", videoEnd);
                }
                Boolean enable = xmpInfo.motionPhotoEnable;
                if (enable != null) {
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEnable", enable);
                }
                Boolean soundEnable = xmpInfo.soundEnable;
                if (soundEnable != null) {
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoSoundEnable", soundEnable);
                }
                Integer editorFlag = xmpInfo.editorFlag;
                if (editorFlag != null) {
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEditorFlag", editorFlag);
                }
                xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoOwner", xmpInfo.owner);
                xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:OLivePhotoVersion", xmpInfo.olivePhotoVersion);
                xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:VideoLength", xmpInfo.videoLength);
                // move the gain map version into the camera namespace
                if (Intrinsics.areEqual(xmpInfo.hdrVersion, "") && xmpMeta.doesPropertyExist("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version")) {
                    com.adobe.xmp.properties.XMPProperty hdrVersionProperty = xmpMeta.getProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:hdrVersion", hdrVersionProperty == null ? null : hdrVersionProperty.getValue());
                    xmpMeta.deleteProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
                }
                xmpMeta.deleteProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory");
                PropertyOptions propertyOptions = new PropertyOptions();
                propertyOptions.setArrayOrdered(true);
                xmpMeta.setProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory", null, propertyOptions);
                Iterable iterable = xmpInfo.containerItems;
                if (iterable != null) {
                    int i = 0;
                    for (Object item : iterable) {
                        int i2 = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        MotionPhotoInfo.ContainerItem containerItem = (MotionPhotoInfo.ContainerItem) item;
                        PropertyOptions propertyOptions2 = new PropertyOptions();
                        propertyOptions2.setStruct(true);
                        xmpMeta.appendArrayItem("http://ns.google.com/photos/1.0/container/", "Container:Directory", null, null, propertyOptions2);
                        xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + i2 + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Mime", containerItem.mime);
                        xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + i2 + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic", containerItem.semantic);
                        if (containerItem.length != -1) {
                            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + i2 + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Length", String.valueOf(containerItem.length));
                        }
                        if (containerItem.padding != -1) {
                            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + i2 + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Padding", String.valueOf(containerItem.padding));
                        }
                        i = i2;
                    }
                }
            }
            Collection sectionList2 = this.sections;
            if ((sectionList2 == null || sectionList2.isEmpty()) != true) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    List<JpegSection> list = this.sections;
                    if (list != null) {
                        this.sections = insertXmpSection(list, xmpMeta);
                    }
                    Collection sectionList3 = this.sections;
                    if ((sectionList3 == null || sectionList3.isEmpty()) != false) {
                        return false;
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(this.filePath, false);
                    try {
                        List<JpegSection> list2 = this.sections;
                        if (list2 != null) {
                            writeSections(fileOutputStream, list2);
                        }
                    } catch (Throwable writeError) {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, writeError);
                        throw writeError;
                    }
                    Unit unit = Unit.INSTANCE;
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                    result = unit;
                } catch (Throwable throwable) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultKt.createFailure(throwable);
                }
                return (result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null;
            }

            return false;
        }
    }

    public final int indexOfSection(List<JpegSection> list, int code) {
        int length = list.size();
        int i = -1;

        for (int i2 = 0; i2 < length; i2++) {
            if (list.get(i2).marker == code) {
                i = i2;
            }
        }

        return i;
    }

    public final List<JpegSection> insertXmpSection(List<JpegSection> list, XMPMeta xmpMeta) {
        if (list.size() <= 1) {
            return null;
        }
        byte[] xmpBytes;
        try {
            SerializeOptions asPacket = new SerializeOptions();
            asPacket.setUseCompactFormat(true);
            asPacket.setOmitPacketWrapper(true);
            xmpBytes = XMPMetaFactory.serializeToBuffer(xmpMeta, asPacket);
            Intrinsics.checkNotNullExpressionValue(xmpBytes, "serializeToBuffer(xmpMeta, options)");
        } catch (XMPException ignored) {
            return null;
        }
        if (xmpBytes.length > 65502) {
            return null;
        }
        int length = xmpBytes.length + 29 + 2;
        // APP1 payload: 29-byte XMP namespace header followed by the serialized packet
        byte[] payload = new byte[length - 2];
        byte[] bytes = "http://ns.adobe.com/xap/1.0/\u0000".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        System.arraycopy(bytes, 0, payload, 0, 29);
        System.arraycopy(xmpBytes, 0, payload, 29, xmpBytes.length);
        JpegSection jpegSection = new JpegSection();
        jpegSection.marker = 225;
        jpegSection.length = length;
        jpegSection.setData(payload);
        int length2 = list.size();

        for (int i = 0; i < length2; i++) {
            if (list.get(i).marker == 225 && JpegXmpParser.instance.isXmp(list.get(i).getData())) {
                list.set(i, jpegSection);
                return list;
            }
        }

        ArrayList<JpegSection> arrayList = new ArrayList<>();
        int i2 = indexOfSection(list, 225);
        int i3 = i2;
        if (i2 == -1) {
            i3 = indexOfSection(list, 224);
        }

        i2 = i3 + 1;
        if (i3 == -1) {
            i2 = 0;
        }

        arrayList.addAll(list.subList(0, i2));
        arrayList.add(jpegSection);
        arrayList.addAll(list.subList(i2, list.size()));
        return arrayList;
    }

    public final List<JpegSection> insertMpfSection(List<JpegSection> list, MpfData mMpf) throws IOException {
        if (list.size() <= 1) {
            return null;
        }
        byte[] mpfBytes = mMpf.toByteArray();
        JpegSection jpegSection = new JpegSection();
        jpegSection.marker = 226;
        jpegSection.length = mpfBytes.length + 2;
        jpegSection.setData(mpfBytes);
        int length = list.size();

        for (int i = 0; i < length; i++) {
            if (list.get(i).marker == 226) {
                byte[] data = list.get(i).getData();
                // an existing APP2 section is replaced only if it starts with the MPF signature
                boolean isMpf;
                if (data.length >= 4) {
                    byte[] header = new byte[4];
                    System.arraycopy(data, 0, header, 0, 4);
                    isMpf = Arrays.equals(header, MpfDefaults.MPF_SIGNATURE);
                } else {
                    isMpf = false;
                }
                if (isMpf) {
                    list.set(i, jpegSection);
                    return list;
                }
            }
        }

        ArrayList<JpegSection> arrayList = new ArrayList<>();
        int i2 = indexOfSection(list, 226);
        int i3 = i2;
        if (i2 == -1) {
            i3 = indexOfSection(list, 225);
        }

        i2 = i3;
        if (i3 == -1) {
            i2 = indexOfSection(list, 224);
        }

        i3 = i2;
        if (i2 == -1) {
            i3 = 0;
        }

        i2 = i3 + 1;
        i3 = i2;
        if (i2 > list.size()) {
            i3 = list.size();
        }

        arrayList.addAll(list.subList(0, i3));
        arrayList.add(jpegSection);
        arrayList.addAll(list.subList(i3, list.size()));
        return arrayList;
    }

    public final void writeSections(@NotNull OutputStream os, @NotNull List<JpegSection> sections) throws IOException {
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(sections, "sections");
        try {
            // SOI marker
            os.write(255);
            os.write(216);

            for (JpegSection sectionItem : sections) {
                os.write(255);
                os.write(sectionItem.marker);
                if (sectionItem.length > 0) {
                    os.write(sectionItem.length >> 8);
                    os.write(sectionItem.length & 255);
                }

                os.write(sectionItem.getData());
            }

            Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            kotlin.io.CloseableKt.closeFinally(os, throwable);
            throw throwable;
        }
        kotlin.io.CloseableKt.closeFinally(os, null);

        // re-read the written file so the section list matches its contents
        FileInputStream fis = new FileInputStream(this.filePath);
        try {
            this.sections = JpegParser.instance.parseSections(fis, false, false);
        } catch (Throwable throwable) {
            kotlin.io.CloseableKt.closeFinally(fis, throwable);
            throw throwable;
        }
        kotlin.io.CloseableKt.closeFinally(fis, null);
    }
}
