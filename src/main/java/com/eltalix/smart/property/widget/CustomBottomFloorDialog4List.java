/*
 * Bottom-sheet dialog with two linked wheel pickers: the first lists projects, and the second
 * lists the buildings of the chosen project. onCreate reads projects.get(0), so setProjects needs
 * a non-empty list before the dialog is shown. Scrolling the project wheel swaps in a new
 * BuildingAdapter and resets the building selection. The submit button sends the project wheel's
 * current item and selectedBuildingIndex to the FloorSelectListener, then dismisses the dialog.
 */
package com.eltalix.smart.property.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.project.AllProjectModel;

import app.util.ScreenUtils;
import app.util.LogUtils;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.google.gson.Gson;

import java.util.List;

public class CustomBottomFloorDialog4List<T> extends Dialog {
    public Context context;
    public FloorSelectListener selectListener;
    public BuildingAdapter buildingAdapter;
    public List<AllProjectModel> projects;
    
    /**
     * -1 means the shown project has no buildings; any other value is a position in the building
     * wheel.
     */
    public int selectedBuildingIndex = -1;
    
    public CustomBottomFloorDialog4List(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
    }
    
    
    /**
     * 设置Dialog属性
     */
    public final void configureWindow() {
        // Called from onCreate after setContentView, so the window exists. It pins the dialog to
        // the bottom at full width and 350 dp height.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ios_bottom_dialog);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.dpToPx(350);
        window.setAttributes(lp);
    }
    
    public void setProjects(List<AllProjectModel> projects) {
        this.projects = projects;
    }
    
    public void setSelectListener(FloorSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.custom_button_floor_dialog, null);
        setContentView(view);
        ImageButton closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submitBtn = view.findViewById(R.id.submitBtn);
    
        WheelView wheelView = view.findViewById(R.id.wheelview);
        WheelView whee2lview = view.findViewById(R.id.whee2lview);
        
        // This lambda replaces the anonymous listener set above, and has the same effect.
        closeBtn.setOnClickListener((v) -> {
            dismiss();
        });
        
        TextView cb_title = view.findViewById(R.id.cb_title);
        // Both wheels share spacing and text size; the colors and dividers below are set on each
        // wheel separately.
        whee2lview.setLineSpacingMultiplier(2.5f);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setTextSize(16);
        whee2lview.setTextSize(16);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.gray_888888));
        wheelView.setDividerColor(getContext().getResources().getColor(R.color.all_line_color));
        wheelView.setDividerWidth(ScreenUtils.dpToPx(0.5f));
    
        whee2lview.setCyclic(false);
        whee2lview.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        whee2lview.setTextColorOut(getContext().getResources().getColor(R.color.gray_888888));
        whee2lview.setDividerColor(getContext().getResources().getColor(R.color.all_line_color));
        whee2lview.setDividerWidth(ScreenUtils.dpToPx(0.5f));
        
        cb_title.setVisibility(View.VISIBLE);
        configureWindow();
    
        // The wheel starts on project 0, so only that project's buildings decide the initial
        // selection.
        if ((projects.get(0).getBuildingVoList() != null) && (projects.get(0).getBuildingVoList().size() > 0)) {
            selectedBuildingIndex = 0;
        }
        buildingAdapter = new BuildingAdapter(projects.get(0).getBuildingVoList());
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is the project position. The building wheel goes back to its first item,
                // and selectedBuildingIndex becomes 0, or -1 when the new project has no
                // buildings; BuildingAdapter counts a null list as empty.
                LogUtils.info("whee2lview == " + index + "," + new Gson().toJson(projects.get(index).getBuildingVoList()));
                buildingAdapter = new BuildingAdapter(projects.get(index).getBuildingVoList());
                whee2lview.setAdapter(buildingAdapter);
                whee2lview.setCurrentItem(0);
                selectedBuildingIndex = buildingAdapter.getItemsCount() > 0 ? 0 : -1;
            }
        });
        whee2lview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedBuildingIndex = index;
            }
        });
        // The adapters are set after the listeners are attached.
        whee2lview.setAdapter(buildingAdapter);
        wheelView.setAdapter(new ProjectAdapter());
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
    
                if (selectListener != null) {
                    // Sends the project wheel's live current item together with the tracked
                    // building index, which may be -1.
                    selectListener.onFloorSelected(wheelView.getCurrentItem(), selectedBuildingIndex);
                }
    
                dismiss();
            }
        });
    }

    

    /**
     * Wheel adapter over one project's buildings. getItemsCount() returns the item count.
     */
    public class BuildingAdapter implements WheelAdapter<AllProjectModel.BuildingVoListBean> {
        public List<AllProjectModel.BuildingVoListBean> buildings;
    
        public BuildingAdapter(List<AllProjectModel.BuildingVoListBean> buildings) {
            this.buildings = buildings;
        }
    
        // 条目数量
        @Override
        public int getItemsCount() {
            // A null list counts as zero items, so a project without a building list shows an
            // empty wheel instead of failing.
            if (buildings == null) return 0;
            return buildings.size();
        }
    
        @Override
        public AllProjectModel.BuildingVoListBean getItem(int index) {
            return buildings.get(index);
        }
    
    }
    
    /**
     * Reads the dialog's projects field on each call, so it always reflects the list held at that
     * moment.
     */
    public class ProjectAdapter implements WheelAdapter<AllProjectModel> {
    
        public ProjectAdapter() {
    
        }
    
        // 条目数量
        @Override
        public int getItemsCount() {
            return projects.size();
        }
    
        @Override
        public AllProjectModel getItem(int index) {
            return projects.get(index);
        }
    
    }
    
    
    public interface FloorSelectListener {
        /**
         * index is the project position; buildingIndex is the building position, or -1 when there
         * is none.
         */
        void onFloorSelected(int index, int buildingIndex);
    }
}
