/*
 * Loads the native library whose name libraryName returns, klsf, through System.loadLibrary.
 */
package com.kwai.klsf;

import androidx.annotation.Keep;

@Keep
public class KLSF {

    @Keep
    public static void load() {
        System.loadLibrary(libraryName());
    }

    @Keep
    public static String libraryName() {
        return "klsf";
    }
}
