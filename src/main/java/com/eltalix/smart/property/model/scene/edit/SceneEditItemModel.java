/*
 * A list item for the scene edit screen, reported as item type 1. It carries the scene type, the
 * default ConfigBean equipment and the device beans for the item. Its list getters return a new
 * empty list, which is not stored, when the field is unset. EquipmentDetailModel keeps an int item
 * type and turns it back into a device type code.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.smart.property.enums.SceneTypeEnum;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneEditItemModel extends BaseSceneEditModel {


    public List<SceneEditHeadModel.ConfigBean> sceneDefaultEquipment;

    public List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans;
    /**
     * 场景类型
     */
    public SceneTypeEnum sceneTypeEnum;

    public List<SceneAddItemModel.DeviceItemsBean> getDeviceItemsBeans() {
        if (deviceItemsBeans == null) {
            return new ArrayList<>();
        }
        return deviceItemsBeans;
    }

    public List<SceneEditHeadModel.ConfigBean> getSceneDefaultEquipment() {
        if (sceneDefaultEquipment == null) {
            return new ArrayList<>();
        }
        return sceneDefaultEquipment;
    }

    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }

    public void setDeviceItemsBeans(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans) {
        this.deviceItemsBeans = deviceItemsBeans;
    }

    public void setSceneDefaultEquipment(List<SceneEditHeadModel.ConfigBean> sceneDefaultEquipment) {
        this.sceneDefaultEquipment = sceneDefaultEquipment;
    }

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

    /**
     * Differs from the item type 0 of SceneAddModel and SceneEditHeadModel.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public static class EquipmentDetailModel extends BaseModel implements MultiItemEntity {

        public String equipmentType;
        /**
         * Starts at -1, so getItemType returns -1 until setType is called.
         */
        public int type = -1;

        /**
         * Reverse of ConfigBean.getItemType: 4 gives "kg", 10 "kt", 11 "tyy" and 12 "cl", while -1
         * and any other value give "kg". Only type is read here; the equipmentType field is not
         * used.
         */
        public String getEquipmentType(){
            if (type== 4){
                return  "kg";
            }else if (type== 10){
                return  "kt";
            }else if (type== 11){
                return  "tyy";
            }else if (type== 12){
                return  "cl";
            }
            return "kg";
        }

        @Override
        public int getItemType() {
            return type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
    
}
