/*
 * Builds static lookup data for feature switches at class load: a set of fourteen category names
 * in CategoryList, fourteen SwitchGroup holders each with its own switch set, a tag set and a
 * one-element class-name list. The outer static block reads every group's switches field, which
 * initializes that nested class first, then merges all groups into enabledSwitches. Every field is
 * final and assigned once during class initialization, and the Companion object carries no
 * members.
 */
package app.raldelio;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureSwitches {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Union of every SwitchGroup switches set, filled in the static block; with the groups as
     * written it holds only "test_sp".
     */
    @NotNull
    public static final Set<String> enabledSwitches;

    /**
     * One-element set holding the tag "imsdk", assigned in the static block.
     */
    @NotNull
    public static final Set<String> imSdkTags;

    /**
     * One-element list holding a fully qualified class name, assigned in the static block.
     */
    @NotNull
    public static final List<String> sdkClassNames;

    /**
     * Registry of the fourteen category names, reachable through INSTANCE or the static field
     * directly.
     */
    public static final class CategoryList {

        @NotNull
        public static final Set<String> categories;

        @NotNull
        public static final CategoryList INSTANCE = new CategoryList();

        static {
            // Each of the 14 slots must be filled below; a slot left unset stays null and would
            // become a null element of the set.
            String[] strArr = new String[14];
            strArr[0] = "feed";
            strArr[1] = "growth";
            strArr[2] = "performance";
            strArr[3] = "ai";
            strArr[4] = "test";
            strArr[5] = "social";
            strArr[6] = "search";
            strArr[7] = "live";
            strArr[8] = "merchant";
            strArr[9] = "platform";
            strArr[10] = "follow";
            strArr[11] = "commercial";
            strArr[12] = "post";
            strArr[13] = "global";
            // setOf keeps the listed order and drops repeats, so a duplicated name would leave
            // fewer than 14 categories.
            categories = SetsKt.setOf(strArr);
        }

        public CategoryList() {
        }

        @NotNull
        public final Set<String> getCategories() {
            return categories;
        }
    }

    /**
     * Holds no members; the constructor taking DefaultConstructorMarker only lets the outer class
     * create its single Companion with a null argument.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Each SwitchGroup class holds one switch set that the outer static block reads; of the
     * fourteen, only SwitchGroup10 is non-empty.
     */
    public static final class SwitchGroup0 {

        @NotNull
        public static final SwitchGroup0 INSTANCE = new SwitchGroup0();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup0() {
        }
    }

    public static final class SwitchGroup1 {

        @NotNull
        public static final SwitchGroup1 INSTANCE = new SwitchGroup1();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup1() {
        }
    }

    public static final class SwitchGroup10 {

        @NotNull
        public static final SwitchGroup10 INSTANCE = new SwitchGroup10();

        /**
         * The only non-empty group, so it alone supplies the contents of enabledSwitches.
         */
        @NotNull
        public static final Set<String> switches = SetsKt.setOf("test_sp");

        public SwitchGroup10() {
        }
    }

    public static final class SwitchGroup11 {

        @NotNull
        public static final SwitchGroup11 INSTANCE = new SwitchGroup11();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup11() {
        }
    }

    public static final class SwitchGroup12 {

        @NotNull
        public static final SwitchGroup12 INSTANCE = new SwitchGroup12();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup12() {
        }
    }

    public static final class SwitchGroup13 {

        @NotNull
        public static final SwitchGroup13 INSTANCE = new SwitchGroup13();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup13() {
        }
    }

    public static final class SwitchGroup2 {

        @NotNull
        public static final SwitchGroup2 INSTANCE = new SwitchGroup2();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup2() {
        }
    }

    public static final class SwitchGroup3 {

        @NotNull
        public static final SwitchGroup3 INSTANCE = new SwitchGroup3();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup3() {
        }
    }

    public static final class SwitchGroup4 {

        @NotNull
        public static final SwitchGroup4 INSTANCE = new SwitchGroup4();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup4() {
        }
    }

    public static final class SwitchGroup5 {

        @NotNull
        public static final SwitchGroup5 INSTANCE = new SwitchGroup5();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup5() {
        }
    }

    public static final class SwitchGroup6 {

        @NotNull
        public static final SwitchGroup6 INSTANCE = new SwitchGroup6();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup6() {
        }
    }

    public static final class SwitchGroup7 {

        @NotNull
        public static final SwitchGroup7 INSTANCE = new SwitchGroup7();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup7() {
        }
    }

    public static final class SwitchGroup8 {

        @NotNull
        public static final SwitchGroup8 INSTANCE = new SwitchGroup8();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup8() {
        }
    }

    public static final class SwitchGroup9 {

        @NotNull
        public static final SwitchGroup9 INSTANCE = new SwitchGroup9();

        @NotNull
        public static final Set<String> switches = SetsKt.emptySet();

        public SwitchGroup9() {
        }
    }

    static {
        // One slot per SwitchGroup class; reading each switches field forces that nested class to
        // initialize before its set is stored.
        Set<String>[] setArr = new Set[14];
        setArr[0] = SwitchGroup0.switches;
        setArr[1] = SwitchGroup1.switches;
        setArr[2] = SwitchGroup2.switches;
        setArr[3] = SwitchGroup3.switches;
        setArr[4] = SwitchGroup4.switches;
        setArr[5] = SwitchGroup5.switches;
        setArr[6] = SwitchGroup6.switches;
        setArr[7] = SwitchGroup7.switches;
        setArr[8] = SwitchGroup8.switches;
        setArr[9] = SwitchGroup9.switches;
        setArr[10] = SwitchGroup10.switches;
        setArr[11] = SwitchGroup11.switches;
        setArr[12] = SwitchGroup12.switches;
        // Wrapping the array in a set merges equal groups, so the 13 empty sets collapse into one;
        // flattening and toSet then drop repeats across groups, so the union is {"test_sp"}.
        setArr[13] = SwitchGroup13.switches;
        // union of all switch groups
        enabledSwitches = CollectionsKt.toSet(CollectionsKt.flatten(SetsKt.setOf(setArr)));
        imSdkTags = SetsKt.setOf("imsdk");
        sdkClassNames = CollectionsKt.listOf("com.kuaishou.KSwitchSDK");
    }
}
