// Stands in for the usage-log SDK's timer consumer (kanastimer), which is not here: when the timer
// fires it runs the upload it was given.
package kanastimer;

import com.kwai.evmero.reporter.ExifSegmentIdentifier;

import io.reactivex.functions.Consumer;

public final class TimerConsumer implements Consumer<Long> {
    public final ExifSegmentIdentifier identifier;

    public TimerConsumer(ExifSegmentIdentifier identifier) {
        this.identifier = identifier;
    }

    @Override
    public void accept(Long tick) {
        identifier.run();
    }
}
