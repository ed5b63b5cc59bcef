package app.util.picker;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.eltalix.smart.property.R;

import e.d.b.g.a_2;

import java.util.List;

public class PickerDialogs {

    /**
     * Shows a single-column picker over items. On confirm, the chosen text goes into textView and
     * its index goes to listener, which may be null.
     */
    public static void showPicker(Context context, List<String> items,
                                  TextView textView, ItemSelectListener listener) {
        //条件选择器
        a_2 pvOptions = new a_2(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            textView.setText(items.get(options1));
            if (listener != null) {
                listener.onItemSelected(options1);
            }
        });
        pvOptions.p("项目选择");
        pvOptions.d("取消");
        pvOptions.k("确定");
        pvOptions.o(18);
        pvOptions.e(18);
        pvOptions.p("");
        pvOptions.i(true);
        pvOptions.b(Color.parseColor("#ff262a30"));
        pvOptions.m(Color.parseColor("#ff262a30"));
        pvOptions.n(Color.WHITE);
        pvOptions.j(Color.WHITE);
        pvOptions.c(Color.WHITE);
        pvOptions.l(Color.WHITE);
        pvOptions.f(context.getResources().getColor(R.color.all_line_color));
        pvOptions.h(new e.d.b.i.d_2() {
            @Override
            public void a(int linsr, int options1, int options2) {
                //滚动回调，不做处理
            }
        });
        pvOptions.g(2f);
        e.d.b.k.a_2 pvCustomOptions = pvOptions.a();
        // The same list is used for display and for the lookup in the callback.
        pvCustomOptions.A(items);
        pvCustomOptions.u();
    }

}
