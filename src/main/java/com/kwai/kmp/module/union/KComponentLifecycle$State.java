/*
 * Four component states, declared in the order FREE, INIT, LOAD, MAIN.
 */
package com.kwai.kmp.module.union;

public enum KComponentLifecycle$State {
    FREE,
    INIT,
    LOAD,
    MAIN
}
