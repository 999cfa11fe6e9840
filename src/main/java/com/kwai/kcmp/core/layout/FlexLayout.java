package com.kwai.kcmp.core.layout;

/**
 * Base of the flex engine's per-node layout records. FlexLayoutCache extends it with the size it
 * caches between measure passes.
 */
public class FlexLayout {
}
