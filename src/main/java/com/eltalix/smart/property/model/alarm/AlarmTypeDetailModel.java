/*
 * Builds selectable alarm-type entries from app resources. getArithmeticList pairs each entry of
 * the name and value string arrays with an icon by index and yields one checked model per name.
 */
package com.eltalix.smart.property.model.alarm;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.app.App;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AlarmTypeDetailModel extends BaseModel {

    public String name;
    public String value;
    public int  bg;
    /**
     * Defaults to true, so every entry from getArithmeticList starts out checked.
     */
    public boolean isChecked = true;

    /**
     * The loop runs once per name and uses the same index for the value array and the three icons.
     * The value array therefore needs at least as many entries as the name array, and more than
     * three names throws ArrayIndexOutOfBoundsException. For example, three names give three
     * models, with icons in the order listed.
     */
    public static List<AlarmTypeDetailModel> getArithmeticList() {

        String[] mType = App.getInstance().getResources().getStringArray(R.array.arithmetic_array_name);
        String[] mTypeValue = App.getInstance().getResources().getStringArray(R.array.arithmetic_array_value);

        int[] mTypeBgId = {R.drawable.ic_icon_svg_slack,R.drawable.ic_icon_svg_high_temp,R.drawable.ic_icon_svg_people_flow};

        List<AlarmTypeDetailModel> mTypeDetail = new ArrayList<>();

        for (int i = 0; i < mType.length; i++) {

            AlarmTypeDetailModel alarmTypeDetailModel = new AlarmTypeDetailModel(mType[i], mTypeValue[i], mTypeBgId[i]);
            mTypeDetail.add(alarmTypeDetailModel);
        }
        return mTypeDetail;
    }

    public AlarmTypeDetailModel(String name, String value, int bg) {
        this.name = name;
        this.value = value;
        this.bg = bg;
    }

    public int getBg() {
        return bg;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
