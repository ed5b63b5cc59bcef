/*
 * Binds home page cards of three view types. Type 2 fills an EnergyUseHistoryView with fixed
 * sample lists and installs a listener. Range changes redraw y-axis labels into a RelativeLayout
 * through drawScaleLabels, and point selection copies the selected values into the two header
 * texts. Type 1 sets fixed ratios and an HTML line whose custom tag goes to HtmlTagHandler; type 0
 * binds nothing. The label drawing waits 100 ms and writes the shared scaleCount field.
 */
package app.adapter;

import android.graphics.Rect;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.home.HomePageDetail;
import com.eltalix.smart.property.widget.EnergyUseHistoryView;
import com.eltalix.smart.property.widget.ProjectRealUseEnergyView;

import app.util.picker.HtmlTagHandler;
import app.util.LogUtils;
import app.util.LogUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page cards of three kinds, dispatched on helper.getItemViewType() as 0, 1 and 2. Every
 * item must be a HomePageDetail.
 */
public class HomeChartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public HomeChartAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_home_page_project_summary_detail_layout);
        addItemType(1, R.layout.item_real_use_energy_layout);
        addItemType(2, R.layout.item_reduce_energy_trend_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindProjectSummary(helper, (HomePageDetail) item);
                break;
            case 1:
                bindRealUseEnergy(helper, (HomePageDetail) item);
                break;
            case 2:
                bindReduceTrend(helper, (HomePageDetail) item);
                break;
        }
    }


    public final void bindReduceTrend(BaseViewHolder helper, HomePageDetail item) {
        RelativeLayout scaleLayout = helper.getView(R.id.scaleLayout);

        EnergyUseHistoryView view = helper.getView(R.id.useEnergyView);
        // The row view is recycled, so old chart data is cleared before the new lists are handed
        // over.
        view.clearData();
        // The eight labels pair by index with the eight values in dataList and twoList.
        // onPointSelected reads both lists with the chart's index, so all three must keep the same
        // length.
        List<String> labels = new ArrayList<>();
        labels.add("1");
        labels.add("2");
        labels.add("3");
        labels.add("4");
        labels.add("5");
        labels.add("6");
        labels.add("7");
        labels.add("8");
        List<Double> dataList = new ArrayList<>();
        dataList.add(10d);
        dataList.add(20d);
        dataList.add(30d);
        dataList.add(10d);
        dataList.add(50d);
        dataList.add(60d);
        dataList.add(50d);
        dataList.add(160d);

        List<Double> twoList = new ArrayList<>();
        twoList.add(10d);
        twoList.add(999d);
        twoList.add(30d);
        twoList.add(10d);
        twoList.add(40d);
        twoList.add(10d);
        twoList.add(50d);
        twoList.add(60d);

        // Concatenating a Double gives text such as "160.0" and "60.0", the last entries of each
        // list.
        helper.setText(R.id.realUseEnergyValueTxt, dataList.get(dataList.size() - 1) + "");
        helper.setText(R.id.basicUseEnergyValueTxt, twoList.get(twoList.size() - 1) + "");
        view.setChartOutLineNotify(new EnergyUseHistoryView.ChartOutLineListener() {
            @Override
            public void onRangeChanged(double maxValue, double minValue, double sectionValue, int offsetHeight, int bottomHeight, int count) {
                drawScaleLabels(scaleLayout, maxValue, minValue, sectionValue, offsetHeight, bottomHeight, count);
            }

            @Override
            public void onPointSelected(int index) {
                LogUtils.info("选中第 " + index);

                // index goes straight into both lists, so it must lie in 0..7 or get throws.
                helper.setText(R.id.realUseEnergyValueTxt, dataList.get(index) + "");
                helper.setText(R.id.basicUseEnergyValueTxt, twoList.get(index) + "");
            }
        });

        // 设置类型
        view.setLineType(EnergyUseHistoryView.LineType.ARC);

        // Data and the default selection are applied 10 ms later, after the line type is set.
        // selectedIndex 7 selects the last point, which matches the header texts.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setData(labels, dataList, twoList);
                view.selectedIndex = twoList.size() - 1; // 默认选中第几个
            }
        }, 10l);
    }


    public int scaleCount = 0;

    public final void drawScaleLabels(RelativeLayout scaleLayout, double maxValue, double minValue, double sectionValue, int offsetHeight, int bottomHeight, int count) {
        // Old labels are removed at once. New ones are added only when the posted runnable runs
        // 100 ms later, and it reads the layout's height at that moment.
        scaleLayout.removeAllViews();
        scaleLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 能画几个刻度
                scaleCount = count;

                int realHeight = scaleLayout.getHeight() - bottomHeight;
                int realHeight2 = scaleLayout.getHeight() - bottomHeight - offsetHeight;

                // count must be at least 1, because this integer division throws for 0. Example:
                // height 500, bottomHeight 40, offsetHeight 60, count 4, max 200 and min 0 give
                // realHeight 460, a 100 px step and a value step of 50.
                int drawHeightCount = realHeight2 / scaleCount;
                double drawHeightCountNumber = (maxValue - minValue) / scaleCount;

                // With maxValue 0 the loop runs once and draws a single label at the bottom
                // showing sectionValue plus minValue.
                if (maxValue == 0) {
                    scaleCount = 0;
                }

                for (int i = 0; i < scaleCount + 1; i++) {

                    TextView textView = new TextView(mContext);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white_a4d));
                    textView.setGravity(Gravity.RIGHT);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    // Continuing the example with sectionValue 0, the labels read 0, 50, 100, 150
                    // and 200. The int cast truncates, so 37.9 shows as 37.
                    double numbValue = (i * (drawHeightCountNumber)) + sectionValue + minValue;
                    String drawNumberValue = String.valueOf((int) numbValue);

                    LogUtils.info("numbValue = " + numbValue + "," + scaleCount);

                    textView.setText(drawNumberValue);

                    Rect bounds = new Rect();
                    textView.getPaint().getTextBounds(drawNumberValue, 0, drawNumberValue.length(), bounds);

                    RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each label is placed i steps above realHeight and raised by its own measured
                    // text height. In the example, label 1 gets a top margin of 360 minus that
                    // height.
                    rlParams.topMargin = realHeight - (i * drawHeightCount) - (bounds.bottom - bounds.top);
                    scaleLayout.addView(textView, rlParams);
                }
            }
        }, 100l);

    }


    /**
     * The four ratios are fixed and sum to 1.0. The average "24.2" is formatted into the HTML, and
     * Html.fromHtml passes the bluefont tag it does not know to HtmlTagHandler.
     */
    public final void bindRealUseEnergy(BaseViewHolder helper, HomePageDetail item) {
        ProjectRealUseEnergyView view = helper.getView(R.id.useEnergyView);
        view.setRatios(0.2, 0.3, 0.2, 0.3);

        helper.setText(R.id.industryValueTxt, Html.fromHtml(String.format("行业单位面积平均能耗：<bluefont  color='#FF8A91FF'>%1$s</bluefont> kgce/㎡/年", "24.2"), null, new HtmlTagHandler()));
    }

    public final void bindProjectSummary(BaseViewHolder helper, HomePageDetail item) {
    }
}
