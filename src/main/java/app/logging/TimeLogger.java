/*
 * Times nested sessions as a tree. startSession creates a child of the current session and makes
 * it current. endSession records the current session's duration and steps back to its parent, so
 * calls must nest like brackets. When enabled, start and end are logged through Log2.info with the
 * cost in milliseconds. printSession walks a session's subtree and writes one tab-indented line
 * per session.
 */
package app.logging;

import kotlin.collections.IntIterator;

import kotlin.ranges.RangesKt;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLogger {
    /**
     * Used only to label log messages.
     */
    @NotNull
    public final String name;
    /**
     * Innermost open session, or null before the first startSession.
     */
    @Nullable
    public Session current;
    /**
     * Defaults to false. It gates only the start and end log lines, not timing or printSession.
     */
    public boolean enabled;

    public final void endSession() {
        Session session = this.current;
        if (session != null) {
            // Duration is wall-clock milliseconds since the session was constructed. With no
            // current session, nothing is timed.
            session.durationMs = System.currentTimeMillis() - session.startTime;
        }

        boolean logEnabled = this.enabled;
        String message = "TimeLogger for " + this.name + " end session ";
        StringBuilder builder = (new StringBuilder()).append(message);
        Session active = this.current;
        String sessionName;
        if (active != null) {
            sessionName = active.getName();
        } else {
            sessionName = null;
        }

        message = builder.append(sessionName).toString();
        // The end message is always built, but it is logged only when enabled. A missing session
        // prints as "null".
        if (logEnabled) {
            builder = (new StringBuilder()).append(message).append(", cost ");
            active = this.current;
            String cost;
            if (active != null) {
                cost = String.valueOf(active.getDurationMs());
            } else {
                cost = null;
            }

            Log2.info(builder.append(cost).append(" ms").toString());
        }

        // The root session stays current once it has ended.
        session = this.current;
        if (session != null) {
            Intrinsics.checkNotNull(session);
            // Because the root keeps its original startTime, ending it again overwrites its
            // duration with a longer one.
            if (session.getParent() == null) {
                return;
            }
        }

        session = this.current;
        Session parent;
        if (session != null) {
            parent = session.getParent();
        } else {
            parent = null;
        }

        // Example: start A, start B, end. B gets its duration and A becomes current again.
        this.current = parent;
    }

    public TimeLogger(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final void startSession(@NotNull String sessionName) {
        Intrinsics.checkNotNullParameter(sessionName, "sessionName");
        if (this.enabled) {
            Log2.info("TimeLogger for " + name + " start session " + sessionName);
        }

        // The new session links to the current session as its parent and is added to the parent's
        // children, so printSession can reach it from the root.
        final Session session = new Session(sessionName, current);
        Session parent = current;
        if (parent != null) {
            parent.children.add(session);
        }

        current = session;
    }

    public final void printSession(Session session, int depth) {
        StringBuilder indent = new StringBuilder();
        // Produces depth tab characters; for example, depth 2 gives two tabs.
        Iterator iterator = RangesKt.until(0, depth).iterator();

        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            indent.append("\t");
        }

        Log2.info(indent.append("[" + session.getName() + " cost: " + session.getDurationMs() + " ms").toString());
        int childDepth = depth + 1;
        Iterator<Session> children = session.children.iterator();

        while (children.hasNext()) {
            // Children print in start order because the LinkedList keeps insertion order, each one
            // level deeper.
            this.printSession(children.next(), childDepth);
        }

    }

    public static final class Session {
        /**
         * Stays 0 until endSession measures this session.
         */
        public long durationMs;
        @NotNull
        public final String name;
        @Nullable
        public final Session parent;
        @NotNull
        public final List<Session> children;
        public final long startTime;

        public final long getDurationMs() {
            return this.durationMs;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final Session getParent() {
            return this.parent;
        }

        public Session(@NotNull String name, @Nullable Session parent) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.parent = parent;
            this.children = new LinkedList<>();
            this.startTime = System.currentTimeMillis();
        }

    }
}
