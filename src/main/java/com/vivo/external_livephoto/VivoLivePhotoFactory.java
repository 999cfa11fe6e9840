/*
 * Creates the live photo implementation by choosing a class name from the major version number and
 * instantiating it by reflection with a Context.
 */
package com.vivo.external_livephoto;

import android.content.Context;

import androidx.annotation.Keep;

import java.lang.reflect.Constructor;

/**
 * 根据版本号实例化
 */
@Keep
public class VivoLivePhotoFactory {
    public static final String TAG = "VivoLivePhotoFactory";

    // 按版本号反射加载实现类
    public static VivoLivePhoto create(Context context) throws InstantiationException {
        // The version string is a literal, so v[0] is "2" and the V2 branch runs. The V1 branch
        // and the exception are reached only if this literal changes.
        String[] v = "2.4.10".split("\\.");

        final String v1 = "1";
        final String v2 = "2";
        switch (v[0]) {
            case v1: return reflect("com.vivo.external_livephoto.v1.VivoLivePhotoV1", context);
            case v2: return reflect("com.vivo.external_livephoto.v2.VivoLivePhotoV2", context);
            default: throw new InstantiationException("unknown version." + v[0]);
        }
    }

    public static VivoLivePhoto reflect(String className, Context context) {
        VivoLivePhoto photo = null;
        try {
            Class<?> clazz = Class.forName(className);
            // getConstructor finds only a public constructor that takes exactly one Context. A
            // missing class, a missing constructor or a failed cast is caught below, so the caller
            // gets null instead of an exception.
            Constructor<?> constructor = clazz.getConstructor(Context.class);
            constructor.setAccessible( true );
            photo = (VivoLivePhoto) constructor.newInstance(context);
        } catch (Exception e) {
            // 反射失败时返回null
        }

        return photo;
    }
}
