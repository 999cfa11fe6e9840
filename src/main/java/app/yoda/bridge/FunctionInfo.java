package app.yoda.bridge;

/**
 * A page function's names: its namespace and command.
 */
public final class FunctionInfo {
    public final String nameSpace;
    public final String command;

    public FunctionInfo(String nameSpace, String command) {
        this.nameSpace = nameSpace;
        this.command = command;
    }
}
