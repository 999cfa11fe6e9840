// Stand-in for the log SDK's sampling config (logsample), which is not here: it keeps the
// invokers the app hands it (offline switch, frequency reduction, sample rate); no log SDK reads
// them here.
package logsample;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LogSampleConfig {
    public final Function0 offlineInvoker;
    public final Function2 reduceFrequencyInvoker;
    public final Function2 sampleRateInvoker;

    public LogSampleConfig(Function0 offlineInvoker, Function2 reduceFrequencyInvoker, Function2 sampleRateInvoker) {
        this.offlineInvoker = offlineInvoker;
        this.reduceFrequencyInvoker = reduceFrequencyInvoker;
        this.sampleRateInvoker = sampleRateInvoker;
    }

    public static final class Builder {
        public Function0 offlineInvoker;
        public Function2 reduceFrequencyInvoker;
        public Function2 sampleRateInvoker;
    }
}
