/*
 * Holds a title button's position, size and icon, filled through the nested Builder, whose chained
 * setters feed build().
 */
package krn.title;

import android.graphics.drawable.Drawable;

public class ButtonConfig {
    public int left;
    public int top;
    public int width;
    public int height;
    public Drawable icon;

    public int getLeft() {
        return left;
    }

    /**
     * Copies the builder's five values, so later setter calls on the builder leave this config
     * unchanged; the Drawable is shared by reference.
     */
    public ButtonConfig(Builder builder) {
        this.left = builder.left;
        this.top = builder.top;
        this.width = builder.width;
        this.height = builder.height;
        this.icon = builder.icon;
    }



    /**
     * Fields that are never set stay 0, and icon stays null.
     */
    public static class Builder{
        public int left;
        public int top;
        public int width;
        public int height;
        public Drawable icon;

        public Builder setLeft(int left) {
            this.left = left;
            return this;
        }
        public Builder setTop(int top) {
            this.top = top;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public ButtonConfig build(){
            return new ButtonConfig(this);
        }
    }

}
