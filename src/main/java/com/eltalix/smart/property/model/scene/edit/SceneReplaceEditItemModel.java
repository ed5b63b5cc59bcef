/*
 * Body row paired with the SceneReplaceEditHeadModel header, holding the device list from a
 * SmartHardEquipmentModel and reporting item type 1.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneReplaceEditItemModel extends BaseModel implements MultiItemEntity {

    public List<SmartHardEquipmentModel.ListBean> deviceList;

    public SceneReplaceEditItemModel() {
    }

    public static SceneReplaceEditItemModel getInstance(SmartHardEquipmentModel nextReq){
        SceneReplaceEditItemModel itemModel = new SceneReplaceEditItemModel();
        // Keeps the list that getList returns, with no copy made here.
        itemModel.setDeviceList(nextReq.getList());
        return itemModel;
    }

    public List<SmartHardEquipmentModel.ListBean> getDeviceList() {
        // A null list reads as a fresh empty list that is not stored.
        return deviceList == null ? new ArrayList<>() : deviceList;
    }

    public void setDeviceList(List<SmartHardEquipmentModel.ListBean> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
