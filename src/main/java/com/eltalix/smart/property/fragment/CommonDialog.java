/*
 * Centered DialogFragment that shows either a view the caller supplies or the default
 * dialog_common layout, whose title, result text and two buttons are filled from public fields and
 * fluent setters before show. onCreateView builds the content and wires the button listeners,
 * onActivityCreated places it in the dialog, and onStart sizes the window and registers a
 * broadcast receiver that onStop unregisters. While the dialog is started, a back_to_map_project
 * broadcast replaces the text of the msgTxt view inside the content. onDestroyView drops view and
 * listener references and detaches the content view.
 */
package com.eltalix.smart.property.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
public class CommonDialog extends DialogFragment {
    public ContinueListener continueListener;
    public CancelListener cancelListener;
    public DismissListener dismissListener;
    public String cancelText, continueText, titleText, resultText;
    public TextView continueButton, cancelButton, resultFlag, line, titleView;
    public View customView = null;
    /**
     * Passed to setCancelable in onCreateView. It has no setter and defaults to false, so back
     * press and outside taps do not close the dialog unless a caller sets it first.
     */
    public boolean cancelable;

    public CommonDialog(View view) {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
        this.customView = view;
    }

    /**
     * Returns the content view of the given dialog.
     */
    public static View getCustomView(CommonDialog dialog) {
        // After onCreateView this is the view actually shown, including the inflated default
        // layout; after onDestroyView it is null.
        return dialog.customView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Gravity and the window animation style are written on the new dialog's window
        // attributes; onStart later overwrites the size only when the default layout or fixedSize
        // is in use.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_dialog_style;
        return dialog;
    }

    public CommonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialog setContinueText(String continueText) {
        this.continueText = continueText;
        return this;
    }

    public CommonDialog setResultText(String resultText) {
        this.resultText = resultText;
        return this;
    }

    /**
     * When true, onStart applies the 90% width even to a custom view; with the default layout that
     * width is applied anyway.
     */
    public boolean fixedSize;

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    public CommonDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonDialog setContinueListener(ContinueListener continueListener) {
        this.continueListener = continueListener;
        return this;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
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

    public CommonDialog() {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    public void setTitleText(String text) {
        this.titleText = text;
    }

    /**
     * Adds the fragment through a transaction with center fade animations. commit() runs the
     * transaction later and throws if the activity has already saved its state.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_center, R.anim.fade_out_center);
        ft.add(this, tag);
        ft.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With showsDialog briefly false, the base onActivityCreated skips its own dialog setup.
        // The flag is then turned back on, and the same steps (content view, owner activity, saved
        // dialog state) are done here.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);
        View view = getView();
        if (view != null) {
            // A view that is already inside a parent cannot become the dialog's content, for
            // example a custom view still attached to another dialog.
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

        // A transparent window background (color 0) leaves only the content's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View promptView;
        // A view given to the constructor is used as is, and none of the default-layout wiring
        // below applies to it.
        if (customView != null) {
            promptView = customView;
        } else {
            promptView = inflater.inflate(R.layout.dialog_common, container, false);
        }
        setCancelable(cancelable);
        if (customView == null) {
            this.continueButton = promptView
                    .findViewById(R.id.tvContinue);
            this.cancelButton = promptView.findViewById(R.id.tvCancel);
            this.resultFlag = promptView.findViewById(R.id.tvResultFlag);
            this.line = promptView.findViewById(R.id.tvLine);
            this.titleView = promptView.findViewById(R.id.titleTxt);
            // Each text field replaces the layout's text only when it is non-empty, and a button
            // is shown only when its text is non-empty; with neither text set, both buttons are
            // hidden.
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
                // Both buttons dismiss first and then call their listener, so the listener runs
                // after the dialog has started closing.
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
            // Single-button case: for example, continueText "OK" with no cancelText hides the
            // cancel button, gives the continue button the full-width background and hides the
            // divider line.
            if (!TextUtils.isEmpty(continueText) && TextUtils.isEmpty(cancelText)) {
                this.continueButton.setBackgroundResource(R.drawable.selector_common_dialog_all_bg);
                line.setVisibility(View.GONE);
            }
        }
        // Storing the shown view in customView lets getCustomView and the broadcast receiver find
        // msgTxt in the default layout too, and it makes onDestroyView detach that view.
        return customView = promptView;
    }

    @Override
    public void onDestroy() {
        // Cleared only on destroy, after the dismiss that closed the dialog has already reached
        // onDismiss.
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
        // Dropping these references makes the continueButton check in onStart false until
        // onCreateView runs again.
        cancelButton = continueButton = resultFlag = line = null;
        cancelListener = null;
        continueListener = null;
        // The content view is detached from its parent, emptied and then forgotten, so a later
        // onCreateView inflates the default layout even if a custom view was given at first.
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
        // continueButton is non-null only when the default layout was built, so custom views keep
        // their own size unless fixedSize is set. The width is 90% of
        // ScreenUtils.getDialogSizeMin(); for example, 1080 gives 972, and the height wraps the
        // content.
        if (continueButton != null || fixedSize) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window
                    .getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) (ScreenUtils.getDialogSizeMin() * 0.9);   //指定宽高值
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        /** 注册广播 */
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("back_to_map_project");
        // Registered on every start and unregistered in onStop, so the receiver reacts only while
        // the dialog is started; the two calls must stay paired.
        getActivity().registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    public void onStop() {
        /** 反注册广播 */
        getActivity().unregisterReceiver(updateReceiver);
        super.onStop();
    }

    /**
     * 接收传递过来的消息，更新显示字串
     **/
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("back_to_map_project")) {
                // The new text comes from the string_key extra and is written to the msgTxt view
                // of the current content; if the content has no msgTxt, nothing changes.
                String tips = intent.getExtras().getString("string_key");
                LogUtils.info("AppConstants.BroadCastOption.UPDATE_DIALOG_TITLE " + tips);
                TextView msgView = (TextView) getCustomView(CommonDialog.this).findViewById(R.id.msgTxt);
                if (msgView != null) {
                    msgView.setText(tips);
                }
            }
        }
    };
}
