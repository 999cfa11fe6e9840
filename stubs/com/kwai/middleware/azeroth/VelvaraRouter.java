// Stands in for the router the app hands to the maker's middleware SDK (azeroth), which no
// registry serves; the start hands it to Velvara2. Nothing in the tree routes through it yet.
package com.kwai.middleware.azeroth;

public class VelvaraRouter {
}
