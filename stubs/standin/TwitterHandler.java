// Stand-in for Twitter's web services, used by tests: the app-only oauth2 token and statuses/show,
// built from twitter/<tweet id>/<bitrate>.mp4 in the data folder (see StandInServer).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class TwitterHandler {
    private static final String CDN = "video.twimg.com";
    private final StandInServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    TwitterHandler(StandInServer server) {
        this.server = server;
    }

    void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("/oauth2/token") && "POST".equals(ex.getRequestMethod())) {
            Map<String, String> form = StandInServer.pairs(
                    new String(StandInServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8), "&");
            String credentials = "";
            try {
                if (auth.startsWith("Basic ")) {
                    credentials = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
                }
            } catch (IllegalArgumentException e) {
                // not Base64: no credentials
            }
            if (!credentials.matches("[^:]+:.+") || !"client_credentials".equals(form.get("grant_type"))) {
                error(ex, 403, 99, "Unable to verify your credentials");
                return;
            }
            // the token is derived from the key and secret, so the same app always gets the same token
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(credentials.getBytes(StandardCharsets.UTF_8));
            String token = "AAAA" + Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
            tokens.add(token);
            StandInServer.send(ex, 200, "application/json",
                    "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}");
        } else if (path.equals("/1.1/statuses/show.json")) {
            String id = StandInServer.pairs(ex.getRequestURI().getRawQuery(), "&").get("id");
            File dir = id == null || !id.matches("\\d+") ? null : new File(server.dataDir, "twitter/" + id);
            if (!auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7).trim())) {
                error(ex, 401, 89, "Invalid or expired token.");
            } else if (dir == null || !dir.isDirectory()) {
                error(ex, 404, 144, "No status found with that ID.");
            } else {
                StandInServer.send(ex, 200, "application/json", status(id, dir).toString());
            }
        } else {
            error(ex, 404, 34, "Sorry, that page does not exist.");
        }
    }

    private JsonObject status(String id, File dir) {
        JsonObject tweet = new JsonObject();
        tweet.addProperty("id_str", id);
        JsonArray variants = new JsonArray();
        for (File f : StandInServer.list(dir, true)) {
            String bitrate = f.getName().replaceAll("\\.[^.]*$", "");
            if (!StandInServer.isVideo(f)) continue;
            JsonObject variant = new JsonObject();
            variant.addProperty("content_type", "video/mp4");
            variant.addProperty("bitrate", bitrate.matches("\\d{1,9}") ? Integer.parseInt(bitrate) : 0);
            variant.addProperty("url", server.url(CDN, f));
            variants.add(variant);
        }
        if (variants.size() == 0) return tweet;
        JsonObject videoInfo = new JsonObject();
        videoInfo.add("variants", variants);
        JsonObject media = new JsonObject();
        media.addProperty("id_str", id);
        media.addProperty("type", "video");
        media.add("video_info", videoInfo);
        JsonArray list = new JsonArray();
        list.add(media);
        JsonObject entities = new JsonObject();
        entities.add("media", list);
        tweet.add("extended_entities", entities);
        return tweet;
    }

    private static void error(HttpExchange ex, int code, int twitterCode, String message) throws IOException {
        StandInServer.send(ex, code, "application/json",
                "{\"errors\":[{\"code\":" + twitterCode + ",\"message\":\"" + message + "\"}]}");
    }
}
