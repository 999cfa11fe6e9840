// Stands in for the entry-tag builder of the maker's middleware SDK (azeroth), which no registry
// serves; the start hands it to Velvara2. Nothing in the tree reads it yet.
package com.kwai.middleware.azeroth.logger;

public class EntryTagBuilder {
}
