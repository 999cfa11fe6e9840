/*
 * Declares a marker annotation with default class-file retention, not visible to reflection.
 */
package app.annotations;

public @interface Beta {
}
