package app.groot;

/**
 * Supplies a groot id and tells whether another provider counts as the same one.
 */
public interface GrootIdProvider {
    @g0.a_2
    String getGrootId();

    boolean isSame(@g0.a_2 GrootIdProvider other);
}
