/*
 * Binds each bill search result row and paints the matched keyword inside the item's name blue.
 * The caller sets the keyword with setKeyword, and each item supplies, through
 * getIncludeIndexList, the start offsets where the keyword occurs. convert colors the range from
 * each offset over keyword.length() characters. Rows that are already bound only pick up a new
 * keyword when the list is rebound, because setKeyword does not notify the adapter.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.pay.BillSearchDetailModel;

import app.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 单据查询适配器
 */
public class BillSearchAdapter extends BaseQuickAdapter<BillSearchDetailModel, BaseViewHolder> {

    /**
     * Shared by every row. A null or empty value turns highlighting off for the whole list.
     */
    public String keyword;

    public BillSearchAdapter(int resId, List<BillSearchDetailModel> data) {
        super(resId, data);
    }

    /**
     * Stores only. The new keyword shows once convert runs again, for example after
     * notifyDataSetChanged.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, BillSearchDetailModel item) {
        TextView nameTxt = holder.getView(R.id.nameTxt);
        List<Integer> includeIndex = item.getIncludeIndexList();
        // Highlighting needs at least one index and a non-empty keyword. When these fail, nameTxt
        // shows the plain name.
        if (includeIndex != null && includeIndex.size() > 0 && !TextUtils.isEmpty(keyword) && keyword.length() > 0) {

            LogUtils.info("keyword == " + keyword);

            // Built from the full name, so the text stays the same and only color spans are added
            // on top.
            SpannableString spannableString = new SpannableString(item.getName());
            for (Integer index : includeIndex) {
                LogUtils.info("keyword == " + keyword);
                // Example: name "ABCDE", keyword "CD", index 2 colors offsets 2 to 4 exclusive,
                // which is "CD". Each index must leave room for keyword.length() characters inside
                // the name, or setSpan rejects the range.
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#5273E0")), index, index + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            nameTxt.setText(spannableString);
        } else {
            nameTxt.setText(item.getName());
        }
    }
}
