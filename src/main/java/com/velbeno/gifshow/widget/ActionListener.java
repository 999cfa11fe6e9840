/*
 * Single-method callback that runs an action and receives no arguments.
 */
package com.velbeno.gifshow.widget;

public interface ActionListener {
    void onAction();
}
