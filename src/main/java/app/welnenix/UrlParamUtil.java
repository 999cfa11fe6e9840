/*
 * Blanks the values of credential-like query parameters in a URL string, using OkHttp's HttpUrl to
 * parse and rebuild it. Text that fails to parse is logged and returned unchanged.
 */
package app.welnenix;

import logging.AppLogger;

import okhttp3.HttpUrl;

import util.StringUtils2;

/**
 * URL 参数工具类
 */
public class UrlParamUtil {

    /**
     * 清除URL中的敏感信息
     *
     * @param urlTextValue 原始URL，其值不应为null
     * @return 移除敏感信息后的URL字符串序列，其值不应为null
     */
    public static String clearUrlTokens(String urlTextValue) {
        try {
            HttpUrl url = HttpUrl.get(urlTextValue);
            HttpUrl.Builder builder = url.newBuilder();
            // Names are read from the parsed url, not from the builder, so edits made through the
            // builder do not shift the indexes being walked.
            for (int i = 0, s = url.querySize(); i < s; i++) {
                String queryName = url.queryParameterName(i);
                if (StringUtils2.isEmpty(queryName)) {
                    continue;
                }
                if (queryName.equals("token")
                        || queryName.equals("passToken")
                        || queryName.equals("client_salt")
                        || queryName.endsWith(".api_st")
                        || queryName.endsWith(".h5_st")) {
                    // setQueryParameter drops every value of the name and appends a single one, so
                    // "?token=a&x=1&token=b" becomes "?x=1&token=".
                    builder.setQueryParameter(queryName, "");
                }
            }
            urlTextValue = builder.build().toString();
        } catch (Exception e) {
            AppLogger.getInstance().log(
                    "UrlParamUtil",
                    "clearUrlTokenData error, e = " + e.toString());
        }
        return urlTextValue;
    }

}
