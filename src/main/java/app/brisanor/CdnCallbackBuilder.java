package app.brisanor;

/**
 * Supplies a CdnStatCallback whose resourceType is fixed at construction.
 */
public interface CdnCallbackBuilder {
    @g0.a_2
    CdnStatCallback build();
}
