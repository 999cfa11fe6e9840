package com.kwai.kcmp.compose.foundation;

import java.util.concurrent.CancellationException;

/**
 * Cancels a running mutation when a mutation of equal or higher priority takes its place.
 */
public final class MutationInterruptedException extends CancellationException {
    public MutationInterruptedException() {
        super("Mutation interrupted");
    }
}
