// Stands in for the hot-patch proxy of the Robust SDK (com.kwai.robust), which no registry serves.
// Every patchable method asks PatchProxy first whether a patch replaces it. No patch is ever
// installed here, so each call reports "not handled": the apply* calls answer the
// PatchProxyResult.class sentinel and the applyVoid* and isSupport* calls answer false, and the
// caller runs its own body.
package com.kwai.robust;

public final class PatchProxy {

    private PatchProxy() {
    }

    /** Whether a patch is installed for any method of the class: none is. */
    public static boolean isSupport(Class<?> cls) {
        return false;
    }

    /** Whether a patch is installed for the given method of the class: none is. */
    public static boolean isSupport2(Class<?> cls, String methodId) {
        return false;
    }

    /** Closes the method-entry notice of an apply*WithListener call; nothing listens here. */
    public static void onMethodExit(Class<?> cls, String methodId) {
    }

    public static Object apply(Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object apply(Object[] args, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyBoolean(Class<?> cls, String methodId, Object thisObj, boolean arg1) {
        return PatchProxyResult.class;
    }

    public static Object applyBooleanObjectObject(Class<?> cls, String methodId, Object thisObj, boolean arg1, Object arg2, Object arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyBooleanObjectWithListener(Class<?> cls, String methodId, Object thisObj, boolean arg1, Object arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyDouble(Class<?> cls, String methodId, Object thisObj, double arg1) {
        return PatchProxyResult.class;
    }

    public static Object applyFloat(Class<?> cls, String methodId, Object thisObj, float arg1) {
        return PatchProxyResult.class;
    }

    public static Object applyFloatFloat(Class<?> cls, String methodId, Object thisObj, float arg1, float arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyFourRefs(Object arg1, Object arg2, Object arg3, Object arg4, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyFourRefsWithListener(Object arg1, Object arg2, Object arg3, Object arg4, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyInt(Class<?> cls, String methodId, Object thisObj, int arg1) {
        return PatchProxyResult.class;
    }

    public static Object applyIntInt(Class<?> cls, String methodId, Object thisObj, int arg1, int arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyIntObject(Class<?> cls, String methodId, Object thisObj, int arg1, Object arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyIntObjectObject(Class<?> cls, String methodId, Object thisObj, int arg1, Object arg2, Object arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyLong(Class<?> cls, String methodId, Object thisObj, long arg1) {
        return PatchProxyResult.class;
    }

    public static Object applyLongLong(Class<?> cls, String methodId, Object thisObj, long arg1, long arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyLongObject(Class<?> cls, String methodId, Object thisObj, long arg1, Object arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyLongObjectWithListener(Class<?> cls, String methodId, Object thisObj, long arg1, Object arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectBoolean(Class<?> cls, String methodId, Object thisObj, Object arg1, boolean arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectBooleanObject(Class<?> cls, String methodId, Object thisObj, Object arg1, boolean arg2, Object arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectBooleanObjectWithListener(Class<?> cls, String methodId, Object thisObj, Object arg1, boolean arg2, Object arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectBooleanWithListener(Class<?> cls, String methodId, Object thisObj, Object arg1, boolean arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectFloat(Class<?> cls, String methodId, Object thisObj, Object arg1, float arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectFloatWithListener(Class<?> cls, String methodId, Object thisObj, Object arg1, float arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectInt(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntInt(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2, int arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntObject(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2, Object arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntObjectWithListener(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2, Object arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntWithListener(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectLong(Class<?> cls, String methodId, Object thisObj, Object arg1, long arg2) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectLongLong(Class<?> cls, String methodId, Object thisObj, Object arg1, long arg2, long arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectObjectBoolean(Class<?> cls, String methodId, Object thisObj, Object arg1, Object arg2, boolean arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectObjectInt(Class<?> cls, String methodId, Object thisObj, Object arg1, Object arg2, int arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectObjectIntWithListener(Class<?> cls, String methodId, Object thisObj, Object arg1, Object arg2, int arg3) {
        return PatchProxyResult.class;
    }

    public static Object applyOneRefs(Object arg1, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyOneRefsWithListener(Object arg1, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyThreeRefs(Object arg1, Object arg2, Object arg3, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyThreeRefsWithListener(Object arg1, Object arg2, Object arg3, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyTwoRefs(Object arg1, Object arg2, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyTwoRefsWithListener(Object arg1, Object arg2, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static boolean applyVoid(Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static boolean applyVoid(Object[] args, Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static boolean applyVoidBoolean(Class<?> cls, String methodId, Object thisObj, boolean arg1) {
        return false;
    }

    public static boolean applyVoidBooleanBoolean(Class<?> cls, String methodId, Object thisObj, boolean arg1, boolean arg2) {
        return false;
    }

    public static boolean applyVoidBooleanInt(Class<?> cls, String methodId, Object thisObj, boolean arg1, int arg2) {
        return false;
    }

    public static boolean applyVoidBooleanObject(Class<?> cls, String methodId, Object thisObj, boolean arg1, Object arg2) {
        return false;
    }

    public static boolean applyVoidBooleanObjectObject(Class<?> cls, String methodId, Object thisObj, boolean arg1, Object arg2, Object arg3) {
        return false;
    }

    public static boolean applyVoidDouble(Class<?> cls, String methodId, Object thisObj, double arg1) {
        return false;
    }

    public static boolean applyVoidFloat(Class<?> cls, String methodId, Object thisObj, float arg1) {
        return false;
    }

    public static boolean applyVoidFloatFloat(Class<?> cls, String methodId, Object thisObj, float arg1, float arg2) {
        return false;
    }

    public static boolean applyVoidFourRefs(Object arg1, Object arg2, Object arg3, Object arg4, Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static boolean applyVoidFourRefsWithListener(Object arg1, Object arg2, Object arg3, Object arg4, Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static boolean applyVoidInt(Class<?> cls, String methodId, Object thisObj, int arg1) {
        return false;
    }

    public static boolean applyVoidIntBoolean(Class<?> cls, String methodId, Object thisObj, int arg1, boolean arg2) {
        return false;
    }

    public static boolean applyVoidIntInt(Class<?> cls, String methodId, Object thisObj, int arg1, int arg2) {
        return false;
    }

    public static boolean applyVoidIntIntInt(Class<?> cls, String methodId, Object thisObj, int arg1, int arg2, int arg3) {
        return false;
    }

    public static boolean applyVoidIntIntObject(Class<?> cls, String methodId, Object thisObj, int arg1, int arg2, Object arg3) {
        return false;
    }

    public static boolean applyVoidIntObject(Class<?> cls, String methodId, Object thisObj, int arg1, Object arg2) {
        return false;
    }

    public static boolean applyVoidIntObjectObject(Class<?> cls, String methodId, Object thisObj, int arg1, Object arg2, Object arg3) {
        return false;
    }

    public static boolean applyVoidLong(Class<?> cls, String methodId, Object thisObj, long arg1) {
        return false;
    }

    public static boolean applyVoidLongLong(Class<?> cls, String methodId, Object thisObj, long arg1, long arg2) {
        return false;
    }

    public static boolean applyVoidLongObject(Class<?> cls, String methodId, Object thisObj, long arg1, Object arg2) {
        return false;
    }

    public static boolean applyVoidObjectBoolean(Class<?> cls, String methodId, Object thisObj, Object arg1, boolean arg2) {
        return false;
    }

    public static boolean applyVoidObjectBooleanBoolean(Class<?> cls, String methodId, Object thisObj, Object arg1, boolean arg2, boolean arg3) {
        return false;
    }

    public static boolean applyVoidObjectBooleanObject(Class<?> cls, String methodId, Object thisObj, Object arg1, boolean arg2, Object arg3) {
        return false;
    }

    public static boolean applyVoidObjectFloat(Class<?> cls, String methodId, Object thisObj, Object arg1, float arg2) {
        return false;
    }

    public static boolean applyVoidObjectInt(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2) {
        return false;
    }

    public static boolean applyVoidObjectIntBoolean(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2, boolean arg3) {
        return false;
    }

    public static boolean applyVoidObjectIntInt(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2, int arg3) {
        return false;
    }

    public static boolean applyVoidObjectIntObject(Class<?> cls, String methodId, Object thisObj, Object arg1, int arg2, Object arg3) {
        return false;
    }

    public static boolean applyVoidObjectLong(Class<?> cls, String methodId, Object thisObj, Object arg1, long arg2) {
        return false;
    }

    public static boolean applyVoidObjectLongLong(Class<?> cls, String methodId, Object thisObj, Object arg1, long arg2, long arg3) {
        return false;
    }

    public static boolean applyVoidObjectObjectBoolean(Class<?> cls, String methodId, Object thisObj, Object arg1, Object arg2, boolean arg3) {
        return false;
    }

    public static boolean applyVoidObjectObjectInt(Class<?> cls, String methodId, Object thisObj, Object arg1, Object arg2, int arg3) {
        return false;
    }

    public static boolean applyVoidOneRefs(Object arg1, Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static boolean applyVoidOneRefsWithListener(Object arg1, Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static boolean applyVoidThreeRefs(Object arg1, Object arg2, Object arg3, Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static boolean applyVoidTwoRefs(Object arg1, Object arg2, Object thisObj, Class<?> cls, String methodId) {
        return false;
    }

    public static Object applyWithListener(Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }

    public static Object applyWithListener(Object[] args, Object thisObj, Class<?> cls, String methodId) {
        return PatchProxyResult.class;
    }
}
