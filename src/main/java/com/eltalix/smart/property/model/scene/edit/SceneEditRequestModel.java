/*
 * Carries the fields of a scene edit request and turns them into a JSON body via Gson in
 * toRequestBody. Its own fields hold id, name, status, project, spaces and type, plus two nested
 * lists: TaskRule entries that group config items under a type, and TaskModel entries that may
 * nest further TaskModels. Each list getter hands back a fresh empty list when its field is null,
 * so callers can loop without null checks. Items added to such a returned list are not kept, so
 * lists must be assigned through the setters.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SceneEditRequestModel extends CernoHttpCommonRequest {
    public String id;
    public List<String> spaceIds;
    public List<TaskRule> config;
    public String type;
    public List<TaskModel> tasks;
    public String projectId;
    public String name;
    public String status;
    public boolean isApp;

    // Sends this whole model as a JSON body
    @Override
    public RequestBody toRequestBody() {
        // Gson reads the instance fields by reflection, so the JSON keys match the field names,
        // for example "isApp" and "spaceIds". Under Gson's default settings, null fields are left
        // out rather than sent as null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(this));
    }
    public List<TaskRule> getConfig() {
        // The empty list is created per call and never stored, so config stays null until
        // setConfig is called.
        return config == null ? new ArrayList<>() : config;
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
        return spaceIds == null ? new ArrayList<>() : spaceIds;
    }

    public String getStatus() {
        return status;
    }

    public List<TaskModel> getTasks() {
        return tasks == null ? new ArrayList<>() : tasks;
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
     * Holds the items of one rule, typed as SceneEditHeadModel.ConfigBean.ItemsBean, so their JSON
     * shape follows that class.
     */
    public static class TaskRule extends BaseModel {

        public String type;
        public List<SceneEditHeadModel.ConfigBean.ItemsBean> items;

        public List<SceneEditHeadModel.ConfigBean.ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public String getType() {
            return type;
        }

        public void setItems( List<SceneEditHeadModel.ConfigBean.ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
    /**
     * Forms a tree: tasks holds child TaskModels, which Gson writes out as nested arrays to any
     * depth. Delay and value are strings and are sent as JSON strings.
     */
    public static class TaskModel extends BaseModel {

        public String itemId;
        public String delay;
        public String value;
        public String id;
        public String deviceId;
        public List<TaskModel> tasks;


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

        public List<TaskModel> getTasks() {
            // As with the outer getter, a null tasks field gives a new unstored empty list, so a
            // leaf task reads as having no children.
            return tasks == null ? new ArrayList<>() : tasks;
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

        public void setTasks(List<TaskModel> tasks) {
            this.tasks = tasks;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }
}
