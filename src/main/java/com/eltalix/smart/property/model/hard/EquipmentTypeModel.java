/*
 * Pairs a display name with a type code for each equipment kind, read from the app's string
 * resources.
 */
package com.eltalix.smart.property.model.hard;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.app.App;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class EquipmentTypeModel extends BaseModel {
    public String name;
    public String type;

    public EquipmentTypeModel(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Builds a new list on each call by pairing the equipment_name and equipment_type entries at
     * the same index. The loop runs over the name array, so the type array must be at least as
     * long or the lookup throws ArrayIndexOutOfBoundsException, and the App instance must already
     * exist.
     */
    public static List<EquipmentTypeModel> getAllEquipmentTypeList() {
        List<EquipmentTypeModel> list = new ArrayList<>();
        String[] equipmentName = App.getInstance().getResources().getStringArray(R.array.equipment_name);
        String[] equipmentType = App.getInstance().getResources().getStringArray(R.array.equipment_type);
        for (int num = 0; num < equipmentName.length; num++) {
            list.add(new EquipmentTypeModel(equipmentName[num], equipmentType[num]));
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
