/*
 * Right-edge side panel built as a DialogFragment that shows either a caller's view or the default
 * dialog_common layout. onCreateView fills the title, result text and buttons from public fields,
 * and onActivityCreated places the content in the dialog. The window uses right gravity with the
 * common_right_dialog_style animations. onStart stretches it to full height and 35% of
 * ScreenUtils.getDialogSizeMax() when the default layout is in use or fixedSize is set.
 * onDestroyView drops view and listener references and detaches any custom view.
 */
package com.eltalix.smart.property.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.eltalix.smart.property.R;

import app.util.LogUtils;
import app.util.ScreenUtils;

/**
 * 通用对话框
 */
@SuppressLint("ValidFragment")
public class CommonRightDialog extends DialogFragment {
    public ContinueListener continueListener;
    public CancelListener cancelListener;
    public DismissListener dismissListener;
    public String cancelText, continueText, titleText, resultText;
    public TextView continueButton, cancelButton, resultFlag, line, titleView;
    public View customView = null;
    public boolean contentCancelable;

    /**
     * type is the style resource passed to setStyle as the dialog theme, whereas the no-argument
     * constructor always uses common_dialog_style.
     */
    public CommonRightDialog(View view, int type) {
        setStyle(STYLE_NO_FRAME, type);
        this.customView = view;
    }

    public CommonRightDialog() {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Right gravity and the right-side animation style are set here; onStart sets right
        // gravity again along with the size.
        dialog.getWindow().getAttributes().gravity = Gravity.RIGHT;
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_right_dialog_style;
        return dialog;
    }

    public boolean fixedSize;

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    /**
     * Feeds setCancelable in onCreateView; the default of false keeps back press and outside taps
     * from closing the panel.
     */
    public CommonRightDialog setContentCancelable(boolean contentCancelable) {
        this.contentCancelable = contentCancelable;
        return this;
    }

    public interface ContinueListener {
        void onClick();
    }

    public interface CancelListener {
        void onClick();
    }

    public interface DismissListener {
        void dismiss();
    }

    /**
     * Adds the fragment in a transaction with center fade animations. commit() runs later and
     * throws once the activity has saved its state.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_center, R.anim.fade_out_center);
        ft.add(this, tag);
        ft.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base onActivityCreated runs with showsDialog false, so it skips dialog setup. After
        // the flag is restored, the content view, owner activity and saved dialog state are
        // applied here.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);
        View view = getView();
        if (view != null) {
            // Fails fast if the content view still sits in another parent, such as a caller's view
            // not yet detached from an earlier dialog.
            if (view.getParent() != null) {
                throw new IllegalStateException(
                        "DialogFragment can not be attached to a container view");
            }
            getDialog().setContentView(view);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }
        if (savedInstanceState != null) {
            Bundle dialogState = savedInstanceState
                    .getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Transparent window background (color 0), so the panel shows only what the content draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View promptView;
        // customView is not reassigned to the inflated layout, so it stays null for the default
        // layout, which the size check in onStart relies on.
        if (customView != null) {
            promptView = customView;
        } else {
            promptView = inflater.inflate(R.layout.dialog_common, container, false);
        }
        setCancelable(contentCancelable);
        if (customView == null) {
            this.continueButton = promptView
                    .findViewById(R.id.tvContinue);
            this.cancelButton = promptView.findViewById(R.id.tvCancel);
            this.resultFlag = promptView.findViewById(R.id.tvResultFlag);
            this.line = promptView.findViewById(R.id.tvLine);
            this.titleView = promptView.findViewById(R.id.titleTxt);
            // Non-empty texts replace the layout defaults, and each button is visible only when
            // its text is non-empty.
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText + "");
            }
            if (!TextUtils.isEmpty(cancelText)) {
                this.cancelButton.setText(cancelText);
            }
            this.cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(continueText)) {
                this.continueButton.setText(continueText);
            }
            this.continueButton.setVisibility(TextUtils.isEmpty(continueText) ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(resultText)) {
                this.resultFlag.setText(resultText);
            }
            if (continueButton != null) {
                // The panel is already closing when the continue or cancel listener code executes,
                // because dismiss is called first.
                continueButton.setOnClickListener(v -> {
                    dismiss();
                    if (continueListener != null) continueListener.onClick();
                });
            }
            if (cancelButton != null) {
                cancelButton.setOnClickListener(v -> {
                    dismiss();
                    if (cancelListener != null) cancelListener.onClick();
                });
            }
            // With only a continue text, for example "Done", the continue button gets the
            // full-width background and the divider line is hidden.
            if (!TextUtils.isEmpty(continueText) && TextUtils.isEmpty(cancelText)) {
                this.continueButton.setBackgroundResource(R.drawable.selector_common_dialog_all_bg);
                line.setVisibility(View.GONE);
            }
        }
        // A custom view is cleared in onDestroyView, so a rebuilt view uses the default layout.
        return promptView;
    }

    @Override
    public void onDestroy() {
        // Released on destroy, after the final onDismiss has used it.
        dismissListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (cancelButton != null) {
            cancelButton.removeCallbacks(null);
        }
        if (continueButton != null) {
            continueButton.removeCallbacks(null);
        }
        if (resultFlag != null) {
            resultFlag.removeCallbacks(null);
        }
        if (line != null) {
            line.removeCallbacks(null);
        }
        if (titleView != null) {
            titleView.removeCallbacks(null);
        }
        cancelButton = continueButton = resultFlag = line = null;
        cancelListener = null;
        continueListener = null;
        // Detaching and emptying the caller's view lets that same view object be given to a new
        // dialog without failing the parent check in onActivityCreated.
        if (customView != null) {
            ViewGroup parent = (ViewGroup) customView.getParent();
            LogUtils.info("onDestroyView == " + (parent == null));
            if (parent != null) {
                parent.removeAllViews();
            }
            customView.removeCallbacks(null);
            if (customView instanceof ViewGroup) {
                ((ViewGroup) customView).removeAllViews();
            }
            customView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // dismiss() also reaches this method, so the listener runs once for one close.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // customView is null only when the default layout was built. For example, a
        // getDialogSizeMax() of 1920 gives a width of 672, and the height fills what the window
        // allows.
        if (customView == null || fixedSize) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window
                    .getAttributes();
            params.gravity = Gravity.RIGHT;
            params.width = (int) (ScreenUtils.getDialogSizeMax() * 0.35);   //指定宽高值
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

}
