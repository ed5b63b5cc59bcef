/*
 * Devices of the stand-in backend and their data points: commands that set point values, the AHU
 * list of a floor, one device's detail, the smart page's devices grouped by space, switching every
 * device of a scope on or off, and the timers (device tasks) of a device.
 * Scene panels (devices marked "panel") only carry button bindings; they are left out of the lists.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", "api/agent/v1.0/command", false, call -> command(s, call));
        s.route("POST", "api/pms-service-base/v1/building-device/devices", false, call -> floorDevices(s, call));
        s.route("POST", "api/pms-service-base/v1.0/building-device/detail", false, call -> detail(s, call));
        s.route("POST", "api/pms-service-base/v1.0/building-device/listDeviceGroupBySpace", false, call -> groupBySpace(s, call));
        s.route("POST", "api/pms-service-base/v1/building-device/allOnAndOff", false, call -> allOnAndOff(s, call));
        s.route("GET", "api/pms-service-base/v1/building-device/listDeviceTask", false, call -> listTasks(s, call));
        s.route("POST", "api/pms-service-base/v1/building-device/saveTask", false, call -> saveTask(s, call));
        s.route("POST", "api/pms-service-base/v1/building-device/updateTask", false, call -> updateTask(s, call));
        s.route("POST", "api/pms-service-base/v1/scheduled/cancelTask", false, call -> cancelTask(s, call));
    }

    /** Sets each [{deviceId, itemId, value}] point; deviceId is the item's deviceItemId or the device's deviceId. */
    static JsonElement command(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        if (!call.body.isJsonArray()) throw new BackendServer.ApiError(400, "a JSON array of commands is expected");
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : call.body.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String target = BackendServer.str(c, "deviceId");
            String itemId = BackendServer.str(c, "itemId");
            String value = BackendServer.str(c, "value");
            boolean done = false;
            for (JsonElement d : s.list("devices")) {
                JsonObject device = d.getAsJsonObject();
                for (JsonElement i : device.getAsJsonArray("deviceItems")) {
                    JsonObject item = i.getAsJsonObject();
                    boolean ofTarget = target != null && (target.equals(BackendServer.str(device, "deviceId")) || target.equals(BackendServer.str(item, "deviceItemId")));
                    if (ofTarget && itemId != null && itemId.equals(BackendServer.str(item, "itemId")) && value != null) {
                        set(item, value);
                        done = true;
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", ++n);
            r.addProperty("deviceId", target);
            r.addProperty("itemId", itemId);
            r.addProperty("value", value);
            r.addProperty("success", String.valueOf(done));
            out.add(r);
        }
        return out;
    }

    /** The devices of one floor whose type is in "types" (a comma list; absent = all), with their points. */
    static JsonElement floorDevices(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject floor = s.require("floors", "id", call.id("floorId"), "floor");
        String types = call.param("types");
        Set<String> wanted = types == null ? null : new HashSet<>(Arrays.asList(types.split(",")));
        JsonArray out = new JsonArray();
        for (JsonObject sp : s.all("spaces", "floorId", BackendServer.str(floor, "id"))) {
            for (JsonObject d : devicesIn(s, BackendServer.str(sp, "id"))) {
                if (wanted != null && !wanted.contains(BackendServer.str(d, "type"))) continue;
                JsonObject v = view(d);
                v.add("deviceModelListVo", JsonNull.INSTANCE);
                for (JsonElement i : v.getAsJsonArray("deviceItems")) {
                    JsonObject item = i.getAsJsonObject();
                    item.addProperty("uniqueIndex", BackendServer.str(d, "deviceId") + "-" + BackendServer.str(item, "itemId"));
                }
                out.add(v);
            }
        }
        return out;
    }

    /** One device, looked up by id and else by deviceId, with its points, space and floor names. */
    static JsonElement detail(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        String id = call.id("id");
        String deviceId = call.param("deviceId");
        JsonObject d = id == null ? null : s.find("devices", "id", id);
        if (d == null && deviceId != null) d = s.find("devices", "deviceId", deviceId);
        if (d == null) throw new BackendServer.ApiError(1002, "no such device: " + (deviceId != null ? deviceId : id));
        JsonObject space = s.find("spaces", "id", BackendServer.str(d, "spaceId"));
        JsonObject floor = s.find("floors", "id", BackendServer.str(space, "floorId"));
        JsonObject out = new JsonObject();
        out.add("id", d.get("id"));
        out.add("deviceId", d.get("deviceId"));
        out.add("deviceName", d.get("name"));
        out.add("type", d.get("type"));
        out.add("category", d.get("category"));
        out.add("manufacturer", d.get("manufacturer"));
        out.add("model", d.get("model"));
        out.add("spaceName", space.get("name"));
        out.add("floorName", floor.get("name"));
        out.add("deviceItems", view(d).get("deviceItems"));
        return out;
    }

    /** The building's devices (filtered by floorId, spaceId, type) grouped per space, with each space's scenes. */
    static JsonElement groupBySpace(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject building = s.require("buildings", "id", call.id("buildingId"), "building");
        String floorId = positive(call.id("floorId"));
        String spaceId = positive(call.id("spaceId"));
        String type = call.param("type");
        JsonArray out = new JsonArray();
        for (JsonObject floor : ProjectApi.floorsOf(s, BackendServer.str(building, "id"))) {
            if (floorId != null && !floorId.equals(BackendServer.str(floor, "id"))) continue;
            for (JsonObject sp : s.all("spaces", "floorId", BackendServer.str(floor, "id"))) {
                if (spaceId != null && !spaceId.equals(BackendServer.str(sp, "id"))) continue;
                JsonArray list = new JsonArray();
                for (JsonObject d : devicesIn(s, BackendServer.str(sp, "id"))) {
                    if (type == null || ofType(d, type)) list.add(listView(d));
                }
                if (list.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("spaceId", BackendServer.str(sp, "id"));
                group.add("spaceName", sp.get("name"));
                group.add("floorName", floor.get("name"));
                group.addProperty("deviceNum", list.size());
                group.addProperty("error", false);
                JsonObject current = SceneApi.currentScene(s, sp);
                group.add("curOneClickSceneId", current == null ? JsonNull.INSTANCE : current.get("id"));
                group.add("curOneClickSceneName", current == null ? JsonNull.INSTANCE : current.get("name"));
                group.add("curOneClickSceneSource", current == null ? JsonNull.INSTANCE : current.get("source"));
                JsonArray scenes = new JsonArray();
                for (JsonObject scene : SceneApi.scenesOf(s, BackendServer.str(sp, "id"))) {
                    JsonObject v = new JsonObject();
                    v.add("id", scene.get("id"));
                    v.add("name", scene.get("name"));
                    v.add("source", scene.get("source"));
                    v.add("status", scene.get("status"));
                    v.add("type", scene.get("type"));
                    v.add("config", scene.get("config"));
                    v.add("tasks", scene.get("tasks"));
                    v.add("spaceName", sp.get("name"));
                    scenes.add(v);
                }
                group.add("sceneList", scenes);
                group.add("list", list);
                out.add(group);
            }
        }
        return out;
    }

    /** Sets every switch point of the devices in the building (or floor, or space) to status "1" or "0". */
    static JsonElement allOnAndOff(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject building = s.require("buildings", "id", call.id("buildingId"), "building");
        String status = call.param("status");
        if (!"1".equals(status) && !"0".equals(status)) throw new BackendServer.ApiError(400, "status must be 1 or 0");
        String floorId = positive(call.id("floorId"));
        String spaceId = positive(call.id("spaceId"));
        int changed = 0;
        for (JsonObject sp : s.all("spaces", "buildingId", BackendServer.str(building, "id"))) {
            if (floorId != null && !floorId.equals(BackendServer.str(sp, "floorId"))) continue;
            if (spaceId != null && !spaceId.equals(BackendServer.str(sp, "id"))) continue;
            for (JsonObject d : devicesIn(s, BackendServer.str(sp, "id"))) {
                for (JsonElement i : d.getAsJsonArray("deviceItems")) {
                    if (BackendServer.str(i.getAsJsonObject(), "tuyaCode").contains("switch")) {
                        set(i.getAsJsonObject(), status);
                        changed++;
                    }
                }
            }
        }
        return new JsonPrimitive(changed);
    }

    /** The timers of one device (query refId, the device's id), by time. */
    static JsonElement listTasks(BackendServer s, BackendServer.Call call) {
        String refId = call.id("refId");
        if (refId == null) refId = call.id("id");
        List<JsonObject> tasks = new ArrayList<>(s.all("deviceTasks", "refId", refId));
        tasks.sort((a, b) -> BackendServer.str(a, "time").compareTo(BackendServer.str(b, "time")));
        JsonArray out = new JsonArray();
        tasks.forEach(out::add);
        return out;
    }

    /** Creates a timer {refId, loopType, expression, status, time, commandList}; answers its id. */
    static JsonElement saveTask(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject device = s.require("devices", "id", call.id("refId"), "device");
        if (call.param("time") == null) throw new BackendServer.ApiError(400, "time is required");
        JsonObject task = new JsonObject();
        task.addProperty("id", s.nextId("deviceTasks", "id"));
        task.add("refId", device.get("id"));
        task.addProperty("loopType", call.param("loopType"));
        task.addProperty("expression", call.param("expression") == null ? "" : call.param("expression"));
        task.addProperty("status", call.param("status") == null ? "1" : call.param("status"));
        task.addProperty("time", call.param("time"));
        task.add("commandList", commands(call));
        s.list("deviceTasks").add(task);
        return task.get("id");
    }

    /** Changes the fields given of the timer named by id (or taskId). */
    static JsonElement updateTask(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        String id = call.id("id") != null ? call.id("id") : call.id("taskId");
        JsonObject task = s.require("deviceTasks", "id", id, "task");
        for (String f : new String[]{"loopType", "expression", "status", "time"}) {
            if (call.obj().has(f) && !call.obj().get(f).isJsonNull()) task.addProperty(f, call.obj().get(f).getAsString());
        }
        if (call.obj().has("commandList") && call.obj().get("commandList").isJsonArray()) task.add("commandList", commands(call));
        return task.get("id");
    }

    /** Deletes the timer named by the query's taskId (or id). */
    static JsonElement cancelTask(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        String id = call.id("taskId") != null ? call.id("taskId") : call.id("id");
        JsonObject task = s.require("deviceTasks", "id", id, "task");
        s.list("deviceTasks").remove(task);
        return null;
    }

    private static JsonArray commands(BackendServer.Call call) {
        JsonArray out = new JsonArray();
        JsonElement list = call.obj().get("commandList");
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject cmd = new JsonObject();
            cmd.addProperty("deviceId", BackendServer.str(c, "deviceId"));
            cmd.addProperty("itemId", BackendServer.str(c, "itemId"));
            cmd.addProperty("value", BackendServer.str(c, "value"));
            cmd.addProperty("timeout", c.has("timeout") ? c.get("timeout").getAsInt() : 10);
            out.add(cmd);
        }
        return out;
    }

    /** The devices of a space, scene panels left out. */
    static List<JsonObject> devicesIn(BackendServer s, String spaceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.all("devices", "spaceId", spaceId)) {
            if (!isPanel(d)) out.add(d);
        }
        return out;
    }

    static boolean isPanel(JsonObject d) {
        return d.has("panel") && d.get("panel").getAsBoolean();
    }

    /** The device's point with that tuyaCode, or null. */
    static JsonObject point(JsonObject device, String tuyaCode) {
        if (device == null) return null;
        for (JsonElement i : device.getAsJsonArray("deviceItems")) {
            if (tuyaCode.equals(BackendServer.str(i.getAsJsonObject(), "tuyaCode"))) return i.getAsJsonObject();
        }
        return null;
    }

    static void set(JsonObject item, String value) {
        if (item == null) throw new IllegalArgumentException("no such data point");
        item.addProperty("value", value);
        item.addProperty("time", BackendServer.now());
    }

    /** The device as the lists show it: {id, deviceId, name, type, spaceId, category, manufacturer, model, deviceItems}. */
    static JsonObject view(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.remove("panel");
        for (JsonElement i : v.getAsJsonArray("deviceItems")) i.getAsJsonObject().remove("sceneId");
        return v;
    }

    /**
     * The device as the Service tab lists it: a projector's or curtain's lone "switch" point is
     * switch_1 there, the name the gang editor gives its result when a space is upgraded to a scene.
     */
    private static JsonObject listView(JsonObject d) {
        JsonObject v = view(d);
        if (!"tyy".equals(BackendServer.str(d, "type")) && !"cl".equals(BackendServer.str(d, "type"))) return v;
        for (JsonElement i : v.getAsJsonArray("deviceItems")) {
            if ("switch".equals(BackendServer.str(i.getAsJsonObject(), "tuyaCode"))) i.getAsJsonObject().addProperty("tuyaCode", "switch_1");
        }
        return v;
    }

    /**
     * Whether the device is of the requested type: its code ("kg", "kt", "AHU1001", ...) or the
     * number the app's device list maps that code to (kg 4, kt 10, tyy 11, cl 12, AHU1001 13, KK1001 14).
     */
    static boolean ofType(JsonObject d, String type) {
        String code = BackendServer.str(d, "type");
        return type.equals(code) || type.equals(String.valueOf(listType(code)));
    }

    private static int listType(String code) {
        switch (code) {
            case "ZD0009003": return 3;
            case "kg": return 4;
            case "ZD0009004": return 2;
            case "ZD0009005": return 1;
            case "ZD0009007": return 6;
            case "ZD0009008": return 7;
            case "ZD0009009": return 8;
            case "ZD0009010": return 9;
            case "kt": return 10;
            case "tyy": return 11;
            case "cl": return 12;
            case "AHU1001": return 13;
            case "KK1001": return 14;
            default: return 0;
        }
    }

    /** A filter id, or null when absent or not above 0 (the app's "all" entries have id 0). */
    private static String positive(String id) {
        return id == null || id.startsWith("-") || "0".equals(id) ? null : id;
    }
}
