/*
 * Answers a query with the static predictLevel and predictScore joined as "level,score" (the
 * defaults give "-1,-1"). When enabled is set and a listener exists, the listener is told about
 * the query first.
 */
package com.kuaishou.aegon.eve;

import androidx.annotation.Keep;

import nqe.NqePredictListener;

public class NqePredictManager {

    public static volatile NqePredictListener listener;
    public static boolean enabled = false;
    public static int predictLevel = -1;
    public static int predictScore = -1;

    @Keep
    public String nqePredictByEve(String s, String s1) {
        if (enabled && listener != null) {
            listener.onPredict(s, s1);
        }
        return predictLevel + "," + predictScore;
    }
}
