package userplugin;

import plugin.Plugin;

/** The plugin that keeps the signed-in user's data; its manager fetches it again after an account change. */
public interface UserPlugin extends Plugin {

    Manager getManager();

    interface Manager {
        void refresh();

        void reload();
    }
}
