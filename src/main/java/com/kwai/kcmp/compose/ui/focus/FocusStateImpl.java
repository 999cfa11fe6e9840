/*
 * Four focus states that answer FocusState's three queries through exhaustive switches. Active and
 * Captured are both focused and have focus. ActiveParent has focus but is not focused. Inactive
 * answers false to all three queries. Only Captured reports isCaptured.
 */
package com.kwai.kcmp.compose.ui.focus;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusStateImpl implements FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    @NotNull
    public static EnumEntries<FocusStateImpl> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<FocusStateImpl> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @Override
    public boolean getHasFocus() {
        boolean result;
        switch (this) {
            case Active:
            case ActiveParent:
            case Captured:
                result = true;
                break;
            case Inactive:
                result = false;
                break;
            default:
                // Unreachable while every constant has a case. A new constant added without a case
                // would throw here at runtime.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @Override
    public boolean isFocused() {
        boolean result;
        switch (this) {
            case Active:
            case Captured:
                result = true;
                break;
            case ActiveParent:
            case Inactive:
                result = false;
                break;
            default:
                // Same exhaustiveness guard as in getHasFocus. A new state needs a case here too.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @Override
    public boolean isCaptured() {
        boolean result;
        switch (this) {
            case Active:
            case ActiveParent:
            case Inactive:
                result = false;
                break;
            case Captured:
                result = true;
                break;
            default:
                // Same guard. Add a case for any new state so this query does not throw.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
