// Stands in for the kinds of server-rendered views of the maker's React Native fork, which no
// registry serves.
package com.facebook.react.views.nsr;

public enum NsrType {
    NSR_TYPE_UI,
    NSR_TYPE_TEMPLATE
}
