package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the 首页 tab (综合, 电, 水/气/热/冷). Every answer is summed from the units'
 * energy data (see Energy): a unit's accounts and meters per system, the latest month with
 * readings, and for a month its quantity, cost and carbon emission with 同比 (the same month a
 * year before, *SRatio) and 环比 (the month before, *CRatio), the quantity per period and the
 * cost per category of electricity, the daily quantities and the alarm counts per level.
 */
final class HomeInterfaces {

    private HomeInterfaces() {
    }

    static void register(StubServer server) {
        server.addInterface("EM_Interface_UseAndEmbList", HomeInterfaces::useAndEmbList);
        server.addRest("api/v1/app/user/lastStatMonth", HomeInterfaces::lastStatMonth);
        server.addRest("api/v1/app/user/home/stat", HomeInterfaces::homeStat);
        server.addRest("api/v1/app/user/electricity/stat", HomeInterfaces::electricityStat);
        server.addRest("api/v1/app/user/flow/stat", HomeInterfaces::flowStat);
    }

    /** CustomerID, InterfaceType → t0 the unit's accounts of that system, t1 their meters. */
    static Fpc useAndEmbList(Map<String, String> para, StubData data) {
        Energy energy = Energy.of(data);
        String unit = para.get("CustomerID");
        String system = para.get("InterfaceType");
        return Fpc.ok("查询成功", energy.accounts(unit, system), energy.meters(unit, system));
    }

    /**
     * organiseUnitId, system, meterId → the latest billing month with readings ("yyyyMM") of that
     * meter, else of the unit's meters of that system (of all systems for ""); null when none.
     */
    static Object lastStatMonth(Map<String, String> query, StubData data) {
        Energy energy = Energy.of(data);
        YearMonth last = null;
        for (String meterId : meterIds(energy, query)) {
            YearMonth month = energy.lastMonth(meterId);
            if (month != null && (last == null || month.isAfter(last))) {
                last = month;
            }
        }
        return last == null ? null : last.format(Energy.MONTH);
    }

    /** month, organiseUnitId → per system the unit's quantity and cost with both ratios. */
    static Object homeStat(Map<String, String> query, StubData data) throws Rest.Failure {
        Energy energy = Energy.of(data);
        YearMonth month = month(query);
        String unit = query.get("organiseUnitId");
        JsonObject stat = new JsonObject();
        String[] names = {"electricSys", "waterSys", "gasSys", "steamSys", "coldSys"};
        for (int s = 0; s < Energy.SYSTEMS.length; s++) {
            double[] now = sum(energy, unit, Energy.SYSTEMS[s], month);
            JsonObject item = null;
            if (now != null) {
                double[] lastYear = sum(energy, unit, Energy.SYSTEMS[s], month.minusYears(1));
                double[] lastMonth = sum(energy, unit, Energy.SYSTEMS[s], month.minusMonths(1));
                item = new JsonObject();
                addWithRatios(item, "quantity", "Ratio", 0, now, lastYear, lastMonth);
                addWithRatios(item, "cost", "Ratio", 1, now, lastYear, lastMonth);
            }
            stat.add(names[s], item);
        }
        stat.addProperty("month", month.format(Energy.MONTH));
        stat.addProperty("organiseUnitId", unit);
        return stat;
    }

    /**
     * month, organiseUnitId, meterId → the electric meter's month: general stat, quantity per
     * period, cost per category, alarm counts; refused for a month without readings.
     */
    static Object electricityStat(Map<String, String> query, StubData data) throws Rest.Failure {
        Energy energy = Energy.of(data);
        YearMonth month = month(query);
        String meterId = meter(energy, query, "electric");
        Energy.Stat now = stat(energy, meterId, month);
        Energy.Stat lastYear = energy.stat(meterId, month.minusYears(1));
        Energy.Stat lastMonth = energy.stat(meterId, month.minusMonths(1));
        double[] n = electricFigures(now);
        double[] y = lastYear == null ? null : electricFigures(lastYear);
        double[] m = lastMonth == null ? null : electricFigures(lastMonth);

        JsonObject general = new JsonObject();
        addWithRatios(general, "elecQuantities", "Ratio", 0, n, y, m);
        addWithRatios(general, "quantityCost", "Ratio", 1, n, y, m);
        addWithRatios(general, "powerCoefficient", "Ratio", 2, n, y, m);
        addWithRatios(general, "carbonEmission", "Ration", 3, n, y, m);
        addDates(general, energy, meterId, now);
        general.addProperty("month", month.format(Energy.MONTH));

        JsonObject quantity = new JsonObject();
        String[] quantityNames = {"spireQuantity", "peakQuantity", "flatQuantity", "valleyQuantity"};
        for (int p = 0; p < 4; p++) {
            quantity.addProperty(quantityNames[p], Energy.round(now.periods[p], 2));
        }
        JsonObject cost = new JsonObject();
        cost.addProperty("quantityCost", Energy.round(now.quantityCost, 2));
        cost.addProperty("fundamentalCost", Energy.round(now.fundamentalCost, 2));
        cost.addProperty("adjustedCost", Energy.round(now.adjustedCost, 2));
        cost.addProperty("attachedCost", Energy.round(now.attachedCost, 2));

        JsonObject answer = new JsonObject();
        answer.add("monthlyGeneralStat", general);
        answer.add("quantityCategory", quantity);
        answer.add("costCategory", cost);
        answer.add("alarmStats", alarmStats(energy, meterId, month));
        return answer;
    }

    /**
     * month, organiseUnitId, meterId, system → the meter's month: quantity, cost and carbon
     * emission with ratios, the daily quantities, alarm counts; refused for a month without
     * readings.
     */
    static Object flowStat(Map<String, String> query, StubData data) throws Rest.Failure {
        Energy energy = Energy.of(data);
        YearMonth month = month(query);
        String meterId = meter(energy, query, query.get("system"));
        Energy.Stat now = stat(energy, meterId, month);
        Energy.Stat lastYear = energy.stat(meterId, month.minusYears(1));
        Energy.Stat lastMonth = energy.stat(meterId, month.minusMonths(1));
        double[] n = flowFigures(now);
        double[] y = lastYear == null ? null : flowFigures(lastYear);
        double[] m = lastMonth == null ? null : flowFigures(lastMonth);

        JsonObject monthly = new JsonObject();
        addWithRatios(monthly, "quantity", "Ratio", 0, n, y, m);
        addWithRatios(monthly, "cost", "Ratio", 1, n, y, m);
        addWithRatios(monthly, "carbonEmission", "Ration", 2, n, y, m);
        addDates(monthly, energy, meterId, now);

        JsonArray daily = new JsonArray();
        for (LocalDate day : energy.days(meterId, month)) {
            JsonObject row = new JsonObject();
            row.addProperty("date", day.format(Energy.DATE));
            row.addProperty("quantity", Energy.round(energy.quantity(meterId, day), 2));
            daily.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("monthlyStat", monthly);
        answer.add("dailyQuantityList", daily);
        answer.add("alarmStats", alarmStats(energy, meterId, month));
        return answer;
    }

    // ---- helpers ----

    /** The meters a query names: meterId if given, else the unit's meters of its system. */
    private static List<String> meterIds(Energy energy, Map<String, String> query) {
        List<String> ids = new ArrayList<>();
        String meterId = query.get("meterId");
        String unit = query.get("organiseUnitId");
        if (meterId != null && !meterId.isEmpty()) {
            if (unit != null && unit.equals(energy.unit(meterId))) {
                ids.add(meterId);
            }
        } else {
            for (JsonObject meter : energy.meters(unit, query.get("system"))) {
                ids.add(StubData.text(meter, "MeterID"));
            }
        }
        return ids;
    }

    private static YearMonth month(Map<String, String> query) throws Rest.Failure {
        try {
            return YearMonth.parse(String.valueOf(query.get("month")), Energy.MONTH);
        } catch (DateTimeParseException e) {
            throw new Rest.Failure(400, "month 应为 yyyyMM");
        }
    }

    /** The query's meter, which must be the unit's and of the system. */
    private static String meter(Energy energy, Map<String, String> query, String system) throws Rest.Failure {
        String meterId = query.get("meterId");
        String unit = query.get("organiseUnitId");
        if (unit == null || !unit.equals(energy.unit(meterId)) || system == null || !system.equals(energy.system(meterId))) {
            throw new Rest.Failure(404, "未找到该设备");
        }
        return meterId;
    }

    private static Energy.Stat stat(Energy energy, String meterId, YearMonth month) throws Rest.Failure {
        Energy.Stat stat = energy.stat(meterId, month);
        if (stat == null) {
            throw new Rest.Failure(404, month.format(Energy.MONTH) + "暂无数据");
        }
        return stat;
    }

    /** {quantity, cost} of the unit's meters of a system in a month; null when none has readings. */
    private static double[] sum(Energy energy, String unit, String system, YearMonth month) {
        double[] sum = null;
        for (JsonObject meter : energy.meters(unit, system)) {
            Energy.Stat stat = energy.stat(StubData.text(meter, "MeterID"), month);
            if (stat != null) {
                sum = sum == null ? new double[2] : sum;
                sum[0] += stat.quantity;
                sum[1] += stat.cost;
            }
        }
        return sum;
    }

    private static double[] electricFigures(Energy.Stat s) {
        return new double[]{s.quantity, s.cost, s.powerFactor, s.carbon};
    }

    private static double[] flowFigures(Energy.Stat s) {
        return new double[]{s.quantity, s.cost, s.carbon};
    }

    /** name = figure i of now; nameS<suffix> against the year before, nameC<suffix> against the month before. */
    private static void addWithRatios(JsonObject row, String name, String suffix, int i,
                                      double[] now, double[] lastYear, double[] lastMonth) {
        row.addProperty(name, Energy.round(now[i], name.equals("powerCoefficient") ? 3 : 2));
        row.addProperty(name + "S" + suffix, Energy.ratio(now[i], lastYear == null ? null : lastYear[i]));
        row.addProperty(name + "C" + suffix, Energy.ratio(now[i], lastMonth == null ? null : lastMonth[i]));
    }

    /** startDate, endDate (the last day read) and estimateDate (the meter-reading day, shown as 抄表日). */
    private static void addDates(JsonObject row, Energy energy, String meterId, Energy.Stat stat) {
        row.addProperty("startDate", stat.start.format(Energy.DATE));
        row.addProperty("endDate", stat.end.format(Energy.DATE));
        row.addProperty("estimateDate", String.valueOf(energy.readingDay(meterId)));
    }

    /** The meter's alarms of the billing month counted per level, most severe first; levels without alarms left out. */
    private static JsonArray alarmStats(Energy energy, String meterId, YearMonth month) {
        LocalDate[] period = energy.period(meterId, month);
        List<JsonObject> alarms = energy.alarms(meterId, period[0], period[1]);
        JsonArray stats = new JsonArray();
        for (String level : energy.alarmLevels()) {
            int count = 0;
            for (JsonObject alarm : alarms) {
                count += level.equals(StubData.text(alarm, "LevelName")) ? 1 : 0;
            }
            if (count > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("alarmNum", count);
                row.addProperty("levelName", level);
                stats.add(row);
            }
        }
        return stats;
    }
}
