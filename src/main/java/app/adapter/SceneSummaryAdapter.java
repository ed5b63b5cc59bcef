/*
 * Binds scene summary rows: the scene name, the count of spaces using the scene as HTML, a nested
 * horizontal list, a click handler and an icon. The adapter-wide sceneType chooses what the nested
 * list shows, so setSceneType must be called before rows bind. Clicks on the arrow go to the
 * optional SceneEditView listener. As a ListView it delegates paging state and result binding to
 * ListHelper, and it reports the loaded row count as the current page.
 */
package app.adapter;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.model.scene.SceneResponseTypeModel;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.widget.SmartFloorRightDividerDecorate;

import e.n.a.a.view.SceneEditView;
import app.list.ListHelper;
import app.list.ListView;
import app.util.picker.HtmlTagHandler;
import app.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneSummaryAdapter  extends BaseQuickAdapter<SceneSummaryResponseModel, BaseViewHolder> implements ListView<SceneSummaryResponseModel> {

    public SceneEditView listener;
    /**
     * Read on every bind with no null check. Its type string is parsed as an int, and the value 4
     * switches the nested list to devices.
     */
    public SceneResponseTypeModel sceneType;

    public void setListener(SceneEditView listener) {
        this.listener = listener;
    }
    public void setSceneType(SceneResponseTypeModel sceneType) {
        this.sceneType = sceneType;
    }

    public SceneSummaryAdapter(int layoutResId, List<SceneSummaryResponseModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneSummaryResponseModel item) {

        helper.setText(R.id.styleNameTxt, item.getSceneName());

        // 设置已使用的个数
        helper.setText(R.id.styleDetailTxt, Html.fromHtml(String.format("%1$s<bluefont  color='#4dFFFFFF' size='12'>个空间已使用</bluefont>", item.getBindingSpaceNum()), null, new HtmlTagHandler()));

        // The inner list gets a new layout manager and adapter on every bind, so a recycled row
        // never keeps the previous item's devices.
        FeedRootRecyclerView recyclerView = helper.getView(R.id.hzRecyclerView);
        // Turned off so the inner list does not take part in nested scrolling with the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        List<MultiItemEntity> entityList = new ArrayList<>();
        // Example: type "4" lists item.getDevices() with SceneDeviceAdapter, and any other number
        // lists item.getConfigList() with SceneDeviceAdapter2. A non-numeric type makes parseInt
        // throw.
        if (Integer.parseInt(sceneType.getType()) != 4) {
            // A null list leaves the inner adapter empty.
            if (item.getConfigList() != null) {
                entityList.addAll(item.getConfigList());
            }
            LogUtils.info("convert === " + position + "," + new Gson().toJson(item.getConfigList()));
            SceneDeviceAdapter2 sceneDeviceAdapter = new SceneDeviceAdapter2(entityList);
            // Removing decoration 0 before adding one keeps a recycled row to a single divider. A
            // fresh row has none, so the call throws, and the catch lets binding go on.
            try {
                recyclerView.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            recyclerView.addItemDecoration(new SmartFloorRightDividerDecorate(mContext));
            recyclerView.setAdapter(sceneDeviceAdapter);
        } else {
            if (item.getDevices() != null) {
                entityList.addAll(item.getDevices());
            }

            SceneDeviceAdapter sceneDeviceAdapter = new SceneDeviceAdapter(entityList);
            try {
                recyclerView.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            recyclerView.addItemDecoration(new SmartFloorRightDividerDecorate(mContext));
            recyclerView.setAdapter(sceneDeviceAdapter);

        }

        // The listener captures the item of this bind and is checked for null at click time.
        helper.getView(R.id.arrowNextImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showSummary(item);
                }
            }
        });

        int resource = R.drawable.ic_icon_svg_work_style;
        // Source 1 always gets the custom icon, whatever the type. Otherwise the parsed type picks
        // one of three icons, and unmatched types keep the default.
        if (item.getSource() == 1 ) {
            resource = R.drawable.ic_icon_svg_custom_scene;
        } else {
            switch (SceneTypeEnum.fromInteger(Integer.parseInt(item.getType()))) {
                case OFFICETYPE:
                    resource = R.drawable.ic_icon_svg_work_select;
                    break;
                case MEETINGTYPE:
                    resource = R.drawable.ic_icon_svg_office_style;
                    break;
                case EXHIBITIONHALLTYPE:
                    resource = R.drawable.ic_icon_svg_meet_style;
                    break;
                default:
                    break;
            }
        }

        helper.setImageResource(R.id.sceneImg, resource);
    }



    @Override
    public void setItems(List<SceneSummaryResponseModel> items) {

    }

    @Override
    public void appendItems(List<SceneSummaryResponseModel> items) {

    }

    /**
     * Within this class it is only read by the log line in convert.
     */
    public int position = 0;

    public void setPosition(int position) {
        this.position = position;
    }

    /**

     * The number of rows loaded so far, which the list proxies compare with the server's total.

     */

    @Override

    public int getCurrentPage() {

        return getData().size();

    }


    @Override
    public void setCurrentPage(int currentPage) {
        ListHelper.setState(this, currentPage);
    }

    @Override
    public void showResult(Object object) {
        ListHelper.bindData(this, object);
    }

    @Override
    public boolean isEmpty() {
        return ListHelper.hasMore(this);
    }
}
