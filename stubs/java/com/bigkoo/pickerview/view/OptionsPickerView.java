/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: a bottom dialog
 * with a title bar (cancel, title, submit) over one WheelView of the items. Submit reports the
 * wheel's index to the OnOptionsSelectListener and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    final Dialog dialog;
    final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        Context context = options.context;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(context, options.textContentCancel, options.textColorCancel, padding);
        TextView title = button(context, options.textContentTitle, options.textColorTitle, padding);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        TextView submit = button(context, options.textContentConfirm, options.textColorConfirm, padding);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);

        // There is only one wheel here, unlike the library's three linked wheels, so options2 and
        // options3 reach both listeners as 0 in every call.
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(options.textSizeContent);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setDividerColor(options.dividerColor);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        if (options.optionsSelectChangeListener != null) {
            wheel.setOnItemSelectedListener(index -> options.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // This stub always shows the picker as a Dialog at the bottom of the screen; by default
        // the library adds it to the activity's decor view and uses a dialog only when set to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
            }
            dialog.dismiss();
        });
    }

    static TextView button(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setPicker(List<T> optionsItems) {
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return optionsItems.size();
            }

            @Override
            public T getItem(int index) {
                return optionsItems.get(index);
            }
        });
        wheel.setCurrentItem(0);
    }

    public void show() {
        dialog.show();
    }
}
