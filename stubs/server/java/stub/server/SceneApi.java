/*
 * One-click scenes of the stand-in backend: the scene types of a project, the scenes of a type,
 * one scene in full, saving (create or update), the devices a scene can drive in a space, switching
 * a space to a scene (which applies the scene's points to the space's devices) or to manual mode,
 * and the scene panels whose buttons are bound to scenes.
 * Scene types: "1" office, "2" meeting, "3" exhibition hall, "4" custom. Source "0" preset, "1" custom.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SceneApi {
    /** Device types a scene drives, and the default name of each in a scene's config. */
    static final Map<String, String> SCENE_TYPES = new LinkedHashMap<>();
    /** Points that report state and are not set by scenes. */
    static final Set<String> READ_ONLY = new HashSet<>(Arrays.asList("online", "temp_current"));

    static {
        SCENE_TYPES.put("kg", "Lights");
        SCENE_TYPES.put("kt", "Air conditioner");
        SCENE_TYPES.put("tyy", "Projector");
        SCENE_TYPES.put("cl", "Curtain");
    }

    private SceneApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", "api/pms-service-scene/v1.0/oneClickScene/listProjectSceneType", false, call -> sceneTypes(s, call));
        s.route("POST", "api/pms-service-scene/v1.0/oneClickScene/listSceneByType", false, call -> scenesByType(s, call));
        s.route("GET", "api/pms-service-scene/v1.0/oneClickScene/detailApp/{id}", false, call -> detail(s, call));
        s.route("POST", "api/pms-service-scene/v1.0/oneClickScene/save", false, call -> save(s, call));
        s.route("GET", "api/pms-service-scene/v1.0/oneClickScene/batchQueryDevicesApp/{spaceId}", false, call -> spaceDevices(s, call));
        s.route("POST", "api/pms-service-base/v1.0/building-space/changeSpaceScene", false, call -> changeSpaceScene(s, call));
        s.route("GET", "api/pms-service-scene/v1/oneClickScene/listSpacePanelScene/{id}", false, call -> panel(s, call));
        s.route("POST", "api/pms-service-scene/v1/oneClickScene/updatePanelScene", false, call -> bindPanel(s, call));
    }

    /** The scene types of the project ({projectId}; absent = the first project), one tab each. */
    static JsonElement sceneTypes(BackendServer s, BackendServer.Call call) {
        String projectId = call.id("projectId");
        if (projectId == null) projectId = BackendServer.str(s.list("projects").get(0).getAsJsonObject(), "id");
        JsonArray out = new JsonArray();
        for (JsonObject t : s.all("sceneTypes", "projectId", projectId)) {
            JsonObject v = new JsonObject();
            v.add("type", t.get("type"));
            v.add("name", t.get("name"));
            out.add(v);
        }
        return out;
    }

    /** The project's scenes of one type that are bound to a space of the building, or to none. */
    static JsonElement scenesByType(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject building = s.require("buildings", "id", call.id("buildingId"), "building");
        String projectId = call.id("projectId") != null ? call.id("projectId") : BackendServer.str(building, "projectId");
        String type = call.param("type");
        Set<String> buildingSpaces = new HashSet<>();
        for (JsonObject sp : s.all("spaces", "buildingId", BackendServer.str(building, "id"))) buildingSpaces.add(BackendServer.str(sp, "id"));
        JsonArray out = new JsonArray();
        for (JsonObject scene : s.all("scenes", "projectId", projectId)) {
            if (type != null && !type.equals(BackendServer.str(scene, "type"))) continue;
            Set<String> bound = spaceIds(scene);
            if (!bound.isEmpty() && bound.stream().noneMatch(buildingSpaces::contains)) continue;
            JsonObject v = new JsonObject();
            v.add("sceneId", scene.get("id"));
            v.add("sceneName", scene.get("name"));
            v.add("type", scene.get("type"));
            v.addProperty("source", Integer.parseInt(BackendServer.str(scene, "source")));
            v.addProperty("bindingSpaceNum", bound.size());
            v.add("configList", scene.get("config"));
            JsonArray devices = new JsonArray();
            for (Map.Entry<JsonObject, List<JsonObject>> e : taskDevices(s, scene).entrySet()) {
                JsonObject d = e.getKey();
                JsonObject dv = new JsonObject();
                dv.add("deviceId", d.get("deviceId"));
                dv.add("deviceName", d.get("name"));
                dv.add("id", d.get("id"));
                dv.add("type", d.get("type"));
                JsonArray items = new JsonArray();
                for (JsonObject task : e.getValue()) {
                    JsonObject item = itemOf(d, BackendServer.str(task, "itemId"));
                    JsonObject iv = new JsonObject();
                    iv.add("itemId", item.get("itemId"));
                    iv.add("itemName", item.get("itemName"));
                    iv.add("tuyaCode", item.get("tuyaCode"));
                    iv.add("value", task.get("value"));
                    items.add(iv);
                }
                dv.add("deviceItems", items);
                devices.add(dv);
            }
            v.add("devices", devices);
            out.add(v);
        }
        return out;
    }

    /** One scene in full; a custom scene's tasks are also given per device (deviceItems). */
    static JsonElement detail(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject scene = s.require("scenes", "id", BackendServer.normId(call.path.get("id")), "scene");
        JsonObject out = new JsonObject();
        out.add("id", scene.get("id"));
        out.add("name", scene.get("name"));
        out.add("source", scene.get("source"));
        out.add("status", scene.get("status"));
        out.add("type", scene.get("type"));
        JsonArray spaces = scene.getAsJsonArray("spaceIds");
        out.add("spaceId", spaces.size() > 0 ? spaces.get(0) : JsonNull.INSTANCE);
        out.add("remark", scene.get("remark"));
        JsonArray config = new JsonArray();
        for (JsonElement e : scene.getAsJsonArray("config")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int switches = 0;
            for (JsonElement i : c.getAsJsonArray("items")) {
                if (BackendServer.str(i.getAsJsonObject(), "name").contains("switch")) switches++;
            }
            c.addProperty("equipmentNum", Math.max(1, switches));
            config.add(c);
        }
        out.add("config", config);
        out.add("tasks", scene.get("tasks"));
        JsonArray deviceItems = new JsonArray();
        for (Map.Entry<JsonObject, List<JsonObject>> e : taskDevices(s, scene).entrySet()) {
            JsonObject d = e.getKey();
            JsonObject dv = new JsonObject();
            dv.add("deviceId", d.get("deviceId"));
            dv.add("deviceName", d.get("name"));
            dv.add("type", d.get("type"));
            dv.add("id", d.get("id"));
            JsonArray subs = new JsonArray();
            for (JsonObject task : e.getValue()) {
                JsonObject item = itemOf(d, BackendServer.str(task, "itemId"));
                JsonObject sub = new JsonObject();
                sub.add("deviceId", d.get("deviceId"));
                sub.add("deviceName", d.get("name"));
                sub.add("itemId", item.get("itemId"));
                sub.add("itemName", item.get("itemName"));
                sub.addProperty("tuyaCode", customCode(d, item));
                sub.add("type", d.get("type"));
                sub.add("value", task.get("value"));
                sub.addProperty("remark", "");
                sub.add("id", task.get("id"));
                subs.add(sub);
            }
            dv.add("deviceItems", subs);
            deviceItems.add(dv);
        }
        out.add("deviceItems", deviceItems);
        return out;
    }

    /**
     * Creates a scene (no id, or an unknown one; source "1") or updates the scene with that id:
     * name, type, spaceIds, config and tasks. Answers the scene's id.
     */
    static JsonElement save(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        String name = call.param("name");
        if (name == null || name.trim().isEmpty()) throw new BackendServer.ApiError(400, "a scene name is required");
        String id = call.id("id");
        JsonObject scene = id == null ? null : s.find("scenes", "id", id);
        JsonArray spaceIds = new JsonArray();
        JsonElement given = call.obj().get("spaceIds");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject sp = s.find("spaces", "id", BackendServer.normId(e.getAsString()));
                if (sp != null && !spaceIds.contains(sp.get("id"))) spaceIds.add(sp.get("id"));
            }
        }
        String projectId = call.id("projectId");
        if (projectId == null && scene != null) projectId = BackendServer.str(scene, "projectId");
        if (projectId == null && spaceIds.size() > 0) {
            JsonObject sp = s.find("spaces", "id", spaceIds.get(0).getAsString());
            projectId = BackendServer.str(s.find("buildings", "id", BackendServer.str(sp, "buildingId")), "projectId");
        }
        if (projectId == null) throw new BackendServer.ApiError(400, "projectId is required");
        String type = call.param("type") != null ? call.param("type") : BackendServer.str(scene, "type");
        if (type == null) throw new BackendServer.ApiError(400, "a scene type is required");
        JsonArray config = config(call, scene);
        JsonArray tasks = tasks(s, call);
        if (scene == null) {
            scene = new JsonObject();
            scene.addProperty("id", s.nextId("scenes", "id"));
            scene.addProperty("source", "1");
            scene.addProperty("remark", "");
            s.list("scenes").add(scene);
        }
        scene.addProperty("projectId", Integer.parseInt(projectId));
        scene.addProperty("name", name.trim());
        scene.addProperty("type", type);
        scene.addProperty("status", call.param("status") != null ? call.param("status") : "1");
        scene.add("spaceIds", spaceIds);
        scene.add("config", config);
        scene.add("tasks", tasks);
        // a space left by the scene goes back to manual mode
        for (JsonObject sp : s.all("spaces", "curOneClickSceneId", BackendServer.str(scene, "id"))) {
            if (!spaceIds.contains(sp.get("id"))) sp.add("curOneClickSceneId", JsonNull.INSTANCE);
        }
        return scene.get("id");
    }

    private static JsonArray config(BackendServer.Call call, JsonObject old) {
        JsonArray out = new JsonArray();
        JsonElement given = call.obj().get("config");
        if (given == null || !given.isJsonArray()) return out;
        for (JsonElement e : given.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String type = BackendServer.str(c, "type");
            String deviceName = BackendServer.str(c, "deviceName");
            if (deviceName == null && old != null) {
                for (JsonElement o : old.getAsJsonArray("config")) {
                    if (type != null && type.equals(BackendServer.str(o.getAsJsonObject(), "type"))) deviceName = BackendServer.str(o.getAsJsonObject(), "deviceName");
                }
            }
            if (deviceName == null) deviceName = SCENE_TYPES.getOrDefault(type, "Device");
            JsonArray items = new JsonArray();
            if (c.has("items") && c.get("items").isJsonArray()) {
                for (JsonElement i : c.getAsJsonArray("items")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", BackendServer.str(i.getAsJsonObject(), "name"));
                    item.addProperty("value", BackendServer.str(i.getAsJsonObject(), "value"));
                    items.add(item);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("type", type);
            entry.addProperty("deviceName", deviceName);
            entry.add("items", items);
            out.add(entry);
        }
        return out;
    }

    private static JsonArray tasks(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonArray out = new JsonArray();
        JsonElement given = call.obj().get("tasks");
        if (given == null || !given.isJsonArray()) return out;
        int n = 0;
        for (JsonElement e : given.getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            JsonObject device = s.require("devices", "deviceId", BackendServer.str(t, "deviceId"), "device");
            String itemId = BackendServer.str(t, "itemId");
            if (itemOf(device, itemId) == null) throw new BackendServer.ApiError(1002, "no such data point: " + itemId);
            JsonObject task = new JsonObject();
            task.addProperty("id", String.valueOf(++n));
            task.add("deviceId", device.get("deviceId"));
            task.addProperty("itemId", itemId);
            task.addProperty("value", BackendServer.str(t, "value"));
            task.addProperty("delay", BackendServer.str(t, "delay") == null ? "0" : BackendServer.str(t, "delay"));
            out.add(task);
        }
        return out;
    }

    /** The devices of a space a scene can drive, each with its settable points. */
    static JsonElement spaceDevices(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject space = s.require("spaces", "id", BackendServer.normId(call.path.get("spaceId")), "space");
        JsonArray out = new JsonArray();
        for (JsonObject d : DeviceApi.devicesIn(s, BackendServer.str(space, "id"))) {
            if (!SCENE_TYPES.containsKey(BackendServer.str(d, "type"))) continue;
            JsonObject dv = new JsonObject();
            dv.add("deviceId", d.get("deviceId"));
            dv.add("deviceName", d.get("name"));
            dv.addProperty("id", BackendServer.str(d, "id"));
            dv.add("type", d.get("type"));
            dv.addProperty("remark", "");
            JsonArray subs = new JsonArray();
            for (JsonElement i : d.getAsJsonArray("deviceItems")) {
                JsonObject item = i.getAsJsonObject();
                if (READ_ONLY.contains(BackendServer.str(item, "tuyaCode"))) continue;
                JsonObject sub = new JsonObject();
                sub.add("deviceId", d.get("deviceId"));
                sub.add("deviceName", d.get("name"));
                sub.addProperty("id", BackendServer.str(d, "id"));
                sub.add("itemId", item.get("itemId"));
                sub.add("itemName", item.get("itemName"));
                sub.addProperty("tuyaCode", customCode(d, item));
                sub.add("type", d.get("type"));
                sub.add("value", item.get("value"));
                sub.addProperty("remark", "");
                subs.add(sub);
            }
            dv.add("deviceItems", subs);
            out.add(dv);
        }
        return out;
    }

    /**
     * Puts the space in a scene ({oneClickSceneId}) and applies the scene's points to the space's
     * devices, or back in manual mode ({oneClickSceneId: ""}).
     */
    static JsonElement changeSpaceScene(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject space = s.require("spaces", "id", call.id("spaceId"), "space");
        String sceneId = call.id("oneClickSceneId");
        if (sceneId == null) {
            space.add("curOneClickSceneId", JsonNull.INSTANCE);
            return null;
        }
        JsonObject scene = s.require("scenes", "id", sceneId, "scene");
        space.add("curOneClickSceneId", scene.get("id"));
        apply(s, scene, BackendServer.str(space, "id"));
        return null;
    }

    /**
     * Sets the points of the space's devices: each config entry to the devices of its type
     * ("switch" also meaning every gang switch_N), then each task to its device and item.
     */
    static void apply(BackendServer s, JsonObject scene, String spaceId) {
        List<JsonObject> devices = DeviceApi.devicesIn(s, spaceId);
        for (JsonElement e : scene.getAsJsonArray("config")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonObject d : devices) {
                if (!BackendServer.str(d, "type").equals(BackendServer.str(c, "type"))) continue;
                for (JsonElement i : c.getAsJsonArray("items")) {
                    String name = BackendServer.str(i.getAsJsonObject(), "name");
                    String value = BackendServer.str(i.getAsJsonObject(), "value");
                    for (JsonElement p : d.getAsJsonArray("deviceItems")) {
                        String code = BackendServer.str(p.getAsJsonObject(), "tuyaCode");
                        if (code.equals(name) || "switch".equals(name) && code.startsWith("switch_")) DeviceApi.set(p.getAsJsonObject(), value);
                    }
                }
            }
        }
        for (JsonElement e : scene.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonObject d : devices) {
                if (!BackendServer.str(d, "deviceId").equals(BackendServer.str(t, "deviceId"))) continue;
                JsonObject item = itemOf(d, BackendServer.str(t, "itemId"));
                if (item != null) DeviceApi.set(item, BackendServer.str(t, "value"));
            }
        }
    }

    /**
     * The scene panel in the space (or, for a floor id, the first panel on that floor) with the
     * scene bound to each button; panelItemList is left out when there is none.
     */
    static JsonElement panel(BackendServer s, BackendServer.Call call) {
        String id = BackendServer.normId(call.path.get("id"));
        JsonObject panel = null;
        List<JsonObject> spaces = new ArrayList<>();
        JsonObject space = s.find("spaces", "id", id);
        if (space != null) spaces.add(space);
        else spaces.addAll(s.all("spaces", "floorId", id));
        for (JsonObject sp : spaces) {
            for (JsonObject d : s.all("devices", "spaceId", BackendServer.str(sp, "id"))) {
                if (panel == null && DeviceApi.isPanel(d)) panel = d;
            }
        }
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        out.add("panelDeviceId", panel == null ? JsonNull.INSTANCE : panel.get("deviceId"));
        out.add("spaceId", panel != null ? panel.get("spaceId") : space != null ? space.get("id") : new JsonPrimitive(0));
        if (panel != null) {
            for (JsonElement e : panel.getAsJsonArray("deviceItems")) {
                JsonObject button = e.getAsJsonObject();
                String sceneId = BackendServer.str(button, "sceneId");
                JsonObject scene = sceneId == null || sceneId.isEmpty() ? null : s.find("scenes", "id", sceneId);
                JsonObject v = new JsonObject();
                v.add("itemId", button.get("itemId"));
                v.addProperty("sceneId", scene == null ? "" : BackendServer.str(scene, "id"));
                v.addProperty("sceneName", scene == null ? "" : BackendServer.str(scene, "name"));
                v.add("tuyaCode", button.get("tuyaCode"));
                v.add("value", button.get("value"));
                items.add(v);
            }
            out.add("panelItemList", items);
        }
        return out;
    }

    /** Binds a panel button ({deviceId: panelDeviceId, itemId}) to a scene ({oneClickSceneId}; "" unbinds). */
    static JsonElement bindPanel(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject panel = s.require("devices", "deviceId", call.param("deviceId"), "panel");
        if (!DeviceApi.isPanel(panel)) throw new BackendServer.ApiError(400, call.param("deviceId") + " is not a scene panel");
        JsonObject button = itemOf(panel, call.param("itemId"));
        if (button == null) throw new BackendServer.ApiError(1002, "no such panel button: " + call.param("itemId"));
        String sceneId = call.id("oneClickSceneId");
        if (sceneId != null) s.require("scenes", "id", sceneId, "scene");
        button.addProperty("sceneId", sceneId == null ? "" : sceneId);
        return null;
    }

    /** The space's current scene, or null in manual mode. */
    static JsonObject currentScene(BackendServer s, JsonObject space) {
        String id = BackendServer.str(space, "curOneClickSceneId");
        return id == null ? null : s.find("scenes", "id", id);
    }

    /** The scenes bound to the space. */
    static List<JsonObject> scenesOf(BackendServer s, String spaceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("scenes")) {
            if (spaceIds(e.getAsJsonObject()).contains(spaceId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static Set<String> spaceIds(JsonObject scene) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : scene.getAsJsonArray("spaceIds")) ids.add(e.getAsString());
        return ids;
    }

    /** The scene's tasks grouped by their device, in task order; tasks of devices no longer there are left out. */
    static Map<JsonObject, List<JsonObject>> taskDevices(BackendServer s, JsonObject scene) {
        Map<String, JsonObject> devices = new LinkedHashMap<>();
        Map<JsonObject, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonElement e : scene.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            String deviceId = BackendServer.str(t, "deviceId");
            JsonObject d = devices.computeIfAbsent(deviceId, k -> s.find("devices", "deviceId", k));
            if (d == null || itemOf(d, BackendServer.str(t, "itemId")) == null) continue;
            out.computeIfAbsent(d, k -> new ArrayList<>()).add(t);
        }
        return out;
    }

    /**
     * A point's code as the custom-scene editor names it: its gang editor (switch, projector,
     * curtain) names the points switch_1..n, so a lone "switch" is switch_1 there; the air
     * conditioner's editor keeps "switch".
     */
    static String customCode(JsonObject device, JsonObject item) {
        String code = BackendServer.str(item, "tuyaCode");
        return "switch".equals(code) && !"kt".equals(BackendServer.str(device, "type")) ? "switch_1" : code;
    }

    static JsonObject itemOf(JsonObject device, String itemId) {
        for (JsonElement i : device.getAsJsonArray("deviceItems")) {
            if (BackendServer.str(i.getAsJsonObject(), "itemId").equals(itemId)) return i.getAsJsonObject();
        }
        return null;
    }
}
