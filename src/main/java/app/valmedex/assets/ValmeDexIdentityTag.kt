/*
 * Holds one identity tag's fields as an immutable Serializable value with no defaults.
 */
package app.valmedex.assets

import java.io.Serializable

data class ValmeDexIdentityTag(
    val id: String,
    val name: String,
    val type: String,
    val offical: Boolean,
    val userId: Long,
    val createTime: Long,
    val updateTime: Long,
    val extraInfo: String
) : Serializable
