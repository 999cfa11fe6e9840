/*
 * Keeps a button's look in final fields copied from a ButtonStyleBuilder: callers chain its
 * setters in any order, then call build. Outside this package build is the only way to create one,
 * since the constructor is package-private.
 */
package ui.title;

import android.graphics.drawable.Drawable;

/** Look of a title-bar button: its icon, size and side paddings. Built once by its builder. */
public class ButtonStyle {
    public final int paddingLeft;
    public final int paddingRight;
    public final int width;
    public final int height;
    public final Drawable icon;

    /**
     * Copies the builder's values at build time, so later setter calls on that builder leave this
     * style unchanged; the icon is the same Drawable object, not a copy.
     */
    ButtonStyle(ButtonStyleBuilder builder) {
        paddingLeft = builder.paddingLeft;
        paddingRight = builder.paddingRight;
        width = builder.width;
        height = builder.height;
        icon = builder.icon;
    }

    /**
     * Fields left unset stay 0, or null for the icon.
     */
    public static class ButtonStyleBuilder {
        private int paddingLeft;
        private int paddingRight;
        private int width;
        private int height;
        private Drawable icon;

        public ButtonStyleBuilder paddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public ButtonStyleBuilder paddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public ButtonStyleBuilder width(int width) {
            this.width = width;
            return this;
        }

        public ButtonStyleBuilder height(int height) {
            this.height = height;
            return this;
        }

        public ButtonStyleBuilder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public ButtonStyle build() {
            return new ButtonStyle(this);
        }
    }
}
