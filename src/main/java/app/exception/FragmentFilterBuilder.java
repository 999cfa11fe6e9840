package app.exception;

/**
 * Options for building a FragmentFilter. The filter starts with empty allowed and restricted lists
 * whatever the builder holds; classes are added to it afterwards.
 */
public class FragmentFilterBuilder {
}
