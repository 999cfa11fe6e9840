package privacy.hook;

/**
 * Decides, per service name, whether privacy method calls are intercepted.
 */
public interface PrivacyPredicate {
  
  /**
   * @param serviceName 待检查的服务
   * @return true：拦截该服务的隐私方法调用
   */
  boolean check(String serviceName);
  
}
