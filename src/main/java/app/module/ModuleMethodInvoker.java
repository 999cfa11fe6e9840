/*
 * Lets a module's public methods marked with ExportMethod be called by name with a loosely typed
 * argument list. initMethodMap scans the class once and maps each export name to its method;
 * callMethod reads that map directly, so it must run afterwards. callMethod converts each argument
 * to its parameter's type, hands the caller's ResponseCallback to callback parameters, and invokes
 * the method on this object.
 */
package app.module;

import export.ExportMethod;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleMethodInvoker {
    public RenderHost host;
    public Map<String, ExportedMethod> methods;

    /**
     * Double-checked: the unlocked null test skips the lock once the map exists, and the second
     * test inside the lock stops two threads from both building it.
     */
    public void initMethodMap() {
        if(methods == null) {
            Class<?> invokerClass = getClass();
            synchronized(this) {
                if(this.methods == null) {
                    this.methods = new ConcurrentHashMap<>();
                    Method[] publicMethods;
                    // getMethods returns public methods only, inherited ones included, so an
                    // annotated non-public method is never exported.
                    int count = (publicMethods = invokerClass.getMethods()).length;

                    for(int i = 0; i < count; ++i) {
                        Method method = publicMethods[i];
                        ExportMethod packMethod = method.getAnnotation(ExportMethod.class);
                        if(packMethod != null) {
                            String methodName = packMethod.name();
                            // An empty export name falls back to the Java method name, so an
                            // annotated getInfo with no name is called as getInfo.
                            if(methodName == null || methodName.length() == 0) {
                                methodName = method.getName();
                            }

                            // On a duplicate export name the first method found wins; getMethods
                            // returns methods in no particular order, so which one is kept is not
                            // fixed.
                            if(!this.methods.containsKey(methodName)) {
                                this.methods.put(methodName, new ExportedMethod(method, packMethod.isSync()));
                            }
                        }
                    }
                }

            }
        }
    }

    public ModuleMethodInvoker(RenderHost host) {
        this.host = host;
    }

    /**
     * Returns null for a null or unmapped name, otherwise the invoked method's result, null for a
     * void method. Arguments match parameters by position with callback parameters skipped, args
     * beyond the parameter count are ignored, and args must be non-null whenever the method has a
     * non-callback parameter.
     */
    public Object callMethod(String methodName, List<Object> args, ResponseCallback callback) throws Exception {
        if(methodName == null) {
            return null;
        } else {
            ExportedMethod method = this.methods.get(methodName);
            if(method == null) {
                return null;
            } else {
                // Stays null for a method with no parameters, which reflection accepts as an empty
                // argument list.
                Object[] parsedParam = null;
                if(method.paramTypes != null && method.paramTypes.length != 0) {
                    // Indexes args and counts only non-callback parameters. Example: for (String
                    // s, ResponseCallback cb, int n) with args ["a", 7], s gets "a", cb gets the
                    // callback and n gets args[1], which is 7.
                    int argumentsCount = 0;
                    parsedParam = new Object[method.paramTypes.length];

                    for(int i = 0; i < method.paramTypes.length; ++i) {
                        Type paramType = method.paramTypes[i];
                        // Matched by exact type, so a parameter declared as some other callback
                        // type falls through the checks below and throws.
                        if(paramType == ResponseCallback.class) {
                            parsedParam[i] = callback;
                        } else {
                            if(parsedParam.length <= argumentsCount) {
                                throw new IllegalArgumentException("The number of parameters does not match");
                            }

                            Object value = null;
                            // A missing or null arg gives null; anything else goes through
                            // String.valueOf, so 7 becomes "7".
                            if(paramType == String.class) {
                                if(args.size() > argumentsCount) {
                                    Object arg = args.get(argumentsCount);
                                    if(arg != null) {
                                        value = String.valueOf(arg);
                                    }
                                }
                            } else if(paramType != Integer.TYPE && paramType != Integer.class) {
                                // Each failed test passes the type on to the next; a matching
                                // type's conversion is that test's else branch further down, Float
                                // nearest and Integer last.
                                if(paramType != Long.TYPE && paramType != Long.class) {
                                    if(paramType != Double.TYPE && paramType != Double.class) {
                                        if(paramType != Boolean.TYPE && paramType != Boolean.class) {
                                            if(paramType != Float.TYPE && paramType != Float.class) {
                                                // Only a parameterized List such as List<String>
                                                // matches; the arg is passed as is when it is a List
                                                // and null otherwise, with element types unchecked.
                                                boolean isList = paramType instanceof ParameterizedType && ((ParameterizedType)paramType).getRawType() == List.class;
                                                if(isList) {
                                                    if(args.size() > argumentsCount) {
                                                        Object obj = args.get(argumentsCount);
                                                        if(obj instanceof List) {
                                                            value = (List)obj;
                                                        }
                                                    }
                                                } else {
                                                    boolean isMap = paramType instanceof ParameterizedType && ((ParameterizedType)paramType).getRawType() == Map.class;
                                                    // Any other parameter type, a raw List or Map
                                                    // included, ends the call with an exception naming
                                                    // its position among the non-callback arguments.
                                                    if(!isMap) {
                                                        throw new IllegalArgumentException("parseArgument exception, index: " + argumentsCount + " paramType: " + paramType);
                                                    }

                                                    // A Map arg is passed as is; a missing or non-Map
                                                    // arg gives null.
                                                    try {
                                                        if(args.size() > argumentsCount) {
                                                            Object obj = args.get(argumentsCount);
                                                            if(obj instanceof Map) {
                                                                value = (Map)obj;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        value = null;
                                                    }
                                                }
                                            } else {
                                                // Numbers narrow through floatValue; a missing or
                                                // non-numeric arg gives 0.0.
                                                if(args.size() > argumentsCount) {
                                                    Object arg = args.get(argumentsCount);
                                                    if(arg instanceof Number) {
                                                        value = ((Number)arg).floatValue();
                                                    } else {
                                                        value = 0.0F;
                                                    }
                                                } else {
                                                    value = 0.0F;
                                                }
                                            }
                                        } else if(args.size() > argumentsCount) {
                                            // Only a real Boolean is kept; a missing arg or any
                                            // other type, even the string "true", gives false.
                                            Object arg = args.get(argumentsCount);
                                            if(arg instanceof Boolean) {
                                                value = (Boolean)arg;
                                            } else {
                                                value = Boolean.valueOf(false);
                                            }
                                        } else {
                                            value = Boolean.valueOf(false);
                                        }
                                    } else if(args.size() > argumentsCount) {
                                        // Numbers convert through doubleValue; a missing or
                                        // non-numeric arg gives 0.0.
                                        Object arg = args.get(argumentsCount);
                                        if(arg instanceof Number) {
                                            value = ((Number)arg).doubleValue();
                                        } else {
                                            value = 0.0D;
                                        }
                                    } else {
                                        value = 0.0D;
                                    }
                                } else if(args.size() > argumentsCount) {
                                    // longValue truncates, so 2.9 becomes 2; a missing or
                                    // non-numeric arg gives 0.
                                    Object arg = args.get(argumentsCount);
                                    if(arg instanceof Number) {
                                        value = ((Number)arg).longValue();
                                    } else {
                                        value = Long.valueOf(0L);
                                    }
                                } else {
                                    value = Long.valueOf(0L);
                                }
                            } else if(args.size() > argumentsCount) {
                                // intValue truncates and can wrap, so 3.7 becomes 3 and
                                // 3000000000L becomes -1294967296; a missing or non-numeric arg
                                // gives 0.
                                Object arg = args.get(argumentsCount);
                                if(arg instanceof Number) {
                                    value = ((Number)arg).intValue();
                                } else {
                                    value = 0;
                                }
                            } else {
                                value = 0;
                            }

                            parsedParam[i] = value;
                            ++argumentsCount;
                        }
                    }
                }

                // Invokes on this module object; an exception thrown inside the exported method
                // reaches the caller wrapped in InvocationTargetException.
                return method.method.invoke(this, parsedParam);
            }
        }
    }
}
