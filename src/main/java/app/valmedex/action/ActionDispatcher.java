/*
 * Routes folder-card events from the cards to the folder page through one model. Each event is a
 * subclass of Action that carries the FolderInfo it concerns, plus what the page needs to act on
 * it: the tapped view for opening, an Activity and the card's index for deleting, and the index
 * for renaming.
 */
package app.valmedex.action;

import android.app.Activity;
import android.view.View;

import app.valmedex.assets.FolderInfo;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import org.jetbrains.annotations.NotNull;

/**
 * Carries the actions of the folder cards (open, delete, rename, pin) to the folder page: a card
 * dispatches an Action with dispatchIntent, and the page listens with onAction(Action.class, ...).
 */
public final class ActionDispatcher extends FenmeRexModel {

    public ActionDispatcher() {
        // Passes null as the base model's host, as BaseViewModel's no-argument constructor also
        // does.
        super(null);
        // Registers Action as this model's intent type in the constructor, so it is in place
        // before any card can dispatch.
        registerIntentType(Action.class);
    }

    /**
     * It has no members of its own, so a listener on Action.class gets all four kinds and tells
     * them apart by subclass.
     */
    public static abstract class Action {

        /** A tap on a card; component is the tapped card's view. */
        public static final class OpenAction extends Action {
            @NotNull
            public final View component;
            @NotNull
            public final FolderInfo folder;

            public OpenAction(@NotNull View component, @NotNull FolderInfo folder) {
                this.component = component;
                this.folder = folder;
            }

            @NotNull
            public final FolderInfo getFolder() {
                return this.folder;
            }
        }

        public static final class DeleteAction extends Action {
            @NotNull
            public final Activity activity;
            @NotNull
            public final FolderInfo folder;
            /**
             * The card's index, passed on as given; no bound is checked here.
             */
            public final int folderIndex;

            public DeleteAction(@NotNull Activity activity, @NotNull FolderInfo folder, int folderIndex) {
                this.activity = activity;
                this.folder = folder;
                this.folderIndex = folderIndex;
            }
        }

        public static final class RenameAction extends Action {
            @NotNull
            public final FolderInfo folder;
            public final int folderIndex;

            public RenameAction(@NotNull FolderInfo folder, int folderIndex) {
                this.folder = folder;
                this.folderIndex = folderIndex;
            }

            @NotNull
            public final FolderInfo getFolder() {
                return this.folder;
            }
        }

        /**
         * Carries only the folder, with no view or index.
         */
        public static final class PinAction extends Action {
            @NotNull
            public final FolderInfo folder;

            public PinAction(@NotNull FolderInfo folder) {
                this.folder = folder;
            }
        }
    }
}
