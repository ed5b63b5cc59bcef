package app.ui.dialog;

/**
 * Dialog 接口
 */
public interface BaseDialog {
    /**
     * 关闭对话框
     */
    void dismiss();

    /**
     * Stays true until dismiss closes the dialog. Call it before showing a dialog a second time.
     */
    boolean isShowing();
}
