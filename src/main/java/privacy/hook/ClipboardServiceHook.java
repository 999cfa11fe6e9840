/*
 * Intercepts clipboard reads by wrapping the clipboard service binder. The outer handler forwards
 * every binder call except queryLocalInterface, for which it returns a cached proxy implementing
 * the clipboard AIDL interface. Stub.asInterface uses a non-null local interface as is, so callers
 * receive that proxy. The inner ClipboardInterfaceHandler forwards calls to a real stub unless the
 * method reads clip data, hooking is not exempt and PrivacyPredicateHolder allows it. In that case
 * it queues a HookEventReporter and returns an empty value of the method's return type.
 */
package privacy.hook;

import util.CollectionUtils;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import app.startup2.LogOptFlag;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;

import app.component.FooterComponent;

public class ClipboardServiceHook implements InvocationHandler {
  
  public final ServiceHookConfig hookInfo;
  public final IBinder service;
  /**
   * Built lazily on the first queryLocalInterface call and reused afterwards.
   */
  public Object hookProxy;
  
  public ClipboardServiceHook(String name, IBinder service) {
    this.service = service;
    
    // Only the clipboard service is configured; any other name throws IllegalArgumentException.
    switch (name) {
      case Context.CLIPBOARD_SERVICE:
        hookInfo = new ServiceHookConfig(Context.CLIPBOARD_SERVICE,
            "android.content.IClipboard",
            Arrays.asList("getPrimaryClip",
                "getUserPrimaryClip",
                "getPrimaryClipDescription",
                "getPrimaryClipSource"));
        break;
      default:
        throw new IllegalArgumentException("service name not found:" + name);
    }
  }
  
  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if ("queryLocalInterface".equals(method.getName())) {
      if (hookProxy == null) {
        // Uses the binder's class loader for the proxy. It resolves the interface by name through
        // Class.forName, so that AIDL class must be loadable from this class's loader.
        ClassLoader classLoader = service.getClass().getClassLoader();
        Class<?> serviceIn = Class.forName(hookInfo.getInterfaceName());
        hookProxy = Proxy.newProxyInstance(classLoader,
            new Class[] { IInterface.class, IBinder.class, serviceIn},
            new ClipboardInterfaceHandler());
      }
      return hookProxy;
    } else {
      try {
        // Every other binder method goes to the real binder. Unwrapping InvocationTargetException
        // rethrows the service's own exception rather than the reflection wrapper.
        return method.invoke(service, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
  }
  
  public final class ClipboardInterfaceHandler implements InvocationHandler {
    
    /**
     * The real interface from Stub.asInterface; it stays null if reflection fails.
     */
    public Object stub;
    
    public ClipboardInterfaceHandler() {
      String serviceInClz = hookInfo.getInterfaceName() + "$Stub";
      try {
        Method asInterface = Class.forName(serviceInClz)
            .getDeclaredMethod("asInterface", IBinder.class);
        // Passing the raw binder, not the hooked one, makes asInterface build a real interface
        // object instead of returning this hook again.
        stub = asInterface.invoke(null, service);
      } catch (Throwable e) {
        if (LogOptFlag.logOptFlag != 0) {
          PrivacyHookLog.logError("hook origin service error:" + serviceInClz, e);
        }
      }
    }
    
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
      ServiceHookConfig serviceHookInfo = hookInfo;
      Object originStub = stub;
      
      final String methodName = method.getName();
      
      // Only the four configured clip-reading names qualify; other methods are forwarded to the
      // original stub.
      boolean isPrivacyMethod = !CollectionUtils.isEmpty(serviceHookInfo.privacyMethods)
          && serviceHookInfo.privacyMethods.contains(methodName);
      
      if (LogOptFlag.logOptFlag != 0) {
        PrivacyHookLog.logInfo(methodName + ": isPrivacyMethod=" + isPrivacyMethod);
      }
      
      boolean shouldHook = false;
      if (isPrivacyMethod) {
        // An exemption from FooterComponent keeps even privacy methods flowing to the real
        // service.
        boolean shouldHookMethod = !FooterComponent.isHookExempt();
        if (LogOptFlag.logOptFlag != 0) {
          PrivacyHookLog.logInfo(methodName + ": shouldHookMethod=" + shouldHookMethod);
        }
        if (shouldHookMethod) {
          // With no predicate installed this is false, so privacy methods reach the real service
          // by default.
          boolean enableHook = PrivacyPredicateHolder.isAllowed(serviceHookInfo.serviceName);
          if (LogOptFlag.logOptFlag != 0) {
            PrivacyHookLog.logInfo(methodName + ": enableHook=" + enableHook);
          }
          shouldHook = enableHook;
        }
      }
      
      if (!shouldHook) {
        // If the original call throws, the error is only logged, and control continues into the
        // reporting and empty-value path below.
        try {
          //调用原始方法
          return method.invoke(originStub, args);
        } catch (Throwable t) {
          if (LogOptFlag.logOptFlag != 0) {
            Class<?> declaringClass = method.getDeclaringClass();
            String errorMsg = "invoke origin method error: " + declaringClass.getSimpleName()
                + "#" + method.getName();
            PrivacyHookLog.logError(errorMsg, t);
          }
        }
      }
      //打点记录
      com.kwai.async.AsyncTasks.submit(new HookEventReporter(serviceHookInfo.serviceName, methodName));
      
      //劫持
      Type genericReturnType = method.getGenericReturnType();
      Class<?> returnType = method.getReturnType();
      
      // Numeric and char returns get a zero of the exact declared type; for example, a long method
      // gets 0L. Returning Integer 0 there would fail when the proxy unboxes it.
      if (genericReturnType.equals(int.class)
          || genericReturnType.equals(float.class)
          || genericReturnType.equals(short.class)
          || genericReturnType.equals(long.class)
          || genericReturnType.equals(byte.class)
          || genericReturnType.equals(double.class)
          || genericReturnType.equals(Integer.class)
          || genericReturnType.equals(Long.class)
          || genericReturnType.equals(Double.class)
          || genericReturnType.equals(Float.class)
          || genericReturnType.equals(Short.class)
          || genericReturnType.equals(Byte.class)
          || genericReturnType.equals(char.class)
          || genericReturnType.equals(Character.class)) {
        return zeroOf(returnType);
      }
      
      if (genericReturnType.equals(boolean.class)
          || genericReturnType.equals(Boolean.class)) {
        return Boolean.FALSE;
      }
      
      if (genericReturnType.equals(Void.class)
          || genericReturnType.equals(void.class)) {
        return null;
      }
    
      // String results come back empty rather than null.
      if (genericReturnType.equals(String.class)) {
        return "";
      }
      
      // Interface results get a new proxy driven by this same handler, so calls on the returned
      // object are filtered the same way. Any other object type, such as ClipData, becomes null.
      if (returnType.isInterface()) {
        return java.lang.reflect.Proxy.newProxyInstance(returnType.getClassLoader(),
            new Class[] { returnType }, this);
      }
      
      return null;
    }
    
    /**
     * Maps a numeric or char type to its boxed zero; int and Integer fall through to the final
     * return of Integer 0.
     */
    private Object zeroOf(Class<?> type) {
      if (type == long.class || type == Long.class) {
        return 0L;
      }
      if (type == short.class || type == Short.class) {
        return (short) 0;
      }
      if (type == byte.class || type == Byte.class) {
        return (byte) 0;
      }
      if (type == double.class || type == Double.class) {
        return 0d;
      }
      if (type == float.class || type == Float.class) {
        return 0f;
      }
      if (type == char.class || type == Character.class) {
        return (char) 0;
      }
      return 0;
    }
  }
}
