/*
 * Marker annotation with no members; it declares no retention, so the default class-file retention
 * applies.
 */
package com.velbeno.gifshow.widget;

public @interface ViewMode {
}
