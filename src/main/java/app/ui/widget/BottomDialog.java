/*
 * A dialog that shows a list in a panel anchored to the bottom of the screen. Builder collects a
 * context and an adapter, and build() creates the dialog and hands it the adapter. When the dialog
 * is first created, onCreate inflates the layout, wires the close button to dismiss, and gives the
 * RecyclerView a vertical layout, thin row dividers and the adapter. It then calls initWindow to
 * size and place the window. The adapter is read only inside onCreate, so it must be assigned
 * before the dialog is first shown.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;

import com.eltalix.smart.property.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BottomDialog<T> extends Dialog {
    /**
     * Used in onCreate both to inflate the layout and to build the layout manager.
     */
    public Context context;
    //列表类型
    public BaseQuickAdapter<T, BaseViewHolder> adapter;

    public BottomDialog(Context context) {
        // The same style resource also serves as the window animation in initWindow.
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
    }

    //初始化dialog的大小、位置等参数
    public final void initWindow() {
        setCanceledOnTouchOutside(true);//点击外部可取消
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//放到底部
        dialogWindow.setWindowAnimations(R.style.ios_bottom_dialog);//动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//窗口参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 400dp converted to pixels, whatever the number of rows; the width
        // fills the screen.
        lp.height = ScreenUtils.dpToPx(400f);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到布局实例
        View dialogView = View.inflate(context, R.layout.custom_button_dialog, null);
        setContentView(dialogView);
        RecyclerView rv = dialogView.findViewById(R.id.rv_custom_dialog);
        ImageButton closeBtn = dialogView.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(v-> dismiss());
        TextView cb_title = dialogView.findViewById(R.id.cb_title);
        // The title view is forced visible whatever the layout's default is.
        cb_title.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // With orientation 0, DividerDecoration draws a horizontal line under each row. The line
        // is 0.5dp converted to pixels, and with offsets 0 and 0 it spans the full width.
        rv.addItemDecoration(new DividerDecoration(context, 0, ScreenUtils.dpToPx(0.5f), getContext().getResources().getColor(R.color.all_line_color), 0, 0));
        // The list is bound here only, so changing the adapter field after the first show does not
        // reach the RecyclerView.
        rv.setAdapter(adapter);
        // Window settings are applied after the content view is set, on the dialog's first
        // creation.
        initWindow();
    }

    //各属性通过构造器进行设置
    public static class Builder<T> {
        public Context context;
        /**
         * Raw type; build() passes it into the dialog's typed adapter field unchecked.
         */
        public BaseQuickAdapter adapter;
        public BottomDialog<T> dialog;

        /**
         * Each call creates a new dialog and overwrites the dialog field with it.
         */
        public BottomDialog<T> build() {
            dialog = new BottomDialog<T>(context);
            dialog.adapter = adapter;
            return dialog;
        }

        /**
         * Returns the raw Builder, so a chained setAdapter call is not checked against T.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }
    }

}
