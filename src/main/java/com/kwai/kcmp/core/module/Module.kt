package com.kwai.kcmp.core.module

/**
 * A module a KCMP page offers its views (looked up on the page by name).
 */
interface Module
