/*
 * Holds the process-wide predicate; isAllowed returns true only when one is installed and its
 * check approves.
 */
package privacy.hook;

public class PrivacyPredicateHolder {
  
  public static PrivacyPredicate predicate;
  
  public static boolean isAllowed(String service) {
    //不指定predicate，默认全部放过
    PrivacyPredicate current = predicate;
    return current != null && current.check(service);
  }
}
