package app.insets;

/**
 * This class adds no members, so all behavior comes from its superclass. It serves as a named
 * listener instance.
 */
public final class NoopControllerListener extends nc.a_2<ud.f_2> {
}
