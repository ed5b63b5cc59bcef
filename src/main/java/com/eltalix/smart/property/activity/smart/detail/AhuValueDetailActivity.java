/*
 * Shows one air-conditioning unit's live readings and lets the user start or stop it, change its
 * work mode and edit two setpoints. Each call to onDetailLoaded rewrites the header, status, error
 * icon, editable fields and radio selection. It then rebuilds detailItems and pushes either its
 * first six entries or all of them into the three-column grid adapter, depending on collapsed.
 * User actions go out through sendItemCommand: the switch passes through a confirmation dialog,
 * the mode radios send only on a real press, and the two setpoints are validated and sent when the
 * soft keyboard hides. The keyboardShown and switchConfirming flags carry state between these
 * listeners and the reload path.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.ahu.AhuDetailModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;

import app.adapter.AhuDetailAdapter;
import app.annotation.Order;
import app.ui.state.RefreshCallback;
import app.ui.widget.DecimalInputFilter;
import app.ui.widget.GradientTextSpan;
import app.util.LogUtils;
import app.util.NumberUtils;
import app.util.ToastUtil;
import app.util.picker.DateUtils;
import app.util.picker.SpanSizeProvider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.util.KeyBoardShowListener;

/**
 * 空调器详情
 */
@Order(R.layout.activity_ahu_detail_layout)
public class AhuValueDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener{

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.equipmentMainNameTxt)
    public TextView equipmentMainNameTxt;
    @BindView(R.id.statusMainTitleTxt)
    public TextView statusMainTitleTxt;
    @BindView(R.id.refreshDataTimeTxt)
    public TextView refreshDataTimeTxt;
    @BindView(R.id.equipmentNameTxt)
    public TextView equipmentNameTxt;
    @BindView(R.id.locationTxt)
    public TextView locationTxt;
    @BindView(R.id.statusTitleTxt)
    public TextView statusTitleTxt;
    @BindView(R.id.switchImg)
    public ImageView switchImg;

    @BindView(R.id.layout)
    public RelativeLayout layout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Editable return-air temperature setpoint (S-T), sent when the keyboard hides and the value
     * is accepted.
     */
    @BindView(R.id.backWindTempValueTxt)
    public EditText backWindTempValueTxt;
    /**
     * Editable minimum fresh-air ratio (MFA-R), sent when the keyboard hides and the text has
     * changed.
     */
    @BindView(R.id.newWindUnitValueText)
    public EditText newWindUnitValueText;

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.heatingRadio)
    public DrawableCenterRadioButton heatingRadio;
    @BindView(R.id.makeWindRadio)
    public DrawableCenterRadioButton makeWindRadio;
    @BindView(R.id.makeCoolRadio)
    public DrawableCenterRadioButton makeCoolRadio;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.operationLayout)
    public RelativeLayout operationLayout;
    @BindView(R.id.operationTxt)
    public TextView operationTxt;
    @BindView(R.id.arrowImg)
    public ImageView arrowImg;

    /**
     * Full list of readings, rebuilt on every load. The adapter holds a copy of either all of it
     * or its first six entries, but both lists share the same row objects.
     */
    public List<MultiItemEntity> detailItems;
    /**
     * Suffixes for temperature and percentage values in the grid, read once from resources before
     * the content is built.
     */
    public String temperatureUnit,percentUnit;

    public AhuDetailAdapter adapter;

    /**
     * True while the soft keyboard is up. onDetailLoaded checks it so a reload does not overwrite
     * a setpoint the user is typing.
     */
    public boolean keyboardShown;
    /**
     * Scroll distance over which the large card header fades out, measured after layout in
     * initListeners. For a top margin of 40 and a text height of 20, it becomes 60.
     */
    public float titleFadeDistance = 0;

    /**
     * Whether the grid shows only the first six readings. It starts collapsed and is flipped by
     * the operation row.
     */
    public boolean collapsed = true;

    /**
     * Set while the start/stop confirmation is pending. While it is true, each reload rebroadcasts
     * the confirmation text.
     */
    public boolean switchConfirming = false;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        detailItems = new ArrayList<>();
        temperatureUnit = getResources().getString(R.string.temperature_unit);
        percentUnit =getResources().getString(R.string.percent_unit);
        // Starts with an empty list; rows are filled in by onDetailLoaded and by the expand
        // toggle.
        adapter = new AhuDetailAdapter(new ArrayList<>());
    }

    @Override
    public void onDetailLoaded() {
        super.onDetailLoaded();


        // Without a model, every view keeps what the previous load put there.
        if(detailModel == null ){
            return;
        }


        // Stamps the header with the current time as the moment of this refresh.
        refreshDataTimeTxt.setText(DateUtils.formatNow(DateUtils.FORMAT_TIME));
        equipmentMainNameTxt.setText(detailModel.getDeviceName());
        equipmentNameTxt.setText(detailModel.getDeviceName());

        locationTxt .setText(detailModel.getFloorName() + " " + detailModel.getSpaceName());

        // S-S is the start/stop item; its value drives both the status display and the
        // confirmation text.
        final SmartHardEquipmentDetailModel.DeviceItemsBean startStopDetailModel = detailModel.getDetailModelByFunction("S-S");

        if(startStopDetailModel != null){
            // Any value except "0", including null, is shown as running.
            updateRunStatus(!"0".equals(startStopDetailModel.getValue()));

            // While the dialog from toggleRunStatus is open, each reload sends a broadcast with
            // the confirmation text for the current state: "1" yields the stop text, anything else
            // the start text.
            if(switchConfirming ){
                Intent intent = new Intent( "back_to_map_project");
                Bundle bundle = new Bundle();

                bundle.putString("string_key","1".equals(startStopDetailModel.getValue()) ? getResources().getString(R.string.confirm_stop_ahu) : getResources().getString(R.string.confirm_start_ahu));

                intent.putExtras(bundle);
                sendBroadcast(intent);
            }


        }


        final SmartHardEquipmentDetailModel.DeviceItemsBean windFanStatusDetailModel = detailModel.getDetailModelByFunction("SF-F");
        final SmartHardEquipmentDetailModel.DeviceItemsBean filterStatusDetailModel = detailModel.getDetailModelByFunction("FILT-S");

        // If either the fan status or the filter status equals "1", the error icon goes to the
        // right of the name. Otherwise any earlier icon is cleared.
        if((windFanStatusDetailModel != null && "1".equals(windFanStatusDetailModel.getValue())) || (filterStatusDetailModel != null && "1".equals(filterStatusDetailModel.getValue()))  ){
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_machine_error);
            equipmentNameTxt.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }else{
            equipmentNameTxt.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }


        /************** 回风温度设定值 **************************/

        final SmartHardEquipmentDetailModel.DeviceItemsBean backWindTemperatureModel = detailModel.getDetailModelByFunction("S-T");

        /************** 最小新风比设定值 **************************/

        final SmartHardEquipmentDetailModel.DeviceItemsBean newWindTemperatureModel = detailModel.getDetailModelByFunction("MFA-R");

        //当不是编辑状态赋值
        if(backWindTemperatureModel != null && !keyboardShown){
            backWindTempValueTxt.setText(backWindTemperatureModel.getValue());
        }

        //当不是编辑状态赋值
        if(newWindTemperatureModel != null && !keyboardShown){
            newWindUnitValueText.setText(newWindTemperatureModel.getValue());
        }

        /*******************************RecyclerView数据填充******************************************/

        detailItems.clear();

        // The list is rebuilt from scratch in a fixed order, and each reading is added only when
        // its function code is present. When earlier codes are missing, later rows move up, which
        // changes which six rows the collapsed view shows.
        final SmartHardEquipmentDetailModel.DeviceItemsBean returnAirTemperatureModel = detailModel.getDetailModelByFunction("RA-T");
        if(returnAirTemperatureModel != null){
            detailItems.add(new AhuDetailModel(0,1,true,returnAirTemperatureModel.getItemName(), returnAirTemperatureModel.getValue()));
        }
        final SmartHardEquipmentDetailModel.DeviceItemsBean returnAirHumidityModel = detailModel.getDetailModelByFunction("RA-H");
        if(returnAirHumidityModel != null){
            // Humidity goes through NumberUtils.toOneDecimal before the percent suffix is added.
            detailItems.add(new AhuDetailModel(1,1,true,returnAirHumidityModel.getItemName(), NumberUtils.toOneDecimal(returnAirHumidityModel.getValue()) + percentUnit ));
        }


        final SmartHardEquipmentDetailModel.DeviceItemsBean waterDoorDegree = detailModel.getDetailModelByFunction("C/HV-B");
        if(waterDoorDegree != null){
            detailItems.add(new AhuDetailModel(1,1,true,"水阀开度", waterDoorDegree.getValue() + percentUnit ));
        }
        final SmartHardEquipmentDetailModel.DeviceItemsBean standHaldAutoModel = detailModel.getDetailModelByFunction("MODE");
        if(standHaldAutoModel != null){
            // Value "0" reads as manual and any other value as automatic.
            detailItems.add(new AhuDetailModel(1,1, !collapsed,"手自动模式", ("0".equals(standHaldAutoModel.getValue()) ? "手动" : "自动") ));
        }
        final SmartHardEquipmentDetailModel.DeviceItemsBean newWindDoorDegree = detailModel.getDetailModelByFunction("AOAD-B");
        if(newWindDoorDegree != null){
            detailItems.add(new AhuDetailModel(1,1,!collapsed,"新风阀开度", newWindDoorDegree.getValue() + percentUnit ));
        }



        /*********************************工作模式相关********************************/
        final SmartHardEquipmentDetailModel.DeviceItemsBean workModeModel = detailModel.getDetailModelByFunction("LR-M");

        // "0" selects cooling, "1" heating and any other value ventilation. setChecked here fires
        // the RadioGroup listener, but that listener ignores it because the button is not pressed,
        // so no command is sent.
        if(workModeModel != null){

            String workModeName;
            if("0".equals(workModeModel.getValue())){
                workModeName = getResources().getString(R.string.refrigeration);
                makeCoolRadio.setChecked(true);
                selectWorkMode(0);
            }else if("1".equals(workModeModel.getValue())){
                heatingRadio.setChecked(true);
                selectWorkMode(1);
                workModeName = getResources().getString(R.string.heating);
            }else{
                makeWindRadio.setChecked(true);
                selectWorkMode(2);
                workModeName = getResources().getString(R.string.ventilate);
            }
            detailItems.add(new AhuDetailModel(1,1,!collapsed,"工作模式", workModeName));
        }

        final SmartHardEquipmentDetailModel.DeviceItemsBean newWindGate = detailModel.getDetailModelByFunction("FRV-R");
        if(newWindGate != null){
            detailItems.add(new AhuDetailModel(1,1,!collapsed,"新风阀设定比例", newWindGate.getValue() + percentUnit ));
        }
        // S-T is read again here so the setpoint also appears as a grid row with the temperature
        // suffix.
        final SmartHardEquipmentDetailModel.DeviceItemsBean backWindTemperatureSetModel = detailModel.getDetailModelByFunction("S-T");
        if(backWindTemperatureSetModel != null){
            detailItems.add(new AhuDetailModel(1,1,!collapsed,"回风温度设定值", backWindTemperatureSetModel.getValue() + temperatureUnit ));
        }
        final SmartHardEquipmentDetailModel.DeviceItemsBean newWindTemperatureDetailModel = detailModel.getDetailModelByFunction("FA-T");
        if(newWindTemperatureDetailModel != null){
            detailItems.add(new AhuDetailModel(1,1,!collapsed,newWindTemperatureDetailModel.getItemName(), NumberUtils.toOneDecimal(newWindTemperatureDetailModel.getValue()) + temperatureUnit ));
        }

        final SmartHardEquipmentDetailModel.DeviceItemsBean supplyAirHumidity = detailModel.getDetailModelByFunction("SA-H");
        if(supplyAirHumidity != null){
            detailItems.add(new AhuDetailModel(1,1,false,supplyAirHumidity.getItemName(), NumberUtils.toOneDecimal(supplyAirHumidity.getValue()) + "%" ));
        }

        // The adapter's list is emptied and refilled in place rather than replaced.
        adapter.getData().clear();

        // Collapsed shows at most six rows: ten readings give the first six, four readings give
        // all four. Copying into tempList leaves detailItems itself untouched.
        if(collapsed){
            List<MultiItemEntity> tempList = new ArrayList<>();
            tempList.addAll(detailItems);
            if(tempList.size() >= 6){
                adapter.getData().addAll(tempList.subList(0,6));
            }else{
                adapter.getData().addAll(tempList.subList(0,tempList.size()));
            }

        }else{
            adapter.getData().addAll(detailItems);
        }


        // One full refresh after the rebuild, since rows may have been added, removed or
        // reordered.
        adapter.notifyDataSetChanged();
    }

    /**
     * Drives both the card and the compact header from one flag. Both get the same start or stop
     * text, the switch image changes, both titles get the gradient highlight state, and a power on
     * or off icon goes left of the header title.
     */
    public final void updateRunStatus(boolean runSuccess) {

        statusMainTitleTxt.setText( (runSuccess ?  getResources().getString(R.string.ahu_run_start) : getResources().getString(R.string.ahu_run_stop)));
        statusTitleTxt .setText( (runSuccess ?  getResources().getString(R.string.ahu_run_start) : getResources().getString(R.string.ahu_run_stop)));

        switchImg.setBackgroundResource(runSuccess ? R.mipmap.icon_hua_start : R.mipmap.icon_hua_stop);

        setTextHighlighted(statusTitleTxt , runSuccess);
        setTextHighlighted(statusMainTitleTxt , runSuccess);

        Drawable drawable = getResources().getDrawable( runSuccess ? R.mipmap.icon_ahu_data_power : R.mipmap.icon_ahu_data_power_off);
        statusMainTitleTxt.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

    }

    /**
     * 选择工作模式
     * @param selectIndex
     */
    public final void selectWorkMode(int selectIndex){
        // Index 0 highlights cooling, 1 heating and any other value ventilation, matching the LR-M
        // values "0", "1" and "2". The ventilation highlight changes nothing, because
        // setTextHighlighted skips that button.
        if(selectIndex == 0){
            setTextHighlighted(heatingRadio , false);
            setTextHighlighted(makeCoolRadio , true);
            setTextHighlighted(makeWindRadio , false);
        }else if(selectIndex == 1){
            setTextHighlighted(heatingRadio , true);
            setTextHighlighted(makeCoolRadio , false);
            setTextHighlighted(makeWindRadio , false);
        }else{
            setTextHighlighted(heatingRadio , false);
            setTextHighlighted(makeCoolRadio , false);
            setTextHighlighted(makeWindRadio , true);
        }
    }

    public final void setTextHighlighted(TextView textView,boolean highlighted){

        // The ventilation button is excluded: calls with it return at once, and its text keeps
        // whatever styling it already has.
        if(textView == makeWindRadio){
            return;
        }

        // The current text is rewrapped in a fresh SpannableString, so spans from an earlier call
        // are dropped and only the new one applies.
        SpannableString spannableString = new SpannableString(textView.getText().toString());

        // Highlighted text gets GradientTextSpan(2) and plain text GradientTextSpan(0); either
        // span covers the whole string.
        GradientTextSpan span = highlighted?new GradientTextSpan(2):new GradientTextSpan(0);

        spannableString.setSpan(span,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

    }

    public void toggleRunStatus(){
        // Nothing happens when the model has no S-S item. detailModel itself must be non-null,
        // which onClick checks first.
        if(detailModel.getDetailModelByFunction("S-S") == null){
            return;
        }
        // The flag is raised before the dialog opens, so reloads that arrive meanwhile rebroadcast
        // the prompt; both callbacks lower it again.
        switchConfirming = true;
        showDefaultConfirmDialog(  "1".equals(detailModel.getDetailModelByFunction("S-S").getValue()) ? getResources().getString(R.string.confirm_stop_ahu) : getResources().getString(R.string.confirm_start_ahu),new RefreshCallback() {

            @Override
            public void onRefresh() {
                // This callback only lowers the flag and sends nothing.
                switchConfirming = false;
            }

            @Override
            public void onLoadMore() {
                switchConfirming = false;
                // The S-S item is looked up again here, so the value flipped is the one in the
                // model when the callback runs, not when the dialog opened: "1" sends "0",
                // anything else sends "1".
                final SmartHardEquipmentDetailModel.DeviceItemsBean startStopDetailModel = detailModel.getDetailModelByFunction("S-S");
                // The item is stamped with the equipment's device id before sendItemCommand uses
                // it.
                startStopDetailModel.setDeviceItemId(equipment.getDeviceId());
                sendItemCommand(startStopDetailModel,"1".equals(startStopDetailModel.getValue()) ? "0" : "1");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.operationLayout:

                // With no readings the toggle is ignored, and collapsed keeps its value.
                if(detailItems.size() <= 0){
                    return;
                }

                collapsed = !collapsed;
                // The arrow sits at 0 degrees when collapsed and 180 when expanded; the label
                // switches between the look-all and pack-up texts.
                arrowImg.setRotation(collapsed ? 0 : 180);

                operationTxt.setText(collapsed ?  getResources().getString(R.string.look_all) : getResources().getString(R.string.pack_up));

                adapter.getData().clear();

                List<MultiItemEntity> tempList = new ArrayList<>();
                // Expanded: every row shows its bottom line except the last. With eight rows,
                // indexes 0 to 6 show it and index 7 does not.
                if(!collapsed){
                    tempList.addAll(detailItems);
                    int i = 0;
                    for( ; i < tempList.size();i++){
                        if( i == tempList.size() - 1){
                            ((AhuDetailModel)tempList.get(tempList.size() - 1)).setShowBottomLine(false);
                        }else{
                            ((AhuDetailModel)tempList.get(i)).setShowBottomLine(true);
                        }
                    }
                }else{
                    // Collapsed: the first six rows, with the bottom line hidden from index 3 on,
                    // so only indexes 0, 1 and 2 keep it. tempList holds the same objects as
                    // detailItems, so these flags stay on them until the next load rebuilds the
                    // list.
                    tempList.addAll(detailItems.subList(0,Math.min(6, detailItems.size())));
                    for(int i = 3;i < tempList.size();i++){
                        ((AhuDetailModel)tempList.get(i)).setShowBottomLine(false);
                    }
                }
                // Logs the rows about to be shown as JSON through Gson.
                LogUtils.info("tempList == " + new Gson().toJson(tempList));
                adapter.getData().addAll(tempList);

                adapter.notifyDataSetChanged();

                break;
            case R.id.statusMainTitleTxt:
            case R.id.switchImg:

                // toggleRunStatus dereferences detailModel, so a tap before any load does nothing.
                if(detailModel == null){
                    return;
                }

                toggleRunStatus();
                break;
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // After the base class handles the error state, the detail is requested again.
        loadDetail();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // The measurement runs 100 ms later to give the name view time to be laid out. Until then
        // titleFadeDistance stays 0.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) equipmentNameTxt.getLayoutParams();
                TextPaint paint = equipmentNameTxt.getPaint();
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Ascent is negative, so descent minus ascent is the full line height: an ascent
                // of -16 and a descent of 4 give 20.
                float textHeight = fm.descent - fm.ascent;
                LogUtils.info("NestedScrollView = " + layoutParams.topMargin + "," + textHeight);
                titleFadeDistance = layoutParams.topMargin + textHeight;
            }
        },100);

        ivBack.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha falls linearly from 1 at the top to 0 at titleFadeDistance. With a
                // distance of 60, scrollY 30 gives 0.5, and scrollY 90 gives -0.5, which is
                // clamped to 0.
                float textAlpha = (titleFadeDistance - scrollY) / titleFadeDistance;
                LogUtils.info("NestedScrollView = " + scrollY + "," + oldScrollY + ","+textAlpha);

                if(textAlpha <= 0){
                    textAlpha = 0f;
                }

                // The card views fade with alpha while the compact header title and status use 1
                // minus alpha, so the two always sum to 1.
                equipmentNameTxt.setAlpha(textAlpha);
                locationTxt.setAlpha(textAlpha);
                statusTitleTxt.setAlpha(textAlpha);
                switchImg.setAlpha(textAlpha);

                equipmentMainNameTxt.setAlpha(1 - textAlpha);
                statusMainTitleTxt.setAlpha(1 - textAlpha);

            }
        });
        operationLayout.setOnClickListener(this);

        // Both setpoint fields are limited by DecimalInputFilter, which replaces any filters set
        // in the layout.
        backWindTempValueTxt.setFilters(new InputFilter[]{new DecimalInputFilter()});
        newWindUnitValueText.setFilters(new InputFilter[]{new DecimalInputFilter()});

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectId) {

                View radioButton = radioGroup.findViewById(selectId);
                // isPressed separates a user tap from the setChecked calls in onDetailLoaded, so
                // only a tap sends a work-mode command.
                if (radioButton != null && radioButton.isPressed()) {

                    if(detailModel == null ){
                        return;
                    }

                    final SmartHardEquipmentDetailModel.DeviceItemsBean workModeModel = detailModel.getDetailModelByFunction("LR-M");

                    if(workModeModel ==  null){
                        return;
                    }

                    // The mode item is stamped with the equipment's device id before sending.
                    workModeModel.setDeviceItemId(equipment.getDeviceId());

                    switch (selectId){
                        // Each case highlights the chosen button and sends its LR-M value: heating
                        // "1", ventilation "2", cooling "0".
                        case R.id.heatingRadio://制热
                            selectWorkMode(1);
                            setTextHighlighted(heatingRadio , true);
                            setTextHighlighted(makeCoolRadio , false);
                            setTextHighlighted(makeWindRadio , false);


                            sendItemCommand(workModeModel,"1");
                            break;
                        case R.id.makeWindRadio://送风
                            selectWorkMode(2);
                            setTextHighlighted(heatingRadio , false);
                            setTextHighlighted(makeCoolRadio , false);
                            setTextHighlighted(makeWindRadio , true);

                            sendItemCommand(workModeModel,"2");
                            break;
                        case R.id.makeCoolRadio://制冷
                            selectWorkMode(0);
                            setTextHighlighted(heatingRadio , false);
                            setTextHighlighted(makeCoolRadio , true);
                            setTextHighlighted(makeWindRadio , false);

                            sendItemCommand(workModeModel,"0");
                            break;
                    }
                }
            }

        });

        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(this);
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean show) {
                // Recorded first, so onDetailLoaded stops or resumes overwriting the fields right
                // away.
                keyboardShown = show;

                //输入框失去焦点
                if(!show){
                    // Clearing focus when the keyboard hides ends editing in both fields before
                    // their values are checked below.
                    backWindTempValueTxt.clearFocus();
                    newWindUnitValueText.clearFocus();
                }
                // Each call puts the cursor at the length of the trimmed text, which is the end
                // unless the text has surrounding spaces.
                if(backWindTempValueTxt.isFocusable()) {
                    //将光标移至文字末尾
                    backWindTempValueTxt.setSelection(backWindTempValueTxt.getText().toString().trim().length());
                }
                if(newWindUnitValueText.isFocusable()){
                    newWindUnitValueText.setSelection(newWindUnitValueText.getText().toString().trim().length());
                }
                LogUtils.info("onVisibilityChanged == " + show);
                if(!show) {

                    if(detailModel == null ){
                        return;
                    }

                    final SmartHardEquipmentDetailModel.DeviceItemsBean backWindTemperatureModel = detailModel.getDetailModelByFunction("S-T");
                    final SmartHardEquipmentDetailModel.DeviceItemsBean newWindTemperatureModel = detailModel.getDetailModelByFunction("MFA-R");

                    if(backWindTemperatureModel != null) {
                        backWindTemperatureModel.setDeviceItemId(equipment.getDeviceId());
                        // A value is sent only if the trimmed text is non-empty and differs from
                        // the model's value as a string. With a stored "26", typing "26" sends
                        // nothing, while "26.0" is sent.
                        if(!TextUtils.isEmpty(backWindTempValueTxt.getText().toString().trim()) && !backWindTempValueTxt.getText().toString().trim().equals("" + backWindTemperatureModel.getValue())){
                            // The range check uses the parsed value, so 17.9 and 30.1 are
                            // rejected. The raw text is what gets sent.
                            double temperature = Double.parseDouble(backWindTempValueTxt.getText().toString());
                            if(temperature < 18 || temperature > 30){
                                // The field falls back to the stored value, and the return also
                                // skips the minimum fresh-air ratio handling below.
                                backWindTempValueTxt.setText(""+backWindTemperatureModel.getValue());
                                ToastUtil.makeText(AhuValueDetailActivity.this, getResources().getString(R.string.please_right_temperature)).show();
                                return;
                            }
                            sendItemCommand(backWindTemperatureModel,backWindTempValueTxt.getText().toString().trim());
                        }else if(TextUtils.isEmpty(backWindTempValueTxt.getText().toString())){
                            ToastUtil.makeText(AhuValueDetailActivity.this, getResources().getString(R.string.please_input_temperature)).show();
                        }
                    }
                    // The minimum fresh-air ratio has no range check: any non-empty trimmed text
                    // that differs from the stored value is sent as is.
                    if(newWindTemperatureModel != null) {
                        newWindTemperatureModel.setDeviceItemId(equipment.getDeviceId());
                        if(TextUtils.isEmpty(newWindUnitValueText.getText().toString().trim()) || newWindUnitValueText.getText().toString().trim().equals("" + newWindTemperatureModel.getValue())) {
                            // Only a truly empty field raises the prompt; an unchanged or
                            // spaces-only value is left alone.
                            if(TextUtils.isEmpty(newWindUnitValueText.getText().toString())) {
                                ToastUtil.makeText(AhuValueDetailActivity.this, getResources().getString(R.string.please_input_min_new_wind_percent)).show();
                            }
                        }else{
                            sendItemCommand(newWindTemperatureModel,newWindUnitValueText.getText().toString().trim());
                        }
                    }
                }
            }
        },this,false);

        // The switch image and the compact status title both reach toggleRunStatus through
        // onClick.
        switchImg.setOnClickListener(this);
        statusMainTitleTxt.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        // Three columns, with each row's width taken from its own span size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every item in the adapter must implement SpanSizeProvider, or this cast fails
                // during layout.
                return ((SpanSizeProvider) adapter.getData().get(position)).getSpanSize();
            }
        });

        // Heating starts highlighted until a load applies the device's actual mode.
        setTextHighlighted(heatingRadio, true);

        // Requests the device detail once the grid and adapter are wired up.
        loadDetail();
    }
}
