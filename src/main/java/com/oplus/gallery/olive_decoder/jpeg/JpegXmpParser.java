package com.oplus.gallery.olive_decoder.jpeg;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPSchemaRegistry;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.adobe.xmp.properties.XMPProperty;

import com.oplus.gallery.olive_decoder.xmp.MotionPhotoInfo;
import com.oplus.gallery.olive_decoder.xmp.MotionPhotoInfo.ContainerItem;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class JpegXmpParser {
    /**
     * 获取 [JpegXmpParser] 单例对象
     */
    @NotNull
    public static final JpegXmpParser instance = new JpegXmpParser();

    public static final Logger logger = Logger.getLogger("JpegXmpParser");

    public final boolean isXmpSection(@NotNull byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.length < 29) {
            return false;
        }
        try {
            // 使 catch UnsupportedEncodingException 可以通过编译
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] tempData = new byte[29];
            System.arraycopy(data, 0, tempData, 0, 29);
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(\"UTF-8\")");
            if (Intrinsics.areEqual(new String(tempData, charset), "http://ns.adobe.com/xap/1.0/\u0000")) {
                return true;
            }
        } catch (UnsupportedEncodingException e2) {
            logger.warning(Intrinsics.stringPlus("isXmpSection error, ", (Object) e2));
        }
        return false;
    }


    /**
     * 解析 JpegSection 中的 XMP 信息
     *
     * @param jpegSection jpegSection
     */
    @Nullable
    public final Pair<XMPMeta, MotionPhotoInfo> parse(@NotNull JpegSection jpegSection) throws XMPException {
        Intrinsics.checkNotNullParameter(jpegSection, "jpegSection");
        XMPMeta xmpMeta = null;
        if (isXmpSection(jpegSection.getData())) {
            try {
                //去除前29个字符，并截断到最后一个前面不是 '?' 的 '>' 之后
                int start = 29;
                byte[] bytes = jpegSection.getData();
                int end = bytes.length;
                for (int i = end - 1; i >= 1; i--) {
                    if (bytes[i] == 62 && bytes[i - 1] != 63) {
                        end = i + 1;
                        break;
                    }
                }
                byte[] temp = new byte[end - start];
                System.arraycopy(jpegSection.getData(), start, temp, 0, temp.length);
                xmpMeta = XMPMetaFactory.parseFromBuffer(temp);
            } catch (Throwable th) {
                Throwable th2 = ((Result.Failure) ResultKt.createFailure(th)).exception;
                if (th2 != null) {
                    logger.warning(Intrinsics.stringPlus("JpegXmpParser, [getXmpMeta] failed:", th2.getMessage()));
                }
                xmpMeta = null;
            }
        }

        if (xmpMeta == null) {
            return null;
        }

        XMPMeta xmpMeta2 = xmpMeta;

        Pair<XMPMeta, MotionPhotoInfo> pair = null;

        // 存在 MicroVideoVersion 时返回 null
        if (xmpMeta2.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoVersion") == null) {
            try {
            if (xmpMeta2.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto") != null) {
                MotionPhotoInfo motionPhotoInfo = new MotionPhotoInfo();
                motionPhotoInfo.setType(2);
                XMPProperty property = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoOwner");
                motionPhotoInfo.setOwner(property == null ? null : property.getValue());
                XMPProperty property2 = xmpMeta2.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto");
                String value2;
                motionPhotoInfo.setMotionPhoto(property2 != null && (value2 = property2.getValue()) != null ? Integer.parseInt(value2) : 0);
                XMPProperty property3 = xmpMeta2.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoVersion");
                String value;
                if (property3 == null || (value = property3.getValue()) == null) {
                    value = "";
                }
                motionPhotoInfo.setVersion(value);
                XMPProperty property4 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEnable");
                String value4;
                motionPhotoInfo.setMotionPhotoEnable(property4 != null && (value4 = property4.getValue()) != null ? Boolean.parseBoolean(value4) : null);
                XMPProperty property5 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoSoundEnable");
                String value5;
                motionPhotoInfo.setSoundEnable(property5 != null && (value5 = property5.getValue()) != null ? Boolean.parseBoolean(value5) : null);
                XMPProperty property6 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEditorFlag");
                String value6;
                motionPhotoInfo.setEditorFlag(property6 != null && (value6 = property6.getValue()) != null ? Integer.parseInt(value6) : null);
                XMPProperty property7 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoStart");
                String value7;
                motionPhotoInfo.setVideoStart(property7 != null && (value7 = property7.getValue()) != null ? Long.parseLong(value7) : null);
                XMPProperty property8 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoEnd");
                String value8;
                motionPhotoInfo.setVideoEnd(property8 != null && (value8 = property8.getValue()) != null ? Long.parseLong(value8) : null);
                XMPProperty property9 = xmpMeta2.getProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoPresentationTimestampUs");
                String value9;
                motionPhotoInfo.setPresentationTimestampUs(property9 != null && (value9 = property9.getValue()) != null ? Long.parseLong(value9) : 0L);
                XMPProperty property10 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoPrimaryPresentationTimestampUs");
                String value10;
                motionPhotoInfo.setPrimaryPresentationTimestampUs(property10 != null && (value10 = property10.getValue()) != null ? Long.parseLong(value10) : -1L);
                XMPProperty property11 = xmpMeta2.getProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
                motionPhotoInfo.setHdrVersion(property11 == null ? null : property11.getValue());
                XMPProperty property12 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:OLivePhotoVersion");
                String value12;
                motionPhotoInfo.setOliveVersion(property12 != null && (value12 = property12.getValue()) != null ? Integer.parseInt(value12) : 0);
                XMPProperty property13 = xmpMeta2.getProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:VideoLength");
                String value13;
                motionPhotoInfo.setVideoLength(property13 != null && (value13 = property13.getValue()) != null ? Long.parseLong(value13) : 0L);
                int countArrayItems = xmpMeta2.countArrayItems("http://ns.google.com/photos/1.0/container/", "Container:Directory");
                if (countArrayItems > 0) {
                    motionPhotoInfo.setContainerItems(new ArrayList());
                    int i3 = 0;
                    while (i3 < countArrayItems) {
                        int i5 = i3 + 1;
                        List<ContainerItem> containerItems = motionPhotoInfo.getContainerItems();
                        if (containerItems != null) {
                            containerItems.add(parseContainerItem(xmpMeta2, i3));
                        }
                        i3 = i5;
                    }
                }
                pair = new Pair<>(xmpMeta2, motionPhotoInfo);
            } else {
                MotionPhotoInfo motionPhotoInfo2 = new MotionPhotoInfo();
                int countArrayItems2 = xmpMeta2.countArrayItems("http://ns.google.com/photos/1.0/container/", "Container:Directory");
                if (countArrayItems2 > 0) {
                    motionPhotoInfo2.setContainerItems(new ArrayList());
                    int i6 = 0;
                    while (i6 < countArrayItems2) {
                        int i7 = i6 + 1;
                        List<ContainerItem> containerItems2 = motionPhotoInfo2.getContainerItems();
                        if (containerItems2 != null) {
                            containerItems2.add(parseContainerItem(xmpMeta2, i6));
                        }
                        i6 = i7;
                    }
                }
                pair = new Pair<>(xmpMeta2, motionPhotoInfo2);
            }
            } catch (NumberFormatException e) {
                logger.warning(Intrinsics.stringPlus("JpegXmpParser, [parse] invalid number:", e.getMessage()));
                return null;
            }
        }


        return pair;
    }

    /**
     * 解析 [ContainerItem]
     */
    public final ContainerItem parseContainerItem(XMPMeta xmpMeta, int i) throws XMPException {
        ContainerItem containerItem = new ContainerItem(null, null, 0, 0, 15);
        XMPProperty structField = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + (i + 1) + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Mime");
        String mime;
        if (structField == null || (mime = structField.getValue()) == null) {
            mime = "";
        }
        containerItem.setMime(mime);
        XMPProperty structField2 = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + (i + 1) + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic");
        String semantic;
        if (structField2 == null || (semantic = structField2.getValue()) == null) {
            semantic = "";
        }
        containerItem.setSemantic(semantic);
        XMPProperty structField3 = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + (i + 1) + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Length");
        String length;
        containerItem.setLength(structField3 != null && (length = structField3.getValue()) != null ? Integer.parseInt(length) : 0);
        XMPProperty structField4 = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + (i + 1) + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Padding");
        String padding;
        containerItem.setPadding(structField4 != null && (padding = structField4.getValue()) != null ? Integer.parseInt(padding) : 0);
        return containerItem;
    }

    static {
        try {
            XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.oplus.com/photos/1.0/camera/", "OpCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
            registry.registerNamespace("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm");
        } catch (XMPException e) {
            logger.warning("JpegXmpParser, [init] failed xmp registerNamespace");
        }
    }
}
