package com.velbeno.gifshow.valmedex.create.omni.model

import app.valmedex.assets.IdentityItem

/**
 * An asset picked for the omni editor: a local album file, an earlier work, an upload or an
 * identity (element). id is the path, work id, upload id or identity id it came from.
 */
class OmniPickAssetData(val id: String, val type: Type) {

    var url: String? = ""

    var cover: String? = ""

    var isLocalAsset: Boolean = false

    var fromWorkId: Long = 0L

    var fromUploadId: String? = ""

    var fromElementId: String = ""

    var elementName: String? = ""

    var identity: IdentityItem? = null

    val isImage: Boolean
        get() = type == Type.Image

    val isVideo: Boolean
        get() = type == Type.Video

    val isElement: Boolean
        get() = type == Type.Identity

    enum class Type {
        Image,
        Video,
        Identity
    }
}
