/*
 * Defines a single-method unit of work with no arguments, usable as a lambda target.
 */
package app.job;

public interface Job {
    void run();
}
