/*
 * Fluent dialog contract: each setter and show return the builder, so calls can be chained, and
 * dismissal comes from BaseDialog.
 */
package app.ui.dialog;

import android.view.View;

public interface DialogBuilder extends BaseDialog {

    DialogBuilder setMessage(CharSequence s);

    DialogBuilder setTitle(CharSequence s);

    DialogBuilder setButtonText(CharSequence s);

    DialogBuilder setButtonListener(View.OnClickListener listener);

    DialogBuilder setCancelable(boolean cancelable);

    DialogBuilder show();

}
