package com.kwai.kop.model;

/**
 * 子 KSK 三种处理方式。
 */
public enum KopSubDownloadMode {

    /** 随主 KSK 一并下载并安装。 */
    INSTALL,

    /** 不随主 KSK 自动下载，按需下载。 */
    ON_DEMAND,

    /** 内置于 apk，无需下载。 */
    BUILTIN
}
