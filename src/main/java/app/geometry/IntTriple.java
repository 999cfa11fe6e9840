/*
 * Mutable holder for three public int values, each starting at zero.
 */
package app.geometry;

/** 整数三元组 */
public class IntTriple {
    public int first;
    public int second;
    public int third;
}
