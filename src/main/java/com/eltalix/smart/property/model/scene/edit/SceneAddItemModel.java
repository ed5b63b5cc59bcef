/*
 * Models one add-device entry of the scene editor and derives from it the equipment the scene will
 * drive. getSceneEquipmentList is the hub. For a custom scene it rebuilds EquipmentDetailModel
 * entries from deviceItems, turning each sub-item's tuyaCode and value into a rule. For preset
 * scene types it creates a fixed set of entries that have only a type, then caches them. Each
 * EquipmentDetailModel supplies default rules on demand, and its numeric type maps to and from the
 * "kg"/"kt"/"tyy"/"cl" codes used by DeviceItemsBean.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.eltalix.smart.property.enums.SceneTypeEnum;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class SceneAddItemModel extends BaseSceneEditModel {

    public Object deviceId;
    public List<DeviceItemsBean> deviceItems;
    public Object deviceName;
    public Object id;
    public Object itemId;
    public Object itemName;
    public Object remark;
    public Object tuyaCode;
    public Object type;
    public Object value;
    /**
     * Holds the equipment derived for the scene. In custom mode getSceneEquipmentList replaces its
     * contents on every call, so entries given through setSceneEquipmentList do not survive there.
     */
    public List<EquipmentDetailModel> sceneEquipmentList;
    /**
     * Chooses the branch taken in getSceneEquipmentList; the default leads to the custom branch.
     */
    public SceneTypeEnum sceneTypeEnum = SceneTypeEnum.CUSTOMETYPE;

    public Object getDeviceId() {
        return deviceId;
    }

    public List<DeviceItemsBean> getDeviceItems() {
        return deviceItems == null ? new ArrayList<>() : deviceItems;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public Object getId() {
        return id;
    }

    public Object getItemId() {
        return itemId;
    }

    public Object getItemName() {
        return itemName;
    }

    public Object getRemark() {
        return remark;
    }

    /**
     * Returns the equipment for the current scene type. The same list instance can come back on
     * later calls, and in custom mode its contents are rebuilt each time, so edits made to it are
     * not kept.
     */
    public List<EquipmentDetailModel> getSceneEquipmentList() {
        //如果是自定义模板
        if (sceneTypeEnum == SceneTypeEnum.CUSTOMETYPE && getDeviceItems() != null) {
            if (sceneEquipmentList == null) {
                sceneEquipmentList = new ArrayList<>();
            } else {
                // Clearing instead of reallocating keeps the same instance, so a list passed to
                // setSceneEquipmentList is emptied and refilled here.
                sceneEquipmentList.clear();
            }
            EquipmentDetailModel detailModel;
            for (DeviceItemsBean bean : getDeviceItems()) {
                detailModel = new EquipmentDetailModel();
                detailModel.setType(bean.getItemType());
                // Counts sub-items whose tuyaCode contains "switch_". For example, "switch_1",
                // "switch_2" and "countdown_1" give 2, and a device with none gets 0 instead of
                // the default 1.
                detailModel.setEquipmentNum(bean.getEquipmentNum());
                detailModel.setDeviceName(bean.getDeviceName());
                // Each sub-item becomes one rule, in the same order, with its tuyaCode as the name
                // and its value as the value.
                List<DeviceItemsBean.DeviceItemsSubBean> deviceItems = bean.getDeviceItems();
                // Serializes the sub-items to JSON for the log on every call, once per device.
                LogUtils.info("changeSceneDeviceStatus == " + new Gson().toJson(deviceItems));
                List<SceneAddRequestModel.TaskRule.ItemsBean> itemsBeans = new ArrayList<>();
                SceneAddRequestModel.TaskRule.ItemsBean itemsBean;
                for (DeviceItemsBean.DeviceItemsSubBean deviceItem : deviceItems) {
                    itemsBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                    itemsBean.setName(deviceItem.getTuyaCode());
                    itemsBean.setValue(deviceItem.getValue());
                    itemsBeans.add(itemsBean);
                }
                detailModel.setRuleList(itemsBeans);
                sceneEquipmentList.add(detailModel);
            }
            LogUtils.info("changeSceneDeviceStatus == " + new Gson().toJson(sceneEquipmentList));
            return sceneEquipmentList;
        }

        // Preset modes reuse a cached list only when it is non-empty; a null or empty list is
        // rebuilt below.
        if (sceneEquipmentList != null && sceneEquipmentList.size() > 0) {
            return sceneEquipmentList;
        }
        sceneEquipmentList = new ArrayList<>();
        //根据不同场景模式添加不同的设备
        EquipmentDetailModel detailModel;
        // Preset entries carry only a type: 4, 10, 11 and 12 for exhibition hall and meeting, and
        // 4 and 10 for office. Any other enum value leaves the list empty, so the next call builds
        // it again. A null sceneTypeEnum throws NullPointerException at this switch.
        switch (sceneTypeEnum) {
            case EXHIBITIONHALLTYPE:
            case MEETINGTYPE:
                detailModel = new EquipmentDetailModel();
                detailModel.setType(4);
                sceneEquipmentList.add(detailModel);
                detailModel = new EquipmentDetailModel();
                detailModel.setType(10);
                sceneEquipmentList.add(detailModel);
                detailModel = new EquipmentDetailModel();
                detailModel.setType(11);
                sceneEquipmentList.add(detailModel);
                detailModel = new EquipmentDetailModel();
                detailModel.setType(12);
                sceneEquipmentList.add(detailModel);
                break;
            case OFFICETYPE:
                detailModel = new EquipmentDetailModel();
                detailModel.setType(4);
                sceneEquipmentList.add(detailModel);
                detailModel = new EquipmentDetailModel();
                detailModel.setType(10);
                sceneEquipmentList.add(detailModel);
                break;
        }
        return sceneEquipmentList;
    }

    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }

    public Object getTuyaCode() {
        return tuyaCode;
    }

    public Object getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
        this.deviceItems = deviceItems;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setItemName(Object itemName) {
        this.itemName = itemName;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSceneEquipmentList(List<EquipmentDetailModel> sceneEquipmentList) {
        this.sceneEquipmentList = sceneEquipmentList;
    }

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

    public void setTuyaCode(Object tuyaCode) {
        this.tuyaCode = tuyaCode;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        // View type 1 marks this entry in the edit list, overriding BaseSceneEditModel's 0.
        return 1;
    }

    /**
     * One piece of equipment in a scene; its numeric type drives both the view type and the
     * default rules.
     */
    public static class EquipmentDetailModel extends BaseModel implements MultiItemEntity {
        //设备类型
        public int type = -1;
        //设备名称，例如：“空调”，“二路”
        public String deviceName;
        //个数
        public int equipmentNum = 1;
        //设备控制命令集合
        public List<SceneAddRequestModel.TaskRule.ItemsBean> ruleList = new ArrayList<>();
        //设备类型
        public String equipmentType;

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * 规则为空时按设备类型生成默认规则
         */
        public List<SceneAddRequestModel.TaskRule.ItemsBean> getEquipmentItemRule() {
            if (ruleList != null && ruleList.size() > 0) {
                return ruleList;
            }
            //添加规则
            ruleList = new ArrayList<>();
            SceneAddRequestModel.TaskRule.ItemsBean itemsBean1 = new SceneAddRequestModel.TaskRule.ItemsBean();
            //默认开关为开
            if (type == 10) {
                itemsBean1.setName("switch");
                itemsBean1.setValue("1");
                ruleList.add(itemsBean1);

                itemsBean1 = new SceneAddRequestModel.TaskRule.ItemsBean();
                itemsBean1.setName("mode");
                itemsBean1.setValue("1");
                ruleList.add(itemsBean1);

                itemsBean1 = new SceneAddRequestModel.TaskRule.ItemsBean();
                itemsBean1.setName("temp_set");
                itemsBean1.setValue("26");
                ruleList.add(itemsBean1);

                itemsBean1 = new SceneAddRequestModel.TaskRule.ItemsBean();
                itemsBean1.setName("fan_speed_enum");
            } else {
                itemsBean1.setName("switch");
            }
            // Shared tail: it sets value "1" and adds the last bean, which is fan_speed_enum for
            // type 10 and the only switch rule otherwise.
            itemsBean1.setValue("1");
            ruleList.add(itemsBean1);
            return ruleList;
        }

        public int getEquipmentNum() {
            return equipmentNum;
        }

        public String getEquipmentType() {
            // Reverses the code-to-type mapping: 4 "kg", 10 "kt", 11 "tyy", 12 "cl", and anything
            // else, including -1, "kg". The equipmentType field is not read here.
            if (type == 4) {
                return "kg";
            } else if (type == 10) {
                return "kt";
            } else if (type == 11) {
                return "tyy";
            } else if (type == 12) {
                return "cl";
            } else {
                return "kg";
            }
        }

        public void setEquipmentNum(int equipmentNum) {
            this.equipmentNum = equipmentNum;
        }

        public SceneAddRequestModel.TaskRule.ItemsBean getItemByType(String type) {
            // Goes through getEquipmentItemRule, so looking up an entry with no rules first fills
            // in the defaults. Matching is by containment: for type 10 with default rules, "temp"
            // returns the temp_set rule with value "26". Rule names must be non-null.
            for (SceneAddRequestModel.TaskRule.ItemsBean bean : getEquipmentItemRule()) {
                if (bean.getName().equals(type) || bean.getName().contains(type))
                    return bean;
            }
            return null;
        }

        @Override
        public int getItemType() {
            // Returns the raw type, which stays -1 until setType is called, so the adapter can
            // receive -1.
            return type;
        }

        public List<SceneAddRequestModel.TaskRule.ItemsBean> getRuleList() {
            // Unlike getEquipmentItemRule this adds no defaults; a null ruleList yields a fresh
            // empty list that is not stored.
            return ruleList == null ? new ArrayList<>() : ruleList;
        }

        public int getType() {
            return type;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setRuleList(List<SceneAddRequestModel.TaskRule.ItemsBean> ruleList) {
            this.ruleList = ruleList;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A device chosen for a custom scene, with its control points in deviceItems;
     * getSceneEquipmentList turns each such device into one EquipmentDetailModel.
     */
    public static class DeviceItemsBean extends BaseModel implements MultiItemEntity {

        public String deviceId;
        public String deviceName;
        public String id;
        public String itemId;
        public String itemName;
        public String remark;
        public String tuyaCode;
        public String type;
        public String value;
        public List<DeviceItemsSubBean> deviceItems;

        public String getDeviceId() {
            return deviceId;
        }

        public List<DeviceItemsSubBean> getDeviceItems() {
            return deviceItems == null ? new ArrayList<>() : deviceItems;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getEquipmentNum() {
            // Counts each point whose tuyaCode contains "switch_": "switch_1" counts but "switch"
            // alone does not. A point with a null tuyaCode throws.
            int equipNum = 0;
            for (DeviceItemsSubBean subBean : getDeviceItems()) {
                if (subBean.getTuyaCode().contains("switch_"))
                    equipNum++;
            }
            return equipNum;
        }

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        @Override
        public int getItemType() {
            // Same string-to-view-type mapping as the scene summary entries; a null or unknown
            // type becomes 4.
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

        public String getRemark() {
            return remark;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceItems(List<DeviceItemsSubBean> deviceItems) {
            this.deviceItems = deviceItems;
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

        /**
         * One control point of a device. In this class only tuyaCode and value are read from it,
         * and its deviceItems is a plain String rather than a list.
         */
        public static class DeviceItemsSubBean extends BaseModel {

            public String deviceId;
            public String deviceItems;
            public String deviceName;
            public String id;
            public String itemId;
            public String itemName;
            public String remark;
            public String tuyaCode;
            public String type;
            public String value;

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceItems() {
                return deviceItems;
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

            public String getItemName() {
                return itemName;
            }

            public String getRemark() {
                return remark;
            }

            public String getTuyaCode() {
                return tuyaCode;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceItems(String deviceItems) {
                this.deviceItems = deviceItems;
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
