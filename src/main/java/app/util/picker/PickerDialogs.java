/*
 * Shows a one-column picker over a list of strings, styled with a dark background and white text.
 * When the user confirms, the chosen string is written into the given TextView and its index is
 * passed to the listener. The picker is built, filled and shown in one call, and nothing is kept
 * afterwards.
 */
package app.util.picker;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.eltalix.smart.property.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class PickerDialogs {

    public static void showPicker(Context context, List<String> items,
                                  TextView textView, ItemSelectListener listener) {
        //条件选择器
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            textView.setText(items.get(options1));
            // The listener is optional; the TextView is updated either way.
            if (listener != null) {
                listener.onItemSelected(options1);
            }
        });
        pvOptions.setTitleText("项目选择");
        pvOptions.setCancelText("取消");
        pvOptions.setSubmitText("确定");
        pvOptions.setTitleSize(18);
        pvOptions.setContentTextSize(18);
        pvOptions.setTitleText("");
        // Tapping outside the picker dismisses it without updating the TextView.
        pvOptions.setOutSideCancelable(true);
        pvOptions.setBgColor(Color.parseColor("#ff262a30"));
        pvOptions.setTitleBgColor(Color.parseColor("#ff262a30"));
        pvOptions.setTitleColor(Color.WHITE);
        pvOptions.setSubmitColor(Color.WHITE);
        pvOptions.setCancelColor(Color.WHITE);
        pvOptions.setTextColorCenter(Color.WHITE);
        pvOptions.setDividerColor(context.getResources().getColor(R.color.all_line_color));
        // Scrolling between items updates nothing; only the submit callback above writes the
        // choice.
        pvOptions.setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int linsr, int options1, int options2) {
                //滚动回调，不做处理
            }
        });
        // Spaces the rows at twice the normal line height.
        pvOptions.setLineSpacingMultiplier(2f);
        com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions = pvOptions.build();
        // A single list fills only the first column, so the second and third selection indexes are
        // not used.
        pvCustomOptions.setPicker(items);
        pvCustomOptions.show();
    }

}
