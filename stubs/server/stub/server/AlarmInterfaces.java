package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the alarm list (预警监测), from the alarm records of the energy data (Energy). A
 * customer asks for a unit's (or one meter's) alarms of a system in a billing month, a page at a
 * time with a paging token; an operator for the alarms of its customers (the contract data's
 * customers with its OperatorID), by page number. Newest first.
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
     * operatorId (the user's unit ids, comma-joined), system, month, industry (a customer's
     * IndustryType or IndustryTypeName; empty for all), powerType (an electricity type; empty for
     * all), pageSize, pagingState (the page number from 0) → that page of the alarms of the
     * operator's customers (contract.customers with that OperatorID), each with the customer's
     * name. districtId is not in the data and filters nothing.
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
        List<String> operators = Arrays.asList(String.valueOf(para.get("operatorId")).split(","));
        String industry = para.get("industry");
        Map<String, String> names = new HashMap<>();
        List<JsonObject> meters = new ArrayList<>();
        JsonObject contract = data.object("contract");
        for (JsonElement e : contract == null ? new JsonArray() : contract.getAsJsonArray("customers")) {
            JsonObject customer = e.getAsJsonObject();
            if (!operators.contains(StubData.text(customer, "OperatorID")) || !empty(industry)
                    && !industry.equals(StubData.text(customer, "IndustryType")) && !industry.equals(StubData.text(customer, "IndustryTypeName"))) {
                continue;
            }
            for (JsonObject meter : energy.meters(StubData.text(customer, "CustomerID"), para.get("system"))) {
                String type = StubData.text(energy.account(StubData.text(meter, "MeterID")), "ElectricityTypeName");
                if (empty(para.get("powerType")) || para.get("powerType").equals(type)) {
                    meters.add(meter);
                    names.put(StubData.text(meter, "MeterID"), StubData.text(customer, "CustomerName"));
                }
            }
        }
        List<JsonObject> alarms = alarms(energy, meters, month);
        int size = pageSize(para.get("pageSize"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = Math.max(page, 0) * size; i < alarms.size() && i < (Math.max(page, 0) + 1) * size; i++) {
            JsonObject alarm = alarms.get(i);
            JsonObject row = row(alarm);
            row.addProperty("organiseUnitName", names.get(StubData.text(alarm, "MeterID")));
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
