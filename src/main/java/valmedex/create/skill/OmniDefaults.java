/*
 * Declares only a shared INSTANCE singleton and no other members.
 */
package valmedex.create.skill;

import org.jetbrains.annotations.NotNull;

public final class OmniDefaults {
  @NotNull
  public static final OmniDefaults INSTANCE = new OmniDefaults();

}
