/*
 * Plain public-field holder for a wait time, trigger array and two string maps.
 */
package com.veldavan.face.config;

import java.util.Map;

public class Chameleon {
    public Long maxWaitTime;
    public int[] triggering;

    public Map<String, String> videoZoom;

    public Map<String, String> whiteBalanceAndroid;

}
