package app.exception;

import java.util.regex.Pattern;

/**
 * 媒体文件匹配工具类
 * 
 * 功能：提供图片、视频、GIF等媒体文件的格式匹配模式
 */
public class MediaFileMatchers {
    /**
     * Patterns are compiled on the first getter call and cached. The fields stay null until then.
     */
    public static Pattern imagePattern;
    public static Pattern reservedPattern;
    public static Pattern videoGifPattern;
    public static Pattern mediaPattern;
    public static Pattern extraPattern;
    public static Pattern sparePattern;
    
    /**
     * 获取图片文件匹配模式
     * 支持格式：jpg, jpeg, png, gif, bmp, heif, heic, webp
     * @return 图片文件匹配正则表达式
     */
    public static Pattern getImagePattern() {
        if (imagePattern == null) {
            // The whole name must end in a listed extension, ignoring case. "IMG.JPEG" and
            // "a.webp" match; "a.jpg.tmp" does not.
            imagePattern = Pattern.compile(".*\\.(jpe?g|png|gif|bmp|heif|heic|webp)$", Pattern.CASE_INSENSITIVE);
        }
        return imagePattern;
    }
    
    /**
     * 获取视频/GIF文件匹配模式
     * 支持格式：mp4, jif, gif
     * @return 视频/GIF文件匹配正则表达式
     */
    public static Pattern getVideoGifPattern() {
        if (videoGifPattern == null) {
            // gif is also in the image pattern, so a .gif name matches both.
            videoGifPattern = Pattern.compile(".*\\.(mp4|jif|gif)$", Pattern.CASE_INSENSITIVE);
        }
        return videoGifPattern;
    }
    
    /**
     * 获取媒体文件匹配模式
     * 支持格式：asf, avi, avs, flv, m4v, mov, mp4, 3gp, mpeg, wav, wmv, jif
     * @return 媒体文件匹配正则表达式
     */
    public static Pattern getMediaPattern() {
        if (mediaPattern == null) {
            // mp4 and jif also match the video/GIF pattern.
            mediaPattern = Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mov|mp4|3gp|mpeg|wav|wmv|jif)$", Pattern.CASE_INSENSITIVE);
        }
        return mediaPattern;
    }
}
