// Stand-in for Instagram's web services, used by tests: post/reel/profile lookup (?__a=1), the story
// tray and one user's stories, built from instagram/ in the data folder (see StandInServer).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class InstagramHandler {
    private static final String CDN = "scontent.cdninstagram.com";
    private static final Pattern REEL_MEDIA = Pattern.compile("/api/v1/feed/user/(\\d{1,9})/reel_media/?");
    private final StandInServer server;

    InstagramHandler(StandInServer server) {
        this.server = server;
    }

    void handle(HttpExchange ex, String host) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (host.equals("i.instagram.com")) {
            String session = StandInServer.cookies(ex).get("sessionid");
            Matcher m = REEL_MEDIA.matcher(path);
            if (session == null || session.isEmpty()) {
                json(ex, 403, "{\"message\":\"login_required\",\"status\":\"fail\"}");
            } else if (path.matches("/api/v1/feed/reels_tray/?")) {
                tray(ex);
            } else if (m.matches()) {
                reelMedia(ex, Integer.parseInt(m.group(1)));
            } else {
                json(ex, 404, "{\"status\":\"fail\"}");
            }
            return;
        }
        String[] seg = path.replaceAll("^/+|/+$", "").split("/+");
        if (seg.length >= 2 && seg[seg.length - 2].matches("p|reel|reels|tv")) {
            post(ex, seg[seg.length - 1]);
        } else if (seg.length == 1 && !seg[0].isEmpty()) {
            profile(ex, seg[0]);
        } else {
            json(ex, 404, "{\"status\":\"fail\"}");
        }
    }

    private void post(HttpExchange ex, String code) throws IOException {
        List<File> files = StandInServer.list(new File(server.dataDir, "instagram/posts/" + code), true);
        if (files.isEmpty()) {
            json(ex, 404, "{\"status\":\"fail\"}");
            return;
        }
        JsonObject media = node(files.get(0));
        if (files.size() > 1) {
            JsonArray edges = new JsonArray();
            for (File f : files) {
                JsonObject edge = new JsonObject();
                edge.add("node", node(f));
                edges.add(edge);
            }
            JsonObject sidecar = new JsonObject();
            sidecar.add("edges", edges);
            media.addProperty("__typename", "GraphSidecar");
            media.addProperty("is_video", false);
            media.remove("video_url");
            media.add("edge_sidecar_to_children", sidecar);
        }
        media.addProperty("shortcode", code);
        json(ex, 200, wrap("shortcode_media", media));
    }

    private JsonObject node(File f) {
        boolean video = StandInServer.isVideo(f);
        String url = server.url(CDN, f);
        JsonObject node = new JsonObject();
        node.addProperty("__typename", video ? "GraphVideo" : "GraphImage");
        node.addProperty("is_video", video);
        if (video) node.addProperty("video_url", url);
        node.addProperty("display_url", url);
        JsonArray resources = new JsonArray();
        JsonObject res = new JsonObject();
        res.addProperty("src", url);
        resources.add(res);
        node.add("display_resources", resources);
        return node;
    }

    private void profile(HttpExchange ex, String name) throws IOException {
        List<File> users = users();
        int pk = users.indexOf(new File(server.dataDir, "instagram/users/" + name)) + 1;
        if (pk == 0) {
            json(ex, 404, "{\"status\":\"fail\"}");
            return;
        }
        File dir = users.get(pk - 1);
        JsonObject user = user(dir, pk);
        user.addProperty("id", String.valueOf(pk));
        user.addProperty("biography", StandInServer.text(new File(dir, "biography.txt"), ""));
        user.addProperty("is_private", false);
        user.addProperty("is_verified", false);
        user.addProperty("profile_pic_url_hd", user.get("profile_pic_url").getAsString());
        json(ex, 200, wrap("user", user));
    }

    private void tray(HttpExchange ex) throws IOException {
        JsonArray tray = new JsonArray();
        List<File> users = users();
        for (int i = 0; i < users.size(); i++) {
            File stories = new File(users.get(i), "stories");
            if (!stories.isDirectory()) continue;
            JsonObject reel = new JsonObject();
            reel.addProperty("id", i + 1);
            reel.add("user", user(users.get(i), i + 1));
            reel.addProperty("media_count", StandInServer.list(stories, true).size());
            tray.add(reel);
        }
        JsonObject out = new JsonObject();
        out.add("tray", tray);
        out.addProperty("status", "ok");
        json(ex, 200, out.toString());
    }

    private void reelMedia(HttpExchange ex, int pk) throws IOException {
        List<File> users = users();
        if (pk < 1 || pk > users.size()) {
            json(ex, 404, "{\"status\":\"fail\"}");
            return;
        }
        JsonArray items = new JsonArray();
        List<File> files = StandInServer.list(new File(users.get(pk - 1), "stories"), true);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            String url = server.url(CDN, f);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(pk * 1000L + i + 1));
            item.addProperty("media_type", StandInServer.isVideo(f) ? 2 : 1);
            JsonObject versions = new JsonObject();
            versions.add("candidates", urls(url));
            item.add("image_versions2", versions);
            if (StandInServer.isVideo(f)) item.add("video_versions", urls(url));
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("status", "ok");
        json(ex, 200, out.toString());
    }

    private JsonObject user(File dir, int pk) throws IOException {
        JsonObject user = new JsonObject();
        user.addProperty("pk", pk);
        user.addProperty("username", dir.getName());
        user.addProperty("full_name", StandInServer.text(new File(dir, "full_name.txt"), dir.getName()));
        user.addProperty("profile_pic_url", server.url(CDN, new File(dir, "profile.jpg")));
        return user;
    }

    private List<File> users() {
        return StandInServer.list(new File(server.dataDir, "instagram/users"), false);
    }

    /** [{"url": url}] */
    private static JsonArray urls(String url) {
        JsonObject one = new JsonObject();
        one.addProperty("url", url);
        JsonArray arr = new JsonArray();
        arr.add(one);
        return arr;
    }

    private static String wrap(String key, JsonObject value) {
        JsonObject graphql = new JsonObject();
        graphql.add(key, value);
        JsonObject out = new JsonObject();
        out.add("graphql", graphql);
        return out.toString();
    }

    private static void json(HttpExchange ex, int code, String body) throws IOException {
        StandInServer.send(ex, code, "application/json", body);
    }
}
