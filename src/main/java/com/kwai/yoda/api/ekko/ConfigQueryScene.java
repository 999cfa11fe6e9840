package com.kwai.yoda.api.ekko;

/**
 * The event that set off a config query (sent as triggerEvent). No scene is named by the code
 * that uses it, so none is listed here.
 */
public enum ConfigQueryScene {
}
