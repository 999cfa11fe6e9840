package com.velbeno.gateway.pay.loading;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.KwaiDialogFragment;

/**
 * Stand-in for the pay gateway SDK's titled loading dialog, which no registry serves: a spinner
 * over the title and the text it was given.
 */
public class PayLoadingDialog extends KwaiDialogFragment {
    private String title;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        column.addView(new ProgressBar(inflater.getContext()));
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        column.addView(titleView);
        TextView contentView = new TextView(inflater.getContext());
        contentView.setText(content);
        column.addView(contentView);
        return column;
    }
}
