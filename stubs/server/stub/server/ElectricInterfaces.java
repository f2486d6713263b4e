package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: 电's function pages (实时监测, 最大需量, 能效报告, 能效结构). Everything is computed from
 * the energy data (Energy) and its "monitor" part of the data file: "profile" (the share of each
 * hour 0–23 in a day's load), "classes" (the indicator lists per AnalogDivide) and "metrics" (per
 * measured metric its Unit, Base, Swing and Noise).
 *
 * <p>A meter's hour h of day d uses the kWh of d's reading of h's tariff period (尖峰平谷), split
 * over the period's hours by the profile, so the hours of a day add up to its readings; its
 * reactive energy follows the day's reactive/active share. A day without a reading takes the mean
 * day of the latest billing month before it that has readings (the readings are billed monthly,
 * the monitor goes on); before the meter's first reading there is nothing. Samples: P (kW, the
 * hour's energy, between hour centres linearly), Q, PF, phase currents on the 0.4 kV side and
 * Dmd_P are computed from it; the other metrics are Base (for Unit "kV" a share of the account's
 * voltage level) × (1 + Swing × (load/mean load − 1)), each with a small repeatable wobble
 * (Noise) taken from meter, metric and time.
 */
final class ElectricInterfaces {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final String[] PHASES = {"a", "b", "c"};

    private ElectricInterfaces() {
    }

    static void register(StubServer server) {
        server.addInterface("EM_Interface_AnalogClass", ElectricInterfaces::analogClass);
        server.addRest("api/v1/app/user/electricity/realtime/general/sample", ElectricInterfaces::sample);
        server.addRest("api/v1/app/user/electricity/realtime/pOrq", (q, d) -> energy(q, d, false));
        server.addRest("api/v1/app/user/electricity/realtime/pOrq/accumulation", (q, d) -> energy(q, d, true));
        server.addRest("api/v1/app/user/realtime", ElectricInterfaces::realtime);
        server.addRest("api/v1/app/user/electricity/realtime/maxDemand", ElectricInterfaces::maxDemand);
        server.addRest("api/v1/app/user/electricity/report", ElectricInterfaces::report);
        server.addRest("api/v1/app/user/electricity/daily/quantity", (q, d) -> daily(q, d, false));
        server.addRest("api/v1/app/user/electricity/daily/cost", (q, d) -> daily(q, d, true));
    }

    /** AnalogDivide → that divide's indicator classes (AnalogClassName, AnalogClassCode, AnalogCode, AnalogName). */
    static Fpc analogClass(Map<String, String> para, StubData data) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : monitor(data).getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("AnalogDivide").getAsString().equals(para.get("AnalogDivide"))) {
                rows.add(c);
            }
        }
        return Fpc.ok("查询成功", rows);
    }

    /** meterId, metricsName (codes, comma-separated), startTime, endTime (ms), sampler (minutes) → one line per code. */
    static Object sample(Map<String, String> q, StubData data) throws Rest.Failure {
        Meter m = meter(q, data);
        long[] range = range(q);
        long step = Math.max(1, number(q, "sampler")) * MINUTE;
        List<JsonObject> lines = new ArrayList<>();
        for (String code : q.getOrDefault("metricsName", "").split(",")) {
            if (m.unit(code) == null) {
                throw new Rest.Failure(400, "未知指标：" + code);
            }
            List<JsonObject> points = new ArrayList<>();
            for (long t = ceil(range[0], step); t <= range[1]; t += step) {
                Double v = m.value(code, t);
                if (v != null) {
                    points.add(point(t, v));
                }
            }
            lines.add(line(code, m.unit(code), points));
        }
        return datas(lines);
    }

    /** meterId, metric (total_P / total_Q), startTime, endTime → the energy of each hour, or its running sum. */
    static Object energy(Map<String, String> q, StubData data, boolean accumulate) throws Rest.Failure {
        Meter m = meter(q, data);
        long[] range = range(q);
        String metric = q.get("metric");
        boolean active = "total_P".equals(metric);
        if (!active && !"total_Q".equals(metric)) {
            throw new Rest.Failure(400, "未知指标：" + metric);
        }
        List<JsonObject> points = new ArrayList<>();
        double sum = 0;
        for (long t = ceil(range[0], HOUR); t + HOUR - 1 <= range[1] && t + HOUR <= System.currentTimeMillis(); t += HOUR) {
            double[] e = m.hour(t);
            if (e != null) {
                sum += active ? e[0] : e[1];
                points.add(point(accumulate ? t + HOUR : t, round(accumulate ? sum : active ? e[0] : e[1])));
            }
        }
        return datas(List.of(line(metric, active ? "kWh" : "kvarh", points)));
    }

    /**
     * meterId, metric (codes, or acTotalP: today's active energy so far, named total_P as the
     * accumulated curve is) → the latest 5-minute sample of each; no lines when there is none.
     */
    static Object realtime(Map<String, String> q, StubData data) throws Rest.Failure {
        Meter m = meter(q, data);
        long now = System.currentTimeMillis() / (5 * MINUTE) * (5 * MINUTE);
        List<JsonObject> lines = new ArrayList<>();
        if ("acTotalP".equals(q.get("metric"))) {
            long t = m.dayStart(now);
            double sum = 0;
            for (; t + HOUR <= now && m.hour(t) != null; t += HOUR) {
                sum += m.hour(t)[0];
            }
            double[] part = m.hour(t);
            if (part != null) {
                lines.add(line("total_P", "kWh", List.of(point(now, round(sum + part[0] * (now - t) / HOUR)))));
            }
        } else {
            for (String code : q.getOrDefault("metric", "").split(",")) {
                Double v = m.unit(code) == null ? null : m.value(code, now);
                if (v != null) {
                    lines.add(line(code, m.unit(code), List.of(point(now, v))));
                }
            }
        }
        return datas(lines);
    }

    /** meterId, startTime, endTime, dayOrMonth (minute / day / month) → Dmd_P: each 15 minutes, or each day's or month's highest. */
    static Object maxDemand(Map<String, String> q, StubData data) throws Rest.Failure {
        Meter m = meter(q, data);
        long[] range = range(q);
        String by = q.getOrDefault("dayOrMonth", "");
        if (!by.matches("minute|day|month")) {
            throw new Rest.Failure(400, "dayOrMonth 应为 minute/day/month");
        }
        Map<String, JsonObject> highest = new LinkedHashMap<>();
        List<JsonObject> points = new ArrayList<>();
        for (long t = ceil(range[0], 15 * MINUTE); t <= range[1]; t += 15 * MINUTE) {
            Double v = m.value("Dmd_P", t);
            if (v == null) {
                continue;
            }
            JsonObject p = point(t, v);
            if ("minute".equals(by)) {
                points.add(p);
                continue;
            }
            LocalDate day = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate();
            String key = "day".equals(by) ? day.toString() : YearMonth.from(day).toString();
            JsonObject best = highest.get(key);
            if (best == null || best.get("value").getAsDouble() < v) {
                highest.put(key, p);
            }
        }
        points.addAll(highest.values());
        return datas(List.of(line("Dmd_P", "kW", points)));
    }

    /** month (yyyyMM), organiseUnitId, meterId → the month's report: panels, 尖峰平谷, K index and load ratio per day. */
    static Object report(Map<String, String> q, StubData data) throws Rest.Failure {
        Meter m = unitMeter(q, data);
        YearMonth month = month(q);
        Energy.Stat stat = m.energy.stat(m.id, month);
        LocalDate[] period = m.energy.period(m.id, month);
        JsonObject general = new JsonObject();
        general.addProperty("month", month.format(Energy.MONTH));
        general.addProperty("startDate", period[0].format(Energy.DATE));
        general.addProperty("endDate", (stat == null ? period[1] : stat.end).format(Energy.DATE));
        general.addProperty("estimateDate", String.valueOf(m.energy.readingDay(m.id)));
        JsonObject report = new JsonObject();
        report.add("generalStat", general);
        JsonArray kratios = new JsonArray();
        JsonArray loads = new JsonArray();
        report.add("kratioList", kratios);
        report.add("loadRatioList", loads);
        if (stat == null) {
            return report;
        }
        Energy.Stat lastYear = m.energy.stat(m.id, month.minusYears(1));
        Energy.Stat lastMonth = m.energy.stat(m.id, month.minusMonths(1));
        // S 为同比（去年同月）、C 为环比（上月），与各页面的显示一致
        addRatios(general, "elecQuantities", stat.quantity, lastYear == null ? null : lastYear.quantity, lastMonth == null ? null : lastMonth.quantity);
        addRatios(general, "quantityCost", stat.quantityCost, lastYear == null ? null : lastYear.quantityCost, lastMonth == null ? null : lastMonth.quantityCost);
        addRatios(general, "totalCost", stat.cost, lastYear == null ? null : lastYear.cost, lastMonth == null ? null : lastMonth.cost);
        general.addProperty("pfc", Energy.round(stat.powerFactor, 3));
        double flat = m.price("flat");
        general.addProperty("monthK", Energy.round(stat.quantityCost / stat.quantity / flat, 3));
        double loadSum = 0;
        List<LocalDate> days = m.energy.days(m.id, month);
        for (LocalDate d : days) {
            double[] r = m.energy.day(m.id, d);
            double quantity = r[0] + r[1] + r[2] + r[3];
            JsonObject k = new JsonObject();
            k.addProperty("date", d.format(Energy.DATE));
            k.addProperty("kratio", Energy.round(m.cost(r) / quantity / flat, 3));
            kratios.add(k);
            // 负荷率：日均视在功率 / 变压器容量
            double load = quantity / 24 / (quantity / Math.hypot(quantity, r[4])) / m.capacity;
            loadSum += load;
            JsonObject l = new JsonObject();
            l.addProperty("date", d.format(Energy.DATE));
            l.addProperty("load", Energy.round(load, 4));
            l.addProperty("capacity", Math.round(m.capacity) + "kVA");
            loads.add(l);
        }
        general.addProperty("monthLoad", Energy.round(loadSum / days.size(), 4));
        JsonObject quantities = new JsonObject();
        for (int p = 0; p < 4; p++) {
            quantities.addProperty(Energy.PERIODS[p] + "Quantity", Energy.round(stat.periods[p], 2));
        }
        report.add("quantityCategory", quantities);
        JsonObject costs = new JsonObject();
        costs.addProperty("quantityCost", Energy.round(stat.quantityCost, 2));
        costs.addProperty("fundamentalCost", Energy.round(stat.fundamentalCost, 2));
        costs.addProperty("adjustedCost", Energy.round(stat.adjustedCost, 2));
        costs.addProperty("attachedCost", Energy.round(stat.attachedCost, 2));
        report.add("costCategory", costs);
        return report;
    }

    /** month, organiseUnitId, meterId → each day of the billing month with its 尖峰平谷 kWh, or 元 at the period prices. */
    static Object daily(Map<String, String> q, StubData data, boolean cost) throws Rest.Failure {
        Meter m = unitMeter(q, data);
        JsonArray days = new JsonArray();
        for (LocalDate d : m.energy.days(m.id, month(q))) {
            double[] r = m.energy.day(m.id, d);
            double quantity = r[0] + r[1] + r[2] + r[3];
            JsonObject row = new JsonObject();
            row.addProperty("date", d.format(Energy.DATE));
            String[] names = {"spire", "peak", "flat", "valley"};
            for (int p = 0; p < 4; p++) {
                double v = cost ? r[p] * m.price(Energy.PERIODS[p]) : r[p];
                row.addProperty(names[p] + (cost ? "Cost" : "Quantities"), Energy.round(v, 2));
            }
            if (cost) {
                row.addProperty("cost", Energy.round(m.cost(r), 2));
                row.addProperty("avgCost", Energy.round(m.cost(r) / quantity, 4));
            } else {
                row.addProperty("quantities", Energy.round(quantity, 2));
            }
            days.add(row);
        }
        JsonObject result = new JsonObject();
        result.add(cost ? "dailyCost" : "dailyQuantity", days);
        return result;
    }

    // ---- a meter's load ----

    /** An electric meter with what its samples are computed from. */
    static final class Meter {
        final Energy energy;
        final String id;
        final double capacity;
        final double voltage;
        final JsonObject metrics;
        final double[] profile = new double[24];
        final JsonObject tariff;
        /** Profile shares of each period's hours (spire, peak, flat, valley). */
        final double[] periodShare = new double[4];
        /** Mean active energy of an hour over the meter's readings (kWh). */
        final double meanHour;
        final Map<LocalDate, double[]> readings = new HashMap<>();
        final Map<LocalDate, double[]> sums = new HashMap<>();

        Meter(StubData data, String id) {
            energy = Energy.of(data);
            this.id = id;
            JsonObject monitor = monitor(data);
            metrics = monitor.getAsJsonObject("metrics");
            JsonArray shares = monitor.getAsJsonArray("profile");
            for (int h = 0; h < 24; h++) {
                profile[h] = shares.get(h).getAsDouble();
                periodShare[List.of(Energy.PERIODS).indexOf(energy.periodOfHour(h))] += profile[h];
            }
            tariff = energy.tariff("electric");
            JsonObject meter = energy.meter(id);
            capacity = meter.has("Capacity") ? meter.get("Capacity").getAsDouble() : 0;
            String level = StubData.text(energy.account(id), "VoltageLevelName");
            voltage = level == null ? 0.4 : Double.parseDouble(level.replaceAll("[^0-9.]", ""));
            double sum = 0;
            int n = 0;
            YearMonth last = energy.lastMonth(id);
            for (YearMonth ym = last; ym != null && n < 400 && ym.isAfter(last.minusYears(2)); ym = ym.minusMonths(1)) {
                for (LocalDate d : energy.days(id, ym)) {
                    sum += energy.quantity(id, d);
                    n++;
                }
            }
            meanHour = n == 0 ? 0 : sum / n / 24;
        }

        double price(String period) {
            return tariff.get(period).getAsDouble();
        }

        /** A day's cost of its four periods at their prices. */
        double cost(double[] reading) {
            double sum = 0;
            for (int p = 0; p < 4; p++) {
                sum += reading[p] * price(Energy.PERIODS[p]);
            }
            return sum;
        }

        long dayStart(long t) {
            return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }

        /** The day's reading, or the mean day of the latest billed month before it; null before the first reading. */
        double[] reading(LocalDate d) {
            if (readings.containsKey(d)) {
                return readings.get(d);
            }
            double[] r = energy.day(id, d);
            YearMonth ym = energy.billingMonth(id, d);
            for (int i = 0; r == null && i < 36; i++, ym = ym.minusMonths(1)) {
                List<LocalDate> days = energy.days(id, ym);
                days.removeIf(x -> !x.isBefore(d));
                for (LocalDate x : days) {
                    double[] v = energy.day(id, x);
                    r = r == null ? new double[5] : r;
                    for (int k = 0; k < 5; k++) {
                        r[k] += v[k] / days.size();
                    }
                }
            }
            readings.put(d, r);
            return r;
        }

        /** {kWh, kvarh} of the hour starting at t (local time), or null without data. */
        double[] hour(long t) {
            LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault());
            double[] r = reading(at.toLocalDate());
            if (r == null) {
                return null;
            }
            int h = at.getHour();
            int p = List.of(Energy.PERIODS).indexOf(energy.periodOfHour(h));
            double kwh = r[p] * profile[h] / periodShare[p];
            double active = r[0] + r[1] + r[2] + r[3];
            return new double[]{kwh, active == 0 ? 0 : kwh * r[4] / active};
        }

        /** {kWh, kvarh} of all days before d that have data. */
        double[] before(LocalDate d) {
            double[] sum = sums.get(d);
            if (sum == null) {
                double[] r = reading(d.minusDays(1));
                sum = r == null ? new double[2] : before(d.minusDays(1)).clone();
                if (r != null) {
                    sum[0] += r[0] + r[1] + r[2] + r[3];
                    sum[1] += r[4];
                }
                sums.put(d, sum);
            }
            return sum;
        }

        /** The unit of a metric, or null for one this meter does not measure. */
        String unit(String code) {
            if (code.matches("P|Dmd_P")) {
                return "kW";
            }
            if (code.equals("Q")) {
                return "kvar";
            }
            if (code.equals("PF")) {
                return "";
            }
            if (code.matches("I[abc]")) {
                return "A";
            }
            if (code.matches("(imp|exp)_[PQ]")) {
                return code.endsWith("P") ? "kWh" : "kvarh";
            }
            return metrics.has(code) ? metrics.getAsJsonObject(code).get("Unit").getAsString() : null;
        }

        /** A metric's sample at t, or null without data. */
        Double value(String code, long t) {
            if (t > System.currentTimeMillis() || hour(t) == null) {
                return null;
            }
            if (code.matches("(imp|exp)_[PQ]")) {
                return register(code, t);
            }
            // 相邻两个小时中点之间线性插值
            long centre = t - HOUR / 2;
            double[] a = hour(centre);
            double[] b = hour(centre + HOUR);
            double x = (double) Math.floorMod(centre, HOUR) / HOUR;
            double p = a == null || b == null ? hour(t)[0] : a[0] + (b[0] - a[0]) * x;
            double q = a == null || b == null ? hour(t)[1] : a[1] + (b[1] - a[1]) * x;
            double load = meanHour == 0 ? 1 : p / meanHour;
            p *= 1 + 0.03 * wobble("P", t);
            double pf = p / Math.hypot(p, q);
            switch (code) {
                case "P":
                case "Dmd_P":
                    return round(p);
                case "Q":
                    return round(q);
                case "PF":
                    return round(pf);
                default:
            }
            if (code.matches("I[abc]")) {
                // 0.4 kV 侧相电流，三相略有不平衡
                double phase = 1 + 0.04 * (List.of(PHASES).indexOf(code.substring(1)) - 1);
                return round(p * 1000 / (Math.sqrt(3) * 400 * pf) * phase * (1 + 0.01 * wobble(code, t)));
            }
            JsonObject m = metrics.getAsJsonObject(code);
            double base = m.get("Base").getAsDouble() * ("kV".equals(m.get("Unit").getAsString()) ? voltage : 1);
            double v = base * (1 + m.get("Swing").getAsDouble() * (load - 1)) * (1 + m.get("Noise").getAsDouble() * wobble(code, t));
            return round(v);
        }

        /** An energy register at t: imp_P all active energy since the first reading, imp_Q 95% of the reactive, exp_Q the rest, exp_P none. */
        double register(String code, long t) {
            long h = dayStart(t);
            double[] sum = before(Instant.ofEpochMilli(h).atZone(ZoneId.systemDefault()).toLocalDate()).clone();
            for (; h < t; h += HOUR) {
                // 当前这一小时只计到 t
                double share = Math.min(HOUR, t - h) / (double) HOUR;
                sum[0] += hour(h)[0] * share;
                sum[1] += hour(h)[1] * share;
            }
            switch (code) {
                case "imp_P":
                    return round(sum[0]);
                case "imp_Q":
                    return round(sum[1] * 0.95);
                case "exp_Q":
                    return round(sum[1] * 0.05);
                default:
                    return 0.0;
            }
        }

        /** A repeatable wobble in [-1, 1] for this meter, metric and time. */
        double wobble(String code, long t) {
            long x = (id + code).hashCode() * 0x9E3779B97F4A7C15L + t / MINUTE;
            x ^= x >>> 31;
            x *= 0xBF58476D1CE4E5B9L;
            x ^= x >>> 29;
            return (x & 0xFFFF) / 32767.5 - 1;
        }
    }

    // ---- helpers ----

    static JsonObject monitor(StubData data) {
        return data.object("energy").getAsJsonObject("monitor");
    }

    /** The electric meter named by meterId; refused when unknown or not electric. */
    static Meter meter(Map<String, String> q, StubData data) throws Rest.Failure {
        String id = q.get("meterId");
        if (!"electric".equals(Energy.of(data).system(id))) {
            throw new Rest.Failure(400, "没有该电表：" + id);
        }
        return new Meter(data, id);
    }

    /** The meter, as meter(), refused when it is not the unit's (organiseUnitId). */
    static Meter unitMeter(Map<String, String> q, StubData data) throws Rest.Failure {
        Meter m = meter(q, data);
        if (!m.energy.unit(m.id).equals(q.get("organiseUnitId"))) {
            throw new Rest.Failure(404, "该单位没有此电表：" + m.id);
        }
        return m;
    }

    /** startTime and endTime (ms); refused when missing or reversed. */
    static long[] range(Map<String, String> q) throws Rest.Failure {
        long start = number(q, "startTime");
        long end = number(q, "endTime");
        if (start <= 0 || end < start) {
            throw new Rest.Failure(400, "时间范围不正确");
        }
        return new long[]{start, end};
    }

    static YearMonth month(Map<String, String> q) throws Rest.Failure {
        try {
            return YearMonth.parse(q.getOrDefault("month", ""), Energy.MONTH);
        } catch (DateTimeParseException e) {
            throw new Rest.Failure(400, "月份格式应为 yyyyMM");
        }
    }

    static long number(Map<String, String> q, String name) throws Rest.Failure {
        try {
            return Long.parseLong(q.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            throw new Rest.Failure(400, name + " 不是数字");
        }
    }

    /** The first multiple of step (in local time) at or after t. */
    static long ceil(long t, long step) {
        long offset = ZoneId.systemDefault().getRules().getOffset(Instant.ofEpochMilli(t)).getTotalSeconds() * 1000L;
        return Math.floorDiv(t + offset + step - 1, step) * step - offset;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static void addRatios(JsonObject row, String name, double value, Double lastYear, Double lastMonth) {
        row.addProperty(name, Energy.round(value, 2));
        row.addProperty(name + "SRatio", Energy.ratio(value, lastYear));
        row.addProperty(name + "CRatio", Energy.ratio(value, lastMonth));
    }

    static JsonObject point(long t, double v) {
        JsonObject p = new JsonObject();
        p.addProperty("timestamp", String.valueOf(t));
        p.addProperty("value", v);
        return p;
    }

    static JsonObject line(String metric, String unit, List<JsonObject> points) {
        JsonObject line = new JsonObject();
        line.addProperty("metricName", metric);
        line.addProperty("unit", unit);
        JsonArray array = new JsonArray();
        points.forEach(array::add);
        line.add("dataPoints", array);
        return line;
    }

    static JsonObject datas(List<JsonObject> lines) {
        JsonArray array = new JsonArray();
        lines.forEach(array::add);
        JsonObject result = new JsonObject();
        result.add("datas", array);
        return result;
    }
}
