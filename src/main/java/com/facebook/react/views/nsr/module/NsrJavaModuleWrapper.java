/*
 * Indexes the @ReactMethod methods of one NativeModule by name and calls them by reflection, with
 * the arguments passed as an Object array. The constructor stores the module and runs findMethods,
 * which fills methodWrappers with one ModuleMethod per method name. invokeMethod then looks up
 * that entry, copies the arguments into the entry's own args array and invokes the Java method on
 * the module. Each ModuleMethod keeps its args array from one call to the next.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;

import app.bridge3.ModuleMethod;

import app.annotations.NsrExported;

public class NsrJavaModuleWrapper {

    public final HashMap<String, ModuleMethod> methodWrappers;
    public final NativeModule module;
    @NsrExported
    public NativeModule getModule() {
        return module;
    }

    @NsrExported
    public String getName() {
        return module.getName();
    }

    public NsrJavaModuleWrapper(NativeModule module) {
        this.module = module;
        methodWrappers = new HashMap<>();
        findMethods();
    }

    @NsrExported
    public final void findMethods() {

        HashSet<String> targetMethodNames = new HashSet<>();
        // Spec-based modules declare their @ReactMethod methods on the generated superclass
        Class<? extends NativeModule> moduleClass;
        Class<?> classForMethods =
                ReactModuleWithSpec.class.isAssignableFrom(
                        (moduleClass = module.getClass()).getSuperclass()
                )
                        ? moduleClass.getSuperclass()
                        : moduleClass;

        for (Method targetMethod : classForMethods.getDeclaredMethods()) {
            ReactMethod annotation = (ReactMethod) targetMethod.getAnnotation(ReactMethod.class);
            if (annotation != null) {
                String methodName = targetMethod.getName();
                if (targetMethodNames.add(methodName)) {
                    ModuleMethod method = new ModuleMethod(this, targetMethod);
                    this.methodWrappers.put(methodName, method);
                } else {
                    throw new IllegalArgumentException("Nsr Java Module " + getName() + " method name already registered: " + methodName);
                }
            }
        }
    }

    /**
     * The length of args must equal the parameter count, and null counts as zero arguments. For a
     * two-parameter method, args of length 3 throws "need 2 params but 3". Exceptions thrown by
     * the target method come back wrapped by Method.invoke.
     */
    public Object invokeMethod(String name, Object[] args) throws Exception {
        final ModuleMethod method = methodWrappers.get(name);

        // instantiate args
        if (method.args == null && method.args == null) {
            // The array is created only while still null and is then reused, so values from an
            // earlier call stay until they are overwritten.
            method.args = new Object[method.paramCount];

        }

        if (method.args == null) {
            throw new Exception("NsrJavaMethodWrapper processArguments failed");
        }

        if (!((args == null && method.paramCount == 0) || (args != null && method.paramCount == args.length))) {
            throw new Exception("NsrJavaMethodWrapper invoke " + method.method.getName() + " need " + method.paramCount + " params but " + ((args == null) ? "null" : args.length));
        }

        for (int i = 0; i < method.paramCount; i++) {
            method.args[i] = args[i];
        }

        // The call's receiver is taken from method.module.getModule().
        return method.method.invoke(method.module.getModule(), method.args);

    }
}
