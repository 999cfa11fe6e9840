/*
 * Maps native module names to the packages that provide them and hands out NsrJavaModuleWrapper
 * instances on request. The constructor sorts each package by kind: turbo packages register names
 * only, lazy packages register names plus ModuleHolder entries, and any other package builds its
 * modules at once and wraps them. getModuleWrapper first checks the wrappersByName cache; for
 * turbo or lazy names it builds the module on first request and caches it. Within this class,
 * providersByName and holdersByName are filled only by the constructor, while wrappersByName also
 * grows on lookup.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import reactpackages.NsrBasePackage;
import reactpackages.NsrLazyPackage;
import reactpackages.NsrTurboPackage;
import reactpackages.NsrPackage;

import corepackage.NsrCorePackage;

import kds.flags.FeatureFlags;

import config.NsrReactConfig;

import logging.Logger;

import com.facebook.react.views.nsr.NsrNativeModule;

public class NsrModuleRegistry {
    /**
     * Supplies the react context that both the constructor and getModuleWrapper use to build
     * modules.
     */
    public final NsrNativeModule instanceProvider;
    public final String logTag;

    /**
     * Holds the providing package for each turbo and lazy module name; plain packages are not
     * entered here.
     */
    public final Map<String, NsrPackage> providersByName = new HashMap<>();
    public final Map<String, NsrJavaModuleWrapper> wrappersByName = new HashMap<>();
    /**
     * Holds the first ModuleHolder seen for each name across lazy packages.
     */
    public final Map<String, ModuleHolder> holdersByName = new HashMap<>();

    /**
     * Returns the cached wrapper, or builds one when the name belongs to a turbo or lazy package.
     * A name found in neither map returns null. If a name was wrapped eagerly and is also listed
     * by a turbo package, the eager wrapper is returned, because the cache is checked first.
     */
    public NsrJavaModuleWrapper getModuleWrapper(String moduleName) throws Exception {
        NsrJavaModuleWrapper module = wrappersByName.get(moduleName);
        if (module == null) {
            NsrPackage maybeTurboPackage = providersByName.get(moduleName);
            if (maybeTurboPackage instanceof NsrTurboPackage) {
                try {
                    NativeModule nativeModule = ((NsrTurboPackage) maybeTurboPackage)
                            .getModule(moduleName, instanceProvider.getReactContext().getReactApplicationContext());


                    module = new NsrJavaModuleWrapper(nativeModule);

                    if (FeatureFlags.devLogEnabled) {
                        Logger.log(logTag, "buildNativeModules::getModuleWrapper::TurboReactPackage moduleName:"
                                + moduleName
                                + ", module: "
                                + module);
                    }


                    wrappersByName.put(moduleName, module);
                } catch (Exception e) {

                    // The new exception carries the original stack trace as text in its message,
                    // but not the original message or cause.
                    throw new Exception("getModuleWrapper exception stack:" + Arrays.toString(e.getStackTrace()));
                }
            } else if (maybeTurboPackage instanceof NsrLazyPackage) {
                try {
                    // A missing holder throws NullPointerException here, and the catch below turns
                    // it into the generic getModuleWrapper exception.
                    Objects.requireNonNull(holdersByName.get(moduleName));
                    NativeModule nativeModule = Objects.requireNonNull(holdersByName.get(moduleName)).getModule();
                    module = new NsrJavaModuleWrapper(nativeModule);
                    if (FeatureFlags.devLogEnabled) {
                        Logger.log(logTag, "buildNativeModules::getModuleWrapper::LazyReactPackage moduleName:"
                                + moduleName
                                + ", module: "
                                + module);
                    }
                    wrappersByName.put(moduleName, module);
                } catch (Exception e) {

                    throw new Exception("getModuleWrapper exception stack:" + Arrays.toString(e.getStackTrace()));
                }

            }

        }
        return module;
    }

    /**
     * Any failure while reading a package aborts construction with a single Exception whose
     * message holds the failing stack trace.
     */
    public NsrModuleRegistry(List<NsrPackage> packages, NsrNativeModule instanceProvider) throws Exception {
        logTag = "KdsNsrDev";
        this.instanceProvider = instanceProvider;

        NsrReactConfig config = instanceProvider.getReactContext();

        // Appending changes the caller's list, which must accept add. These two packages are
        // processed after the caller's own packages.
        packages.add(new NsrCorePackage());
        packages.add(new NsrBasePackage(null, NsrNoopListener.INSTANCE, null, true, 16, 1));

        try {
            for (NsrPackage provider : packages) {
                if (provider instanceof NsrTurboPackage) {
                    NsrTurboPackage turboPackage = (NsrTurboPackage) provider;
                    Map<String, ReactModuleInfo> moduleInfoByName = turboPackage.getReactModuleInfos();
                    for (Map.Entry<String, ReactModuleInfo> entry : moduleInfoByName.entrySet()) {
                        String moduleName = entry.getKey();

                        if (FeatureFlags.devLogEnabled) {
                            Logger.log(logTag, "buildNativeModules::TurboReactPackage moduleName:" + moduleName);
                        }

                        // put overwrites, so when two turbo packages list the same name the later
                        // one wins. A lazy package that listed the name earlier is overridden as
                        // well.
                        providersByName.put(moduleName, provider);
                    }
                } else if (provider instanceof NsrLazyPackage) {

                    Iterable<ModuleHolder> moduleInfosList =
                            ((NsrLazyPackage) provider).getNsrNativeModuleIterator(config.getReactApplicationContext());

                    for (ModuleHolder moduleHolder : moduleInfosList) {
                        String moduleName = moduleHolder.getName();

                        // Lazy packages keep the first provider registered for a name, unlike the
                        // turbo branch above.
                        if (!providersByName.containsKey(moduleName)) {
                            providersByName.put(moduleName, provider);

                            if (FeatureFlags.devLogEnabled) {
                                Logger.log(logTag, "buildNativeModules::LazyReactPackage moduleName:" + moduleName);
                            }
                        }

                        if (!holdersByName.containsKey(moduleName)) {
                            holdersByName.put(moduleName, moduleHolder);
                        }
                    }
                } else {
                    // Modules from plain packages are created and wrapped now. A later module with
                    // the same name replaces the earlier wrapper.
                    Iterable<NativeModule> nativeModules = provider.createNativeModules(config.getReactApplicationContext());
                    for (NativeModule nativeModule : nativeModules) {

                        if (FeatureFlags.devLogEnabled) {
                            Logger.log(logTag, "buildNativeModules::NativeModule moduleName:" + nativeModule.getName());
                        }

                        // Building the wrapper runs findMethods, so a duplicate method name throws
                        // here and aborts the whole registry.
                        wrappersByName.put(nativeModule.getName(), new NsrJavaModuleWrapper(nativeModule));
                    }
                }
            }

        } catch (Exception e) {

            throw new Exception("buildNativeModules exception stack:" + Arrays.toString(e.getStackTrace()));
        }

    }
}
