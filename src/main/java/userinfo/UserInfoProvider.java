package userinfo;

/**
 * The host's source of the signed-in user's info, kept in AppConfigProvider.userInfoProvider.
 * Nothing reads it through this type yet, so it declares no members.
 */
public interface UserInfoProvider {
}
