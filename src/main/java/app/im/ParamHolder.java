/*
 * Bare holder for three string values, with no checks or defaults.
 */
package app.im;

public class ParamHolder {
    public String first;
    public String second;
    public String third;
}
