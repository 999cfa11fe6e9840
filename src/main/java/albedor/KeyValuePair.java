/*
 * Immutable pair of two strings whose toString prints them as element(key, value), for example
 * element(a, 1).
 */
package albedor;

public class KeyValuePair
{
  public final String key;
  public final String value;
  
  public KeyValuePair(String k, String v)
  {
    this.key = k;
    this.value = v;
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder(64);
    sb.append("element(");
    sb.append(this.key);
    sb.append(", ");
    sb.append(this.value);
    sb.append(")");
    return sb.toString();
  }
}
