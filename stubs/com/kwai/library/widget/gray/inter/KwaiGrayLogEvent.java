// Stands in for the gray-mode log event of the maker's widget library
// (com.kwai.library.widget.gray), which no registry serves: the steps of graying a page that are
// reported to a log listener.
package com.kwai.library.widget.gray.inter;

public enum KwaiGrayLogEvent {
    ENTER,
    GRAY_START,
    GRAY_SUCCESS
}
