// Stands in for the debug config the app hands to the maker's middleware SDK (azeroth), which no
// registry serves; the start hands it to Velvara2. Velvara2.isDebug reads the app's own debug flag.
package com.kwai.middleware.azeroth;

public class VelvaraDebugConfig {
}
