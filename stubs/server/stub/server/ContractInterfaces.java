package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the contracts (合同信息). An operator's customers and the contracts between a
 * customer (委托方, EntrustID) and an operator unit (受托方, BaileeID) come from the data file
 * ("contract": "customers" and "contracts"); the parties' names from "units" and "customers".
 * Whether a contract is valid is computed from today's date and its period. Its attachment files
 * lie beside the data file and are served under WebApi/Contract/&lt;ContractID&gt;/, their
 * addresses pointing back at the host the request came in on.
 */
final class ContractInterfaces {

    private static final String FILES = "WebApi/Contract/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private ContractInterfaces() {
    }

    static void register(StubServer server) {
        server.addInterface("EM_Interface_CustomerList", ContractInterfaces::customerList);
        server.addInterface("EM_Interface_ContractManageList", ContractInterfaces::contractManageList);
        server.addInterface("EM_Interface_ContractForEntrustID", ContractInterfaces::contractForEntrust);
        server.addInterface("EM_Interface_ContractManageDetailOne", ContractInterfaces::contractDetail);
        server.addFiles(FILES, ContractInterfaces::file);
    }

    /**
     * OperatorID (the user's unit ids, comma-joined), CustomerName → that operator's customers
     * whose name contains CustomerName; an empty name gives all of them.
     */
    static Fpc customerList(Map<String, String> para, StubData data) {
        List<String> operators = ids(para.get("OperatorID"));
        String name = para.getOrDefault("CustomerName", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject customer : rows(data, "customers")) {
            if (operators.contains(StubData.text(customer, "OperatorID"))
                    && nonNull(StubData.text(customer, "CustomerName")).contains(name == null ? "" : name)) {
                rows.add(customer);
            }
        }
        return Fpc.ok("查询成功", rows);
    }

    /** OperatorID, CustomerID → the contracts of that customer with those operator units. */
    static Fpc contractManageList(Map<String, String> para, StubData data) {
        List<String> operators = ids(para.get("OperatorID"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject contract : rows(data, "contracts")) {
            if (operators.contains(StubData.text(contract, "BaileeID"))
                    && is(contract, "EntrustID", para.get("CustomerID"))) {
                rows.add(listRow(contract));
            }
        }
        return Fpc.ok("查询成功", rows);
    }

    /** CustomerID → every contract that customer entrusted. */
    static Fpc contractForEntrust(Map<String, String> para, StubData data) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject contract : rows(data, "contracts")) {
            if (is(contract, "EntrustID", para.get("CustomerID"))) {
                rows.add(listRow(contract));
            }
        }
        return Fpc.ok("查询成功", rows);
    }

    /**
     * ContractID → the contract in full: parties with their names, IsValid, and Url, the addresses
     * of its attachments comma-joined; no row for an unknown id.
     */
    static Fpc contractDetail(Map<String, String> para, StubData data) {
        JsonObject contract = contract(data, para.get("ContractID"));
        if (contract == null) {
            return Fpc.ok("无此合同", Collections.emptyList());
        }
        JsonObject row = contract.deepCopy();
        row.remove("Files");
        row.addProperty("IsValid", isValid(contract));
        row.addProperty("EntrustName", partyName(data, StubData.text(contract, "EntrustID")));
        row.addProperty("BaileeName", partyName(data, StubData.text(contract, "BaileeID")));
        List<String> urls = new ArrayList<>();
        String id = StubData.text(contract, "ContractID");
        for (String path : files(contract)) {
            urls.add(StubServer.url(FILES + id + "/" + new File(path).getName()));
        }
        row.addProperty("Url", String.join(",", urls));
        return Fpc.ok("查询成功", Collections.singletonList(row));
    }

    /** WebApi/Contract/&lt;ContractID&gt;/&lt;name&gt;: one of that contract's attachment files. */
    static File file(String rest, Map<String, String> query, StubData data) {
        int slash = rest.indexOf('/');
        JsonObject contract = slash < 0 ? null : contract(data, rest.substring(0, slash));
        for (String path : contract == null ? Collections.<String>emptyList() : files(contract)) {
            if (new File(path).getName().equals(rest.substring(slash + 1))) {
                return data.file(path);
            }
        }
        return null;
    }

    /** The row of a list: id, code, name, period and IsValid. */
    private static JsonObject listRow(JsonObject contract) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"ContractID", "ContractCode", "ContractName", "StartTime", "EndTime"}) {
            row.addProperty(field, StubData.text(contract, field));
        }
        row.addProperty("IsValid", isValid(contract));
        return row;
    }

    /** 1 when today lies within StartTime..EndTime (both days included), else 0. */
    static int isValid(JsonObject contract) {
        LocalDate today = LocalDate.now();
        LocalDate start = LocalDate.parse(StubData.text(contract, "StartTime").substring(0, 10), DATE);
        LocalDate end = LocalDate.parse(StubData.text(contract, "EndTime").substring(0, 10), DATE);
        return today.isBefore(start) || today.isAfter(end) ? 0 : 1;
    }

    /** A party's name: a customer's, else a unit's; null if neither. */
    private static String partyName(StubData data, String id) {
        for (JsonObject customer : rows(data, "customers")) {
            if (is(customer, "CustomerID", id)) {
                return StubData.text(customer, "CustomerName");
            }
        }
        return StubData.text(data.find("units", "OrganiseUnitID", id), "OrganiseUnitName");
    }

    private static JsonObject contract(StubData data, String id) {
        for (JsonObject contract : rows(data, "contracts")) {
            if (is(contract, "ContractID", id)) {
                return contract;
            }
        }
        return null;
    }

    /** A contract's attachment files, paths relative to the data file's folder. */
    private static List<String> files(JsonObject contract) {
        List<String> files = new ArrayList<>();
        if (contract.has("Files")) {
            for (JsonElement f : contract.getAsJsonArray("Files")) {
                files.add(f.getAsString());
            }
        }
        return files;
    }

    /** The rows of contract.&lt;name&gt; in the data file, empty if absent. */
    private static List<JsonObject> rows(StubData data, String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject contract = data.object("contract");
        JsonElement array = contract == null ? null : contract.get(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static boolean is(JsonObject row, String field, String value) {
        return value != null && value.equals(StubData.text(row, field));
    }

    private static List<String> ids(String joined) {
        return joined == null ? Collections.emptyList() : Arrays.asList(joined.split(","));
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
