/*
 * Centered DialogFragment that shows either a view given to the constructor or the default
 * dialog_common layout. onCreateView fills the title, result text and buttons from public fields,
 * and onActivityCreated places the content in the dialog. onStart sizes the window to 60% of
 * ScreenUtils.getDialogSizeMax() when the default layout is used or fixedSize is set. Text has no
 * setters here, so callers set the public fields before the view is built. onDestroyView drops
 * view and listener references and detaches the content view.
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
public class CommonLandScanDialog extends DialogFragment {
    public ContinueListener continueListener;
    public CancelListener cancelListener;
    public DismissListener dismissListener;
    public String cancelText, continueText, titleText, resultText;
    public TextView continueButton, cancelButton, resultFlag, line, titleView;
    public View customView = null;
    /**
     * Passed to setCancelable when the view is built. It is false by default, so back press and
     * outside taps do not close the dialog unless setContentCancelable(true) was called before
     * show.
     */
    public boolean contentCancelable;

    public CommonLandScanDialog(View view) {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
        this.customView = view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_dialog_style;
        return dialog;
    }

    /**
     * Makes onStart apply the 60% width to a custom view as well.
     */
    public boolean fixedSize;

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    public CommonLandScanDialog setContentCancelable(boolean contentCancelable) {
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

    public CommonLandScanDialog() {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    /**
     * Adds the fragment through a transaction with center fade animations. commit() runs the
     * transaction later and throws once the activity has saved its state.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_center, R.anim.fade_out_center);
        ft.add(this, tag);
        ft.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Turning showsDialog off for the super call makes the base class skip its dialog setup,
        // which this method then performs itself after restoring the flag.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);
        View view = getView();
        if (view != null) {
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
            // Restores the dialog state that DialogFragment saved under this key when the fragment
            // is recreated.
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

        // Color 0 is fully transparent, so only the content's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View promptView;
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
            // Texts replace the layout defaults only when non-empty, and a button with empty text
            // is hidden, so with no texts set the dialog shows no buttons.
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
                continueButton.setOnClickListener(v -> {
                    // dismiss runs before the continue listener.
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
            // With only continueText set, for example "OK", the continue button takes the
            // full-width background and the divider is hidden.
            if (!TextUtils.isEmpty(continueText) && TextUtils.isEmpty(cancelText)) {
                this.continueButton.setBackgroundResource(R.drawable.selector_common_dialog_all_bg);
                line.setVisibility(View.GONE);
            }
        }
        // Keeping the shown view in customView is what lets onDestroyView detach and clear even
        // the inflated default layout.
        return customView = promptView;
    }

    @Override
    public void onDestroy() {
        // Cleared only on destroy, after onDismiss has had the chance to call it.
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
        // Detaching the content from its parent and emptying it lets a caller that kept the view
        // pass it to a new dialog without failing the container check in onActivityCreated.
        // customView is then null, so a rebuilt view inflates the default layout.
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
        // The dismiss listener runs here once for each close.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // continueButton is set only for the default layout. For example, if getDialogSizeMax()
        // returns 1920, the width is 1152, and the height wraps the content.
        if (continueButton != null || fixedSize) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window
                    .getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) (ScreenUtils.getDialogSizeMax() * 0.6);   //指定宽高值
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

}
