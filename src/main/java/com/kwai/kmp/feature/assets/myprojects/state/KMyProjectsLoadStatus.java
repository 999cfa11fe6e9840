/*
 * Five load states, Idle, Loading, Success, Empty and Error, with the enum and every constant
 * carrying the KNapiBind annotations.
 */
package com.kwai.kmp.feature.assets.myprojects.state;

import com.kwai.kmp.napi.generator.KNapiBindClass;
import com.kwai.kmp.napi.generator.KNapiBindProperty;

@KNapiBindClass
public enum KMyProjectsLoadStatus {
    // 空闲状态
    @KNapiBindProperty
    Idle,
    // 加载中
    @KNapiBindProperty
    Loading,
    // 加载成功
    @KNapiBindProperty
    Success,
    // 无数据
    @KNapiBindProperty
    Empty,

    @KNapiBindProperty
    Error
}
