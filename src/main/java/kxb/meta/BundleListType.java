/*
 * Captures the generic type ArrayList<TaskGroup> at runtime through its TypeToken superclass.
 */
package kxb.meta;

import com.google.common.reflect.TypeToken;

import java.util.ArrayList;

public final class BundleListType extends TypeToken<ArrayList<TaskGroup>> {
}
