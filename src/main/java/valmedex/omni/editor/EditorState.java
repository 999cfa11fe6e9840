/*
 * Editor events are plain value objects: kinds with no data (except Reset) are single shared
 * instances reached through INSTANCE, and kinds with data hold it in final fields set once by the
 * constructor. PanelStateListener sends HeightAnimating with the keyboard height while the
 * keyboard is up, and Expanded followed by Collapsed once it has fully gone down.
 */
package valmedex.omni.editor;

import android.graphics.Point;

import app.valmedex.assets.IdentityItem;

/**
 * What the omni editor reports to its view model: panel moves, touches, text edits and taps on
 * the items it shows. OmniActionHandler handles each kind.
 */
public abstract class EditorState {

    /**
     * Holds no data, so the one INSTANCE stands for every occurrence and can be compared by
     * identity.
     */
    public static final class Hidden extends EditorState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Expanded extends EditorState {
        public static final Expanded INSTANCE = new Expanded();
    }

    public static final class Collapsed extends EditorState {
        public static final Collapsed INSTANCE = new Collapsed();
    }

    public static final class Dismissed extends EditorState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Cancelled extends EditorState {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    /**
     * No shared instance: each reset is a new object, so it must be matched by type, not by
     * identity.
     */
    public static final class Reset extends EditorState {
    }

    /** The panel is animating to this height in px. */
    public static final class HeightAnimating extends EditorState {
        /**
         * From PanelStateListener this is the keyboard height, which is always above zero there.
         */
        public final int height;

        public HeightAnimating(int height) {
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }
    }

    /** A touch at text offset start, shown at position on screen. */
    public static final class TouchDown extends EditorState {
        /**
         * Has no getter, so readers use the field directly.
         */
        public final int start;
        public final Point position;

        public TouchDown(int start, Point position) {
            this.start = start;
            this.position = position;
        }

        public final Point getPosition() {
            return this.position;
        }
    }

    public static final class TextChanged extends EditorState {
        public final String content;
        /**
         * Cursor position that goes with content; it has no getter, so readers use the field.
         */
        public final int cursor;

        public TextChanged(String content, int cursor) {
            this.content = content;
            this.cursor = cursor;
        }

        public final String getContent() {
            return this.content;
        }
    }

    public static final class ElementTapped extends EditorState {
        /**
         * Like the other id and name fields below, set once and read through the public field.
         */
        public final String elementId;

        public ElementTapped(String elementId) {
            this.elementId = elementId;
        }
    }

    public static final class ElementSelected extends EditorState {
        public final String inputName;

        public ElementSelected(String inputName) {
            this.inputName = inputName;
        }
    }

    public static final class ItemRemoved extends EditorState {
        public final String selectId;

        public ItemRemoved(String selectId) {
            this.selectId = selectId;
        }
    }

    public static final class CheckboxChanged extends EditorState {
        public final String argName;

        public CheckboxChanged(String argName) {
            this.argName = argName;
        }
    }

    public static final class IdentityUsed extends EditorState {
        public final IdentityItem item;

        public IdentityUsed(IdentityItem item) {
            this.item = item;
        }

        public final IdentityItem getItem() {
            return this.item;
        }
    }

    public static final class InputFocusChanged extends EditorState {
        /**
         * True when the input gained focus, false when it lost it.
         */
        public final boolean haveFocus;

        public InputFocusChanged(boolean haveFocus) {
            this.haveFocus = haveFocus;
        }

        public final boolean getHaveFocus() {
            return this.haveFocus;
        }
    }
}
