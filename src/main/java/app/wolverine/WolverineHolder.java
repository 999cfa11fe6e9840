/*
 * Lazily creates and caches the process-wide WolverineHost and WolverineLog by reflectively
 * calling initWolverine and initWolverineLog on a new WolverineInitializer. Each getter uses
 * double-checked locking on its own volatile field and lock, so creation runs once and later reads
 * take no lock. Failing to create the host is fatal, while a log initializer that fails with
 * anything but a RuntimeException falls back to NoopWolverineLog.
 */
package app.wolverine;

import com.kwai.library.wolverine.WolverineInitializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Method;

public final class WolverineHolder {
    @Nullable
    public static volatile WolverineHost wolverine = null;
    @Nullable
    public static volatile WolverineLog wolverineLog = null;
    @NotNull
    public static final Object wolverineLock = new Object();
    @NotNull
    public static final Object wolverineInitLock = new Object();

    @NotNull
    public static final WolverineHost getWolverine() {
        // The field is read once into a local, so the fast path makes a single volatile read.
        WolverineHost wolverine = WolverineHolder.wolverine;
        if (wolverine == null) {
            synchronized (wolverineLock) {
                if (WolverineHolder.wolverine == null) {
                    Class wolverineInitializerCls;
                    try {
                        wolverineInitializerCls = WolverineInitializer.class;
                        Method initWolverine = wolverineInitializerCls.getDeclaredMethod("initWolverine", new Class[0]);
                        // newInstance needs an accessible no-argument constructor, and the method
                        // is invoked on that fresh instance.
                        Object invoke = initWolverine.invoke(wolverineInitializerCls.newInstance(), new Object[0]);
                        if (invoke instanceof WolverineHost) {
                            WolverineHolder.wolverine = (WolverineHost) invoke;
                        } else {
                            throw new RuntimeException("initWolverine 方法需要返回 Wolverine 接口对象");
                        }
                    } catch (NoSuchMethodException e2) {
                        // A missing initWolverine method becomes a RuntimeException with the cause
                        // attached.
                        throw new RuntimeException("请在 com.kwai.library.wolverine.WolverineInitializer 中实现 initWolverine 方法完成初始化", e2);
                    } catch (ReflectiveOperationException e) {
                        if (e instanceof ClassNotFoundException) {
                            throw new RuntimeException("在使用 Wolverine 前必须进行初始化，请调用 initWolverine 方法，或新建 com.kwai.library.wolverine.WolverineInitializer 类，并实现 initWolverine 方法", e);
                        }
                        // Other reflective errors, such as an exception thrown inside
                        // initWolverine, are rethrown unchanged through sneakyThrow without
                        // wrapping.
                        throw sneakyThrow(e);
                    }
                }
                // Re-read inside the lock so the value just set, or one set by another thread, is
                // returned.
                wolverine = WolverineHolder.wolverine;
            }
        }
        return wolverine;
    }

    @NotNull
    public static final WolverineLog getWolverineLog() {
        WolverineLog wolverineLog = WolverineHolder.wolverineLog;
        if (wolverineLog == null) {
            synchronized (wolverineInitLock) {
                if (WolverineHolder.wolverineLog == null) {
                    try {
                        Class wolverineInitializerCls = WolverineInitializer.class;
                        Method initWolverineLog = wolverineInitializerCls.getDeclaredMethod("initWolverineLog", new Class[0]);
                        Object invoke = initWolverineLog.invoke(wolverineInitializerCls.newInstance(), new Object[0]);
                        if (invoke instanceof WolverineLog) {
                            WolverineHolder.wolverineLog = (WolverineLog) invoke;
                        } else {
                            throw new RuntimeException("initWolverineLog 方法需要返回 WolverineLog 接口对象");
                        }
                    } catch (Throwable e) {
                        // Unlike getWolverine, only RuntimeExceptions escape here; any other
                        // Throwable, including a missing method or an InvocationTargetException
                        // from initWolverineLog, gives a NoopWolverineLog.
                        if (e instanceof RuntimeException) {
                            throw (RuntimeException) e;
                        }
                        WolverineHolder.wolverineLog = new NoopWolverineLog();
                    }
                }
                wolverineLog = WolverineHolder.wolverineLog;
            }
        }
        return wolverineLog;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception pass as is, and the return type lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
