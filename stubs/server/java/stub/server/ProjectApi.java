/*
 * Projects, buildings, floors and spaces of the stand-in backend: the project list with its
 * buildings, the floors of a building, the building → floor → space tree of the smart page, and
 * the space trees the scene screens pick from (spaces a scene may power, spaces a scene is bound to).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class ProjectApi {
    private ProjectApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "api/pms-service-base/v1/project/allProjects", false, call -> allProjects(s));
        s.route("POST", "api/pms-service-base/v1/building-floor/floors", false, call -> floors(s, call));
        s.route("POST", "api/pms-service-base/v1.0/building/listBuildingTree", false, call -> buildingTree(s, call));
        s.route("POST", "api/pms-service-scene/v1.0/oneClickScene/querySpaces", false, call -> querySpaces(s, call));
        s.route("GET", "api/pms-service-scene/v1.0/oneClickScene/selectedSpaces/{id}/{buildingId}", false, call -> selectedSpaces(s, call));
    }

    /** Every project with its buildings (buildingVoList). */
    static JsonElement allProjects(BackendServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("projects")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonArray buildings = new JsonArray();
            for (JsonObject b : s.all("buildings", "projectId", BackendServer.str(p, "id"))) {
                JsonObject vo = b.deepCopy();
                vo.remove("projectId");
                vo.add("projectIds", JsonNull.INSTANCE);
                buildings.add(vo);
            }
            p.add("buildingVoList", buildings);
            out.add(p);
        }
        return out;
    }

    /** The floors of one building, bottom to top. */
    static JsonElement floors(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject building = s.require("buildings", "id", call.id("buildingId"), "building");
        JsonArray out = new JsonArray();
        for (JsonObject f : floorsOf(s, BackendServer.str(building, "id"))) {
            JsonObject vo = new JsonObject();
            vo.add("id", f.get("id"));
            vo.add("buildingId", f.get("buildingId"));
            vo.add("name", f.get("name"));
            vo.add("mxgraphId", JsonNull.INSTANCE);
            out.add(vo);
        }
        return out;
    }

    /** Every building of the project with its floors and spaces, and the device count of each space and building. */
    static JsonElement buildingTree(BackendServer s, BackendServer.Call call) {
        String projectId = call.id("projectId");
        JsonArray out = new JsonArray();
        for (JsonObject b : s.all("buildings", "projectId", projectId == null ? "" : projectId)) {
            int buildingDevices = 0;
            JsonArray floorNodes = new JsonArray();
            for (JsonObject f : floorsOf(s, BackendServer.str(b, "id"))) {
                JsonArray spaceNodes = new JsonArray();
                for (JsonObject sp : s.all("spaces", "floorId", BackendServer.str(f, "id"))) {
                    int n = DeviceApi.devicesIn(s, BackendServer.str(sp, "id")).size();
                    buildingDevices += n;
                    JsonObject node = treeNode(sp);
                    node.addProperty("deviceNum", n);
                    node.add("treeVos", JsonNull.INSTANCE);
                    spaceNodes.add(node);
                }
                JsonObject node = treeNode(f);
                node.add("treeVos", spaceNodes);
                floorNodes.add(node);
            }
            JsonObject node = treeNode(b);
            node.addProperty("deviceNum", buildingDevices);
            node.add("treeVos", floorNodes);
            out.add(node);
        }
        return out;
    }

    /** The building's floors and the spaces a scene may power; with spaceName, only spaces whose name holds it. */
    static JsonElement querySpaces(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject building = s.require("buildings", "id", call.id("buildingId"), "building");
        String name = call.param("spaceName");
        return spaceTree(s, building, sp -> !Boolean.FALSE.equals(bool(sp, "energizable"))
                && (name == null || BackendServer.str(sp, "name").contains(name)), name == null);
    }

    /** The spaces of one building that a scene is bound to, as [building → floor → space], or [] when none. */
    static JsonElement selectedSpaces(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject scene = s.require("scenes", "id", BackendServer.normId(call.path.get("id")), "scene");
        JsonObject building = s.require("buildings", "id", BackendServer.normId(call.path.get("buildingId")), "building");
        Set<String> bound = SceneApi.spaceIds(scene);
        JsonObject tree = spaceTree(s, building, sp -> bound.contains(BackendServer.str(sp, "id")), false);
        JsonArray out = new JsonArray();
        if (tree.getAsJsonArray("children").size() > 0) out.add(tree);
        return out;
    }

    /** A building node {id, key, label, disabled, children:[floor {..., children:[space]}]} of the spaces kept. */
    static JsonObject spaceTree(BackendServer s, JsonObject building, Predicate<JsonObject> keep, boolean emptyFloors) {
        JsonArray floorNodes = new JsonArray();
        for (JsonObject f : floorsOf(s, BackendServer.str(building, "id"))) {
            JsonArray spaceNodes = new JsonArray();
            for (JsonObject sp : s.all("spaces", "floorId", BackendServer.str(f, "id"))) {
                if (!keep.test(sp)) continue;
                JsonObject node = labelNode("space", sp);
                node.add("floorId", sp.get("floorId"));
                node.add("type", sp.get("type"));
                node.add("children", JsonNull.INSTANCE);
                spaceNodes.add(node);
            }
            if (spaceNodes.size() == 0 && !emptyFloors) continue;
            JsonObject node = labelNode("floor", f);
            node.add("children", spaceNodes);
            floorNodes.add(node);
        }
        JsonObject node = labelNode("building", building);
        node.add("children", floorNodes);
        return node;
    }

    static List<JsonObject> floorsOf(BackendServer s, String buildingId) {
        List<JsonObject> floors = new ArrayList<>(s.all("floors", "buildingId", buildingId));
        floors.sort(Comparator.comparingInt(f -> f.get("sort").getAsInt()));
        return floors;
    }

    private static JsonObject treeNode(JsonObject o) {
        JsonObject node = new JsonObject();
        node.add("id", o.get("id"));
        node.add("name", o.get("name"));
        node.addProperty("disabled", false);
        return node;
    }

    private static JsonObject labelNode(String kind, JsonObject o) {
        JsonObject node = new JsonObject();
        node.add("id", o.get("id"));
        node.addProperty("key", kind + "-" + BackendServer.str(o, "id"));
        node.add("label", o.get("name"));
        node.addProperty("disabled", false);
        return node;
    }

    private static Boolean bool(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsBoolean();
    }
}
