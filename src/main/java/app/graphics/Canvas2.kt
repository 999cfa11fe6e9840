/*
 * Declares an empty interface that places no requirements on its implementers.
 */
package app.graphics

interface Canvas2
