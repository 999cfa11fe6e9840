/*
 * Recursively converts React Native ReadableArray and ReadableMap values into plain ArrayList and
 * HashMap trees of Java objects. The two methods share the same per-type rules and call each other
 * for nested arrays and maps. A null input yields an empty container, and an unhandled type throws
 * IllegalArgumentException. A number with no fractional part is narrowed to the smallest integral
 * type that holds it.
 */
package kds.richtext;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReadableConverter {
    /**
     * Element order matches the source array, and null elements are kept as null entries, so
     * indexes line up with the input.
     */
    @NonNull
    public static ArrayList toArrayList(ReadableArray readableArray) {
        ArrayList<Object> arrayList = new ArrayList<>();
        if (readableArray == null) {
            return arrayList;
        }
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                case Null:
                    arrayList.add(null);
                    break;
                case Boolean:
                    arrayList.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    // Example: 3.0 becomes Integer 3, 3e10 becomes Long 30000000000, and 2.5 stays
                    // Double. 1e20, NaN and infinity also stay Double, because each fails either
                    // the integral check or both range checks.
                    double origV = readableArray.getDouble(i);
                    if (origV == Math.rint(origV)) {
                        if (origV <= Integer.MAX_VALUE && origV >= Integer.MIN_VALUE) {
                            arrayList.add((int) origV);
                        } else if (origV <= Long.MAX_VALUE && origV >= Long.MIN_VALUE) {
                            arrayList.add((long) origV);
                        } else {
                            arrayList.add(origV);
                        }
                    } else {
                        arrayList.add(origV);
                    }
                    break;
                case String:
                    arrayList.add(readableArray.getString(i));
                    break;
                case Map:
                    arrayList.add(toMap(readableArray.getMap(i)));
                    break;
                case Array:
                    arrayList.add(toArrayList(readableArray.getArray(i)));
                    break;
                default:
                    // An unhandled ReadableType aborts the whole conversion, including any outer
                    // array or map that was recursing into this one.
                    throw new IllegalArgumentException("Could not convert object in array.");
            }
        }
        return arrayList;
    }

    /**
     * Key order is not kept because the result is a HashMap. A null value is stored as a null
     * mapping rather than being left out.
     */
    public static Map toMap(ReadableMap readableMap) {
        Map<String, Object> arrayList = new HashMap<>();
        if (readableMap == null) {
            return arrayList;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);

            switch (type) {
                case Null:
                    arrayList.put(key, null);
                    break;
                case Boolean:
                    arrayList.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    // Uses the same narrowing as toArrayList: a whole number inside int range
                    // becomes Integer, one inside long range becomes Long, and anything else stays
                    // Double.
                    double origV = readableMap.getDouble(key);
                    if (origV == Math.rint(origV)) {
                        if (origV <= Integer.MAX_VALUE && origV >= Integer.MIN_VALUE) {
                            arrayList.put(key, (int) origV);
                        } else if (origV <= Long.MAX_VALUE && origV >= Long.MIN_VALUE) {
                            arrayList.put(key, (long) origV);
                        } else {
                            arrayList.put(key, origV);
                        }
                    } else {
                        arrayList.put(key, origV);
                    }
                    break;
                case String:
                    arrayList.put(key, readableMap.getString(key));
                    break;
                case Map:
                    arrayList.put(key, toMap(readableMap.getMap(key)));
                    break;
                case Array:
                    arrayList.put(key, toArrayList(readableMap.getArray(key)));
                    break;
                default:
                    // The failing key is named in the message, but the whole conversion stops,
                    // including any outer level.
                    throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
            }
        }
        return arrayList;
    }
}
