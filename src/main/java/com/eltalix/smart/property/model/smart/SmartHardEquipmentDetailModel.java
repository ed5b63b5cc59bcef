/*
 * Holds one device's details and its function items (DeviceItemsBean), each keyed by a code string
 * and carrying a string value. Every lookup reads the items through getDeviceItems, which
 * substitutes an empty list for a null field, so iteration needs no null check.
 * getDetailModelByFunction finds one item by exact code. getDeviceItemsBySwitch gathers the items
 * whose code contains "switch", tags them with this device's id and returns them sorted by code.
 */
package com.eltalix.smart.property.model.smart;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardEquipmentDetailModel extends BaseModel {

    public Object category;
    public String deviceId;
    public String deviceName;
    public int id;
    public String manufacturer;
    public Object model;
    public String spaceName;
    public String type;
    public boolean isError;
    public String floorName;
    public List<DeviceItemsBean> deviceItems;

    public Object getCategory() {
        return category;
    }

    /**
     * Compares each item's code to functionName with exact, case-sensitive equality and returns
     * the first match in list order. It returns null when nothing matches or the list is empty.
     * Unlike ListBean.getDetailModelByFunction, a code that only contains functionName does not
     * match.
     */
    public DeviceItemsBean getDetailModelByFunction(String functionName) {
        List<DeviceItemsBean> deviceItems = getDeviceItems();
        for (DeviceItemsBean deviceItemsBean : deviceItems) {
            if (deviceItemsBean.getTuyaCode().equals(functionName)) {
                return deviceItemsBean;
            }
        }
        return null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * A null field yields a new empty list that is not stored, so adding to the returned list
     * changes nothing here; call setDeviceItems to attach items.
     */
    public List<DeviceItemsBean> getDeviceItems() {
        return deviceItems == null ? new ArrayList<>() : deviceItems;
    }

    /**
     * Builds a new list but reuses the item objects. As a side effect it sets each selected item's
     * deviceItemId to this device's deviceId, so the items stay tied to their device after being
     * passed on separately.
     */
    public List<DeviceItemsBean> getDeviceItemsBySwitch() {
        List<DeviceItemsBean> list = new ArrayList<>();
        for (DeviceItemsBean deviceItemsBean : getDeviceItems()) {
            if (deviceItemsBean.getTuyaCode().contains("switch")) {
                deviceItemsBean.setDeviceItemId(deviceId);
                list.add(deviceItemsBean);
            }
        }
        // Sorting is plain String order on the code, so "switch_1" comes before "switch_2", but
        // "switch_10" also sorts before "switch_2".
        Collections.sort(list, new Comparator<DeviceItemsBean>() {
            @Override
            public int compare(DeviceItemsBean o1, DeviceItemsBean o2) {
                return o1.getTuyaCode().compareTo(o2.getTuyaCode());
            }
        });
        return list;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Object getModel() {
        return model;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getType() {
        return type;
    }

    public boolean isError() {
        return isError;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
        this.deviceItems = deviceItems;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * tuyaCode is the key the lookups above match on; switchState is a separate flag that getValue
     * and the lookups never read or change.
     */
    public static class DeviceItemsBean extends BaseModel {

        public boolean switchState;
        public String deviceItemId;
        public String itemId;
        public String itemName;
        public String time;
        public String tuyaCode;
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

        /**
         * Logs every read, then maps null or empty to "0", so callers parsing the value as a
         * number get 0 rather than an error; any other text comes back unchanged.
         */
        public String getValue() {
            LogUtils.info("getValue =====" + value);
            if (TextUtils.isEmpty(value)) {
                return "0";
            }
            return value;
        }

        public boolean isSwitchState() {
            return switchState;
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

        public void setSwitchState(boolean switchState) {
            this.switchState = switchState;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
