/*
 * Shared stateless RxJava consumer that accepts any value and does nothing; PageFpsRecorder passes
 * it as the error callback, so stream errors are dropped.
 */
package com.kwai.component.fpsrecorder;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // errors are ignored
    }
}
