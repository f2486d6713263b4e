package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in server: the news (资讯) tab. Its menus and articles come from the data file ("news":
 * "menus" of MenuId/MenuName, "articles" of KnowledgeID/MenuId/Title/Content/CreatedDate); each
 * article's page (HTML made from its title, date and Content) and its title image (a small
 * solid-colour PNG, its colour computed from the article's id) are made when the app asks. The
 * addresses handed out point back at the host the request came in on.
 */
final class NewsInterfaces {

    private static final String PAGE = "WebApi/News/Page/";
    private static final String IMAGE = "WebApi/News/Img/";

    private NewsInterfaces() {
    }

    static void register(StubServer server) throws IOException {
        File dir = Files.createTempDirectory("stub-server-news").toFile();
        server.addInterface("EM_SubjectMenuGetList", NewsInterfaces::menuList);
        server.addInterface("EM_KnowledgeGetList", NewsInterfaces::knowledgeList);
        server.addInterface("EMK_knowledge_One", NewsInterfaces::knowledgeOne);
        server.addFiles(PAGE, (name, query, data) -> page(name, data, dir));
        server.addFiles(IMAGE, (name, query, data) -> image(name, data, dir));
    }

    /** Every menu, in the data file's order. */
    static Fpc menuList(Map<String, String> para, StubData data) {
        return Fpc.ok("查询成功", rows(data, "menus"));
    }

    /**
     * MenuId, PageIndex (0-based), PageSize → that page of the menu's articles, in the data file's
     * order; a page past the end has no rows.
     */
    static Fpc knowledgeList(Map<String, String> para, StubData data) {
        int pageIndex;
        int pageSize;
        try {
            pageIndex = Integer.parseInt(para.getOrDefault("PageIndex", "0"));
            pageSize = Integer.parseInt(para.getOrDefault("PageSize", "30"));
        } catch (NumberFormatException e) {
            return Fpc.fail("PageIndex/PageSize 不是数字");
        }
        if (pageIndex < 0 || pageSize <= 0) {
            return Fpc.fail("PageIndex/PageSize 越界");
        }
        String menuId = para.get("MenuId");
        List<JsonObject> inMenu = new ArrayList<>();
        for (JsonObject article : rows(data, "articles")) {
            if (menuId != null && menuId.equals(StubData.text(article, "MenuId"))) {
                inMenu.add(article);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (int i = pageIndex * pageSize; i < inMenu.size() && i < (pageIndex + 1) * pageSize; i++) {
            JsonObject article = inMenu.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"KnowledgeID", "MenuId", "Title"}) {
                row.addProperty(field, StubData.text(article, field));
            }
            addUrls(row, article);
            page.add(row);
        }
        return Fpc.ok("查询成功", page);
    }

    /** id (KnowledgeID) → the article in full, or no row for an unknown id. */
    static Fpc knowledgeOne(Map<String, String> para, StubData data) {
        JsonObject article = article(data, para.get("id"));
        if (article == null) {
            return Fpc.ok("无此资讯", Collections.emptyList());
        }
        JsonObject row = article.deepCopy();
        addUrls(row, article);
        return Fpc.ok("查询成功", Collections.singletonList(row));
    }

    /** TitleImgUrl and ContentUrl, absolute, on the host this request came in on. */
    private static void addUrls(JsonObject row, JsonObject article) {
        String id = StubData.text(article, "KnowledgeID");
        row.addProperty("TitleImgUrl", StubServer.requestBaseUrl() + IMAGE + id + ".png");
        row.addProperty("ContentUrl", StubServer.requestBaseUrl() + PAGE + id + ".html");
    }

    /** WebApi/News/Page/&lt;KnowledgeID&gt;.html: the article's page, made from its data. */
    static File page(String name, StubData data, File dir) throws IOException {
        JsonObject article = name.endsWith(".html") ? article(data, name.substring(0, name.length() - 5)) : null;
        if (article == null) {
            return null;
        }
        String id = StubData.text(article, "KnowledgeID");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(StubData.text(article, "Title")) + "</title></head>\n<body>\n"
                + "<h2>" + escape(StubData.text(article, "Title")) + "</h2>\n"
                + "<p style=\"color:#888\">" + escape(StubData.text(article, "CreatedDate")) + "</p>\n"
                + "<img src=\"../Img/" + id + ".png\" style=\"width:100%\">\n"
                // Content 是资讯正文，原样作为 HTML
                + nonNull(StubData.text(article, "Content")) + "\n</body></html>\n";
        return write(dir, safe(id) + ".html", html.getBytes(StandardCharsets.UTF_8));
    }

    /** WebApi/News/Img/&lt;KnowledgeID&gt;.png: a solid 120×80 PNG, its colour from the id. */
    static File image(String name, StubData data, File dir) throws IOException {
        JsonObject article = name.endsWith(".png") ? article(data, name.substring(0, name.length() - 4)) : null;
        if (article == null) {
            return null;
        }
        String id = StubData.text(article, "KnowledgeID");
        int hash = id.hashCode();
        // 偏亮的颜色，每篇资讯各不相同
        byte[] rgb = {(byte) (96 + (hash & 0x7f)), (byte) (96 + ((hash >> 8) & 0x7f)), (byte) (96 + ((hash >> 16) & 0x7f))};
        return write(dir, safe(id) + ".png", solidPng(120, 80, rgb));
    }

    /** Writes beside and then moves in place, so a request served meanwhile reads a whole file. */
    private static File write(File dir, String name, byte[] content) throws IOException {
        Path tmp = Files.createTempFile(dir.toPath(), name, ".tmp");
        Files.write(tmp, content);
        return Files.move(tmp, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE).toFile();
    }

    private static JsonObject article(StubData data, String id) {
        for (JsonObject article : rows(data, "articles")) {
            if (id != null && id.equals(StubData.text(article, "KnowledgeID"))) {
                return article;
            }
        }
        return null;
    }

    /** The rows of news.&lt;name&gt; in the data file, empty if absent. */
    private static List<JsonObject> rows(StubData data, String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject news = data.object("news");
        JsonElement array = news == null ? null : news.get(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static byte[] solidPng(int width, int height, byte[] rgb) throws IOException {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, p = 0; y < height; y++) {
            raw[p++] = 0; // 过滤类型 None
            for (int x = 0; x < width; x++) {
                raw[p++] = rgb[0];
                raw[p++] = rgb[1];
                raw[p++] = rgb[2];
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8 位 RGB
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        out.writeInt(body.length);
        out.write(typeBytes);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    private static String escape(String text) {
        return nonNull(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static String safe(String id) {
        return id.replaceAll("[^A-Za-z0-9_-]", "_");
    }
}
