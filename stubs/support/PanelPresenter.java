// Stand-in for the IM share panel presenter of the share lib, which no registry serves. Bound to
// the panel's state (through the accessors its provider writes under the KEY_ names) and, once the
// panel has made them, to its views, it shows the message bar (R.id.forward_im_panel: R.id.editor
// and R.id.im_panel_send) while targets are picked, keeps the typed text as the keyword, enables
// sending as the state says, tells the scroll callback when the list scrolls, and on send hands
// the message to the IM service. No IM service here: a send is kept in memory (sent, newest last)
// and the panel closes.
package support;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.sharelib.ui.SharePanelFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.ArrayList;
import java.util.List;

import imshare.ImPanelHost;
import kcmp.tag.ValueRef;
import io.reactivex.subjects.PublishSubject;
import observable.WatchedList;
import observable.WatchedValue;
import sharedata.ShareTarget;

public class PanelPresenter extends PresenterV2 {
    public static final String KEY_PANEL_FRAGMENT = "SHARE_PANEL_FRAGMENT";
    public static final String KEY_SELECTED_TARGETS = "SHARE_IM_SELECTED_TARGETS";
    public static final String KEY_KEYWORD = "SHARE_IM_KEYWORD";
    public static final String KEY_KEYWORD_SUBJECT = "SHARE_IM_KEYWORD_SUBJECT";
    public static final String KEY_ENABLED = "SHARE_IM_ENABLED";

    /** A message handed to the IM service: its targets and its text. */
    public static final class SentMessage {
        public final List<ShareTarget> targets;
        public final String text;

        SentMessage(List<ShareTarget> targets, String text) {
            this.targets = targets;
            this.text = text;
        }
    }

    public static final List<SentMessage> sent = new ArrayList<>();

    /** Told when the panel's list scrolls, with the panel's view. */
    public interface ScrollCallback {
        void onPanelScrolled(View panelView);
    }

    private final ImPanelHost host;
    private final ScrollCallback scrollCallback;

    public PanelPresenter(ImPanelHost host, ScrollCallback scrollCallback) {
        this.host = host;
        this.scrollCallback = scrollCallback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBind() {
        SharePanelFragment panel = (SharePanelFragment) inject(KEY_PANEL_FRAGMENT);
        if (panel == null) {
            return;
        }
        if (panel.getView() != null) {
            bindViews(panel);
            return;
        }
        // The panel makes its view after its host's: set up once it is there.
        panel.getViewLifecycleOwnerLiveData().observeForever(new Observer<LifecycleOwner>() {
            @Override
            public void onChanged(LifecycleOwner owner) {
                if (owner != null && panel.getView() != null) {
                    panel.getViewLifecycleOwnerLiveData().removeObserver(this);
                    bindViews(panel);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void bindViews(SharePanelFragment panel) {
        View root = panel.getView();
        View imPanel = root.findViewById(R.id.forward_im_panel);
        EditText editor = imPanel.findViewById(R.id.editor);
        TextView send = imPanel.findViewById(R.id.im_panel_send);
        WatchedList<ShareTarget> selected = (WatchedList<ShareTarget>) inject(KEY_SELECTED_TARGETS);
        if (selected != null) {
            addToAutoDisposes(selected.observeChanges().subscribe(
                    targets -> imPanel.setVisibility(targets.isEmpty() ? View.GONE : View.VISIBLE)));
        }
        WatchedValue<Boolean> enabled = (WatchedValue<Boolean>) inject(KEY_ENABLED);
        if (enabled != null) {
            addToAutoDisposes(enabled.observe().subscribe(send::setEnabled));
        }
        PublishSubject<String> keywordSubject = (PublishSubject<String>) inject(KEY_KEYWORD_SUBJECT);
        ValueRef<String> keyword = injectRef(KEY_KEYWORD);
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword.set(s.toString());
                if (keywordSubject != null) {
                    keywordSubject.onNext(s.toString());
                }
            }
        });
        send.setOnClickListener(v -> {
            List<ShareTarget> targets = new ArrayList<>(host.getSelectedUsers());
            if (targets.isEmpty()) {
                return;
            }
            synchronized (sent) {
                sent.add(new SentMessage(targets, host.getKeyword()));
            }
            host.dismissPanel();
        });
        RecyclerView list = panel.getRecyclerView();
        if (list != null && scrollCallback != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy != 0) {
                        scrollCallback.onPanelScrolled(root);
                    }
                }
            });
        }
    }
}
