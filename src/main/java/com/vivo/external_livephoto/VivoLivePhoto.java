package com.vivo.external_livephoto;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Instances come from VivoLivePhotoFactory.create, which picks the implementation by reflection
 * and can return null. Each query, decode, check and export comes as a Uri and a path overload.
 * Per the docs, encode returns 0 on success; the Uri overload also declares FileNotFoundException,
 * so callers must handle that as well as a nonzero result.
 */
public interface VivoLivePhoto {
    /**
     * As an interface field this is implicitly public static final: the reference is fixed but the
     * set itself stays mutable, and it is a separate object from DeviceSupport.SUPPORT_SET.
     */
    Set<String> SUPPORT_SET = new HashSet<>();

    /**
     * LivePhoto库是否可以提供服务
     */
    boolean isDeviceSupportLivePhoto();

    /**
     * 根据livePhoto list查询内容提供者
     *
     * @param resolver 内容提供者
     * @deprecated 请使用queryLivePhoto
     */
    @Deprecated
    HashMap<String, String> queryLivePhotoVideo(ContentResolver resolver);

    /**
     * 根据livePhoto list查询内容提供者返回带扩展名的视频
     *
     * @param resolver ContentResolver
     */
    List<String> queryLivePhoto(ContentResolver resolver);

    /**
     * 将video+图片（以Uri给出）合成为live photo
     */
    int encode(String dst, String suffix, Uri jpegUri, Uri videoUri, long presentationTimestampUs) throws FileNotFoundException;

    /**
     * 将video+图片合成为live photo
     *
     * @param dst                      输出livePhoto文件路径
     * @param suffix                   输出livePhoto文件后缀
     * @param inputStream              源图片文件
     * @param videoInputStream         源视频文件
     * @param presentationTimestampUs  源图片拍摄时间戳
     * @return 是否成功,返回0成功
     */
    int encode(String dst, String suffix, InputStream inputStream, InputStream videoInputStream, long presentationTimestampUs);

    /**
     * 解析LivePhoto
     *
     * @param image LivePhoto图片地址。
     * @param video LivePhoto视频地址。
     * @param livePhotoSuffix LivePhoto视频文件后缀
     *
     * @return 包含地址和时间戳的LivePhoto对象。
     */
    LivePhoto decode(Uri image, String video, String livePhotoSuffix);

    /**
     * 解析LivePhoto
     *
     * @param image LivePhoto图片地址。
     * @param video LivePhoto视频地址。
     * @param livePhotoSuffix LivePhoto视频文件后缀
     *
     * @return 包含地址和时间戳的LivePhoto对象。
     */
    LivePhoto decode(String image, String video, String livePhotoSuffix);

    /**
     * 判断是否LivePhoto
     *
     * @param uri LivePhoto文件地址
     *
     * @return 是否是LivePhoto
     */
    boolean isLivePhoto(Uri uri);

    /**
     * 判断是否LivePhoto
     *
     * @param path LivePhoto文件地址
     *
     * @return 是否是LivePhoto
     */
    boolean isLivePhoto(String path);

    /**
     * 判断LivePhoto里是否包含有效的视频路径
     *
     * @param uri LivePhoto文件地址
     *
     * @return boolean
     */
    boolean isLivePhotoHasValidPath(Uri uri);

    /**
     * 判断LivePhoto里是否包含有效的视频路径
     *
     * @param path LivePhoto文件地址
     *
     * @return boolean
     */
    boolean isLivePhotoHasValidPath(String path);

    /**
     * 判断mimetype是否支持LivePhoto
     *
     * @param mime MIME字段
     *
     * @return boolean
     */
    boolean isSupportMimeType(String mime);

    /**
     * 导出LivePhoto中帧图片
     *
     * @param src 源文件路径
     * @param dstDir 导出目标路径
     * @param dsSubDir 源文件路径的二级目录
     */
    String exportImage(String src, String dstDir, String dsSubDir);

    /**
     * 导出LivePhoto中的原始图片文件
     *
     * @param src 源文件路径
     * @param dstDir 导出目标路径
     * @param dsSubDir 源文件路径的二级目录
     */
    String exportImage(Uri src, String dstDir, String dsSubDir);

    /**
     * 导出LivePhoto中视频文件
     *
     * @param inStream 视频输入流
     * @param fileName 需要解析的视频文件
     *
     * @return 返回文件播放信息对象
     *
     * @throws IOException
     */
    VideoPlayerInfo getVideoPlayerInfo(String fileName, FileInputStream inStream) throws IOException;
}
