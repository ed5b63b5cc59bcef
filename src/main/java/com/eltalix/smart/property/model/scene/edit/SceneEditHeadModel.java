/*
 * Holds one scene being edited: its header fields, the raw task and config lists, and a working
 * list of devices, each with its own sub-items. setRefreshDeviceItems fills that working list from
 * SceneAddItemModel device beans. getCustomConfig turns the list into ConfigBean entries, and
 * modifyCustomSceneOriginalData writes edited ConfigBean values back into one device's sub-items,
 * matching on tuyaCode. ConfigBean and DeviceDetailItemModel map device type codes to the item
 * types 4, 10, 11 and 12, which EquipmentDetailModel in SceneEditItemModel maps back. The
 * top-level list getters other than getSpaceModelList return a fresh empty list when the field is
 * null, without storing it.
 */
package com.eltalix.smart.property.model.scene.edit;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class SceneEditHeadModel extends BaseSceneEditModel {



    /**
     * An int, unlike the String id of SceneAddRequestModel.
     */
    public int id;
    public String name;
    public String source;
    public List<TaskModel> tasks;
    public Object remark;
    public  String  status;
    public String  type;
    /**
     * A boxed Long that stays null until set, so unboxing it without a check can throw.
     */
    public Long    spaceId;
    /**
     * Kept apart from the list getCustomConfig builds; that method reads deviceItems and never
     * reads this field.
     */
    public List<ConfigBean> config;

    public List<SceneEnergizeSpaceModel> spaceModelList;


    /**
     * A null field gives a new empty list that is not stored, so additions to it are lost; use
     * setConfig instead.
     */
    public List<ConfigBean> getConfig() {
        if (config == null) {
            return new ArrayList<>();
        }
        return config;
    }


    /**
     * 获取设备列表
     */
    public List<ConfigBean> getCustomConfig() {
        // Builds one ConfigBean per device item, in list order. Example: a "kg" device with
        // sub-items switch_1=true and switch_2=false gives type "kg", equipmentNum 2 and items
        // [switch_1=true, switch_2=false], and ConfigBean.getItemType reports it as 4. An unset
        // deviceItems gives an empty list.
        List<ConfigBean> intentEditStatus = new ArrayList<>();
        // Logs the list's toString, not JSON.
        LogUtils.info("secondSubItemsBean == " + getDeviceItems());
        for (DeviceDetailItemModel secondSubItemsBean : getDeviceItems()) {
            ConfigBean equipmentBean = new ConfigBean();
            equipmentBean.setType(secondSubItemsBean.getType());
            // Replaces the default of 1. A device item with no sub-item list gives 0.
            equipmentBean.setEquipmentNum(secondSubItemsBean.getEquipmentNum());
            List<ConfigBean.ItemsBean> configItemList = new ArrayList<>();
            // Each sub-item becomes one name/value item, with tuyaCode as the name; itemId, id and
            // the other sub-item fields are not carried over.
            for (DeviceDetailItemModel.DeviceSubItemsBean deviceSubItemsBean : secondSubItemsBean.getDeviceItems()) {
                ConfigBean.ItemsBean itemBean = new ConfigBean.ItemsBean();
                itemBean.setName(deviceSubItemsBean.getTuyaCode());
                itemBean.setValue(deviceSubItemsBean.getValue());
                // Overwritten for every sub-item, so the last one's name wins: sub-items named A
                // and then B leave B. With no sub-items, deviceName stays null.
                equipmentBean.setDeviceName(deviceSubItemsBean.getDeviceName());
                configItemList.add(itemBean);
            }
            equipmentBean.setItems(configItemList);
            intentEditStatus.add(equipmentBean);
        }
        // Serializes the whole result with a new Gson on every call, only for logging.
        LogUtils.info("intentEditStatus == " + new Gson().toJson(intentEditStatus));

        return intentEditStatus;
    }


    /**
     * 用任务集合中的值修改指定位置设备的原始数据
     */


    public void modifyCustomSceneOriginalData(int position, List<ConfigBean.ItemsBean> originalDataList) {
        // position must be a valid index into deviceItems, or get throws
        // IndexOutOfBoundsException. With deviceItems unset, the fresh empty list makes every
        // index invalid. The device is changed in place, so any list that shares it sees the new
        // values.
        DeviceDetailItemModel model = getDeviceItems().get(position);
        // For each config item, every sub-item whose tuyaCode equals the item's name takes its
        // value. Names with no match are ignored, and if two config items share a name, the later
        // one wins.
        for (ConfigBean.ItemsBean config : originalDataList) {
            for (DeviceDetailItemModel.DeviceSubItemsBean deviceBean : model.getDeviceItems()) {
                // Each sub-item's tuyaCode must be non-null, because equals is called on it; the
                // match is exact and case-sensitive.
                if (deviceBean.getTuyaCode().equals(config.getName())) {
                    deviceBean.setValue(config.getValue());
                }
            }
        }
    }



    /**
     * The working device list. getCustomConfig and modifyCustomSceneOriginalData read it, and
     * setRefreshDeviceItems rebuilds it. setDeviceItems swaps in a caller's list, and the next
     * setRefreshDeviceItems clears and refills that list.
     */
    public List<DeviceDetailItemModel> deviceItems;
    public List<SceneAddItemModel.DeviceItemsBean> refreshDeviceItems;

    /**
     * Returns the live list when set, so changes made through it change this model; when the field
     * is null, the empty list returned is not kept.
     */
    public List<DeviceDetailItemModel> getDeviceItems() {
        if (deviceItems == null) {
            return new ArrayList<>();
        }
        return deviceItems;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SceneAddItemModel.DeviceItemsBean> getRefreshDeviceItems() {
        if (refreshDeviceItems == null) {
            return new ArrayList<>();
        }
        return refreshDeviceItems;
    }

    public Object getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public Long getSpaceId() {
        return spaceId;
    }

    /**
     * Unlike the other list getters, stores the new empty list, so items added to the result stay.
     */
    public List<SceneEnergizeSpaceModel> getSpaceModelList() {
        if (spaceModelList==null){
            spaceModelList=new ArrayList<>();
        }
        return spaceModelList;
    }

    public String getStatus() {
        return status;
    }

    public List<TaskModel> getTasks() {
        if (tasks == null) {
            return new ArrayList<>();
        }
        return tasks;
    }

    public String getType() {
        return type;
    }

    /**
     * Maps type "1" to "5" to labels for office, meeting room, exhibition hall, custom and AI; any
     * other value, null included, gives "type". Putting the literal first in equals keeps a null
     * type from throwing.
     */
    public String getTypeName() {
        String typeStr = "";
        if ("1".equals(this.type)) {
            typeStr = "办公室";
        } else if ("2".equals(this.type)) {
            typeStr = "会议室";
        } else if ("3".equals(this.type)) {
            typeStr = "展厅";
        } else if ("4".equals(this.type)) {
            typeStr = "自定义";
        }else if ("5".equals(this.type)) {
            typeStr = "AI";
        }else {
            typeStr = "type";
        }
        return typeStr;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }


    public void setDeviceItems(List<DeviceDetailItemModel> deviceItems) {
        this.deviceItems = deviceItems;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Rebuilds deviceItems from the given list and does not set refreshDeviceItems. The existing
     * list object, or a new one if none is set, is cleared and refilled, and anyone
     * holding that list sees the new contents. Previous entries are dropped.
     */
    public void setRefreshDeviceItems(List<SceneAddItemModel.DeviceItemsBean> refreshDeviceList) {
        if (deviceItems == null) {
            deviceItems = new ArrayList<>();
        }
        deviceItems.clear();
        // refreshDeviceList must be non-null. Each bean becomes one DeviceDetailItemModel that
        // copies type, deviceId and deviceName, and its sub-items are copied field by field; each
        // sub-item's itemName and remark stay null.
        for (SceneAddItemModel.DeviceItemsBean deviceBean : refreshDeviceList) {
            DeviceDetailItemModel deviceSubBeanList = new DeviceDetailItemModel();
            deviceSubBeanList.setType(deviceBean.getType());
            deviceSubBeanList.setDeviceId(deviceBean.getDeviceId());
            deviceSubBeanList.setDeviceName(deviceBean.getDeviceName());
            List<DeviceDetailItemModel.DeviceSubItemsBean> itemsBeanList = new ArrayList<>();
            for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean itemsBean : deviceBean.getDeviceItems()) {
                DeviceDetailItemModel.DeviceSubItemsBean subItemsBean = new DeviceDetailItemModel.DeviceSubItemsBean();
                subItemsBean.setValue(itemsBean.getValue());
                subItemsBean.setDeviceId(itemsBean.getDeviceId());
                subItemsBean.setItemId(itemsBean.getItemId());
                subItemsBean.setDeviceName(itemsBean.getDeviceName());
                subItemsBean.setId(itemsBean.getId());
                subItemsBean.setTuyaCode(itemsBean.getTuyaCode());
                subItemsBean.setType(itemsBean.getType());
                // Logs each copied sub-item as JSON with a new Gson per item, so the logging cost
                // grows with the number of sub-items.
                LogUtils.info("itemsBeanList = " + new Gson().toJson(subItemsBean));
                itemsBeanList.add(subItemsBean);
            }
            deviceSubBeanList.setDeviceItems(itemsBeanList);
            deviceItems.add(deviceSubBeanList);
        }
        LogUtils.info("itemsBeanList = " + new Gson().toJson(deviceItems));
    }
    public void setRefreshDeviceList(List<SceneAddItemModel.DeviceItemsBean> refreshDeviceList) {
        deviceItems.clear();
        List<DeviceDetailItemModel> deviceSubBeanList=new ArrayList<>();
    }



    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpaceId(Long spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceModelList(List<SceneEnergizeSpaceModel> spaceModelList) {
        this.spaceModelList = spaceModelList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTasks(List<TaskModel> tasks) {
        this.tasks = tasks;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The same item type 0 as SceneAddModel; SceneEditItemModel uses 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Same fields as SceneAddRequestModel.TaskModel but a separate type, so values move between
     * the two field by field.
     */
    public static class TaskModel extends BaseModel {
        public String delay;
        public String deviceId;
        public String id;
        public String itemId;
        public String value;

        public String getDelay() {
            return delay;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getValue() {
            return value;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A separate type with the same shape as SceneAddModel.EditSpaceModel; type is 0 after the
     * one-argument constructor.
     */
    public static class EditSpaceModel extends BaseModel {
        public String name;
        public int type;

        public EditSpaceModel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public EditSpaceModel(String name, int type) {
            this.name = name;
            this.type = type;

        }
    }

    /**
     * One device's setting as a list item: a type code, a switch count, a device name, and
     * name/value items keyed by tuyaCode.
     */
    public static class ConfigBean extends BaseModel implements MultiItemEntity {
        /**
         * Stays 1 unless set; getCustomConfig always sets it from the device's switch count, which
         * can be 0.
         */
        public int equipmentNum=1;
        public String type;
        public String deviceName;
        public List<ItemsBean> items;

        public String getDeviceName() {
            return deviceName;
        }

        public int getEquipmentNum() {
            return equipmentNum;
        }

        @Override
        public int getItemType() {
            // Maps type code to item type: "kg" to 4, "kt" to 10, "tyy" to 11, "cl" to 12, and
            // anything else, or null, to 4. DeviceDetailItemModel.getItemType holds the same table
            // and EquipmentDetailModel.getEquipmentType the reverse, so adding a code means
            // changing all three.
            if ("kg".equals(type)) {
                return 4;
            }else if ("kt".equals(type)) {
                return 10;
            }else if ("tyy".equals(type)) {
                return 11;
            }else if ("cl".equals(type)) {
                return 12;
            }
            return 4;
        }

        /**
         * A null list gives a new empty list that is not stored.
         */
        public List<ItemsBean> getItems() {
            if (items == null) {
                return new ArrayList<>();
            }
            return items;
        }

        public String getType() {
            return type;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setEquipmentNum(int equipmentNum) {
            this.equipmentNum = equipmentNum;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Holds a tuyaCode as its name, together with its value; modifyCustomSceneOriginalData
         * matches the name against each sub-item's tuyaCode.
         */
        public static class ItemsBean extends BaseModel {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * One device as a list item, with its sub-items in deviceItems; getEquipmentNum derives the
     * switch count from the sub-items, and getItemType derives the item type from type.
     */
    public static class DeviceDetailItemModel extends BaseModel implements MultiItemEntity {
        public Object deviceId;
        public String deviceName;
        public String itemId;
        public String remark;
        public String tuyaCode;
        public String type;
        public String value;
        public Object id;
        public String itemName;

        public List<DeviceSubItemsBean> deviceItems;

        public Object getDeviceId() {
            return deviceId;
        }

        /**
         * When null, returns a new empty list that is not stored, so getCustomConfig gives no
         * items for this device and modifyCustomSceneOriginalData changes nothing.
         */
        public List<DeviceSubItemsBean> getDeviceItems() {
            if (deviceItems == null) {
                return new ArrayList<>();
            }
            return deviceItems;
        }

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * Counts sub-items whose tuyaCode contains "switch". For example, codes "switch_1",
         * "switch_2" and "countdown" give 2. A null list gives 0.
         */
        public int getEquipmentNum() {
            int equipmentNum = 0;
            for (DeviceSubItemsBean secondSubItemsBean : getDeviceItems()) {
                // isEmpty skips null and empty codes before contains is called, which would throw
                // on null. The match is on a substring, so a code such as "switch_led" also
                // counts.
                if (!TextUtils.isEmpty(secondSubItemsBean.getTuyaCode()) && secondSubItemsBean.getTuyaCode().contains("switch")) {
                    equipmentNum++;
                }
            }
            return  equipmentNum;
        }

        public Object getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public Object getItemName() {
            return itemName;
        }

        @Override
        public int getItemType() {
            // Same table as ConfigBean.getItemType: an unknown or null type falls back to 4.
            if ("kg".equals(type)) {
                return 4;
            }else if ("kt".equals(type)) {
                return 10;
            }else if ("tyy".equals(type)) {
                return 11;
            }else if ("cl".equals(type)) {
                return 12;
            }
            return 4;
        }

        public Object getRemark() {
            return remark;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public String getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceItems(List<DeviceSubItemsBean> deviceItems) {
            this.deviceItems = deviceItems;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * One data point of a device; tuyaCode is the key that config items are matched on.
         */
        public static class DeviceSubItemsBean extends BaseModel {
            public String deviceId;
            public String deviceName;
            public String itemId;
            public String remark;
            public String tuyaCode;
            public String type;
            public String value;
            public String id;
            public String itemName;

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getId() {
                return id;
            }

            public String getItemId() {
                return itemId;
            }

            public Object getItemName() {
                return itemName;
            }

            public String getRemark() {
                return remark;
            }

            public String getTuyaCode() {
                return tuyaCode;
            }

            public Object getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTuyaCode(String tuyaCode) {
                this.tuyaCode = tuyaCode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
