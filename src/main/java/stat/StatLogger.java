package stat;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.utility.KLogger;

/**
 * One event for the log: its type and action, the packages that describe it, and the session
 * it belongs to. {@link #report} writes it to the app's log.
 */
public class StatLogger {
    private static final String TAG = "StatLogger";

    public final int type;
    public final String action2;
    public final int action;
    public ClientContent.ContentPackage contentPackage;
    public ClientEvent.UrlPackage urlPackage;
    public ClientEvent.ResultPackage resultPackage;
    public ClientEvent.ElementPackage elementPackage;
    public ClientTaskDetail.TaskDetailPackage taskDetailPackage;
    public String sessionId;

    private StatLogger(int type, String action2, int action) {
        this.type = type;
        this.action2 = action2;
        this.action = action;
    }

    /** An event of that type named by its action string. */
    public static StatLogger create(int type, String action2) {
        return new StatLogger(type, action2, 0);
    }

    /** An event of that type named by its action number. */
    public static StatLogger create(int type, int action) {
        return new StatLogger(type, "", action);
    }

    public StatLogger setContentPackage(ClientContent.ContentPackage contentPackage) {
        this.contentPackage = contentPackage;
        return this;
    }

    public StatLogger setUrlPackage(ClientEvent.UrlPackage urlPackage) {
        this.urlPackage = urlPackage;
        return this;
    }

    public StatLogger setResultPackage(ClientEvent.ResultPackage resultPackage) {
        this.resultPackage = resultPackage;
        return this;
    }

    public StatLogger setElementPackage(ClientEvent.ElementPackage elementPackage) {
        this.elementPackage = elementPackage;
        return this;
    }

    public StatLogger setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /** Sets the element package and writes the event. */
    public void log(ClientEvent.ElementPackage elementPackage) {
        setElementPackage(elementPackage);
        report(null);
    }

    /** Sets the task's detail package and writes the event. */
    public void log(ClientTaskDetail.TaskDetailPackage taskDetailPackage) {
        this.taskDetailPackage = taskDetailPackage;
        report(null);
    }

    /** Writes the event, with the note given (null for none). */
    public void report(String note) {
        StringBuilder line = new StringBuilder("type=").append(type)
                .append(" action=").append(action2.isEmpty() ? String.valueOf(action) : action2);
        if (elementPackage != null) {
            line.append(" element=").append(elementPackage.action2).append(' ').append(elementPackage.params);
        }
        if (taskDetailPackage != null && taskDetailPackage.qrcodeDetailPackage != null) {
            line.append(" qrcode_media=").append(taskDetailPackage.qrcodeDetailPackage.media);
        }
        if (resultPackage != null) {
            line.append(" result=").append(resultPackage.code).append(' ').append(resultPackage.message);
        }
        if (urlPackage != null) {
            line.append(" page=").append(urlPackage.page);
        }
        if (sessionId != null) {
            line.append(" session=").append(sessionId);
        }
        if (note != null) {
            line.append(' ').append(note);
        }
        KLogger.i(TAG, line.toString());
    }
}
