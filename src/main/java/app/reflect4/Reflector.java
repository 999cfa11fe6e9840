/*
 * Wraps a Class and an optional target object so fields, methods and constructors can be reached
 * by name through reflection. getField, getMethod and getConstructor look up a member, make it
 * accessible and bind it to this Reflector. The returned handles then read or write the field, or
 * invoke and wrap the result in a new Reflector, so calls can be chained. Companion builds
 * reflectors and supplies the type matching, which compares primitive parameters through their
 * boxed classes and null arguments through Void. Failed lookups throw ReflectException or
 * RuntimeException, and checked exceptions from access or invocation are rethrown unchanged.
 */
package app.reflect4;

import com.kwai.kcmp.core.render.android.expand.vendor.ReflectException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Reflector {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final Class<?> clazz;
    @Nullable
    public Object instance;

    public Reflector(Class<?> cls, Object obj) {
        this.clazz = cls;
        this.instance = obj;
    }

    public Reflector(Class cls, Object obj, DefaultConstructorMarker defaultConstructorMarker) {
        this(cls, obj);
    }

    @Nullable
    public final <T> T getInstance() {
        try {
            return (T) this.instance;
        } catch (ClassCastException e) {
            return null;
        }
    }

    @NotNull
    public final Class<?> getClazz() {
        return this.clazz;
    }

    @NotNull
    public final Reflector setField(@NotNull String name, @Nullable Object obj) {
        Intrinsics.checkNotNullParameter(name, "name");
        getField(name).set(obj);
        return this;
    }

    @Override
    @NotNull
    public String toString() {
        return "KRReflect(clazz=" + this.clazz + ", instance=" + this.instance + ')';
    }

    /**
     * Field handle bound to its Reflector. isStatic is read once at construction and picks the
     * target: Field.get and set ignore the object argument for static fields, so passing the Class
     * works.
     */
    public static final class ReflectField {
        @NotNull
        public final Field field;
        @NotNull
        public final Reflector owner;

        public final boolean isStatic;

        public ReflectField(@NotNull Field field, @NotNull Reflector owner) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(owner, "upper");
            this.field = field;
            this.owner = owner;
            this.isStatic = Modifier.isStatic(field.getModifiers());
        }

        @Nullable
        public final <T> T get() {
            try {
                if (this.isStatic) {
                    return (T) this.field.get(this.owner.getClazz());
                }
                Objects.requireNonNull(this.owner);
                return (T) this.field.get(this.owner.instance);
            } catch (Exception e) {
                return null;
            }
        }

        @NotNull
        public final ReflectField set(@Nullable Object obj) {
            try {
                if (this.isStatic) {
                    this.field.set(this.owner.getClazz(), obj);
                } else {
                    Objects.requireNonNull(this.owner);
                    this.field.set(this.owner.instance, obj);
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked reflection exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original Throwable itself is thrown; the declared
            // RuntimeException return only lets callers write throw.
            throw (T) thrown;
        }
    }

    @NotNull
    public final ReflectField getField(@NotNull String name) {
        Field field;
        Intrinsics.checkNotNullParameter(name, "name");
        Class<?> cls = this.clazz;
        try {
            Intrinsics.checkNotNull(cls);
            Field field2 = cls.getField(name);
            Intrinsics.checkNotNullExpressionValue(field2, "getField(...)");
            field = Companion.makeAccessible(field2);
        } catch (NoSuchFieldException e) {
            // Fall back to declared fields, walking up the class hierarchy.
            Class<?> cls2 = cls;
            while (true) {
                field = null;
                try {
                    Intrinsics.checkNotNull(cls2);
                    Field declaredField = cls2.getDeclaredField(name);
                    Intrinsics.checkNotNullExpressionValue(declaredField, "getDeclaredField(...)");
                    Companion.makeAccessible(declaredField);
                    field = declaredField;
                } catch (NoSuchFieldException e2) {
                    // After Object the superclass is null, so the search ends with field still
                    // null and the exception below is thrown.
                    cls2 = cls2 != null ? cls2.getSuperclass() : null;
                    if (cls2 != null) {
                        continue;
                    }
                }
                if (field == null) {
                    throw new ReflectException(e);
                }
                break;
            }
        }
        Intrinsics.checkNotNull(field);
        return new ReflectField(field, this);
    }

    @Nullable
    public final <T> T getFieldValue(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (T) getField(name).get();
    }

    /**
     * Method handle bound to its Reflector. isStatic decides whether the class or the owner's
     * instance receives the call.
     */
    public static final class ReflectMethod {
        @NotNull
        public final Method method;

        public final boolean isStatic;
        @NotNull
        public final Reflector owner;

        public ReflectMethod(@NotNull Method method, @NotNull Reflector owner) {
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(owner, "upper");
            this.method = method;
            this.owner = owner;
            this.isStatic = Modifier.isStatic(method.getModifiers());
        }

        @NotNull
        public final Reflector invoke(@NotNull Object... args) {
            // Checked exceptions such as InvocationTargetException, which wraps whatever the
            // target threw, propagate unchanged through sneakyThrow.
            try {
                Intrinsics.checkNotNullParameter(args, "args");
                Object value;
                if (this.isStatic) {
                    value = this.method.invoke(this.owner.getClazz(), Arrays.copyOf(args, args.length));
                } else {
                    Objects.requireNonNull(this.owner);
                    value = this.method.invoke(this.owner.instance, Arrays.copyOf(args, args.length));
                }
                // Results go through wrap: a null or void return becomes "", which as an
                // unloadable class name ends up as a reflector on String.class holding "". A
                // returned String is kept as a reflector on String.class holding that value.
                if (value instanceof String) {
                    return Companion.create(String.class, value);
                }
                // A returned Class becomes a reflector on that class with no instance. Other
                // objects keep their runtime class: Integer 5 gives clazz Integer.class and
                // instance 5, readable through getInstance.
                return Companion.wrap(value == null ? "" : value);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked reflection exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @NotNull
    public final ReflectMethod getMethod(@NotNull String name, @NotNull Class<?>... types) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(types, "types");
        Class<?> cls = this.clazz;
        Method method = null;
        while (cls != null) {
            try {
                method = cls.getDeclaredMethod(name, Arrays.copyOf(types, types.length));
            } catch (NoSuchMethodException e) {
                Iterator<Method> iterator = ArrayIteratorKt.iterator(cls.getDeclaredMethods());
                while (iterator.hasNext()) {
                    Method candidate = iterator.next();
                    if (!Intrinsics.areEqual(candidate.getName(), name)) {
                        continue;
                    }
                    Companion companion = Companion;
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    if (companion.isSignatureMatch(parameterTypes, types)) {
                        method = candidate;
                        break;
                    }
                }
                // The first class level that yields a candidate ends the search. Otherwise the
                // search climbs to the superclass, and after Object cls becomes null and the loop
                // ends.
                if (method != null) {
                    break;
                }
                cls = cls.getSuperclass();
                continue;
            }
            // Reached only when the exact lookup succeeded.
            break;
        }
        Companion companion2 = Companion;
        if (method != null) {
            return new ReflectMethod(companion2.makeAccessible(method), this);
        }
        throw new RuntimeException("method:" + name + " not found");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Reflector wrap(@NotNull Object obj) {
            Intrinsics.checkNotNullParameter(obj, "any");
            return obj instanceof Class ? forClass$default(this, (Class) obj, null, 2, null) : obj instanceof String ? forClassName$default(this, (String) obj, null, 2, null) : create(obj.getClass(), obj);
        }

        /**
         * Both default-argument bridges ignore the mask and marker and always pass a null instance
         * or a null class loader.
         */
        public static Reflector forClass$default(Companion companion, Class cls, Object obj, int i, Object marker) {
            return companion.create(cls, null);
        }

        public static Reflector forClassName$default(Companion companion, String str, ClassLoader classLoader, int i, Object marker) {
            return companion.forName(str, null);
        }

        @JvmStatic
        @NotNull
        public final Reflector create(@NotNull Class<?> clazz, @Nullable Object obj) {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            return new Reflector(clazz, obj, null);
        }

        @JvmStatic
        @NotNull
        public final Class<?>[] toClasses(@NotNull Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            if (args.length == 0) {
                return new Class[0];
            }
            Class[] clsArr = new Class[args.length];
            int length = args.length;
            for (int i = 0; i < length; i++) {
                Object obj = args[i];
                // null arguments are represented by Void
                clsArr[i] = obj != null ? obj.getClass() : Void.class;
            }
            return clsArr;
        }

        @JvmStatic
        @NotNull
        public final Class<?> toBoxed(@NotNull Class<?> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            String name = source.getName();
            switch (name.hashCode()) {
                case -1325958191:
                    if (name.equals("double")) {
                        source = Double.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
                case 104431:
                    if (name.equals("int")) {
                        source = Integer.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
                case 3039496:
                    if (name.equals("byte")) {
                        source = Byte.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
                case 3052374:
                    if (name.equals("char")) {
                        source = Character.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
                case 3327612:
                    if (name.equals("long")) {
                        source = Long.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
                case 64711720:
                    if (name.equals("boolean")) {
                        source = Boolean.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
                case 97526364:
                    if (name.equals("float")) {
                        source = Float.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
                case 109413500:
                    if (name.equals("short")) {
                        source = Short.class;
                        Intrinsics.checkNotNullExpressionValue(source, "forName(...)");
                        break;
                    }
                    break;
            }
            return source;
        }

        @JvmStatic
        @NotNull
        public final <T extends AccessibleObject> T makeAccessible(@NotNull T accessible) {
            Intrinsics.checkNotNullParameter(accessible, "accessible");
            if (!accessible.isAccessible()) {
                accessible.setAccessible(true);
            }
            return accessible;
        }

        @JvmStatic
        public final boolean isSignatureMatch(@NotNull Class<?>[] declaredTypes, @NotNull Class<?>[] actualTypes) {
            Intrinsics.checkNotNullParameter(declaredTypes, "declaredTypes");
            Intrinsics.checkNotNullParameter(actualTypes, "actualTypes");
            if (declaredTypes.length != actualTypes.length) {
                return false;
            }
            int length = declaredTypes.length;
            for (int i = 0; i < length; i++) {
                Class<?> boxed = toBoxed(declaredTypes[i]);
                // a null argument (Void) matches any non-primitive parameter
                if ((!Intrinsics.areEqual(actualTypes[i], Void.class) || declaredTypes[i].isPrimitive()) && !boxed.isAssignableFrom(toBoxed(actualTypes[i]))) {
                    return false;
                }
            }
            return true;
        }

        @JvmStatic
        @NotNull
        public final Reflector forName(@NotNull String name, @Nullable ClassLoader classLoader) {
            Reflector reflector;
            Intrinsics.checkNotNullParameter(name, "name");
            try {
                if (classLoader == null) {
                    Class<?> loaded = Class.forName(name);
                    Intrinsics.checkNotNullExpressionValue(loaded, "forName(...)");
                    reflector = forClass$default(this, loaded, null, 2, null);
                } else {
                    Class<?> loaded2 = Class.forName(name, true, classLoader);
                    Intrinsics.checkNotNullExpressionValue(loaded2, "forName(...)");
                    reflector = forClass$default(this, loaded2, null, 2, null);
                }
                return reflector;
            } catch (Exception e) {
                return new Reflector(name.getClass(), name, null);
            }
        }
    }

    @NotNull
    public final ReflectConstructor getConstructor(@NotNull Class<?>... types) {
        Constructor<?> constructor;
        Intrinsics.checkNotNullParameter(types, "types");
        try {
            constructor = this.clazz.getDeclaredConstructor(Arrays.copyOf(types, types.length));
        } catch (NoSuchMethodException e) {
            Iterator<Constructor<?>> iterator = ArrayIteratorKt.iterator(this.clazz.getDeclaredConstructors());
            while (true) {
                if (!iterator.hasNext()) {
                    constructor = null;
                    break;
                }
                constructor = iterator.next();
                Companion companion = Companion;
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                if (companion.isSignatureMatch(parameterTypes, types)) {
                    break;
                }
            }
            if (constructor == null) {
                throw new ReflectException("");
            }
        }
        Constructor<?> accessible = Companion.makeAccessible(constructor);
        return new ReflectConstructor(accessible, this);
    }

    @NotNull
    public final Reflector newInstance(@NotNull Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Parameter types come from the arguments' runtime classes. Example: newInstance(5) tries
        // an exact (Integer) constructor, then accepts (int) or (Object) through isSignatureMatch.
        // The new object comes back wrapped.
        return getConstructor((Class[]) Companion.toClasses(Arrays.copyOf(args, args.length))).newInstance(Arrays.copyOf(args, args.length));
    }


    public static final class ReflectConstructor {
        @NotNull
        public final Constructor<?> constructor;
        @NotNull
        public final Reflector owner;

        public ReflectConstructor(@NotNull Constructor<?> constructor, @NotNull Reflector owner) {
            Intrinsics.checkNotNullParameter(constructor, "constructor");
            Intrinsics.checkNotNullParameter(owner, "upper");
            this.constructor = constructor;
            this.owner = owner;
        }

        @NotNull
        public final Reflector newInstance(@NotNull Object... args) {
            try {
                Intrinsics.checkNotNullParameter(args, "args");
                Companion companion = Companion;
                Object newInstance = this.constructor.newInstance(Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                return companion.wrap(newInstance);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked reflection exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @NotNull
    public final Reflector invokeMethod(@NotNull String name, @NotNull Object... args) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(args, "args");
        return getMethod(name, (Class[]) Companion.toClasses(Arrays.copyOf(args, args.length))).invoke(Arrays.copyOf(args, args.length));
    }
}
