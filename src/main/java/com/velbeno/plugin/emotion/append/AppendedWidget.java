package com.velbeno.plugin.emotion.append;

/** A widget a page appends to the float editor (a quick @ row, a quick picture row, ...), known by its id. */
public interface AppendedWidget {
    String getId();
}
