/*
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs), which is not served: a
 * plain dialog with an optional title, a message and one positive button, built by Builder. The
 * positive button calls the onPositive callback and closes the dialog.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        Context context = builder.context;
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, padding / 2);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            root.addView(content);
        }
        // Only the positive button is built, since the builder here has no negative or neutral
        // methods, so DialogAction.NEUTRAL and NEGATIVE are never passed.
        if (builder.positiveText != null) {
            TextView positive = new TextView(context);
            positive.setText(builder.positiveText);
            positive.setTextSize(14);
            positive.setTypeface(Typeface.DEFAULT_BOLD);
            positive.setPadding(padding / 2, padding / 2, 0, padding / 2);
            positive.setOnClickListener(v -> {
                if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
                // This stub always closes the dialog after onPositive, while the library closes it
                // only while autoDismiss is on (its default); there is no autoDismiss setting
                // here.
                dismiss();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.END;
            root.addView(positive, lp);
        }
        setContentView(root);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText;
        boolean cancelable = true;
        SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }
}
