/*
 * Callbacks to reset a user list and to select a user by position; getUsers defaults to null.
 */
package app.ui2;

import com.kwai.framework.model.user.User;

import java.util.List;

public interface UserListCallback {
  void reset();

  default List<User> getUsers() { return null; }

  void select(int pos);
}
