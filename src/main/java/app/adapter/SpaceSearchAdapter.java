/*
 * Binds space search results and returns the chosen one to the host activity. With no keyword, the
 * floor line shows the floor and the label, and the name line is cleared. With a keyword, the
 * floor line drops the label and the name line shows it with each match highlighted. Tapping add
 * puts the row's item into the result under "serial_key" with RESULT_OK and finishes the host,
 * which must be an EnergizeSpaceSearchActivity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.EnergizeSpaceSearchActivity;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;

import app.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class SpaceSearchAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean, BaseViewHolder> {

    /**
     * Shared by every row, so a change shows only after the rows bind again.
     */
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SpaceSearchAdapter(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item) {
        TextView floorNameTxt = helper.getView(R.id.floorNameTxt);

        floorNameTxt.setText(item.getFloor() +" | " +  (TextUtils.isEmpty(keyword) ? item.getLabel() : ""));

        TextView spaceNameTxt = helper.getView(R.id.spaceNameTxt);
        List<Integer> includeIndexList = item.getIncludeIndexList();

        if (includeIndexList != null && includeIndexList.size() > 0 && !TextUtils.isEmpty(keyword) && keyword.length() > 0) {

            LogUtils.info("keyword == " + keyword);

            SpannableString specialString = new SpannableString(item.getLabel());

            // Each index marks where keyword starts in the label: label "A101", keyword "10" and
            // index 2 colour characters 2 to 3. An index plus the keyword length must not pass the
            // label's length, or setSpan throws.
            for (Integer index : includeIndexList) {
                LogUtils.info("keyword == " + keyword);
                specialString.setSpan(new ForegroundColorSpan(Color.parseColor("#5273E0")),
                        index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spaceNameTxt.setText(specialString);
        }

        if (TextUtils.isEmpty(keyword)) {
            spaceNameTxt.setText("");
        }
        helper.getView(R.id.addBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                // The item is looked up by the row's adapter position at click time, and it must
                // implement Serializable for the cast.
                bundle.putSerializable("serial_key", (Serializable) getData().get(helper.getAdapterPosition()));

                intent.putExtras(bundle);
                ((EnergizeSpaceSearchActivity)mContext).setResult(Activity.RESULT_OK, intent);
                ((EnergizeSpaceSearchActivity)mContext).finish();
            }
        });
    }
}
