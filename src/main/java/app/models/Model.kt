/*
 * Declares an empty interface, so implementing it adds no methods or properties.
 */
package app.models

interface Model
