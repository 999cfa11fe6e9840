/*
 * Defines the error codes used in image load metrics, each a code with a message. The codes are
 * zero or negative and grouped by range: 0 for success, small negatives for cancellation, the
 * -100s for discarded prefetches, and then blocks of ten thousand for URL and cookie, network,
 * local file, decode, post-process and draw errors. A static block fills five lookup maps from
 * code to message, one per category, and a set of catch-all codes. The maps and set are public,
 * mutable and shared, and callers read them directly or through the getters.
 */
package com.velbeno.image.metrics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The codes are unique across all constants. The maps are keyed by code, so a duplicate code would
 * silently replace an earlier message.
 */
public enum ErrorCodeEnum {
    // 0 表示成功
    SUCCESS(0, ""),

    CANCELED_BY_USER(-1, "canceled by user"),
    CANCELED_BY_OTHERS(-2, "canceled unexpectedly"),
    CANCELED_WITHOUT_VIEW(-3, "canceled without view"),
    UNKNOWN(-4, "unknown error"),

    DISCARDED_IN_PEAK_TRAFFIC_TIME(-100, "prefetch discarded in peak traffic time"),
    DISCARDED_UDE_FRAMEWORK_DECIDE(-101, "prefetch discarded because ude framework decide"),

    // URL 相关 10xxx
    ILLEGAL_URL_ERROR(-10000, "illegal url"),
    SCHEME_NOT_SUPPORT_ERROR(-10001, "Unsupported uri scheme"),
    /**
     * This code sits in the URL block's range but belongs to the basic map like the URL and cookie
     * codes.
     */
    META_SIZE_ZERO_ERROR(-10100, "meta_size_zero"),

    // Cookie 相关 102xx
    INVALID_COOKIE_ERROR(-10200, "invalid cookie"),
    INVALID_COOKIE_DOMAIN_ERROR(-10201, "unexpected domain"),
    INVALID_COOKIE_NAME_ERROR(-10202, "name is not trimmed"),
    INVALID_COOKIE_PATH_ERROR(-10203, "path must start with"),
    INVALID_COOKIE_VALUE_ERROR(-10204, "value is not trimmed"),

    // 网络错误 20xxx
    UNKNOWN_NETWORK_ERROR(-20000, "unknown network error"),

    // 本地文件错误 30xxx
    UNKNOWN_LOCAL_FILE_ERROR(-30000, "unknown local file error"),
    FILE_NOT_FOUND_ERROR(-31000, "No such file"),
    NO_PERMISSION_ERROR(-32000, "Permission denied"),
    IO_EXCEPTION_ERROR(-33000, "io exception"),

    // 解码错误 40xxx
    UNKNOWN_DECODE_ERROR(-40000, "unknown decode error"),
    SDK_MEMORY_LIMIT_ERROR(-40001, "Pool hard cap violation"),
    JAVA_MEMORY_LIMIT_ERROR(-40002, "BitmapPool.get returned null"),
    NATIVE_MEMORY_LIMIT_ERROR(-40003, "not get bitmap"),
    OUT_OF_MEMORY_ERROR(-40004, "OOM"),
    UNSUPPORTED_FILE_FORMAT_ERROR(-41000, "unknown image format"),
    PARSE_META_DATA_ERROR(-41001, "parse meta data error"),

    // heif
    HEIF_DECODER_ERROR(-45000, "heif decode error"),

    // 后处理错误 50xxx
    UNKNOWN_POST_PROCESS_ERROR(-50000, "unknown post process error"),
    TRANSCODE_WHEN_POST_PROCESS_ERROR(-50001, "transcode"),
    BLUR_POST_PROCESS_FAILED_ERROR(-50002, "post process failed"),

    // 绘制错误 60xxx
    UNKNOWN_DRAW_ERROR(-60000, "unknown draw error");

    // Map to record all error code info
    public static final Map<Integer, String> mDecodeErrorCodeMap = new HashMap<>();
    public static final Map<Integer, String> mPostProcessErrorCodeMap = new HashMap<>();
    public static final Map<Integer, String> mDrawErrorCodeMap = new HashMap<>();
    public static final Map<Integer, String> mLocalFileErrorCodeMap = new HashMap<>();
    public static final Map<Integer, String> mBasicErrorCodeMap = new HashMap<>();

    // Set to record type of unknown error
    public static final Set<Integer> mUnknownErrorCodeSet = new HashSet<>();

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    ErrorCodeEnum(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    /**
     * Each getter returns the shared instance itself, so a change made by any caller is seen by
     * every other caller.
     */
    public static Map<Integer, String> getDecodeErrorCodeMap() {
        return mDecodeErrorCodeMap;
    }

    public static Map<Integer, String> getPostProcessErrorCodeMap() {
        return mPostProcessErrorCodeMap;
    }

    public static Map<Integer, String> getDrawErrorCodeMap() {
        return mDrawErrorCodeMap;
    }

    public static Map<Integer, String> getLocalFileErrorCodeMap() {
        return mLocalFileErrorCodeMap;
    }

    public static Map<Integer, String> getBasicErrorCodeMap() {
        return mBasicErrorCodeMap;
    }

    public static Set<Integer> getUnknownErrorCodeSet() {
        return mUnknownErrorCodeSet;
    }

    static {
        // The decode map gets seven entries: the -40000 range plus the two -41000 codes.
        // HEIF_DECODER_ERROR is not included.
        mDecodeErrorCodeMap.put(UNKNOWN_DECODE_ERROR.getErrorCode(), UNKNOWN_DECODE_ERROR.getErrorMessage());
        mDecodeErrorCodeMap.put(SDK_MEMORY_LIMIT_ERROR.getErrorCode(), SDK_MEMORY_LIMIT_ERROR.getErrorMessage());
        mDecodeErrorCodeMap.put(JAVA_MEMORY_LIMIT_ERROR.getErrorCode(), JAVA_MEMORY_LIMIT_ERROR.getErrorMessage());
        mDecodeErrorCodeMap.put(NATIVE_MEMORY_LIMIT_ERROR.getErrorCode(), NATIVE_MEMORY_LIMIT_ERROR.getErrorMessage());
        mDecodeErrorCodeMap.put(OUT_OF_MEMORY_ERROR.getErrorCode(), OUT_OF_MEMORY_ERROR.getErrorMessage());
        mDecodeErrorCodeMap.put(UNSUPPORTED_FILE_FORMAT_ERROR.getErrorCode(),
                UNSUPPORTED_FILE_FORMAT_ERROR.getErrorMessage());
        mDecodeErrorCodeMap.put(PARSE_META_DATA_ERROR.getErrorCode(), PARSE_META_DATA_ERROR.getErrorMessage());

        // The post-process map holds all three -50000 codes.
        mPostProcessErrorCodeMap.put(UNKNOWN_POST_PROCESS_ERROR.getErrorCode(), UNKNOWN_POST_PROCESS_ERROR.getErrorMessage());
        mPostProcessErrorCodeMap.put(TRANSCODE_WHEN_POST_PROCESS_ERROR.getErrorCode(), TRANSCODE_WHEN_POST_PROCESS_ERROR.getErrorMessage());
        mPostProcessErrorCodeMap.put(BLUR_POST_PROCESS_FAILED_ERROR.getErrorCode(), BLUR_POST_PROCESS_FAILED_ERROR.getErrorMessage());

        mDrawErrorCodeMap.put(UNKNOWN_DRAW_ERROR.getErrorCode(), UNKNOWN_DRAW_ERROR.getErrorMessage());

        // The local file map leaves out UNKNOWN_LOCAL_FILE_ERROR, which is only in the catch-all
        // set.
        mLocalFileErrorCodeMap.put(FILE_NOT_FOUND_ERROR.getErrorCode(), FILE_NOT_FOUND_ERROR.getErrorMessage());
        mLocalFileErrorCodeMap.put(NO_PERMISSION_ERROR.getErrorCode(), NO_PERMISSION_ERROR.getErrorMessage());
        mLocalFileErrorCodeMap.put(IO_EXCEPTION_ERROR.getErrorCode(), IO_EXCEPTION_ERROR.getErrorMessage());

        // The basic map gets eight entries: the URL block plus every cookie code. Success,
        // cancellation, discard and UNKNOWN are in no map.
        mBasicErrorCodeMap.put(ILLEGAL_URL_ERROR.getErrorCode(), ILLEGAL_URL_ERROR.getErrorMessage());
        mBasicErrorCodeMap.put(SCHEME_NOT_SUPPORT_ERROR.getErrorCode(), SCHEME_NOT_SUPPORT_ERROR.getErrorMessage());
        mBasicErrorCodeMap.put(META_SIZE_ZERO_ERROR.getErrorCode(), META_SIZE_ZERO_ERROR.getErrorMessage());
        mBasicErrorCodeMap.put(INVALID_COOKIE_ERROR.getErrorCode(), INVALID_COOKIE_ERROR.getErrorMessage());
        mBasicErrorCodeMap.put(INVALID_COOKIE_DOMAIN_ERROR.getErrorCode(), INVALID_COOKIE_DOMAIN_ERROR.getErrorMessage());
        mBasicErrorCodeMap.put(INVALID_COOKIE_PATH_ERROR.getErrorCode(), INVALID_COOKIE_PATH_ERROR.getErrorMessage());
        mBasicErrorCodeMap.put(INVALID_COOKIE_NAME_ERROR.getErrorCode(), INVALID_COOKIE_NAME_ERROR.getErrorMessage());
        mBasicErrorCodeMap.put(INVALID_COOKIE_VALUE_ERROR.getErrorCode(), INVALID_COOKIE_VALUE_ERROR.getErrorMessage());

        mUnknownErrorCodeSet.add(ILLEGAL_URL_ERROR.getErrorCode());
        mUnknownErrorCodeSet.add(UNKNOWN_DECODE_ERROR.getErrorCode());
        mUnknownErrorCodeSet.add(UNKNOWN_POST_PROCESS_ERROR.getErrorCode());
        mUnknownErrorCodeSet.add(UNKNOWN_DRAW_ERROR.getErrorCode());
        mUnknownErrorCodeSet.add(UNKNOWN_NETWORK_ERROR.getErrorCode());
        mUnknownErrorCodeSet.add(UNKNOWN_LOCAL_FILE_ERROR.getErrorCode());
        mUnknownErrorCodeSet.add(HEIF_DECODER_ERROR.getErrorCode());
    }

    /**
     * Each constant sets these once in its constructor, and the getters above return them.
     */
    public final int mErrorCode;
    public final String mErrorMessage;
}
