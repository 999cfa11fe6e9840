/*
 * Declares an empty interface, so implementers take on no members to provide.
 */
package app.sensors

interface Sensor
