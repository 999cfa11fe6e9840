// Stands in for the network config the app hands to the maker's middleware SDK (azeroth), which no
// registry serves; the start hands it to Velvara2. Nothing in the tree reads it yet.
package com.kwai.middleware.azeroth;

public class VelvaraNetworkConfig {
}
