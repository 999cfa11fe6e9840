/*
 * Declares an empty interface, so any class can implement it freely.
 */
package app.storage

interface Store
