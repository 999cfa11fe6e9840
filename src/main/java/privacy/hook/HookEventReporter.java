/*
 * Builds and sends one privacy-hook event per run. The JSON payload holds the service name, the
 * method name and a stack trace, and it is wrapped in a CustomEvent keyed "PRIVACY_HOOK_EVENT"
 * with full sampling, then handed to the logger.
 */
package privacy.hook;

import app.event.CommonParams2;
import app.event.CustomEvent;
import app.exception.JsonBuilder;

import java.util.Arrays;

import com.kwai.middleware.azeroth.Velvara;

public final class HookEventReporter implements Runnable {
  public final String serviceName;
  public final String methodName;
  
  public HookEventReporter(String serviceName, String methodName) {
    this.serviceName = serviceName;
    this.methodName = methodName;
  }
  
  @Override
  public final void run() {
    String name = methodName;
    String service = serviceName;
    // The trace is taken inside run, so it shows the thread executing this task; when queued by
    // the clipboard hook, that is the async worker.
    StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
    
    JsonBuilder jsonBuilder = JsonBuilder.create();
    jsonBuilder.putString("serviceName", service);
    jsonBuilder.putString("methodName", name);
    jsonBuilder.putString("stacktrace", Arrays.toString(stackTrace));
    String event = jsonBuilder.toJsonString();
    
    CustomEvent.CustomEventBuilder eventBuilder = CustomEvent.newBuilder();
    CommonParams2.CommonParamsBuilder paramsBuilder = CommonParams2.newBuilder();
    paramsBuilder.setSessionId("PRIVACY_KIT");
    // A ratio of 1.0 keeps every event instead of sampling a fraction.
    paramsBuilder.setSamplingRatio(1.0f);
    
    eventBuilder.setCommonParams(paramsBuilder.build());
    eventBuilder.setKey("PRIVACY_HOOK_EVENT");
    eventBuilder.setData(event);
    eventBuilder.setName("ARCH_BASE");
    
    CustomEvent customEvent = eventBuilder.build();
    Velvara.get().getLogger().registerCallback(customEvent);
  }
}
