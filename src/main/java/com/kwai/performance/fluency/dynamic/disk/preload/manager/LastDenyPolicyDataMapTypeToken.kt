package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2
import model.DenyPolicyData

/**
 * The LastDenyPolicyDataMap type.
 */
class LastDenyPolicyDataMapTypeToken :
    a_2<Map<String, DenyPolicyData>>()
