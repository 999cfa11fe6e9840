/*
 * Lists the upgrade channels, each with a lowercase serial name, while UpdateSseManager matches
 * payload channel strings against uppercased enum names.
 */
package com.kwai.kmp.module.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UpgradeChannel
{
    @SerialName("xiaomi")
    XIAOMI,
    @SerialName("huawei")
    HUAWEI,
    @SerialName("oppo")
    OPPO,
    @SerialName("vivo")
    VIVO,
    @SerialName("honor")
    HONOR,
    @SerialName("ios")
    IOS,
    @SerialName("generic")
    GENERIC,
}
