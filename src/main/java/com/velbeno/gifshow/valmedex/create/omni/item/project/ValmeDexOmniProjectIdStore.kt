/*
 * Caches the selected project, the default project and the project list as JSON strings in
 * KeyValueStore under fixed keys. Writes serialize with JsonSerializer, and reads parse the stored
 * text back. Any exception from either step is swallowed: failed writes are dropped, and failed
 * reads return null or an empty list. saveSelectedProject goes through saveProject, and both
 * project getters go through readProject. No method in this object writes the default-project key
 * itself. Each method returns early when PatchProxy supplies a result for it.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.project

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.reflect.TypeToken
import json.JsonSerializer
import storage.KeyValueStore
import project.ProjectItem

object ValmeDexOmniProjectIdStore {
    fun saveSelectedProject(project: ProjectItem?) {
        if (PatchProxy.applyVoidOneRefs(project, this, ValmeDexOmniProjectIdStore::class.java, "2")) {
            return
        }
        saveProject(KEY_SELECTED_PROJECT_OBJECT, project)
    }

    fun getSelectedProject(): ProjectItem? {
        val result = PatchProxy.apply(this, ValmeDexOmniProjectIdStore::class.java, "1")
        if (result != PatchProxyResult::class.java) {
            return result as ProjectItem?
        }
        return readProject(KEY_SELECTED_PROJECT_OBJECT)
    }

    fun getDefaultProject(): ProjectItem? {
        val result = PatchProxy.apply(this, ValmeDexOmniProjectIdStore::class.java, "3")
        if (result != PatchProxyResult::class.java) {
            return result as ProjectItem?
        }
        return readProject(KEY_DEFAULT_PROJECT_OBJECT)
    }

    fun saveProjectList(projectList: List<ProjectItem>?) {
        if (PatchProxy.applyVoidOneRefs(projectList, this, ValmeDexOmniProjectIdStore::class.java, "5")) {
            return
        }
        // A null list leaves the cached list as it was instead of clearing it, while an empty list
        // is stored as is.
        if (projectList == null) {
            return
        }
        try {
            val json = JsonSerializer.toJson(projectList)
            KeyValueStore.put(KEY_PROJECT_LIST, json)
        } catch (_: Exception) {
            // Ignore local cache failures.
        }
    }

    fun readProjectList(): List<ProjectItem> {
        val result = PatchProxy.apply(this, ValmeDexOmniProjectIdStore::class.java, "6")
        if (result != PatchProxyResult::class.java) {
            @Suppress("UNCHECKED_CAST")
            return result as List<ProjectItem>
        }
        return try {
            // The blank default marks a missing entry, so an absent key reads as an empty list.
            val json = KeyValueStore.get(KEY_PROJECT_LIST, "")
            if (json.isBlank()) {
                emptyList()
            } else {
                // The TypeToken keeps the List<ProjectItem> element type for parsing, and orEmpty
                // turns a null parse result into an empty list.
                JsonSerializer.fromJson<List<ProjectItem>>(
                    json,
                    object : TypeToken<List<ProjectItem>>() {}.type
                ).orEmpty()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun saveProject(key: String, project: ProjectItem?) {
        if (PatchProxy.applyVoidTwoRefs(key, project, this, ValmeDexOmniProjectIdStore::class.java, "8")) {
            return
        }
        // A null project, or one whose id is blank, is never written, so whatever was stored under
        // the key before stays in place.
        if (project == null || project.id.isBlank()) {
            return
        }
        try {
            val json = JsonSerializer.toJson(project)
            KeyValueStore.put(key, json)
        } catch (_: Exception) {
            // Ignore local cache failures.
        }
    }

    fun readProject(key: String): ProjectItem? {
        val result = PatchProxy.applyOneRefs(key, this, ValmeDexOmniProjectIdStore::class.java, "7")
        if (result != PatchProxyResult::class.java) {
            return result as ProjectItem?
        }
        return try {
            val json = KeyValueStore.get(key, "")
            // A missing or blank entry reads back as null.
            if (json.isBlank()) {
                null
            } else {
                // Any exception from reading or parsing is caught below and gives null.
                JsonSerializer.fromJson(json, ProjectItem::class.java)
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * These are storage keys, so renaming one leaves data already saved under the old name
     * unreadable here.
     */
    private const val KEY_PROJECT_LIST = "omni_project_dropdown_project_list"
    private const val KEY_SELECTED_PROJECT_OBJECT = "omni_project_dropdown_selected_project_object"
    private const val KEY_DEFAULT_PROJECT_OBJECT = "omni_project_dropdown_default_project_object"
}
