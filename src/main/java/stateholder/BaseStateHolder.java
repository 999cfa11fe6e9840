/*
 * Empty abstract base class giving state holders a common type.
 */
package stateholder;

public abstract class BaseStateHolder {
}
