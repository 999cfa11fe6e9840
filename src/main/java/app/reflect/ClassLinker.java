/*
 * Builds the method tables of the class model. For each ClassInfo in byName, linkAll collects its
 * superclass chain, first through AK classes and then through Java superclasses. It then replays
 * that chain from the top down, so each class starts from its parent's vtable, method array, size,
 * interfaces and hasEquals and adds its own. Classes flagged linked take the shorter linkClass
 * path, which merges interface tables. The resolving set, shared by both paths, marks classes
 * whose tables are final, and the walks stop there.
 */
package app.reflect;

import app.state.cache.ObjectStateCache;

import com.kjmp.framework.kjbox.j.TypeParser;

import logging.ErrorReporter;

import util.ImageFileLimit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类链接器，解析类的继承关系和方法表
 */
public class ClassLinker {
    public final Map<String, ClassInfo> byName = new HashMap<>();
    /**
     * Read by linkAll with TypeParser.classKey of a Java class; a model found there joins the
     * chain in place of the raw Java class.
     */
    public final Map<String, ClassInfo> byJavaName = new HashMap<>();
    /**
     * Holds the names of classes whose tables are complete: linkAll adds a name after storing the
     * tables, linkClass as it starts. Walks stop at these names and later passes skip them, so no
     * class has its method indexes shifted twice.
     */
    public final Set<String> resolving = new HashSet<>();
    public ObjectStateCache classLoader;

    /**
     * 解析所有类的继承关系和方法表
     */
    public void linkAll() {
        for (Map.Entry<String, ClassInfo> entry : new HashSet<>(this.byName.entrySet())) {
            if (!this.resolving.contains(entry.getKey())) {
                ClassInfo cls = entry.getValue();

                // 数组类跳过
                if (cls.parent != null) continue;
                // 单独由 linkClass 处理
                if (cls.linked) {
                    // linkClass builds this class's table from its interfaces and its own members
                    // only, with no superclass chain.
                    linkClass(cls);
                    continue;
                }

                // Step 1: 沿继承链收集 AK 类（向上遍历）
                ArrayList<TypeRef> superRefs = new ArrayList<>();
                // superRefs is filled child first: the class, then each AK superclass, until a
                // resolved class, a missing superclass or a Java superclass is reached. Afterwards
                // cls is either the last class added or the first resolved ancestor.
                if (!cls.fromJava) {
                    while (!this.resolving.contains(cls.name)) {
                        superRefs.add(new TypeRef(cls));
                        if (cls.superType == null || cls.superType.isJava) break;
                        cls = cls.superType.classInfo;
                    }
                }

                // Step 2: 沿 Java 继承链收集 Java 类
                Class<?> javaCls = null;
                if (cls.fromJava) {
                    // A class that mirrors a Java class starts the Java chain at itself, or at its
                    // Java superclass when Step 1 has already added it.
                    javaCls = TypeParser.findClass(cls.name);
                    if (javaCls != null && !superRefs.isEmpty() && !this.resolving.contains(cls.name)) {
                        javaCls = javaCls.getSuperclass();
                    }
                } else if (!this.resolving.contains(cls.name) && cls.superType != null && cls.superType.isJava) {
                    javaCls = cls.superType.javaClass;
                }

                // Climbs Java superclasses up to Object. The climb stops at a mirrored model that
                // is already resolved, leaving cls pointing at it.
                while (javaCls != null) {
                    cls = this.byJavaName.get(TypeParser.classKey(javaCls));
                    if (cls != null) {
                        if (this.resolving.contains(cls.name)) break;
                        superRefs.add(new TypeRef(cls));
                    } else {
                        superRefs.add(new TypeRef(javaCls));
                    }
                    javaCls = javaCls.getSuperclass();
                }

                // Step 3: 逐类构建 vtable
                // 从最上层的父类向子类遍历
                Map<String, MethodEntry> tableVtable;
                Set<Class<?>> tableInterfaces;
                MethodInfo[] tableMethodArray;
                int tableSize;
                boolean tableHasEquals;

                // When the walk ended on a resolved class, its finished tables are the base;
                // otherwise the chain is built from empty tables with size 0.
                if (cls != null && this.resolving.contains(cls.name)) {
                    tableVtable = cls.vtable;
                    tableMethodArray = cls.methodArray;
                    tableInterfaces = cls.resolvedInterfaces;
                    tableHasEquals = cls.hasEquals;
                    tableSize = cls.size;
                } else {
                    tableVtable = new HashMap<>();
                    tableMethodArray = new MethodInfo[0];
                    tableInterfaces = new HashSet<>();
                    tableHasEquals = false;
                    tableSize = 0;
                }

                for (int i = superRefs.size() - 1; i >= 0; i--) {
                    TypeRef parentRef = superRefs.get(i);
                    if (parentRef.isJava) {
                        // 从 Java 类获取方法表
                        HashMap<String, MethodEntry> vtableMap = new HashMap<>();
                        // A plain Java ancestor adds no new keys. Each inherited entry is swapped
                        // for the matching method of javaParent (by Method for Java entries, by
                        // name and descriptor for AK entries) and is kept unchanged when nothing
                        // matches.
                        Class<?> javaParent = parentRef.javaClass;
                        for (Map.Entry<String, MethodEntry> vtEntry : tableVtable.entrySet()) {
                            String methodDesc = vtEntry.getKey();
                            MethodEntry methodEntry = vtEntry.getValue();
                            if (methodEntry.isJava) {
                                Method javaMethod = TypeParser.matchMethod(javaParent, methodEntry.method);
                                if (javaMethod != null) {
                                    vtableMap.put(methodDesc, new MethodEntry(javaMethod));
                                } else {
                                    vtableMap.put(methodDesc, methodEntry);
                                }
                            } else {
                                MemberRef memberRef = methodEntry.fieldRef;
                                Method javaMethod = TypeParser.findMethod(javaParent, memberRef.name, memberRef.descriptor);
                                if (javaMethod != null) {
                                    vtableMap.put(methodDesc, new MethodEntry(javaMethod));
                                } else {
                                    vtableMap.put(methodDesc, methodEntry);
                                }
                            }
                        }
                        tableVtable = vtableMap;
                        tableInterfaces = new HashSet<>(tableInterfaces);
                        tableInterfaces.addAll(Arrays.asList(parentRef.javaClass.getInterfaces()));
                        // hasEquals turns true once a Java ancestor other than Object declares
                        // hashCode() or equals(Object), and it then stays true down the chain.
                        if (javaParent != Object.class && !tableHasEquals) {
                            tableHasEquals = TypeParser.findDeclaredMethod(javaParent, "hashCode") != null ||
                                    TypeParser.findDeclaredMethod(javaParent, "equals", Object.class) != null;
                        }
                    } else {
                        // 从 AK 类构建方法表
                        ClassInfo akParent = parentRef.classInfo;
                        ArrayList<MethodInfo> newMethods = new ArrayList<>();
                        Map<String, MethodInfo> allMethods = akParent.methods;
                        if (allMethods == null) throw new IllegalStateException("R a b c error  " + akParent.name);

                        int newIndex = 0;
                        // Default methods get no slot. Every other method's index is shifted in
                        // place past the inherited slots. With 3 inherited slots, methods at 0 and
                        // 1 move to 3 and 4, and size becomes 5. The original indexes must lie
                        // within 0 to count-1 for the array writes below to fit.
                        for (MethodInfo mi : allMethods.values()) {
                            if (!mi.isDefault) {
                                mi.index += tableSize;
                                newMethods.add(mi);
                                newIndex++;
                            }
                        }
                        // Inherited slots are copied first, so an inherited method keeps its index
                        // in every subclass.
                        akParent.size = tableSize + newIndex;
                        akParent.methodArray = new MethodInfo[akParent.size];
                        System.arraycopy(tableMethodArray, 0, akParent.methodArray, 0, tableMethodArray.length);
                        for (MethodInfo mi : newMethods) {
                            akParent.methodArray[mi.index] = mi;
                        }
                        tableMethodArray = akParent.methodArray;
                        tableSize = akParent.size;

                        // For a model of a Java class, each key takes the class's own declared
                        // member first, then the mirrored Java class's matching method, then the
                        // inherited entry. A missing Java class or declaredMembers map fails with
                        // IllegalStateException.
                        if (akParent.fromJava) {
                            Class<?> mJavaClass = TypeParser.findClass(akParent.name);
                            if (mJavaClass == null)
                                throw new IllegalStateException("R error 1:" + akParent.name);
                            HashMap<String, MethodEntry> vtableMap = new HashMap<>();
                            if (akParent.declaredMembers == null)
                                throw new IllegalStateException("R error 2");
                            // Starts with every declared key and loses each one that replaced an
                            // inherited entry; the keys left over are new members.
                            HashSet<String> preservedFields = new HashSet<>(akParent.declaredMembers.keySet());
                            for (Map.Entry<String, MethodEntry> vtEntry : tableVtable.entrySet()) {
                                String methodDesc = vtEntry.getKey();
                                MemberRef memberRef = akParent.declaredMembers.get(methodDesc);
                                if (memberRef != null) {
                                    vtableMap.put(methodDesc, new MethodEntry(memberRef));
                                    preservedFields.remove(methodDesc);
                                } else {
                                    MethodEntry methodEntry = vtEntry.getValue();
                                    if (methodEntry.isJava) {
                                        Method javaMethod = TypeParser.matchMethod(mJavaClass, methodEntry.method);
                                        if (javaMethod != null) {
                                            vtableMap.put(methodDesc, new MethodEntry(javaMethod));
                                            continue;
                                        }
                                    } else {
                                        MemberRef fieldRef = methodEntry.fieldRef;
                                        Method javaMethod = TypeParser.findMethod(mJavaClass, fieldRef.name, fieldRef.descriptor);
                                        if (javaMethod != null) {
                                            vtableMap.put(methodDesc, new MethodEntry(javaMethod));
                                            continue;
                                        }
                                    }
                                    vtableMap.put(methodDesc, methodEntry);
                                }
                            }
                            for (String fieldDesc : preservedFields) {
                                MemberRef memberRef = akParent.declaredMembers.get(fieldDesc);
                                if (memberRef != null) {
                                    int modifiers = memberRef.modifiers;
                                    // A leftover member becomes an entry only if neither bit 2 nor
                                    // bit 8 of its modifiers is set. A declared member that
                                    // overrides an inherited key is taken whatever its modifiers.
                                    if ((modifiers & 2) == 0 && (modifiers & 8) == 0) {
                                        vtableMap.put(fieldDesc, new MethodEntry(memberRef));
                                    }
                                    continue;
                                }
                                throw new IllegalStateException("R error 3");
                            }
                            akParent.vtable = vtableMap;
                            akParent.resolvedInterfaces = new HashSet<>(tableInterfaces);
                            akParent.resolvedInterfaces.addAll(Arrays.asList(mJavaClass.getInterfaces()));
                            if (mJavaClass != Object.class && !tableHasEquals) {
                                tableHasEquals = TypeParser.findDeclaredMethod(mJavaClass, "hashCode") != null ||
                                        TypeParser.findDeclaredMethod(mJavaClass, "equals", Object.class) != null;
                            }
                        } else {
                            // The vtable is a copy, so the parent's table is not changed. Declared
                            // members other than <init> and <clinit> then add or replace entries,
                            // using the same bit 2 and bit 8 test; a member with a null name
                            // fails.
                            akParent.vtable = new HashMap<>(tableVtable);
                            if (akParent.declaredMembers == null)
                                throw new IllegalStateException("R error 4");
                            for (Map.Entry<String, MemberRef> declEntry : akParent.declaredMembers.entrySet()) {
                                MemberRef memberRef = declEntry.getValue();
                                String memberName = memberRef.name;
                                if (memberName == null) throw new IllegalStateException("R error 5");
                                if (!memberName.equals("<init>") && !memberName.equals("<clinit>")) {
                                    int modifiers = memberRef.modifiers;
                                    if ((modifiers & 2) == 0 && (modifiers & 8) == 0) {
                                        akParent.vtable.put(declEntry.getKey(), new MethodEntry(memberRef));
                                    }
                                }
                            }
                            akParent.resolvedInterfaces = new HashSet<>(tableInterfaces);
                            // interfaces must be non-null here. An unresolved AK interface is
                            // linked first, and only its resolvedInterfaces are merged, not its
                            // vtable. For plain AK classes hasEquals is inherited unchanged.
                            for (TypeRef intfRef : akParent.interfaces) {
                                if (intfRef.isJava) {
                                    akParent.resolvedInterfaces.add(intfRef.javaClass);
                                } else {
                                    ClassInfo intfCls = intfRef.classInfo;
                                    if (!this.resolving.contains(intfCls.name)) {
                                        linkClass(intfCls);
                                    }
                                    akParent.resolvedInterfaces.addAll(intfCls.resolvedInterfaces);
                                }
                            }
                        }
                        akParent.hasEquals = tableHasEquals;
                        tableVtable = akParent.vtable;
                        tableInterfaces = akParent.resolvedInterfaces;
                        this.resolving.add(akParent.name);
                    }
                }
            }
        }
    }

    /**
     * The vtable is the union of the interface tables with the declared members laid over them.
     * resolvedInterfaces collects the Java interfaces reachable through those interfaces.
     */
    public final void linkClass(ClassInfo cls) {
        // The name is marked before recursing, so an interface chain that leads back to this class
        // does not recurse without end.
        this.resolving.add(cls.name);
        HashMap<String, MethodEntry> vtable = new HashMap<>();
        HashSet<Class<?>> interfaces = new HashSet<>();
        for (TypeRef intf : cls.interfaces) {
            if (intf.isJava) {
                Class<?> intfCls = intf.javaClass;
                // getMethods also returns the public methods the interface inherits. A key is the
                // method name, then the parameter descriptors in parentheses, then the return
                // descriptor. It is cached in TypeParser.signatureCache, and putIfAbsent makes
                // concurrent callers share the first key stored. Among these methods, the first
                // one found for a key is kept.
                for (Method m : intfCls.getMethods()) {
                    ConcurrentHashMap<Method, String> extras = TypeParser.signatureCache;
                    String key = extras.get(m);
                    if (key == null) {
                        key = m.getName() + "(" + TypeParser.parameterDescriptors(m.getParameterTypes()) + ")" + TypeParser.typeDescriptor(m.getReturnType());
                        String existing = extras.putIfAbsent(m, key);
                        if (existing != null) key = existing;
                    }
                    if (!vtable.containsKey(key)) {
                        vtable.put(key, new MethodEntry(m));
                    }
                }
                interfaces.add(intfCls);
            } else {
                ClassInfo intfCls = intf.classInfo;
                if (!this.resolving.contains(intfCls.name)) {
                    linkClass(intfCls);
                }
                // An AK interface's whole table is copied and overwrites keys set by earlier
                // interfaces.
                vtable.putAll(intfCls.vtable);
                interfaces.addAll(intfCls.resolvedInterfaces);
            }
        }
        // Declared members go in last and replace any interface entry with the same key; unlike
        // linkAll, no modifier test is applied here.
        for (Map.Entry<String, MemberRef> entry : cls.declaredMembers.entrySet()) {
            vtable.put(entry.getKey(), new MethodEntry(entry.getValue()));
        }
        cls.vtable = vtable;
        cls.resolvedInterfaces = interfaces;
    }

    /**
     * Returns the registered model for name, or creates, names and registers a new one. If the put
     * throws, the error is reported with code 101 and the unregistered ClassInfo is still
     * returned, so a later call creates a different instance.
     */
    public ClassInfo getOrCreateClass(String name) {
        ClassInfo cls = (ClassInfo) ImageFileLimit.getOrNull((Map) this.byName, name);
        if (cls == null) {
            cls = new ClassInfo();
            cls.name = name;
            if (this.byName != null) {
                try {
                    this.byName.put(name, cls);
                } catch (Exception e) {
                    ErrorReporter.report(101, "Map.put() throw NullPointerException due to" + e.getMessage(), e);
                }
            } else {
                ErrorReporter.report(101, "Map.put() throw NullPointerException due to map is null", new NullPointerException("Map.put() throw NullPointerException due to map is null"));
            }
        }
        return cls;
    }

    public ClassInfo findByJavaName(String javaName) {
        return (ClassInfo) ImageFileLimit.getOrNull((Map) this.byJavaName, javaName);
    }

    /**
     * For a name starting with [, resolveType first creates the array models as needed and sets an
     * AK array's superType to Object; the byName lookup then finds the model.
     */
    public ClassInfo findClassInfo(String name) {
        if (name.startsWith("[")) {
            TypeRef arrayRef = resolveType(name);
            if (!arrayRef.isJava) {
                ClassInfo arrCls = arrayRef.classInfo;
                if (arrCls != null) {
                    arrCls.superType = new TypeRef(Object.class);
                }
            }
        }
        return (ClassInfo) ImageFileLimit.getOrNull((Map) this.byName, name);
    }

    /**
     * Finds the longest suffix of name that is already registered, or creates the element class,
     * then creates each wider array level outward with parent set to the level inside it. For
     * [[LFoo; with nothing registered: Foo is created, then [LFoo; with parent Foo, then [[LFoo;
     * with parent [LFoo;, which is returned. If [LFoo; is already registered, only [[LFoo; is
     * created.
     */
    public ClassInfo resolveArray(String name) {
        int idx = name.lastIndexOf('[');
        ClassInfo baseCls = null;
        int i;
        for (i = 0; i <= idx; i++) {
            baseCls = this.byName.get(name.substring(i));
            if (baseCls != null) break;
        }
        if (baseCls == null) {
            baseCls = getOrCreateClass(name.substring(idx + 2, name.length() - 1));
        }
        ClassInfo result = baseCls;
        // 从已找到的层级向外逐层创建数组类
        for (i--; i >= 0; i--) {
            result = getOrCreateClass(name.substring(i));
            result.parent = baseCls;
            baseCls = result;
        }
        return result;
    }

    /**
     * Prefers a loadable Java class. Otherwise it strips an L...; wrapper and returns a model,
     * creating it if needed. Names that TypeParser excludes give null.
     */
    public TypeRef resolveType(String name) {
        Class<?> javaCls = TypeParser.findClass(name);
        if (javaCls != null) return new TypeRef(javaCls);
        if (name.startsWith("L") && name.endsWith(";")) {
            name = name.substring(1, name.length() - 1);
        }
        if (TypeParser.isExcluded(name)) return null;
        ClassInfo cls = name.startsWith("[") ? resolveArray(name) : getOrCreateClass(name);
        return new TypeRef(cls);
    }
}
