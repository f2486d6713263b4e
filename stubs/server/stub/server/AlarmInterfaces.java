package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server: the alarm list (预警监测), from the alarm records of the energy data (Energy). A
 * customer asks for a unit's (or one meter's) alarms of a system in a billing month, a page at a
 * time with a paging token; an operator for the alarms of every unit its users act for, by page
 * number. Newest first.
 */
final class AlarmInterfaces {

    private AlarmInterfaces() {
    }

    static void register(StubServer server) {
        server.addRest("api/v1/app/user/system/alarminfo", AlarmInterfaces::alarmInfo);
        server.addInterface("EM_Interface_ElectricWarning_List", AlarmInterfaces::warningList);
    }

    /**
     * organiseUnitId, meterId (empty: all the unit's meters of the system), month (yyyyMM), system,
     * pageSize, pagingState ("" for the first page) → {pageData:{alarmInfoList}, pagingState}, the
     * token of the next page or null after the last.
     */
    static Object alarmInfo(Map<String, String> q, StubData data) throws Rest.Failure {
        Energy energy = Energy.of(data);
        String unit = q.get("organiseUnitId");
        String meterId = q.get("meterId");
        List<JsonObject> meters = energy.meters(unit, q.get("system"));
        if (!empty(meterId)) {
            meters.removeIf(m -> !meterId.equals(StubData.text(m, "MeterID")));
            if (meters.isEmpty()) {
                throw new Rest.Failure(400, "该单位没有此设备：" + meterId);
            }
        }
        List<JsonObject> alarms = alarms(energy, meters, ElectricInterfaces.month(q));
        int from;
        try {
            String token = q.getOrDefault("pagingState", "");
            from = empty(token) ? 0 : Integer.parseInt(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw new Rest.Failure(400, "pagingState 无效");
        }
        int to = Math.min(alarms.size(), from + pageSize(q.get("pageSize")));
        JsonArray list = new JsonArray();
        for (JsonObject alarm : alarms.subList(Math.min(from, to), to)) {
            JsonObject row = row(alarm);
            Float upper = number(alarm, "UpperLimit");
            Float lower = number(alarm, "LowerLimit");
            row.addProperty("alarmValue", number(alarm, "AlarmValue"));
            row.addProperty("upperLimit", upper == null ? 0 : upper);
            row.addProperty("lowerLimit", lower == null ? 0 : lower);
            row.addProperty("upperShow", upper != null);
            row.addProperty("lowerShow", lower != null);
            list.add(row);
        }
        JsonObject pageData = new JsonObject();
        pageData.add("alarmInfoList", list);
        JsonObject page = new JsonObject();
        page.add("pageData", pageData);
        page.addProperty("pagingState", to < alarms.size()
                ? Base64.getEncoder().encodeToString(String.valueOf(to).getBytes(StandardCharsets.UTF_8)) : null);
        return page;
    }

    /**
     * operatorId, system, month, powerType (an electricity type; empty for all), pageSize,
     * pagingState (the page number from 0) → that page of the alarms of the units the operator's
     * users act for, each with its unit's name. districtId and industry are not in the data and
     * filter nothing.
     */
    static Fpc warningList(Map<String, String> para, StubData data) {
        Energy energy = Energy.of(data);
        YearMonth month;
        int page;
        try {
            month = ElectricInterfaces.month(para);
            page = Integer.parseInt(para.getOrDefault("pagingState", "0"));
        } catch (Rest.Failure | NumberFormatException e) {
            return Fpc.fail("month/pagingState 不正确");
        }
        Set<String> units = new LinkedHashSet<>();
        for (JsonObject user : data.array("users")) {
            if (user.getAsJsonArray("Units").toString().contains("\"" + para.get("operatorId") + "\"")) {
                user.getAsJsonArray("AgentUnits").forEach(u -> units.add(u.getAsString()));
            }
        }
        List<JsonObject> meters = new ArrayList<>();
        for (String unit : units) {
            for (JsonObject meter : energy.meters(unit, para.get("system"))) {
                String type = StubData.text(energy.account(StubData.text(meter, "MeterID")), "ElectricityTypeName");
                if (empty(para.get("powerType")) || para.get("powerType").equals(type)) {
                    meters.add(meter);
                }
            }
        }
        List<JsonObject> alarms = alarms(energy, meters, month);
        int size = pageSize(para.get("pageSize"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = Math.max(page, 0) * size; i < alarms.size() && i < (Math.max(page, 0) + 1) * size; i++) {
            JsonObject alarm = alarms.get(i);
            JsonObject row = row(alarm);
            JsonObject unit = data.find("units", "OrganiseUnitID", energy.unit(StubData.text(alarm, "MeterID")));
            row.addProperty("organiseUnitName", StubData.text(unit, "OrganiseUnitName"));
            row.addProperty("alarmValue1", StubData.text(alarm, "AlarmValue"));
            row.addProperty("upperLimit1", StubData.text(alarm, "UpperLimit"));
            row.addProperty("lowerLimit1", StubData.text(alarm, "LowerLimit"));
            row.addProperty("upperShow1", alarm.has("UpperLimit") ? "1" : "0");
            row.addProperty("lowerShow1", alarm.has("LowerLimit") ? "1" : "0");
            rows.add(row);
        }
        return Fpc.ok("查询成功", rows);
    }

    /** The meters' alarms in their billing month, newest first, each with its meter's name added. */
    private static List<JsonObject> alarms(Energy energy, List<JsonObject> meters, YearMonth month) {
        List<JsonObject> alarms = new ArrayList<>();
        for (JsonObject meter : meters) {
            String id = StubData.text(meter, "MeterID");
            LocalDate[] period = energy.period(id, month);
            for (JsonObject alarm : energy.alarms(id, period[0], period[1])) {
                JsonObject copy = alarm.deepCopy();
                copy.addProperty("EquipmentName", StubData.text(meter, "EquipmentName"));
                copy.addProperty("Month", month.format(Energy.MONTH));
                alarms.add(copy);
            }
        }
        alarms.sort(Comparator.comparing((JsonObject a) -> StubData.text(a, "AlarmTime")).reversed());
        return alarms;
    }

    /** The fields both kinds of row share. */
    private static JsonObject row(JsonObject alarm) {
        JsonObject row = new JsonObject();
        row.addProperty("alarmTime", StubData.text(alarm, "AlarmTime"));
        row.addProperty("equipmentName", StubData.text(alarm, "EquipmentName"));
        row.addProperty("ruleName", StubData.text(alarm, "RuleName"));
        row.addProperty("metric", StubData.text(alarm, "Metric"));
        row.addProperty("month", StubData.text(alarm, "Month"));
        row.addProperty("warningLevelName", StubData.text(alarm, "LevelName"));
        Float value = number(alarm, "AlarmValue");
        Float upper = number(alarm, "UpperLimit");
        row.addProperty("warningTypeName", upper != null && value > upper ? "越上限" : "越下限");
        return row;
    }

    private static Float number(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsFloat();
    }

    private static int pageSize(String text) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return 30;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty() || "null".equals(text);
    }
}
