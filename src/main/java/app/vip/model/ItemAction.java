/*
 * Defines the set of actions a settings item can trigger, as nested implementations of one marker
 * interface. Nine of them are stateless singletons reached through INSTANCE, and since they don't
 * override equals they compare by identity. OpenVersionHistory instead carries an optional link
 * and gets value equality on it. Every nested class declares a typeCode constant of 0, so that
 * field alone can't tell the actions apart.
 */
package app.vip.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemAction {

  final class LoginAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final LoginAction INSTANCE = new LoginAction();
  }

  final class LogoutAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final LogoutAction INSTANCE = new LogoutAction();
  }

  final class OpenMemberAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final OpenMemberAction INSTANCE = new OpenMemberAction();
  }

  final class OpenWalletAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final OpenWalletAction INSTANCE = new OpenWalletAction();
  }

  final class OpenSettingsAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final OpenSettingsAction INSTANCE = new OpenSettingsAction();
  }

  final class OpenHelpAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final OpenHelpAction INSTANCE = new OpenHelpAction();
  }

  final class OpenFeedbackAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final OpenFeedbackAction INSTANCE = new OpenFeedbackAction();
  }

  final class OpenAboutAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final OpenAboutAction INSTANCE = new OpenAboutAction();
  }

  /**
   * Unlike the other actions, this one is created per use, and two instances are equal when their
   * links are equal, including both being null.
   */
  final class OpenVersionHistory implements ItemAction {

    public static final int typeCode = 0;
    public final @Nullable String link;

    public OpenVersionHistory(final @Nullable String link) {
      this.link = link;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof OpenVersionHistory)) {
        return false;
      }
      OpenVersionHistory other = (OpenVersionHistory) o;
      if (!Intrinsics.areEqual(link, other.link)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null link hashes to 0, consistent with equals treating two null links as equal.
      if (link == null) {
        return 0;
      }
      return link.hashCode();
    }

    @Override
    public @NotNull String toString() {
      // A null link prints as "OpenVersionHistory(link=null)".
      return "OpenVersionHistory(link=" + link + ")";
    }
  }

  final class CloseAction implements ItemAction {

    public static final int typeCode = 0;
    @NotNull
    public static final CloseAction INSTANCE = new CloseAction();
  }
}
