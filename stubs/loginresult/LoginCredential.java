package loginresult;

/**
 * Stand-in for the third-party sign-in SDK's result (what a successful sign-in hands back). The
 * stand-in sign-in never succeeds, so none is ever made.
 */
public final class LoginCredential {
}
