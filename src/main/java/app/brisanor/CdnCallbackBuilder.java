/*
 * Factory contract whose one method yields a non-null CdnStatCallback.
 */
package app.brisanor;

public interface CdnCallbackBuilder {
    @androidx.annotation.NonNull
    CdnStatCallback build();
}
