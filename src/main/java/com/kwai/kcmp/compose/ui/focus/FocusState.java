package com.kwai.kcmp.compose.ui.focus;

/**
 * The focus state of a focus target: whether it or a child has focus, whether it is focused
 * itself, and whether it holds focus captured.
 */
public interface FocusState {
    boolean getHasFocus();

    boolean isFocused();

    boolean isCaptured();
}
