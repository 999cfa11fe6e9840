// Stands in for the network library's bus event that the device's network has connected, which
// the tree names only under an invented package; nothing here posts it.
package me0;

public final class NetworkConnectedEvent {
}
