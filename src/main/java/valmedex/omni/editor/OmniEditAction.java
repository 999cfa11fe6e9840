/*
 * A closed set of user intents for the edit input. Each is a stateless singleton subclass, so the
 * view model can tell them apart by type alone. The edit component dispatches UploadAction and the
 * three selection actions from its upload button and its two toggles.
 */
package valmedex.omni.editor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class OmniEditAction {

    /**
     * Sent when the upload button is tapped.
     */
    public static final class UploadAction extends OmniEditAction {
        @NotNull
        public static final UploadAction INSTANCE = new UploadAction();

        public UploadAction() {
            super(null);
        }
    }

    /**
     * Sent when the toggle that is already selected is tapped again, unselecting it.
     */
    public static final class ClearSelectionAction extends OmniEditAction {
        @NotNull
        public static final ClearSelectionAction INSTANCE = new ClearSelectionAction();

        public ClearSelectionAction() {
            super(null);
        }
    }

    /**
     * Sent when the second toggle goes from unselected to selected; the first toggle is unselected
     * at the same moment.
     */
    public static final class SelectSecondAction extends OmniEditAction {
        @NotNull
        public static final SelectSecondAction INSTANCE = new SelectSecondAction();

        public SelectSecondAction() {
            super(null);
        }
    }

    /**
     * Sent when the first toggle goes from unselected to selected; the second toggle is unselected
     * at the same moment.
     */
    public static final class SelectFirstAction extends OmniEditAction {
        @NotNull
        public static final SelectFirstAction INSTANCE = new SelectFirstAction();

        public SelectFirstAction() {
            super(null);
        }
    }

    public static final class IdleAction extends OmniEditAction {
        @NotNull
        public static final IdleAction INSTANCE = new IdleAction();

        public IdleAction() {
            super(null);
        }
    }

    // A tap on the preview image or the fourth thumbnail.
    public static final class PreviewClick extends OmniEditAction {
        @NotNull
        public static final PreviewClick INSTANCE = new PreviewClick();

        public PreviewClick() {
            super(null);
        }
    }

    // A tap on the preview container.
    public static final class ContainerClick extends OmniEditAction {
        @NotNull
        public static final ContainerClick INSTANCE = new ContainerClick();

        public ContainerClick() {
            super(null);
        }
    }

    // A tap elsewhere on the preview (its root view).
    public static final class ContentClick extends OmniEditAction {
        @NotNull
        public static final ContentClick INSTANCE = new ContentClick();

        public ContentClick() {
            super(null);
        }
    }

    public OmniEditAction() {
    }

    /**
     * Every subclass calls this with null. The marker is ignored and only keeps this signature
     * apart from the no-argument one.
     */
    public OmniEditAction(DefaultConstructorMarker marker) {
    }
}
