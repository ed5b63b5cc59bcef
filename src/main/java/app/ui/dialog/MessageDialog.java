/*
 * Dialog contract with plain void setters and show, plus a separate loading indicator.
 */
package app.ui.dialog;

public interface MessageDialog extends BaseDialog {

    void setMessage(CharSequence s);

    void show();

    void setCancelable(boolean cancelable);

    void setTitle(CharSequence s);

    void showLoading();

    void dismissLoading();
}
