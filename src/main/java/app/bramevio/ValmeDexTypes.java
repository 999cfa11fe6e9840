/*
 * Supplies fixed name strings for a set of ValmeDex type categories, each held by a nested class
 * with one static instance. typeName returns the create type's name unless PatchProxy supplies a
 * replacement value. Most nested classes keep the name final behind a getter, while
 * RelationshipType and SettingsType expose a writable static field with no getter.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

public final class ValmeDexTypes {
  /**
   * Single shared instance; construction uses the implicit default constructor.
   */
  @NotNull
  public static final ValmeDexTypes instance = new ValmeDexTypes();

  @NotNull
  public final String typeName() {
    Object apply = PatchProxy.apply(this, ValmeDexTypes.class, "1");
    // PatchProxyResult.class signals that no replacement was provided, so the built-in name is
    // returned; otherwise the supplied object is cast to String.
    if (apply == PatchProxyResult.class) {
      return CreateType.instance.getName();
    }
    return (String) apply;
  }

  public static final class CreateType {
    @NotNull
    public static final String name;
    @NotNull
    public static final CreateType instance;

    static {
      name = "ValmeDexCreate";
      instance = new CreateType();
    }

    @NotNull
    public final String getName() {
      return name;
    }
  }

  public static final class SpecialEffectType {
    @NotNull
    public static final String name;
    @NotNull
    public static final SpecialEffectType instance;

    static {
      name = "ValmeDexSpecialEffect";
      instance = new SpecialEffectType();
    }

    @NotNull
    public final String getName() {
      return name;
    }
  }

  public static final class PaymentType {
    @NotNull
    public static final String name;
    @NotNull
    public static final PaymentType instance;

    static {
      name = "ValmeDexPayment";
      instance = new PaymentType();
    }

    @NotNull
    public final String getName() {
      return name;
    }
  }

  public static final class RelationshipType {
    /**
     * Public and not final, so any code can reassign this name; there is no getName method, and
     * readers use the field directly.
     */
    @NotNull
    @JvmField
    public static String name = "ValmeDexRelationship";
    @NotNull
    public static final RelationshipType instance = new RelationshipType();
  }

  public static final class ReportsType {
    @NotNull
    public static final String name;
    @NotNull
    public static final ReportsType instance;

    static {
      name = "ValmeDexReports";
      instance = new ReportsType();
    }

    @NotNull
    public final String getName() {
      return name;
    }
  }

  public static final class SettingsType {
    /**
     * Same writable field shape as RelationshipType.name, read directly rather than through a
     * getter.
     */
    @NotNull
    @JvmField
    public static String name = "ValmeDexSettings";
    @NotNull
    public static final SettingsType instance = new SettingsType();
  }

  public static final class WorkDetailType {
    @NotNull
    public static final String name;
    @NotNull
    public static final WorkDetailType instance;

    static {
      name = "ValmeDexWorkDetail";
      instance = new WorkDetailType();
    }

    @NotNull
    public final String getName() {
      return name;
    }
  }
}
