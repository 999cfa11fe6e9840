// Stands in for the refresh indicator's loading styles of the maker's widget library
// (com.kwai.library.widget.refresh.path), which no registry serves.
package com.kwai.library.widget.refresh.path;

public enum LoadingStyle {
    GRAY
}
