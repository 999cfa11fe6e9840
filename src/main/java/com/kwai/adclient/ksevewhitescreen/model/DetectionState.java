/*
 * Outcomes of one detection: success, failure, or one of three reasons collection was called off
 * before it ran.
 */
package com.kwai.adclient.ksevewhitescreen.model;

public enum DetectionState {
    /**
     * 检测成功
     * */
    SUCCESS,

    /**
     * 检测失败
     * */
    FAILED,

    /**
     *  由于内置调试开关被关闭而取消采集
     * */
    SWITCH_CONTORL,

    /**
     *  由于控制采样频率而取消采集
     * */
    FREQUENCY_CONTORL,

    /**
     *  由于控制采样动态响应等级而取消采集
     * */
    DYNAMIC_LEVEL_CONTORL
}
