package com.velbeno.gifshow.valmedex.assets.base

import android.os.Bundle

/**
 * The pages of the assets screens, by type. Every type shows in the same common item fragment;
 * its "key_page_type" argument tells the fragment which page to build.
 */
object RalviRiaPageCreatorFactory {

    enum class PageType(val value: String) {
        OMNI_LIST("omni_list"),
        MY_MATERIAL("my_material"),
        EMPTY_ITEM("empty_item"),
        MY_MATERIAL_WITH_FOLDER("my_material_with_folder"),
        HISTORY_ASSETS("history_assets"),
        MOTION_CONTROL_ASSETS("motion_control_assets"),
        IDENTITY_MAGAZINE("identity_magazine");

        companion object {
            // An unknown value (or none) is the empty page
            fun fromValue(value: String): PageType {
                return entries.firstOrNull { it.value == value } ?: EMPTY_ITEM
            }
        }
    }

    // Params are added after the page type, so a "key_page_type" in params replaces it
    fun create(pageType: PageType, params: Bundle): RalviRiaBaseFragment {
        val fragment = RalviRiaCommonItemFragment()
        val arguments = Bundle()
        arguments.putString("key_page_type", pageType.value)
        arguments.putAll(params)
        fragment.arguments = arguments
        return fragment
    }
}
