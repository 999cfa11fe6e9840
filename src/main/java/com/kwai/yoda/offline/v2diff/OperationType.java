package com.kwai.yoda.offline.v2diff;

/**
 * What a diff entry does to the package: add a file, patch one, move one, or remove one.
 */
public enum OperationType {
    ADD,
    PATCH,
    MOVE,
    REMOVE
}
