package app.slot;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.slot.a3_2;
import app.slot.d_2;
import app.slot.e_2;
import app.slot.h0_2;
import app.slot.p3_2;
import app.slot.q3_2;
import app.slot.t3_2;
import app.slot.v0_2;
import app.slot.x0_2;
import app.slot.x2_2;
import app.slot.y2_2;

/**
 * A view of one group in the slot table, starting at slot start; most reads fail once the table
 * version no longer matches version.
 */
public final class SlotGroup implements t2.b_2, Iterable<t2.b_2>, aj2.a_2 {
    @NotNull
    public final y2_2 slots;
    public final int start;
    public final int version;

    public SlotGroup(@NotNull y2_2 slots, int start, int version) {
        this.slots = slots;
        this.start = start;
        this.version = version;
    }

    @Override
    public int f() {
        return a3_2.i(slots.y(), start);
    }

    @Override
    @NotNull
    public Object g() {
        // Throws ConcurrentModificationException before reading a table changed since this group
        // was made.
        checkVersion();
        x2_2 reader = slots.G();
        try {
            return reader.a(start);
        } finally {
            // Closes the reader even when reading throws.
            reader.d();
        }
    }

    @Override
    @NotNull
    public Iterable<Object> getData() {
        x0_2 sourceInformation = slots.N(start);
        return sourceInformation != null ? new p3_2(slots, start, sourceInformation) : new h0_2(slots, start);
    }

    @Override
    @NotNull
    public Object getKey() {
        Object key;
        if (a3_2.l(slots.y(), start)) {
            key = slots.A()[a3_2.s(slots.y(), start)];
        } else {
            key = a3_2.o(slots.y(), start);
        }
        return key;
    }

    @Override
    public boolean isEmpty() {
        return a3_2.i(slots.y(), start) == 0;
    }

    @Override
    @NotNull
    public Iterator<t2.b_2> iterator() {
        checkVersion();
        x0_2 sourceInformation = slots.N(start);
        // Without source information, children span slots start + 1 up to start + f(), which
        // leaves out the group's own slot.
        return sourceInformation != null
                ? new q3_2(slots, start, sourceInformation, new e_2(start))
                : new v0_2(slots, start + 1, start + a3_2.i(slots.y(), start));
    }

    @Override
    public int n() {
        // The result is the value stored at the next group minus the value at this one, and past
        // the table end slots.n() stands in. For example, start 4 with f() 3 gives the value at 7
        // minus the value at 4.
        int next = start + f();
        return (next < slots.z() ? a3_2.f(slots.y(), next) : slots.n()) - a3_2.f(slots.y(), start);
    }

    // The table must not have been modified since this group was created.
    public final void checkVersion() {
        if (slots.D() != version) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    @Nullable
    public Object t() {
        return a3_2.n(slots.y(), start) ? slots.A()[a3_2.r(slots.y(), start)] : null;
    }

    @Override
    @Nullable
    public String a() {
        String sourceInfo = null;
        if (a3_2.j(slots.y(), start)) {
            Object value = slots.A()[a3_2.b(slots.y(), start)];
            // Values that are not Strings give null.
            if (value instanceof String) {
                sourceInfo = (String) value;
            }
        } else {
            x0_2 sourceInformation = slots.N(start);
            if (sourceInformation != null) {
                sourceInfo = sourceInformation.i();
            }
        }
        return sourceInfo;
    }

    @Override
    @Nullable
    public t2.b_2 k(@NotNull Object identity) {
        t2.b_2 found = null;
        if (identity instanceof d_2) {
            found = findGroup(this, (d_2) identity);
        } else if (identity instanceof t3_2) {
            // Relative identity: resolve the parent first, then take the child at the given index.
            t3_2 relativeIdentity = (t3_2) identity;
            // Resolves the parent recursively; a null at any level gives null.
            t2.b_2 parent = k(relativeIdentity.b());
            if (parent != null) {
                found = childAt(parent, relativeIdentity.a());
            }
        }
        return found;
    }

    public static final t2.b_2 childAt(t2.b_2 group, int index) {
        return ci2.e0_2.D2(ci2.e0_2.Z1(group.l(), index));
    }

    // Returns the group at the anchor if it lies within the given group.
    public static final t2.b_2 findGroup(SlotGroup group, d_2 anchor) {
        if (group.slots.J(anchor)) {
            int index = group.slots.p(anchor);
            int start = group.start;
            // Accepts anchors from start through start + f() - 1, so start 10 with f() 5 accepts
            // 10 to 14.
            if (index >= start && index - start < a3_2.i(group.slots.y(), group.start)) {
                // The new group shares this version, so it goes stale together with this one.
                return new SlotGroup(group.slots, index, group.version);
            }
        }
        return null;
    }

    @Override
    @NotNull
    public Iterable<t2.b_2> l() {
        return this;
    }
}
