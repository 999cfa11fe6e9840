package pagemark;

/** An activity that hosts pages and says whether its pages register themselves. */
public interface PageActivityHost {
    boolean shouldSkip();
}
