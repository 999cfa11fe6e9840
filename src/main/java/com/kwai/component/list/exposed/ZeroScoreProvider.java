/*
 * Shared stateless ScoreProvider that scores every pair of arguments as 0.0, ignoring both
 * integers.
 */
package com.kwai.component.list.exposed;

import exposure.ExposedDispatcher;

public final class ZeroScoreProvider implements ExposedDispatcher.ScoreProvider {

    public static final ZeroScoreProvider INSTANCE = new ZeroScoreProvider();

    @Override
    public final float getScore(int i, int i2) {
        return 0.0f;
    }
}
