/*
 * A scene overview for a building, nested in four levels: summary, then scene types, then scenes,
 * then each scene's configs (name/value items) and devices (data items). Every list getter in the
 * tree returns a new empty list when its field is null, so callers can iterate each level without
 * null checks. The empty list is not stored, so new entries must be attached through the matching
 * setter. ConfigBean drives a multi-type list by choosing its item type from its type string, and
 * it can look up one of its items by name.
 */
package com.eltalix.smart.property.model.scene;

import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneSummaryModel extends BaseModel {

    public String buildingName;
    /**
     * A separate count that is not derived from sceneTypeList, so it can differ from the number of
     * scenes actually listed.
     */
    public int sceneNum;
    public List<SceneTypeListBean> sceneTypeList;

    public String getBuildingName() {
        return buildingName;
    }

    public int getSceneNum() {
        return sceneNum;
    }

    public List<SceneTypeListBean> getSceneTypeList() {
        // Returns a new unstored empty list when the field is null.
        return sceneTypeList == null ? new ArrayList<>() : sceneTypeList;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setSceneNum(int sceneNum) {
        this.sceneNum = sceneNum;
    }

    public void setSceneTypeList(List<SceneTypeListBean> sceneTypeList) {
        this.sceneTypeList = sceneTypeList;
    }

    /**
     * A named group of scenes.
     */
    public static class SceneTypeListBean extends BaseModel {
        public List<SceneListBean> sceneList;
        public String sceneTypeName;

        public List<SceneListBean> getSceneList() {
            return sceneList == null ? new ArrayList<>() : sceneList;
        }

        public String getSceneTypeName() {
            return sceneTypeName;
        }

        public void setSceneList(List<SceneListBean> sceneList) {
            this.sceneList = sceneList;
        }

        public void setSceneTypeName(String sceneTypeName) {
            this.sceneTypeName = sceneTypeName;
        }

        /**
         * One scene, with its id, name, type, the number of spaces bound to it, its config entries
         * and the devices it controls.
         */
        public static class SceneListBean extends BaseModel {
            public int sceneId;
            public String sceneName;
            public String type;
            public int bindingSpaceNum;
            public List<ConfigBean> configList;
            public List<DevicesBean> devices;

            public int getSceneId() {
                return sceneId;
            }

            public String getSceneName() {
                return sceneName;
            }

            public String getType() {
                return type;
            }

            public int getBindingSpaceNum() {
                return bindingSpaceNum;
            }

            public List<ConfigBean> getConfigList() {
                return configList == null ? new ArrayList<>() : configList;
            }

            public List<DevicesBean> getDevices() {
                return devices == null ? new ArrayList<>() : devices;
            }

            /**
             * Returns a new SceneEditHeadModel on every call, built with the no-argument
             * constructor, so none of this scene's data is passed into it.
             */
            public SceneEditHeadModel getEditHeadModel() {
                return new SceneEditHeadModel();
            }

            public void setSceneId(int sceneId) {
                this.sceneId = sceneId;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setBindingSpaceNum(int bindingSpaceNum) {
                this.bindingSpaceNum = bindingSpaceNum;
            }

            public void setConfigList(List<ConfigBean> configList) {
                this.configList = configList;
            }

            public void setDevices(List<DevicesBean> devices) {
                this.devices = devices;
            }

            /**
             * One config entry of a scene. Its type string picks the list item type, and its items
             * are name/value pairs.
             */
            public static class ConfigBean extends BaseModel implements MultiItemEntity {
                public String type;
                public List<ItemsBean> items;

                /**
                 * Returns null for a null or empty list. Otherwise it returns the first item whose
                 * name equals or contains the argument, matching on the item's name rather than on
                 * this config's type. With items "temp_set" then "temp" and argument "temp",
                 * "temp_set" wins because it comes first and contains the argument. An item with a
                 * null name raises NullPointerException.
                 */
                public ItemsBean getItemByType(String type) {
                    if (items == null || items.size() == 0) return null;
                    for (ItemsBean e : items) {
                        if (e.getName().equals(type) || e.getName().contains(type)) {
                            return e;
                        }
                    }
                    return null;
                }

                /**
                 * Maps "kg" to 4, "kt" to 10, "tty" to 11 and "cl" to 12. Any other string, or
                 * null, also gives 4, the same as "kg". The comparisons are exact and
                 * case-sensitive.
                 */
                @Override
                public int getItemType() {
                    if ("kg".equals(type)) {
                        return 4;
                    } else if ("kt".equals(type)) {
                        return 10;
                    } else if ("tty".equals(type)) {
                        return 11;
                    } else if ("cl".equals(type)) {
                        return 12;
                    }
                    return 4;
                }

                public String getType() {
                    return type;
                }

                public List<ItemsBean> getItems() {
                    return items == null ? new ArrayList<>() : items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * A name/value pair that getItemByType finds by name.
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
             * A device bound to the scene. Its id, type and deviceName are typed Object, while
             * deviceId is a String.
             */
            public static class DevicesBean extends BaseModel {
                public Object id;
                public Object type;
                public Object deviceName;
                public String deviceId;
                public List<DeviceItemsBean> deviceItems;

                public Object getId() {
                    return id;
                }

                public Object getType() {
                    return type;
                }

                public Object getDeviceName() {
                    return deviceName;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public List<DeviceItemsBean> getDeviceItems() {
                    return deviceItems == null ? new ArrayList<>() : deviceItems;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public void setDeviceName(Object deviceName) {
                    this.deviceName = deviceName;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
                    this.deviceItems = deviceItems;
                }

                /**
                 * A device data point with itemId, itemName, tuyaCode and value. It is a separate
                 * class from BuildFloorEquipmentModel.DeviceItemsBean, with fewer fields, and it
                 * extends BaseModel.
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
        }

    }
}
