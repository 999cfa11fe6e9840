/*
 * Plain holder for one message target whose five-argument constructor sets id, label, primary,
 * rank and note; names is left null by both constructors.
 */
package app.message;

public class MessageTarget {

    public String id;
    public String label;
    public boolean primary;
    public int rank;
    public String note;
    public String[] names;

    public MessageTarget() {
    }

    public MessageTarget(String id, String label, boolean primary, int rank, String note) {
        this.id = id;
        this.label = label;
        this.primary = primary;
        this.rank = rank;
        this.note = note;
    }
}
