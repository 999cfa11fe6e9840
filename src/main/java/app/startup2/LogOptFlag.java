package app.startup2;

/**
 * Starts at 1, so traces print until the startup task sets the flag.
 */
public class LogOptFlag {
    // 0 turns off stack trace output, any other value keeps it on
    public static int logOptFlag = 1;
}
