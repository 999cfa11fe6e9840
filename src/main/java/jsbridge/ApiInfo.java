package jsbridge;

import java.util.Objects;

/**
 * A bridge API a page may call: its namespace and command. Two with the same names are equal.
 */
public class ApiInfo {
    public final String namespace;
    public final String command;

    public ApiInfo(String namespace, String command) {
        this.namespace = namespace;
        this.command = command;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApiInfo)) {
            return false;
        }
        ApiInfo other = (ApiInfo) o;
        return Objects.equals(namespace, other.namespace) && Objects.equals(command, other.command);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, command);
    }
}
