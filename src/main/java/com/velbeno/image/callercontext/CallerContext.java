package com.velbeno.image.callercontext;

/**
 * Says who asked for an image: the module that loads it (name), where it comes from (source), and
 * the class that built this context. The image pipeline copies these into its request headers and
 * load metrics.
 */
public class CallerContext {
  public String name;
  public String source;
  public Enum type;
  public Enum scene;
  public String photoId;
  public String pageType;
  public String bizFt;
  public String bizType;
  public boolean duplicated;
  public Object metricsCallback;
  /** The class that built this context; never null. */
  public String callerClass = "";
  private String bizExtra;

  public CallerContext(Builder builder) {
    this.name = builder.name;
    this.source = builder.source;
    this.callerClass = builder.callerClass;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** The caller's key: its module name, with the building class when known. */
  public String getKey() {
    if (callerClass.isEmpty()) {
      return name;
    }
    return name == null ? callerClass : name + "#" + callerClass;
  }

  public String getBizExtra() {
    return bizExtra;
  }

  public String getCallerClassName() {
    return callerClass;
  }

  public static class Builder {
    private String name;
    private String source;
    private String callerClass = "";

    /** The module that loads the image, such as ":kl-features:home". */
    public Builder setBiz(String name) {
      this.name = name;
      return this;
    }

    public Builder setSource(String source) {
      this.source = source;
      return this;
    }

    public CallerContext build() {
      for (StackTraceElement element : new Throwable().getStackTrace()) {
        String className = element.getClassName();
        if (!className.startsWith(CallerContext.class.getName())) {
          callerClass = className;
          break;
        }
      }
      return new CallerContext(this);
    }
  }
}
