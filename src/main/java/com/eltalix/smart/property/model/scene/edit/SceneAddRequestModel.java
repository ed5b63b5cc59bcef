/*
 * Builds the request for saving a scene: the scene fields, the space ids, the rule config and the
 * device tasks, plus an isApp flag that starts true. toRequestBody serializes the whole object
 * with Gson into a UTF-8 JSON body. Field names become the JSON keys, and Gson reads the fields
 * directly, not the getters. The nested TaskModel and TaskRule shape the task and rule entries.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SceneAddRequestModel extends CernoHttpCommonRequest {

    /**
     * 场景ID
     */
    public String id;
    /**
     * 场景名称
     */
    public String name;
    /**
     * 项目id
     */
    public String projectId;
    /**
     * 空间id
     */
    public List<String> spaceIds;
    /**
     * 状态
     */
    public String status;
    /**
     * 场景类型
     */
    public String type;

    /**
     * Sent under the JSON key isApp. It is true unless setApp(false) is called before
     * toRequestBody.
     */
    public boolean isApp = true;
    public List<TaskRule> config;
    public List<TaskModel> tasks;

    /**
     * A null config gives a new empty list that is not stored, so items added to it are lost; call
     * setConfig to attach a list. getSpaceIds, getTasks and TaskRule.getItems work the same way.
     */
    public List<TaskRule> getConfig() {
        if (config == null) {
            return new ArrayList<>();
        }
        return config;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProjectId() {
        return projectId;
    }

    public List<String> getSpaceIds() {
        if (spaceIds == null) {
            return new ArrayList<>();
        }
        return spaceIds;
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


    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    public void setConfig(List<TaskRule> config) {
        this.config = config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSpaceIds(List<String> spaceIds) {
        this.spaceIds = spaceIds;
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
     * One device action; every value, delay included, is a String and is sent as given.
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
     * A rule of one type with name/value items. Its ItemsBean does not extend BaseModel, unlike
     * the enclosing class.
     */
    public static class TaskRule extends BaseModel {
        public String type;
        public List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            if (items == null) {
                return new ArrayList<>();
            }
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class ItemsBean {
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
     * Gson leaves out null fields by default, so unset lists are missing from the JSON rather than
     * sent as empty arrays, because the getters that default them are never called. A new Gson is
     * built on each call.
     */
    @Override
    public RequestBody toRequestBody() {
        // MediaType.parse supplies the charset, and OkHttp encodes the JSON string as UTF-8 with
        // it.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }
}
