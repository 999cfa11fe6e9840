package emotion2;

import util.UriUtils;

import android.text.TextUtils;

import com.kuaishou.webkit.URLUtil;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络、本地、Uri 等图片 Url 工具类
 */
public class UrlUtils {

    /**
     * 判断是否为本地文件
     */
    public static boolean isLocalFile(String path){
        // Null and empty paths are not local files.
        if (TextUtils.isEmpty(path)){
            return false;
        }

        File file = new File(path);

        // Directories and paths that do not exist count as not local.
        return file != null && file.exists() && file.isFile();
    }

    /**
     * 是否是正确的 Url
     * 不能为空，可能 1) http、https 开头的网络地址 2) 本地文件路径 3) content 打头的 Media 路径
     */
    public static boolean isValidUrl(String url){
        if (TextUtils.isEmpty(url)){
            return false;
        }

        // Url 需要是 http、https 打头
        if(URLUtil.isNetworkUrl(url)){
            return true;
        }

        // Url 是一个存在的本地文件
        if (isLocalFile(url)){
            return true;
        }

        // Url 是 content://media/ 类型路径
        if(TextUtils.equals("content", UriUtils.parseUri(url).getScheme())
                && TextUtils.equals("media", UriUtils.parseUri(url).getHost())){
            return true;
        }

        return false;
    }

    /**
     * 将 CDNUrl 和 String 的 Url，转换为 String 数组，过滤掉非法（见 isValidUrl）的 Url，去掉重复的 Url，
     * 本地文件路径会先经过转换再加入
     */
    public static String[] toUrlArray(List<CDNUrl> cdnUrls, String strUrl){
        List<String> urls = new ArrayList<>();
        if(cdnUrls != null) {
            for (CDNUrl url : cdnUrls) {
                // CDN entries come first, in list order. A local path found here is added as-is,
                // without conversion to a file Uri.
                if (isValidUrl(url.getUrl()) && !urls.contains(url.getUrl())) {
                    urls.add(url.getUrl());
                }
            }
        }
        // The duplicate check uses the raw path, before a local file is turned into a file Uri.
        if (isValidUrl(strUrl) && !urls.contains(strUrl)){
            if (isLocalFile(strUrl)){
                urls.add(app.util3.UriUtils.fromFile(new File(strUrl)).toString());
            }else {
                urls.add(strUrl);
            }
        }
        return urls.toArray(new String[urls.size()]);
    }
}
