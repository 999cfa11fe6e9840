/*
 * Defines the actions the doodle action bar can dispatch, UseAction and CancelAction. Each has a
 * shared instance, and any two objects of the same subclass count as equal.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DoodleAction {

    public DoodleAction() {}

    /**
     * Used only by the subclasses, through super(null); the marker argument is ignored.
     */
    public DoodleAction(DefaultConstructorMarker marker) {}

    public static final class UseAction extends DoodleAction {

        @NotNull
        public static final UseAction instance = new UseAction();

        public UseAction() {
            super(null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Equality depends on type alone, so a UseAction made with the public constructor
            // still equals the shared instance.
            if (this == other) return true;
            return other instanceof UseAction;
        }

        @Override
        public int hashCode() {
            // A fixed value, so all equal UseAction objects share a hash.
            return -1003005856;
        }

        @NotNull
        @Override
        public String toString() {
            return "UseAction";
        }
    }

    public static final class CancelAction extends DoodleAction {

        @NotNull
        public static final CancelAction instance = new CancelAction();

        public CancelAction() {
            super(null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Like UseAction, equality depends on type alone, and the fixed hashCode below keeps
            // equal objects hashing alike.
            if (this == other) return true;
            return other instanceof CancelAction;
        }

        @Override
        public int hashCode() {
            return 223916205;
        }

        @NotNull
        @Override
        public String toString() {
            return "CancelAction";
        }
    }
}
