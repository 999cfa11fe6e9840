package com.kwai.kxb.update.model;

/**
 * Priority of a bundle download.
 */
public enum DownloadPriority {
    Low,
    Middle,
    High
}
