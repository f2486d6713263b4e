package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the answer of one interface (the JSON form of a DataExchange envelope) and the
 * handler type an interface is written as. See StubServer for the wire format.
 */
public final class Fpc {

    /** StatusCode of success, as the app checks it. */
    public static final int SUCCESS = 100;
    /** StatusCode of a refused request (bad parameters, unknown user...). */
    public static final int FAILURE = 500;
    /** StatusCode of an interface name the server does not know. */
    public static final int UNKNOWN = 404;

    /** One interface: computes its answer from the request's Para and the server's data. */
    public interface Handler {
        Fpc handle(Map<String, String> para, StubData data) throws Exception;
    }

    private final int status;
    private final String message;
    private final List<List<?>> tables;

    private Fpc(int status, String message, List<List<?>> tables) {
        this.status = status;
        this.message = message;
        this.tables = tables;
    }

    /** A success whose DataSource holds the given tables, each a list of rows (beans or JsonObjects). */
    public static Fpc ok(String message, List<?>... tables) {
        return new Fpc(SUCCESS, message, Arrays.asList(tables));
    }

    public static Fpc fail(int status, String message) {
        return new Fpc(status, message, Arrays.asList());
    }

    public static Fpc fail(String message) {
        return fail(FAILURE, message);
    }

    JsonObject toJson(Gson gson, String dataObjects, int dexType) {
        JsonObject head = new JsonObject();
        head.addProperty("DEXType", dexType);
        head.addProperty("DataObjects", dataObjects);
        JsonObject summary = new JsonObject();
        summary.addProperty("StatusCode", status);
        summary.addProperty("Message", message);
        JsonArray tableArray = new JsonArray();
        for (List<?> rows : tables) {
            JsonArray datas = new JsonArray();
            for (Object row : rows) {
                datas.add(row instanceof JsonElement ? (JsonElement) row : gson.toJsonTree(row));
            }
            JsonObject table = new JsonObject();
            table.add("Datas", datas);
            tableArray.add(table);
        }
        JsonObject dataSource = new JsonObject();
        dataSource.add("Tables", tableArray);
        JsonObject envelope = new JsonObject();
        envelope.add("Head", head);
        envelope.add("Summary", summary);
        envelope.add("DataSource", dataSource);
        return envelope;
    }
}
