package com.kwai.kxb.update.log;

/**
 * Why a bundle request or update failed.
 */
public enum KxbExceptionCode {
    UNKNOWN,
    INVALID_PARAM_ERROR,
    FORBIDDEN_ENTER_PAGE_REQUEST_ERROR,
    RESPONSE_ERROR,
    UPDATE_API_ERROR,
    MIN_BUNDLE_VERSION_CHECK_ERROR,
    DUMMY_FALLBACK_LOCAL_BUNDLE_ERROR,
    DOWNLOAD_ERROR
}
