/*
 * Fills the editor's hot-word view with a horizontal list of the words from the editor's
 * arguments. Tapping a word inserts it at the cursor and then emits true on the context's
 * hot-words subject. With no context, no view, or no words, the view's visibility and adapter are
 * left as they were.
 */
package com.velbeno.plugin.emotion.presenter;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import java.util.List;

/** The row of hot words over the editor: a tap puts the word in at the cursor. */
public class HotWordsPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        EmotionFloatEditorFragment.EmotionEditorContext context =
                (EmotionFloatEditorFragment.EmotionEditorContext) inject(EmotionFloatEditorFragment.EmotionEditorContext.class);
        if (context == null) {
            return;
        }
        EmotionFloatEditorFragment fragment = context.fragment;
        List<String> words = context.arguments.mHotWords;
        RecyclerView list = fragment.hotWordsView;
        // Returning before setVisibility keeps an empty or missing word list from showing a blank
        // row.
        if (list == null || words == null || words.isEmpty()) {
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new WordsAdapter(words, word -> {
            Editable text = fragment.editText.getText();
            if (text != null) {
                // A negative selection inserts at the start. The subject still fires when the text
                // is null, so listeners hear of every tap.
                text.insert(Math.max(fragment.editText.getSelectionStart(), 0), word);
            }
            context.hotWordsSubject.onNext(Boolean.TRUE);
        }));
        list.setVisibility(View.VISIBLE);
    }

    interface WordClickListener {
        void onWordClick(String word);
    }

    static final class WordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> mWords;
        private final WordClickListener mListener;

        WordsAdapter(List<String> words, WordClickListener listener) {
            mWords = words;
            mListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // The padding is 8dp horizontally and 4dp vertically, converted to pixels. For
            // example, density 3 gives 24px and 12px.
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // create one.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String word = mWords.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(word);
            // The listener is set again on every bind, so a recycled view reports the word it now
            // shows rather than the word it first showed.
            view.setOnClickListener(v -> mListener.onWordClick(word));
        }

        @Override
        public int getItemCount() {
            return mWords.size();
        }
    }
}
