/*
 * Alarm history of the stand-in backend (read-only): a page of alarms filtered by project, device
 * types and check status. The app calls it without the token, so the route is open.
 * checkStatus: 1 verified, 2 resolved, 3 false alarm, 4 unhandled.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class AlarmApi {
    private AlarmApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "api/pms-energy-analysis/v1/energy-analysis/query/alarmHistory/page", true, call -> page(s, call));
    }

    /** Query: projectId, deviceTypes (comma list), checkStatuses (comma list) or checkStatus, pageNumber, pageSize. Newest first. */
    static JsonElement page(BackendServer s, BackendServer.Call call) {
        String projectId = call.id("projectId");
        Set<String> types = set(call.param("deviceTypes"));
        Set<String> statuses = set(call.param("checkStatuses") != null ? call.param("checkStatuses") : call.param("checkStatus"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : s.all("alarms", "projectId", projectId)) {
            if (types != null && !types.contains(BackendServer.str(a, "deviceType"))) continue;
            if (statuses != null && !statuses.contains(BackendServer.str(a, "checkStatus"))) continue;
            rows.add(a.deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject a) -> BackendServer.str(a, "alarmStartTime")).reversed());
        return BackendServer.page(rows, call);
    }

    private static Set<String> set(String commaList) {
        if (commaList == null) return null;
        Set<String> out = new HashSet<>();
        for (String v : commaList.split(",")) {
            if (!v.trim().isEmpty()) out.add(BackendServer.normId(v.trim()));
        }
        return out.isEmpty() ? null : out;
    }
}
