package app.init;

/**
 * A start-up task the init engine looks up by id and runs.
 */
public interface InitTask {
    void execute();
}
