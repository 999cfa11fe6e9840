package com.velbeno.gifshow.settings.stencil.entity;

import bh.c_2;

/**
 * The annotation strings are separate from the constant names, and renaming a constant leaves them
 * unchanged.
 */
public enum SettingItemStencilType {
    @c_2("basic")
    BASIC,

    @c_2("offline")
    OFFLINE
}
