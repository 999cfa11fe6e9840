package log;

/** A named step of the messaging layer's log: each line it makes starts with the step's name. */
public class LogSpan {
    private final String name;

    public LogSpan(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String append(String msg) {
        return name + " " + msg;
    }
}
