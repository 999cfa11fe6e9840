package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken
import model.DenyPolicyData

/**
 * The LastDenyPolicyDataMap type.
 */
class LastDenyPolicyDataMapTypeToken :
    TypeToken<Map<String, DenyPolicyData>>()
