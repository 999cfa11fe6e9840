/*
 * Describes how an olive (live) photo file is read: callers check whether it is a live photo,
 * decode it into an OLivePhoto, open streams for its video, cover and original image, or copy
 * those parts out. The two create factories wrap a file path or byte array in a source object and
 * return an OLiveDecodeImpl over it.
 */
package com.oplus.gallery.olive_decoder;

import com.adobe.xmp.XMPException;
import com.oplus.gallery.olive_decoder.source.ByteArraySource;
import com.oplus.gallery.olive_decoder.source.FilePathSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

public interface OLiveDecode {

    boolean isCoverChanged();

    /**
     * 判断文件是否为olive图
     *
     * @return true表示是olive图，false表示不是
     */
    boolean isLivePhoto() throws XMPException;

    /**
     * 获取视频输入流(请使用完后手动释放)
     *
     * @return 视频输入流
     */
    @Nullable
    InputStream getVideoStream() throws IOException;

    /**
     * 获取封面图输入流(请使用完后手动释放)
     *
     * @return 封面图输入流
     */
    @Nullable
    InputStream getCoverStream() throws IOException;

    /**
     * 获取原图输入流(请使用完后手动释放)
     *
     * @return 原图输入流
     */
    @Nullable
    InputStream getOriginalStream() throws IOException;

    /**
     * 解析Olive文件内容。
     */
    @Nullable
    OLivePhoto decode() throws XMPException;

    /**
     * 提取封面图
     *
     * @param dst 目标文件
     * @return 提取到是否成功
     */
    boolean extractCoverImage(File dst) throws IOException;

    /**
     * 提取原图
     *
     * @param dst 目标文件
     * @return 提取到是否成功
     */
    boolean extractOriginalImage(File dst) throws IOException;

    /**
     * 提取视频
     *
     * @param outputStream 目标文件输出流
     * @return 提取到是否成功
     */
    boolean exportVideo(OutputStream outputStream) throws IOException;

    /**
     * Holds the factory methods, and each call builds a new decoder, so no decoder is shared
     * between inputs.
     */
    final class Companion {

        @JvmStatic
        @NotNull
        public final OLiveDecode create(@NotNull final String filePath) {
            return new OLiveDecodeImpl(new FilePathSource(filePath));
        }

        @JvmStatic
        @NotNull
        public final OLiveDecode create(@NotNull final byte[] fileBytes) {
            // The byte array is passed to ByteArraySource as given, with no length or content
            // checks here.
            return new OLiveDecodeImpl(new ByteArraySource(fileBytes));
        }
    }

    /**
     * As an interface field this is implicitly public, static and final, so one Companion serves
     * every caller.
     */
    @NotNull
    Companion Companion = new Companion();

    /**
     * Lets callers use OLiveDecode.create directly; it only delegates to the Companion, so both
     * routes return the same kind of decoder.
     */
    @JvmStatic
    @NotNull
    static OLiveDecode create(@NotNull final String filePath) {
        return Companion.create(filePath);
    }

    @JvmStatic
    @NotNull
    static OLiveDecode create(@NotNull final byte[] fileBytes) {
        return Companion.create(fileBytes);
    }
}
