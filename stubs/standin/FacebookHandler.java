// Stand-in for Facebook's web services, used by tests: post pages, the signed-in home page with the
// session's form token, and the api/graphql story tray and story buckets, built from facebook/ in the
// data folder (see StandInServer).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

class FacebookHandler {
    private static final String CDN = "video.xx.fbcdn.net";
    /** How Facebook answers an api call of a session that is over. */
    private static final String EXPIRED = "<!DOCTYPE html><html lang=\"en\" id=\"facebook\"><head><meta charset=\"utf-8\" />"
            + "<meta name=\"referrer\" content=\"origin-when-crossorigin\" id=\"meta_referrer\" /><title>Facebook</title>"
            + "</head><body>Please log in to continue.</body></html>";
    /** How Facebook answers an api call whose fb_dtsg is missing or not the session's. */
    private static final String BAD_TOKEN = "for (;;);{\"__ar\":1,\"error\":1357004,\"errorSummary\":\"Sorry, something "
            + "went wrong\",\"errorDescription\":\"Please try closing and re-opening your browser window.\"}";
    private final StandInServer server;

    FacebookHandler(StandInServer server) {
        this.server = server;
    }

    void handle(HttpExchange ex, String host) throws Exception {
        Map<String, String> cookies = StandInServer.cookies(ex);
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = StandInServer.pairs(ex.getRequestURI().getRawQuery(), "&");
        String[] seg = path.replaceAll("^/+|/+$", "").split("/+");
        String key = seg[seg.length - 1];
        for (String name : new String[]{"fbid", "story_fbid", "v"}) {
            if (query.containsKey(name)) key = query.get(name);
        }
        if (host.equals("fb.watch")) {
            ex.getResponseHeaders().set("Location", "https://www.facebook.com/watch/?v=" + key);
            StandInServer.send(ex, 302, "text/html", "");
        } else if (path.matches("/api/graphql/?")) {
            graphql(ex, cookies);
        } else if (key.isEmpty() && !cookies.getOrDefault("c_user", "").isEmpty()) {
            // the home page of a signed-in user, with the form token where the page script keeps it
            html(ex, 200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\" /><title>Facebook</title></head><body><script>"
                    + "{\"define\":[[\"DTSGInitialData\",[],{\"token\":\"" + token(cookies) + "\"},258]]}</script></body></html>");
        } else {
            page(ex, key.matches("\\.*|.*[/\\\\].*") ? null : new File(server.dataDir, "facebook/posts/" + key));
        }
    }

    private void page(HttpExchange ex, File dir) throws IOException {
        if (dir == null || !dir.isDirectory()) {
            html(ex, 404, "<html><head><title>Page not found</title></head><body>This content isn't available.</body></html>");
            return;
        }
        File sd = new File(dir, "sd.mp4"), hd = new File(dir, "hd.mp4");
        StringBuilder head = new StringBuilder(), body = new StringBuilder();
        if (sd.isFile() || hd.isFile()) {
            String sdUrl = escape(server.url(CDN, sd.isFile() ? sd : hd));
            String hdUrl = escape(server.url(CDN, hd.isFile() ? hd : sd));
            body.append("<script type=\"application/json\">{\"video\":{\"playable_url\":\"").append(sdUrl)
                    .append("\",\"playable_url_quality_hd\":\"").append(hdUrl).append("\"}}</script>");
        } else {
            for (File f : StandInServer.list(dir, true)) {
                if (StandInServer.isVideo(f)) continue;
                head.append("<meta property=\"og:image\" content=\"").append(server.url(CDN, f)).append("\" />");
                break;
            }
        }
        html(ex, 200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\" /><title>" + dir.getName() + "</title>"
                + head + "</head><body>" + body + "</body></html>");
    }

    private void graphql(HttpExchange ex, Map<String, String> cookies) throws Exception {
        Map<String, String> form = StandInServer.pairs(
                new String(StandInServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8), "&");
        String user = cookies.get("c_user");
        if (user == null || user.isEmpty()) {
            html(ex, 200, EXPIRED);
            return;
        }
        if (!token(cookies).equals(form.get("fb_dtsg"))) {
            html(ex, 200, BAD_TOKEN);
            return;
        }
        JsonObject vars = form.containsKey("variables")
                ? JsonParser.parseString(form.get("variables")).getAsJsonObject() : new JsonObject();
        List<File> owners = StandInServer.list(new File(server.dataDir, "facebook/stories"), false);
        JsonObject data = new JsonObject();
        if ("4031162807007190".equals(form.get("doc_id"))) {
            String cursor = vars.has("cursor") ? vars.get("cursor").getAsString() : "";
            int start = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
            int count = vars.has("bucketsCount") ? vars.get("bucketsCount").getAsInt() : 50;
            int end = Math.min(owners.size(), start + count);
            JsonArray edges = new JsonArray();
            if (start == 0) edges.add(bucket(user, user, ""));  // the signed-in user's own bucket comes first
            for (int i = start; i < end; i++) {
                File pic = new File(owners.get(i), "profile.jpg");
                edges.add(bucket(String.valueOf(i + 1), owners.get(i).getName(), pic.isFile() ? server.url(CDN, pic) : ""));
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("has_next_page", end < owners.size());
            pageInfo.addProperty("end_cursor", String.valueOf(end));
            JsonObject buckets = new JsonObject();
            buckets.add("edges", edges);
            buckets.add("page_info", pageInfo);
            JsonObject node = new JsonObject();
            node.addProperty("id", user);
            node.add("unified_stories_buckets", buckets);
            data.add("node", node);
        } else if ("5377326785610945".equals(form.get("doc_id"))) {
            String id = vars.has("bucketID") ? vars.get("bucketID").getAsString() : "";
            int index = id.matches("\\d{1,9}") ? Integer.parseInt(id) - 1 : -1;
            if (index >= 0 && index < owners.size()) {
                data.add("bucket", stories(id, owners.get(index)));
            } else {
                data.add("bucket", id.equals(user) ? stories(id, null) : null);
            }
        } else {
            html(ex, 400, "{\"errors\":[{\"message\":\"unknown doc_id\"}]}");
            return;
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        html(ex, 200, out.toString());
    }

    private static JsonObject bucket(String id, String name, String picture) {
        JsonObject owner = new JsonObject();
        owner.addProperty("id", id);
        owner.addProperty("name", name);
        JsonObject pic = new JsonObject();
        pic.addProperty("uri", picture);
        JsonObject ownerPic = new JsonObject();
        ownerPic.add("profile_picture", pic);
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.add("story_bucket_owner", owner);
        node.add("owner", ownerPic);
        JsonObject edge = new JsonObject();
        edge.add("node", node);
        return edge;
    }

    private JsonObject stories(String id, File dir) {
        JsonArray edges = new JsonArray();
        int n = 0;
        for (File f : dir == null ? new ArrayList<File>() : StandInServer.list(dir, true)) {
            if (f.getName().startsWith("profile.")) continue;
            JsonObject media = new JsonObject();
            media.addProperty("id", id + "_" + ++n);
            if (StandInServer.isVideo(f)) {
                media.addProperty("__typename", "Video");
                media.addProperty("playable_url", server.url(CDN, f));
                media.addProperty("playable_url_quality_hd", server.url(CDN, f));
            } else {
                JsonObject image = new JsonObject();
                image.addProperty("uri", server.url(CDN, f));
                media.addProperty("__typename", "Photo");
                media.add("image", image);
            }
            JsonObject attachment = new JsonObject();
            attachment.add("media", media);
            JsonArray attachments = new JsonArray();
            attachments.add(attachment);
            JsonObject node = new JsonObject();
            node.addProperty("id", id + "_" + n);
            node.add("attachments", attachments);
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject stories = new JsonObject();
        stories.add("edges", edges);
        JsonObject bucket = new JsonObject();
        bucket.addProperty("id", id);
        bucket.add("unified_stories", stories);
        return bucket;
    }

    /** The session's form token (fb_dtsg), derived from its c_user and xs cookies: one session, one token. */
    private static String token(Map<String, String> cookies) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest((cookies.get("c_user") + ":" + cookies.get("xs")).getBytes(StandardCharsets.UTF_8));
        return "NA" + Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 30);
    }

    private static String escape(String url) {
        return url.replace("/", "\\/");
    }

    private static void html(HttpExchange ex, int code, String body) throws IOException {
        StandInServer.send(ex, code, "text/html", body);
    }
}
