package com.kwai.yoda.offline.log

/**
 * Why an offline package update was not installed as a patch; the code reported is the ordinal.
 */
enum class NotPatchCodeEnum(val errMsg: String) {
    IS_PATCH("The package was installed as a patch"),
    NOT_PATCH("The update is not a patch"),
    NO_URL("The download url is empty"),
    NO_DOWNLOADER("The downloader is not set"),
    NO_ZIP("The old package zip does not exist"),
    NO_DIFF("The update has no diff"),
    NO_PATCH_ZIP("The patch file does not exist"),
    DOWNLOAD_PATCH_FAIL("The patch download failed"),
    PATCH_MD5_FAIL("The patch md5 does not match"),
    KDIFF_FAIL("Applying the patch failed"),
    RESULT_MD5_FAIL("The patched package md5 does not match"),
    V2_NO_PKG("The v2 incremental package does not exist"),
    V2_PATCH_FAIL("Applying the v2 incremental patch failed")
}
