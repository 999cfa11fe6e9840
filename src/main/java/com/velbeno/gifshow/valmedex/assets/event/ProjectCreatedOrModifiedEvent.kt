/*
 * Represents a project change notification for the event bus. actionType holds one of the
 * companion's action strings, and projectItem holds the affected project, which may be null.
 */
package com.velbeno.gifshow.valmedex.assets.event

import project.ProjectItem
import androidx.annotation.Keep
import eventbus.EventName

/**
 * 工程创建、修改、删除事件
 */
@Keep
@EventName("ProjectCreatedOrModifiedEvent")
class ProjectCreatedOrModifiedEvent {
    /** 操作类型 */
    var actionType: String = ""

    // 工程实体
    var projectItem: ProjectItem? = null

    companion object {
        // 新建工程
        const val ACTION_CREATED = "created"

        // 重命名工程
        const val ACTION_RENAMED = "renamed"

        // 删除工程
        const val ACTION_DELETED = "deleted"
    }
}
