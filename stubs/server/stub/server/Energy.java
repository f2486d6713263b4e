package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server: the energy data of the data file ("energy": accounts and meters per unit and
 * system, each meter's daily readings, tariffs, carbon factors, alarm levels and alarm records)
 * and what follows from it: a meter's billing period, its readings on a day, its month's quantity,
 * cost and carbon emission. The home pages and the pages they open compute their answers from it.
 *
 * <p>A meter belongs to an account (UseID), an account to a unit (CustomerID) and a system
 * (electric, water, gas, steam, cold) and has a meter-reading day (ReadingDay): billing month M
 * runs from that day of M to the day before it in M+1. Readings are kept per calendar month
 * (yyyyMM), day 1 first: an electric meter's month holds the arrays spire/peak/flat/valley (kWh
 * per period, 尖峰平谷) and reactive (kvarh), any other meter's month one array of quantities.
 */
public final class Energy {

    public static final String[] SYSTEMS = {"electric", "water", "gas", "steam", "cold"};
    /** The four periods of electricity, in the app's order 尖, 峰, 平, 谷. */
    public static final String[] PERIODS = {"spire", "peak", "flat", "valley"};
    public static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final JsonObject root;

    private Energy(JsonObject root) {
        this.root = root == null ? new JsonObject() : root;
    }

    public static Energy of(StubData data) {
        return new Energy(data.object("energy"));
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement array = root.get(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    // ---- accounts and meters ----

    /** The unit's accounts of a system (all systems for "" or null), in the data file's order. */
    public List<JsonObject> accounts(String unitId, String system) {
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonObject account : rows("accounts")) {
            if (unitId != null && unitId.equals(StubData.text(account, "CustomerID"))
                    && (system == null || system.isEmpty() || system.equals(StubData.text(account, "System")))) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    /** The meters of those accounts, each a copy with its unit's CustomerID added. */
    public List<JsonObject> meters(String unitId, String system) {
        List<JsonObject> meters = new ArrayList<>();
        for (JsonObject account : accounts(unitId, system)) {
            for (JsonObject meter : rows("meters")) {
                if (StubData.text(account, "UseID").equals(StubData.text(meter, "UseID"))) {
                    JsonObject row = meter.deepCopy();
                    row.addProperty("CustomerID", unitId);
                    meters.add(row);
                }
            }
        }
        return meters;
    }

    /** The meter's row, or null. */
    public JsonObject meter(String meterId) {
        for (JsonObject meter : rows("meters")) {
            if (meterId != null && meterId.equals(StubData.text(meter, "MeterID"))) {
                return meter;
            }
        }
        return null;
    }

    /** The account a meter belongs to, or null. */
    public JsonObject account(String meterId) {
        JsonObject meter = meter(meterId);
        for (JsonObject account : rows("accounts")) {
            if (meter != null && StubData.text(meter, "UseID").equals(StubData.text(account, "UseID"))) {
                return account;
            }
        }
        return null;
    }

    /** The meter's system ("electric", "water", ...), or null for an unknown meter. */
    public String system(String meterId) {
        return StubData.text(account(meterId), "System");
    }

    /** The unit (CustomerID) a meter belongs to, or null. */
    public String unit(String meterId) {
        return StubData.text(account(meterId), "CustomerID");
    }

    /** The meter-reading day of the meter's account (1 if not given). */
    public int readingDay(String meterId) {
        String day = StubData.text(account(meterId), "ReadingDay");
        return day == null ? 1 : Integer.parseInt(day);
    }

    /** First and last day of the meter's billing month. */
    public LocalDate[] period(String meterId, YearMonth month) {
        int day = readingDay(meterId);
        LocalDate start = month.atDay(Math.min(day, month.lengthOfMonth()));
        YearMonth next = month.plusMonths(1);
        LocalDate end = next.atDay(Math.min(day, next.lengthOfMonth())).minusDays(1);
        return new LocalDate[]{start, end};
    }

    /** The billing month a date falls in for the meter. */
    public YearMonth billingMonth(String meterId, LocalDate date) {
        YearMonth month = YearMonth.from(date);
        return date.isBefore(period(meterId, month)[0]) ? month.minusMonths(1) : month;
    }

    // ---- readings ----

    /**
     * The meter's readings on a day: for electricity {spire, peak, flat, valley, reactive}, else
     * {quantity}; null when that day has none.
     */
    public double[] day(String meterId, LocalDate date) {
        JsonObject readings = root.has("readings") ? root.getAsJsonObject("readings") : null;
        JsonElement meter = readings == null ? null : readings.get(meterId);
        JsonElement month = meter == null ? null : meter.getAsJsonObject().get(date.format(MONTH));
        if (month == null) {
            return null;
        }
        int i = date.getDayOfMonth() - 1;
        if (month.isJsonArray()) {
            JsonArray values = month.getAsJsonArray();
            return i < values.size() ? new double[]{values.get(i).getAsDouble()} : null;
        }
        String[] fields = {"spire", "peak", "flat", "valley", "reactive"};
        double[] values = new double[fields.length];
        for (int f = 0; f < fields.length; f++) {
            JsonArray array = month.getAsJsonObject().getAsJsonArray(fields[f]);
            if (array == null || i >= array.size()) {
                return null;
            }
            values[f] = array.get(i).getAsDouble();
        }
        return values;
    }

    /** The day's quantity: the sum of the four periods for electricity. 0 when it has no reading. */
    public double quantity(String meterId, LocalDate date) {
        double[] values = day(meterId, date);
        if (values == null) {
            return 0;
        }
        return values.length == 1 ? values[0] : values[0] + values[1] + values[2] + values[3];
    }

    /** The days of the meter's billing month that have readings, in order. */
    public List<LocalDate> days(String meterId, YearMonth month) {
        List<LocalDate> days = new ArrayList<>();
        LocalDate[] period = period(meterId, month);
        for (LocalDate d = period[0]; !d.isAfter(period[1]); d = d.plusDays(1)) {
            if (day(meterId, d) != null) {
                days.add(d);
            }
        }
        return days;
    }

    /** The billing month of the meter's latest reading, or null when it has none. */
    public YearMonth lastMonth(String meterId) {
        JsonObject readings = root.has("readings") ? root.getAsJsonObject("readings") : null;
        JsonElement meter = readings == null ? null : readings.get(meterId);
        LocalDate last = null;
        if (meter != null) {
            for (String key : meter.getAsJsonObject().keySet()) {
                YearMonth month = YearMonth.parse(key, MONTH);
                for (LocalDate d = month.atEndOfMonth(); !d.isBefore(month.atDay(1)); d = d.minusDays(1)) {
                    if (day(meterId, d) != null) {
                        last = last == null || d.isAfter(last) ? d : last;
                        break;
                    }
                }
            }
        }
        return last == null ? null : billingMonth(meterId, last);
    }

    // ---- tariffs ----

    /** The system's tariff: "price" per unit, or for electricity the four period prices, "hours",
     * "fundamental" (per kVA of capacity and month), "attached" (per kWh) and the power-factor
     * adjustment (pfStandard; pfPenalty per 0.01 below it, pfReward per 0.01 above, at most pfRewardMax). */
    public JsonObject tariff(String system) {
        JsonObject tariffs = root.has("tariffs") ? root.getAsJsonObject("tariffs") : new JsonObject();
        return tariffs.has(system) ? tariffs.getAsJsonObject(system) : new JsonObject();
    }

    /** The period ("spire", "peak", "flat", "valley") an hour of the day (0..23) is billed in. */
    public String periodOfHour(int hour) {
        String hours = StubData.text(tariff("electric"), "hours");
        char c = hours == null ? 'F' : hours.charAt(hour);
        return PERIODS["SPFV".indexOf(c)];
    }

    /** kg CO₂ per unit of the system. */
    public double carbonFactor(String system) {
        JsonObject carbon = root.has("carbon") ? root.getAsJsonObject("carbon") : new JsonObject();
        return carbon.has(system) ? carbon.get(system).getAsDouble() : 0;
    }

    // ---- alarms ----

    /** The alarm levels, most severe first. */
    public List<String> alarmLevels() {
        List<String> levels = new ArrayList<>();
        JsonElement array = root.get("alarmLevels");
        if (array != null) {
            for (JsonElement e : array.getAsJsonArray()) {
                levels.add(e.getAsString());
            }
        }
        return levels;
    }

    /**
     * The meter's alarm records (MeterID, AlarmTime "yyyy-MM-dd HH:mm:ss", LevelName, RuleName,
     * Metric, AlarmValue, UpperLimit and LowerLimit where the rule has them) from one day to
     * another, both included, in the data file's order.
     */
    public List<JsonObject> alarms(String meterId, LocalDate from, LocalDate to) {
        List<JsonObject> alarms = new ArrayList<>();
        for (JsonObject alarm : rows("alarms")) {
            LocalDate day = LocalDate.parse(StubData.text(alarm, "AlarmTime").substring(0, 10));
            if (meterId != null && meterId.equals(StubData.text(alarm, "MeterID"))
                    && !day.isBefore(from) && !day.isAfter(to)) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    // ---- a billing month ----

    /** A meter's billing month, summed from its readings. */
    public static final class Stat {
        public LocalDate start;
        /** The last day with a reading. */
        public LocalDate end;
        public double quantity;
        /** Quantity per period (spire, peak, flat, valley); electricity only. */
        public final double[] periods = new double[4];
        public double reactive;
        /** Active / apparent energy; electricity only. */
        public double powerFactor;
        /** Cost of the quantity: per period price for electricity, else price × quantity. */
        public double quantityCost;
        public double fundamentalCost;
        public double adjustedCost;
        public double attachedCost;
        /** The sum of the four costs. */
        public double cost;
        /** kg CO₂. */
        public double carbon;
    }

    /** The meter's billing month, or null when none of its days has a reading. */
    public Stat stat(String meterId, YearMonth month) {
        List<LocalDate> days = days(meterId, month);
        if (days.isEmpty()) {
            return null;
        }
        String system = system(meterId);
        JsonObject tariff = tariff(system);
        Stat stat = new Stat();
        stat.start = period(meterId, month)[0];
        stat.end = days.get(days.size() - 1);
        for (LocalDate d : days) {
            double[] values = day(meterId, d);
            if (values.length == 1) {
                stat.quantity += values[0];
            } else {
                for (int p = 0; p < 4; p++) {
                    stat.periods[p] += values[p];
                    stat.quantity += values[p];
                }
                stat.reactive += values[4];
            }
        }
        if ("electric".equals(system)) {
            for (int p = 0; p < 4; p++) {
                stat.quantityCost += stat.periods[p] * number(tariff, PERIODS[p]);
            }
            JsonObject meter = meter(meterId);
            stat.fundamentalCost = number(meter, "Capacity") * number(tariff, "fundamental");
            double apparent = Math.hypot(stat.quantity, stat.reactive);
            stat.powerFactor = apparent == 0 ? 0 : stat.quantity / apparent;
            // 力调：按两位小数的功率因数与考核值之差，每 0.01 增收或减收
            double steps = Math.round(stat.powerFactor * 100) - Math.round(number(tariff, "pfStandard") * 100);
            double rate = steps < 0 ? -steps * number(tariff, "pfPenalty")
                    : -Math.min(steps * number(tariff, "pfReward"), number(tariff, "pfRewardMax"));
            stat.adjustedCost = (stat.quantityCost + stat.fundamentalCost) * rate;
            stat.attachedCost = stat.quantity * number(tariff, "attached");
        } else {
            stat.quantityCost = stat.quantity * number(tariff, "price");
        }
        stat.cost = stat.quantityCost + stat.fundamentalCost + stat.adjustedCost + stat.attachedCost;
        stat.carbon = stat.quantity * carbonFactor(system);
        return stat;
    }

    /** (value - base) / base as the app shows ratios (0.1 = 10%); null without a base. */
    public static Float ratio(double value, Double base) {
        return base == null || base == 0 ? null : round((value - base) / base, 4);
    }

    public static float round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return (float) (Math.round(value * scale) / scale);
    }

    private static double number(JsonObject row, String field) {
        String text = StubData.text(row, field);
        return text == null ? 0 : Double.parseDouble(text);
    }
}
