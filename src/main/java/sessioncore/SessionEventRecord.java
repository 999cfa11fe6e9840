package sessioncore;

/** One recorded event in SessionSettings.events. */
public class SessionEventRecord {
}
