package dt;

/** Marks a screen whose pages take part in the omni editor's edit events. */
public interface OmniEditEvents {
}
