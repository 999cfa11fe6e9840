// Stands in for the page monitor's config of the performance SDK (briverix), which is not here:
// the new page monitor module fills its builder and registers what build() gives; the config
// keeps those values, and no monitor reads them here.
package app.briverix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pageinvoker.BusinessPredicateInvoker;
import pageinvoker.FailRateIgnorePageInvoker;
import pageinvoker.FailRateThresholdInvoker;
import pageinvoker.FrameDropLimitInvoker;
import pageinvoker.IgnorePagesInvoker;
import pageinvoker.OnlineSystracePageInvoker;
import pageinvoker.PageConfigsInvoker;
import pageinvoker.SampleRateInvoker;
import pageinvoker.WaitTimeoutInvoker;

public final class BriveRixConfig {
    public final BriveRixConfigBuilder values;

    public BriveRixConfig(BriveRixConfigBuilder values) {
        this.values = values;
    }

    public static final class BriveRixConfigBuilder {
        public Function0 timeoutSecondProvider;
        public Function0 writeScreenSecondProvider;
        public Function0 showAtLessTimeProvider;
        public Function0 failRateSampleRateProvider;
        public Function0 debugInfoSampleRateProvider;
        public boolean enablePageTimeEvent;
        public boolean enableHybridPageDropEvent;
        public boolean briveRixEnabled;
        public boolean enableFluency;
        public Function1 kwaiRnFragmentPredicate;
        public Function1 webViewFragmentPredicate;
        public Function1 lazyInitSupportedFragmentPredicate;
        public Function1 fragmentPredicate;
        public Function1 pageObjectWeakRefPredicate;
        public WaitTimeoutInvoker waitTimeoutInvoker;
        public FrameDropLimitInvoker frameDropLimitInvoker;
        public BusinessPredicateInvoker businessPredicateInvoker;
        public IgnorePagesInvoker ignorePagesInvoker;
        public OnlineSystracePageInvoker onlineSystracePageInvoker;
        public PageConfigsInvoker pageConfigsInvoker;
        public FailRateIgnorePageInvoker failRateIgnorePageInvoker;
        public SampleRateInvoker sampleRateInvoker;
        public FailRateThresholdInvoker failRateThresholdInvoker;

        public BriveRixConfig build() {
            return new BriveRixConfig(this);
        }
    }
}
