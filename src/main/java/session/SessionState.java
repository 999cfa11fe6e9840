package session;

import attributordata.AttributorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The attribution file of one TTI section: the janks found in it, each with its messages.
 */
public class SessionState {
    public final List<AttributorItem> items = new ArrayList<>();
}
