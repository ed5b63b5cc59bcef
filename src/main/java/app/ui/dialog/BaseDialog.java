package app.ui.dialog;

/**
 * Dialog 接口
 */
public interface BaseDialog {
    /**
     * 关闭对话框
     */
    void dismiss2();

    /**
     * Stays true until dismiss2 closes the dialog. Call it before showing a dialog a second time.
     */
    boolean isShowing();
}
