package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: what it knows. It reads the editable data file (stubs/server/data.json: users,
 * units, push channel, app version and its file) once at start, and keeps what the app writes
 * (tokens, feedback, uploaded files, changed passwords and photos) in memory for as long as it
 * runs. Every answer is computed from these.
 */
public class StubData {

    private final File dir;
    private final JsonObject root;
    private final File uploadDir;
    private final List<JsonObject> tokens = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, List<JsonObject>> uploads = new LinkedHashMap<>();
    private final List<JsonObject> operLogs = new ArrayList<>();

    private StubData(File dir, JsonObject root, File uploadDir) {
        this.dir = dir;
        this.root = root;
        this.uploadDir = uploadDir;
    }

    public static StubData load(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            File uploadDir = Files.createTempDirectory("stub-server-uploads").toFile();
            return new StubData(dataFile.getAbsoluteFile().getParentFile(), root, uploadDir);
        }
    }

    /** The rows of a top-level array of the data file ("users", "units", ...); empty if absent. */
    public synchronized List<JsonObject> array(String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement array = root.get(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The first row of array name whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject row : array(name)) {
            if (value != null && value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** A top-level object of the data file ("app", ...), or null. */
    public synchronized JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A top-level string of the data file ("pushChannel", ...), or null. */
    public synchronized String string(String name) {
        return text(root, name);
    }

    /** The units of the given ids, in that order, as OrganiseUnitID/OrganiseUnitName rows. */
    public synchronized List<JsonObject> units(JsonArray ids) {
        List<JsonObject> rows = new ArrayList<>();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject unit = find("units", "OrganiseUnitID", id.getAsString());
                if (unit != null) {
                    rows.add(unit);
                }
            }
        }
        return rows;
    }

    /** A file the data file names, relative to the data file's folder. */
    public File file(String relative) {
        return new File(dir, relative);
    }

    // ---- what the app writes ----

    /** The device token rows (ClientType, AppId, DeviceTokenKey, UserAccount). */
    public synchronized List<JsonObject> tokens() {
        return new ArrayList<>(tokens);
    }

    /** The token row of that device and app, or null. */
    public synchronized JsonObject token(String appId, String deviceTokenKey) {
        for (JsonObject t : tokens) {
            if (appId.equals(text(t, "AppId")) && deviceTokenKey.equals(text(t, "DeviceTokenKey"))) {
                return t;
            }
        }
        return null;
    }

    public synchronized void addToken(JsonObject token) {
        tokens.add(token);
    }

    /** The feedback rows (FeedbackID, UserID, FeedbackContent, CreatedDate), oldest first. */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized void addFeedback(JsonObject feedback) {
        feedbacks.add(feedback);
    }

    /** The uploaded process logs (UserID, AppId, OperTime, SerialKey, Files), oldest first. */
    public synchronized List<JsonObject> operLogs() {
        return new ArrayList<>(operLogs);
    }

    public synchronized void addOperLog(JsonObject log) {
        operLogs.add(log);
    }

    /** Folder where uploaded files are kept while the server runs. */
    public File uploadDir() {
        return uploadDir;
    }

    /** The files uploaded under a serial key (Name, Url, Length, Path), empty if none. */
    public synchronized List<JsonObject> uploads(String serialKey) {
        List<JsonObject> files = uploads.get(serialKey);
        return files == null ? new ArrayList<>() : new ArrayList<>(files);
    }

    public synchronized void addUpload(String serialKey, JsonObject file) {
        uploads.computeIfAbsent(serialKey, k -> new ArrayList<>()).add(file);
    }

    /** A field of a row as text, or null if missing or JSON null. */
    public static String text(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
