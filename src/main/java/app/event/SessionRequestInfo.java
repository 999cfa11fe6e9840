package app.event;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * A page that events are logged against: its name and identity, the activity showing it, and how
 * it is hosted. {@link PageTag} holds the values; its builder makes them.
 */
public abstract class SessionRequestInfo {

    public abstract String getPageName();

    public abstract String getPageIdentity();

    @Nullable
    public abstract Activity getActivity();

    public abstract boolean getCoPage();

    @Nullable
    public abstract String getPageContainer();

    @Nullable
    public abstract String getCategory();

    @Nullable
    public abstract String getPageParams();

    @Nullable
    public abstract String getPageType();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setPageName(String pageName);

        public abstract Builder setPageIdentity(String pageIdentity);

        public abstract Builder setActivity(Activity activity);

        public abstract Builder setCoPage(boolean coPage);

        public abstract Builder setPageContainer(String pageContainer);

        public abstract Builder setCategory(String category);

        public abstract Builder setPageParams(String pageParams);

        public abstract Builder setPageType(String pageType);

        public abstract String getPageName();

        public abstract String getPageIdentity();

        public abstract SessionRequestInfo build();
    }
}
