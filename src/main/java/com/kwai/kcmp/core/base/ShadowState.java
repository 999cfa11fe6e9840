package com.kwai.kcmp.core.base;

/**
 * The props of a view that keeps no props of its own beyond the common ones.
 */
public class ShadowState extends Props {
}
