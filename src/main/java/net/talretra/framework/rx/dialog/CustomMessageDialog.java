/*
 * Adapts a MaterialDialog.Builder to the DialogBuilder interface. The setters store text,
 * cancelability and a positive-button listener on the builder, and show builds and displays a
 * dialog, which is kept for dismiss and isShowing. Setters must run before show, because each show
 * builds from the builder's current state.
 */
package net.talretra.framework.rx.dialog;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.ui.dialog.DialogBuilder;

public class CustomMessageDialog implements DialogBuilder {
  public MaterialDialog.Builder builder;
  public MaterialDialog dialog;

  public CustomMessageDialog(Context context) {
    builder = new MaterialDialog.Builder(context);
  }

  /**
   * The message becomes the builder's content (body text), via setTitleText.
   */
  @Override public DialogBuilder setMessage(CharSequence message) {
    setTitleText(message);
    return this;
  }

  /**
   * The title becomes the builder's title, via setContentText.
   */
  @Override public DialogBuilder setTitle(CharSequence title) {
    setContentText(title);
    return this;
  }

  @Override public DialogBuilder setButtonText(CharSequence buttonText) {
    setPositiveText(buttonText);
    return this;
  }

  @Override public DialogBuilder setCancelable(boolean cancel) {
    setCancelableFlag(cancel);
    return this;
  }

  /**
   * Does nothing before the first show.
   */
  @Override public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override public DialogBuilder setButtonListener(View.OnClickListener listener) {
    return setButtonClickListener(listener);
  }

  @Override public DialogBuilder show() {
    return showDialog();
  }

  @Override public boolean isShowing() {
    if (dialog == null) {
      return false;
    }
    return dialog.isShowing();
  }

  public CustomMessageDialog setTitleText(CharSequence title) {
    if (builder != null) {
      builder.content(title);
    }
    return this;
  }

  public CustomMessageDialog setPositiveText(CharSequence text) {
    if (builder != null) {
      builder.positiveText(text);
    }
    return this;
  }

  public CustomMessageDialog setCancelableFlag(boolean cancel) {
    if (builder != null) {
      builder.cancelable(cancel);
    }
    return this;
  }

  public CustomMessageDialog setContentText(CharSequence contentText) {
    if (builder != null) {
      builder.title(contentText);
    }
    return this;
  }

  /**
   * The listener always gets a null View, because the positive callback passes only the dialog and
   * the action. A null listener throws when the button is clicked.
   */
  public CustomMessageDialog setButtonClickListener(final View.OnClickListener listener) {
    if (builder != null) {
      builder.onPositive((dialog, which) -> listener.onClick(null));
    }

    return this;
  }

  /**
   * Each call builds a fresh dialog and replaces the stored one, so dismiss and isShowing act only
   * on the newest.
   */
  public CustomMessageDialog showDialog() {
    dialog = builder.build();
    dialog.show();

    return this;
  }
}
