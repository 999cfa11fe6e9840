package com.kuaishou.krn.instance;

/**
 * The JS framework a bundle is written for.
 */
public enum JsFramework {
    REACT,
    VUE
}
