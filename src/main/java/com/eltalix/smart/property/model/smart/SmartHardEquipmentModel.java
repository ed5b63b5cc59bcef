/*
 * Describes one space together with the devices and scenes in it. list holds the devices
 * (ListBean), each with its function items, and sceneList holds the scenes (SceneListBean) offered
 * for the space. The scene in force is identified by curOneClickSceneId. The selection helpers
 * rebuild the scene list with a trailing manual entry and look that id up in it, treating a null
 * id as the manual entry. ListBean and SceneListBean each pick their row type or drawables from
 * their own string fields.
 */
package com.eltalix.smart.property.model.smart;

import android.text.TextUtils;

import com.eltalix.smart.property.R;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.adapter.EquipmentShopAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardEquipmentModel extends BaseModel implements MultiItemEntity {

    public boolean error;
    public String floorName;
    public String spaceName;
    public String spaceId;
    public List<ListBean> list;
    public List<SceneListBean> sceneList;
    public String curOneClickSceneName;


    public String curOneClickSceneSource;
    /**
     * Id of the scene in force; the selection helpers read null as meaning the manual entry is
     * selected.
     */
    public Integer curOneClickSceneId;
    public int deviceNum;

    /**
     * Returns true as soon as any device's first item whose code contains "switch" holds exactly
     * "1". Devices without such an item are skipped, and a null or empty list gives false.
     */
    public boolean getAllEquipmentStatus() {
        if (list != null) {
            for (ListBean listBean : list) {
                ListBean.DeviceItemsBean detailModelByFunction = listBean.getDetailModelByFunction("switch");
                // Reads the field directly, so an empty value is not turned into "0"; either way
                // only the exact text "1" counts, so "01" or "true" would not.
                if (detailModelByFunction != null && "1".equals(detailModelByFunction.value)) {
                    return true;
                }
            }
        }
        return false;

    }

    public Integer getCurOneClickSceneId() {
        return curOneClickSceneId;
    }


    public String getCurOneClickSceneName() {
        return curOneClickSceneName;
    }


    public String getCurOneClickSceneSource() {
        return curOneClickSceneSource;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public String getFloorName() {
        return floorName;
    }


    // Returns the configured scenes followed by a manual-mode entry.
    public List<SceneListBean> getHandleSceneList() {
        List<SceneListBean> sceneListBeans = new ArrayList<>();
        // The returned list holds the same scene objects as sceneList, and each one's isHandle
        // flag is cleared, so the appended entry is the only flagged one even if a scene was
        // flagged earlier.
        for (SceneListBean sceneListBean : getSceneList()) {
            sceneListBeans.add(sceneListBean);
            sceneListBean.setHandle(false);
        }
        // Each call makes a new manual entry with a null id, so id-null lookups find it, but it is
        // not the same object across calls.
        SceneListBean sceneListBean = new SceneListBean();
        sceneListBean.setHandle(true);
        sceneListBean.setId(null);
        sceneListBean.setName("手动模式");
        sceneListBeans.add(sceneListBean);
        return sceneListBeans;
    }

    /**
     * The view type is read from the static EquipmentShopAdapter.instanceCount at each call, not
     * from this model's fields, so every instance reports the same type at a given moment.
     */
    @Override
    public int getItemType() {
        return EquipmentShopAdapter.instanceCount;
    }

    /**
     * A null field yields a new empty list that is not stored, unlike getSceneList.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Creates and stores an empty list on first use, so scenes added to the returned list are kept
     * and are seen by getHandleSceneList.
     */
    public List<SceneListBean> getSceneList() {
        if (sceneList == null) {
            sceneList = new ArrayList<>();
        }
        return sceneList;
    }

    /**
     * Objects.equals lets a null curOneClickSceneId match the manual entry's null id, though a
     * scene that itself has a null id comes earlier and would be returned first. Returns null when
     * the id matches no entry.
     */
    public SceneListBean getSelectSceneListBean() {
        List<SceneListBean> handleSceneList = getHandleSceneList();
        for (SceneListBean sceneListBean : handleSceneList) {
            if (Objects.equals(sceneListBean.getId(), curOneClickSceneId)) {
                return sceneListBean;
            }
        }
        return null;
    }

    /**
     * Uses the same list as getSelectSceneListBean but matches a null id by the isHandle flag
     * instead of by id. With three scenes and a null id the result is 3, the manual entry's index;
     * with an id equal to the second scene's id it is 1; with an unmatched id it is -1.
     */
    public int getSelectSceneListBeanIndex() {
        List<SceneListBean> handleSceneList = getHandleSceneList();
        for (int i = 0; i < handleSceneList.size(); i++) {
            if (curOneClickSceneId == null) {
                if (handleSceneList.get(i).isHandle()) {
                    return i;
                }
            } else {
                // Integer.equals compares values, so large ids still match, which == would not
                // guarantee for boxed values.
                if (curOneClickSceneId.equals(handleSceneList.get(i).id)) {
                    return i;
                }
            }

        }
        return -1;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public boolean isError() {
        return error;
    }

    public void setCurOneClickSceneId(Integer curOneClickSceneId) {
        this.curOneClickSceneId = curOneClickSceneId;
    }

    public void setCurOneClickSceneName(String curOneClickSceneName) {
        this.curOneClickSceneName = curOneClickSceneName;
    }

    public void setCurOneClickSceneSource(String curOneClickSceneSource) {
        this.curOneClickSceneSource = curOneClickSceneSource;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSceneList(List<SceneListBean> sceneList) {
        this.sceneList = sceneList;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    /**
     * One scene option; isHandle marks the synthetic manual entry added by getHandleSceneList.
     */
    public static class SceneListBean extends BaseModel {

        public Object config;
        public Integer id;
        public String name;
        public String source;
        public Object spaceName;
        public String status;
        public Object tasks;
        public String type;
        public boolean isHandle = false;

        // 选中状态
        public Integer selectBg;
        public Integer selectNotBg;

        public Object getConfig() {
            return config;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The source check wins over type. A non-empty source containing no '0' character, such as
         * "12", gives ic_icon_svg_custom_scene, while "0", "10" or a null source fall through to
         * type. Types "1" and "2" share ic_icon_svg_work_select and "3" gives
         * ic_icon_svg_break_select. Any other type, including the manual entry's null, gives
         * ic_icon_scene_hand_select_style.
         */
        public Integer getSelectBg() {
            if (!TextUtils.isEmpty(source) && !source.contains("0")) {
                return R.drawable.ic_icon_svg_custom_scene;
            } else {
                if ("1".equals(type)) {
                    return R.drawable.ic_icon_svg_work_select;
                } else if ("2".equals(type)) {
                    return R.drawable.ic_icon_svg_work_select;
                } else if ("3".equals(type)) {
                    return R.drawable.ic_icon_svg_break_select;
                } else {
                    return R.drawable.ic_icon_scene_hand_select_style;
                }
            }
        }

        /**
         * Same rules as getSelectBg, returning the unselected drawable for each case.
         */
        public Integer getSelectNotBg() {
            if (!TextUtils.isEmpty(source) && !source.contains("0")) {
                return R.drawable.ic_icon_svg_custom_scene_not_select;
            } else {
                if ("1".equals(type)) {
                    return R.drawable.ic_icon_svg_work;
                } else if ("2".equals(type)) {
                    return R.drawable.ic_icon_svg_work;
                } else if ("3".equals(type)) {
                    return R.drawable.ic_icon_svg_break;
                } else {
                    return R.drawable.ic_icon_scene_hand_style;
                }
            }
        }


        public String getSource() {
            return source;
        }

        public Object getSpaceName() {
            return spaceName;
        }

        public String getStatus() {
            return status;
        }

        public Object getTasks() {
            return tasks;
        }

        public String getType() {
            return type;
        }

        public boolean isHandle() {
            return isHandle;
        }

        public void setConfig(Object config) {
            this.config = config;
        }

        public void setHandle(boolean handle) {
            isHandle = handle;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelectBg(Integer selectBg) {
            this.selectBg = selectBg;
        }

        public void setSelectNotBg(Integer selectNotBg) {
            this.selectNotBg = selectNotBg;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSpaceName(Object spaceName) {
            this.spaceName = spaceName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTasks(Object tasks) {
            this.tasks = tasks;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    /**
     * One device in the space; type selects its list row and deviceItems holds its function items.
     */
    public static class ListBean extends BaseModel implements MultiItemEntity {


        public Object category;
        public String deviceId;
        public int id;
        public String manufacturer;
        public Object model;
        public String name;
        public int spaceId;
        public String type;
        public List<DeviceItemsBean> deviceItems;

        public Object getCategory() {
            return category;
        }

        /**
         * Matches any code that contains functionName, so "switch" finds "switch_1"; the equals
         * test is already covered by contains. Returns the first match in list order, or null.
         */
        public DeviceItemsBean getDetailModelByFunction(String functionName) {
            List<DeviceItemsBean> deviceItems = getDeviceItems();
            if (deviceItems == null) {
                return null;
            }
            for (DeviceItemsBean deviceItemsBean : deviceItems) {
                if (deviceItemsBean.getTuyaCode().equals(functionName) || deviceItemsBean.getTuyaCode().contains(functionName)) {
                    return deviceItemsBean;
                }
            }
            return null;
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Same null-to-empty rule as the outer getList; the empty list is not stored.
         */
        public List<DeviceItemsBean> getDeviceItems() {
            return deviceItems == null ? new ArrayList<>() : deviceItems;
        }

        /**
         * Counts items whose code is non-empty and contains "switch". Codes "switch_1", "switch_2"
         * and "countdown_1" give 2, and items with a null code are skipped rather than failing.
         */
        public int getEquipmentNum() {
            int num = 0;
            for (DeviceItemsBean deviceItemsBean : getDeviceItems()) {
                if (!TextUtils.isEmpty(deviceItemsBean.getTuyaCode()) && deviceItemsBean.getTuyaCode().contains("switch")) {
                    num++;
                }
            }
            return num;
        }

        public int getId() {
            return id;
        }

        @Override
        public int getItemType() {
            // Maps the device type code to the list view type.
            if ("ZD0009003".equals(type)) {
                // A null or unknown type gives 0, the same as "ZD0009006". Unlike
                // SmartHardEquipmentHzModel, this adds "AHU1001" and "KK1001".
                return 3;
            }
            if ("kg".equals(type)) {
                return 4;
            }
            if ("ZD0009004".equals(type)) {
                return 2;
            }
            if ("ZD0009005".equals(type)) {
                return 1;
            }
            if ("ZD0009006".equals(type)) {
                return 0;
            }

            if ("ZD0009007".equals(type)) {
                return 6;
            }
            if ("ZD0009008".equals(type)) {
                return 7;
            }
            if ("ZD0009009".equals(type)) {
                return 8;
            }
            if ("ZD0009010".equals(type)) {
                return 9;
            }
            if ("kt".equals(type)) {
                return 10;
            }
            if ("tyy".equals(type)) {
                return 11;
            }
            if ("cl".equals(type)) {
                return 12;
            }

            if ("AHU1001".equals(type)) {
                return 13;
            }
            if ("KK1001".equals(type)) {
                return 14;
            }

            return 0;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public Object getModel() {
            return model;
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

        public void setCategory(Object category) {
            this.category = category;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
            this.deviceItems = deviceItems;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setSpaceId(int spaceId) {
            this.spaceId = spaceId;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * Function item of a listed device; unlike the detail model's item, it has no switchState
         * flag.
         */
        public static class DeviceItemsBean extends BaseModel {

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
             * Maps null or empty to "0" without logging; other text is returned as is.
             */
            public String getValue() {
                if (TextUtils.isEmpty(value)) {
                    return "0";
                }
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

            public void setValue(String value) {
                this.value = value;
            }
        }

    }
}
