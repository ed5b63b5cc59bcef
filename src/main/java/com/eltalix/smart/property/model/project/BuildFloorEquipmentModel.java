/*
 * A device record placed on a floor, listed with its own data items and an optional model
 * description. It serves a multi-type, variable-span list through MultiItemEntity and
 * SpanSizeProvider. The type string "AHU1001" selects item type 1 and span 1, and any other type
 * selects item type 0 and span 2. getDetailModelByFunction searches the device's items by
 * tuyaCode. The nested model bean always reports item type 1 and span 1.
 */
package com.eltalix.smart.property.model.project;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.util.picker.SpanSizeProvider;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class BuildFloorEquipmentModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {
    public Object category;

    public Object getCategory() {
        return category;
    }

    /**
     * Walks getDeviceItems in order and returns the first item whose tuyaCode equals or contains
     * the argument, or null when none does. Because containment also covers equality, order
     * decides ties: with items "switch_1" then "switch" and argument "switch", the first one,
     * "switch_1", is returned. An item with a null tuyaCode, or a null argument reaching contains,
     * raises NullPointerException.
     */
    public DeviceItemsBean getDetailModelByFunction(String tuyaCode) {
        List<DeviceItemsBean> list = getDeviceItems();
        if (list == null) return null;
        DeviceItemsBean find = null;
        for (DeviceItemsBean e : list) {
            if (e.getTuyaCode().equals(tuyaCode) || e.getTuyaCode().contains(tuyaCode)) {
                find = e;
                break;
            }
        }
        return find;
    }

    public int id;
    public String name;
    public int spaceId;
    public String type;
    public Object model;
    public Object manufacturer;
    public String deviceId;
    public DeviceModelListVoBean deviceModelListVo;
    public List<DeviceItemsBean> deviceItems;
    /**
     * Plain flag, false by default, changed only through setLeft. Nothing in this class reads it.
     */
    public boolean isLeft;

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public String getType() {
        return type;
    }

    public Object getModel() {
        return model;
    }

    public Object getManufacturer() {
        return manufacturer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceModelListVoBean getDeviceModelListVo() {
        // A missing model gives a fresh bean with default field values that is not stored. Changes
        // made to it are lost unless it is passed to setDeviceModelListVo.
        return deviceModelListVo == null ? new DeviceModelListVoBean() : deviceModelListVo;
    }

    public List<DeviceItemsBean> getDeviceItems() {
        // Returns a new unstored empty list when the field is null, so getDetailModelByFunction
        // always has a list to iterate.
        return deviceItems == null ? new ArrayList<>() : deviceItems;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public void setManufacturer(Object manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModelListVo(DeviceModelListVoBean deviceModelListVo) {
        this.deviceModelListVo = deviceModelListVo;
    }

    public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
        this.deviceItems = deviceItems;
    }

    /**
     * Logs the type on every call. "AHU1001".equals(type) is also false for a null type, so a
     * device without a type gets item type 0.
     */
    @Override
    public int getItemType() {
        LogUtils.info("homeAhuAdapter = " + type);
        if ("AHU1001".equals(type)) {
            return 1;
        }
        return 0;
    }

    /**
     * Same type test as getItemType: an "AHU1001" entry gets span 1, and every other entry,
     * including one with a null type, gets span 2, twice as wide.
     */
    @Override
    public int getSpanSize() {
        LogUtils.info("homeAhuAdapter = " + type);
        if ("AHU1001".equals(type)) {
            return 1;
        }
        return 2;
    }

    /**
     * The item type and span are fixed at 1 whatever the field values are.
     */
    public static class DeviceModelListVoBean extends BaseModel implements MultiItemEntity, SpanSizeProvider {
        public Object createdDate;
        public Object deviceBrandVo;
        public Object deviceModelCode;
        public String deviceModelName;
        public Object deviceTypeVo;
        public int id;
        public String ratedPower;
        public Object remark;
        public int status;

        public Object getCreatedDate() {
            return createdDate;
        }

        public Object getDeviceBrandVo() {
            return deviceBrandVo;
        }

        public Object getDeviceModelCode() {
            return deviceModelCode;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public Object getDeviceTypeVo() {
            return deviceTypeVo;
        }

        public int getId() {
            return id;
        }

        public String getRatedPower() {
            return ratedPower;
        }

        public Object getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public void setCreatedDate(Object createdDate) {
            this.createdDate = createdDate;
        }

        public void setDeviceBrandVo(Object deviceBrandVo) {
            this.deviceBrandVo = deviceBrandVo;
        }

        public void setDeviceModelCode(Object deviceModelCode) {
            this.deviceModelCode = deviceModelCode;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceTypeVo(Object deviceTypeVo) {
            this.deviceTypeVo = deviceTypeVo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRatedPower(String ratedPower) {
            this.ratedPower = ratedPower;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getSpanSize() {
            return 1;
        }
    }

    /**
     * One data point of the device. Its tuyaCode is the key that getDetailModelByFunction matches.
     */
    public static class DeviceItemsBean {
        public String deviceItemId;
        public String itemId;
        public String itemName;
        public String time;
        public String tuyaCode;
        public String uniqueIndex;
        public String value;

        public String getDeviceItemId() {
            return deviceItemId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getTime() {
            return time;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public String getUniqueIndex() {
            return uniqueIndex;
        }

        public String getValue() {
            return value;
        }

        public void setDeviceItemId(String deviceItemId) {
            this.deviceItemId = deviceItemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public void setUniqueIndex(String uniqueIndex) {
            this.uniqueIndex = uniqueIndex;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
