/*
 * Holds one scene's summary: its id, name, type and bound-space count, plus two views of its
 * equipment. The configList entries carry name/value items, and the devices entries carry items
 * keyed by tuyaCode. Both entry kinds implement MultiItemEntity and turn their string type into
 * the same numeric view type, so either can feed one multi-type list. Each entry offers a lookup
 * of a single item by key. The list getters never return null.
 */
package com.eltalix.smart.property.model.scene;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneSummaryResponseModel extends BaseModel {
    public int bindingSpaceNum;
    public List<ConfigListBean> configList;
    public List<DeviceBean> devices;
    public int sceneId;
    public String sceneName;
    /**
     * Starts at 1 and keeps that value until setSource assigns another.
     */
    public int source = 1;
    public String type;

    public int getBindingSpaceNum() {
        return bindingSpaceNum;
    }

    public List<ConfigListBean> getConfigList() {
        // A null configList yields a new empty list on each call that is not stored, so adding to
        // it changes nothing; attach a list with setConfigList.
        return configList == null ? new ArrayList<>() : configList;
    }

    public List<DeviceBean> getDevices() {
        // Same null rule as getConfigList: the returned empty list is not kept.
        return devices == null ? new ArrayList<>() : devices;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setBindingSpaceNum(int bindingSpaceNum) {
        this.bindingSpaceNum = bindingSpaceNum;
    }

    public void setConfigList(List<ConfigListBean> configList) {
        this.configList = configList;
    }

    public void setDevices(List<DeviceBean> devices) {
        this.devices = devices;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DeviceBean extends BaseModel implements MultiItemEntity {
        public String deviceId;
        public String deviceName;
        public Object id;
        /**
         * Declared as Object, yet getItemType compares it with String literals, so only a String
         * equal to one of them picks a specific view type.
         */
        public Object type;
        public List<DeviceItemsBean> deviceItems;

        public String getDeviceId() {
            return deviceId;
        }

        public List<DeviceItemsBean> getDeviceItems() {
            return deviceItems == null ? new ArrayList<>() : deviceItems;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public Object getId() {
            return id;
        }

        /**
         * Scans in list order and returns the first item whose tuyaCode equals type exactly. It
         * returns null when the list is null, empty or has no match. Every item scanned must have
         * a non-null tuyaCode, because equals is called on it.
         */
        public DeviceItemsBean getItemByType(String type) {
            if (deviceItems == null || deviceItems.size() == 0) return null;
            for (DeviceItemsBean bean : deviceItems) {
                if (bean.getTuyaCode().equals(type) || bean.getTuyaCode().equals(type))
                    return bean;
            }
            return null;
        }

        @Override
        public int getItemType() {
            // Maps the code to a view type: "kg" 4, "kt" 10, "tyy" 11 and "cl" 12. A null or any
            // other value falls back to 4, the same as "kg".
            if ("kg".equals(type))
                return 4;
            else if ("kt".equals(type))
                return 10;
            else if ("tyy".equals(type))
                return 11;
            else if ("cl".equals(type))
                return 12;
            return 4;
        }

        public Object getType() {
            return type;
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

        public void setId(Object id) {
            this.id = id;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * One item of a device, read by tuyaCode, with its value kept as a String.
         */
        public static class DeviceItemsBean extends BaseModel {
            public String itemId;
            public String itemName;
            public String tuyaCode;
            public String value;

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getTuyaCode() {
                return tuyaCode;
            }

            public String getValue() {
                return value;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setTuyaCode(String tuyaCode) {
                this.tuyaCode = tuyaCode;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Configuration entry whose items are plain name/value pairs, looked up by name rather than by
     * tuyaCode.
     */
    public static class ConfigListBean extends BaseModel implements MultiItemEntity {
        public String deviceName;
        public String type;
        public List<ItemsBean> items;

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * Returns the first item in list order whose name contains type, since contains also
         * covers equals. For example, with items "switch_1" then "switch", the query "switch"
         * returns "switch_1". Item names must be non-null.
         */
        public ItemsBean getItemByType(String type) {
            if (items == null || items.size() == 0) return null;
            for (ItemsBean bean : items) {
                if (bean.getName().equals(type) || bean.getName().contains(type))
                    return bean;
            }
            return null;
        }

        @Override
        public int getItemType() {
            // Same mapping as in DeviceBean.getItemType, here applied to a String type: unknown or
            // null codes give 4.
            if ("kg".equals(type))
                return 4;
            else if ("kt".equals(type))
                return 10;
            else if ("tyy".equals(type))
                return 11;
            else if ("cl".equals(type))
                return 12;
            return 4;
        }

        public List<ItemsBean> getItems() {
            // A null items list yields a fresh empty list that is not stored.
            return items == null ? new ArrayList<>() : items;
        }

        public String getType() {
            return type;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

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
}
