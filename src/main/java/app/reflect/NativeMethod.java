/*
 * Native handler contract: declared parameter and return types, plus invoke on a frame with an
 * argument array.
 */
package app.reflect;

import com.kjmp.framework.kjbox.j.ExifSegmentIdentifier;

/**
 * 原生方法桥接接口
 */
public interface NativeMethod {
    Class<?>[] parameterTypes();
    Class<?> returnType();
    Object invoke(ExifSegmentIdentifier frame, Object[] args);
}
