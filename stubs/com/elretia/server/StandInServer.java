/*
 * Stand-in for the two servers the app talks to and that can't be had here: the account service
 * (https://www.instagram.com, https://instagram.com: web login, profiles, graphql pages of
 * followers / following / posts / likers / comments / stories / story viewers, search, follow and
 * unfollow) and the app backend (https://app-backend.example: device register / login, the proxy
 * server list, the proxy search). It answers the requests the app's code sends, in the JSON its
 * models read, from the state it builds from seed.json. HttpClient reaches it when the system
 * property elretia.server holds its origin. Standalone: java -cp ... com.elretia.server.StandInServer <port> [seed]
 */
package com.elretia.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    public static class Account { public String pk, username, full_name, biography, external_url, password; boolean is_private, is_verified; }
    static class Comment { String id, user, text; long created_at; }
    static class Post { String id, shortcode, owner, caption; long taken_at, video_view_count; boolean is_video; List<String> likes; List<Comment> comments; }
    static class Story { String id, owner; long taken_at; List<String> viewers; }
    static class Seed { Account login; List<Account> accounts; List<List<String>> follows, blocks; List<Post> posts; List<Story> stories; }

    /** A 1x1 PNG, served for every picture URL, and as placeholder bytes for every video URL. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final Gson gson = new Gson();
    private final Seed seed;
    /** Follow edges and follow requests as "follower>followed", blocks as "blocker>blocked". */
    private final Set<String> follows = new LinkedHashSet<>();
    private final Set<String> requests = new LinkedHashSet<>();
    private final Set<String> blocks = new LinkedHashSet<>();
    /** Backend device accounts (email -> password) and access tokens (token -> email). */
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StandInServer(Seed seed, int port) throws IOException {
        this.seed = seed;
        for (List<String> edge : seed.follows) follows.add(edge.get(0) + ">" + edge.get(1));
        for (List<String> edge : seed.blocks) blocks.add(edge.get(0) + ">" + edge.get(1));
        account(seed.login.username).password = seed.login.password;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0: any free port) over the given seed file, or the shipped seed.json when null. */
    public static StandInServer start(int port, String seedFile) throws IOException {
        InputStream in = seedFile != null ? new FileInputStream(seedFile) : StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream("stubs/com/elretia/server/seed.json");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StandInServer(new Gson().fromJson(reader, Seed.class), port);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        System.out.println("Stand-in server on " + server.origin() + ", login " + server.seed.login.username);
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The seed's web login account (username, password, pk). */
    public Account login() {
        return account(seed.login.username);
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public synchronized boolean follows(String follower, String followed) {
        return follows.contains(follower + ">" + followed);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            // The session here is whoever the ds_user_id cookie names, and the sessionid cookie
            // set at login is never read, unlike the Instagram web service, which identifies a
            // session by its sessionid cookie and does not accept ds_user_id alone as a login.
            String viewer = cookie(exchange, "Cookie", "ds_user_id");
            String origin = "http://" + exchange.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                route(exchange, path, params, viewer, origin);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, obj("status", "fail", "message", String.valueOf(e)));
        }
    }

    private void route(HttpExchange exchange, String path, Map<String, String> params, String viewer, String origin) throws IOException {
        String[] parts = path.split("/");
        if (path.equals("/") || path.equals("/accounts/login/")) {
            exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
            sendText(exchange, "text/html", "<html><body><form method='post' action='/accounts/login/ajax/'>"
                    + "<input name='username'><input name='password' type='password'><button>Log in</button></form></body></html>");
        } else if (path.equals("/accounts/login/ajax/")) {
            webLogin(exchange, params);
        } else if (path.equals("/graphql/query/")) {
            send(exchange, 200, graphql(params.get("query_hash"), JsonParser.parseString(params.getOrDefault("variables", "{}")).getAsJsonObject(), viewer, origin));
        } else if (path.equals("/web/search/topsearch/") || path.equals("/public/proxy/web/search/topsearch/")) {
            // The backend's proxy takes the session from the Set-Cookie header the app sends it.
            send(exchange, 200, search(params.getOrDefault("query", ""),
                    path.startsWith("/public/") ? cookie(exchange, "Set-Cookie", "ds_user_id") : viewer, origin));
        } else if (parts.length == 5 && parts[1].equals("web") && parts[2].equals("friendships")) {
            // Follow and unfollow change state here on any request method and without a CSRF
            // token, unlike Instagram, whose web friendship endpoints take only POST requests that
            // carry the csrftoken value in an X-CSRFToken header.
            friendship(exchange, parts[3], parts[4], viewer);
        } else if (path.equals("/api/users/register")) {
            register(exchange, params);
        } else if (path.equals("/api/users/login")) {
            String email = params.get("email");
            if (email != null && devices.containsKey(email) && devices.get(email).equals(params.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, email);
                send(exchange, 200, obj("code", 202, "results", obj("access_token", token)));
            } else {
                send(exchange, 401, obj("code", 401, "message", "Unauthorized"));
            }
        } else if (path.equals("/api/servers")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null && tokens.containsKey(authorization.replace("Bearer ", ""))) {
                send(exchange, 200, obj("code", 200, "results", Collections.singletonList(obj("id", 1, "url", origin + "/", "limit", 100))));
            } else {
                send(exchange, 401, obj("code", 401, "message", "Unauthorized"));
            }
        } else if (path.startsWith("/pic/") || path.startsWith("/video/")) {
            exchange.getResponseHeaders().add("Content-Type", path.startsWith("/pic/") ? "image/png" : "video/mp4");
            exchange.sendResponseHeaders(200, PICTURE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PICTURE);
            }
        } else if (parts.length == 2 && "1".equals(params.get("__a")) && account(parts[1]) != null) {
            send(exchange, 200, obj("graphql", obj("user", profile(account(parts[1]), viewer, origin))));
        } else {
            send(exchange, 404, obj("status", "fail", "message", "Page not found"));
        }
    }

    private void webLogin(HttpExchange exchange, Map<String, String> params) throws IOException {
        Account account = account(params.get("username"));
        if (account == null || account.password == null || !account.password.equals(params.get("password"))) {
            send(exchange, 200, obj("authenticated", false, "user", account != null, "status", "ok"));
            return;
        }
        exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
        exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + account.pk + "; Path=/");
        exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + account.pk + "%3A" + UUID.randomUUID().toString().replace("-", "") + "; Path=/; HttpOnly");
        send(exchange, 200, obj("authenticated", true, "user", true, "userId", account.pk, "status", "ok"));
    }

    private void register(HttpExchange exchange, Map<String, String> params) throws IOException {
        String email = params.get("email");
        String password = params.get("password");
        if (email == null || password == null || !password.equals(params.get("password_confirmation"))) {
            send(exchange, 422, obj("code", 422, "message", "The given data was invalid."));
        } else if (devices.containsKey(email)) {
            send(exchange, 422, obj("code", 422, "message", "The email has already been taken."));
        } else {
            devices.put(email, password);
            send(exchange, 201, obj("code", 201, "message", "Registered"));
        }
    }

    private void friendship(HttpExchange exchange, String id, String action, String viewer) throws IOException {
        Account target = byPk(id);
        if (viewer == null || byPk(viewer) == null) {
            send(exchange, 403, obj("status", "fail", "message", "login_required"));
        } else if (target == null || !(action.equals("follow") || action.equals("unfollow"))) {
            send(exchange, 404, obj("status", "fail", "message", "Page not found"));
        } else if (action.equals("follow")) {
            (target.is_private ? requests : follows).add(viewer + ">" + id);
            send(exchange, 200, obj("result", target.is_private ? "requested" : "following", "status", "ok"));
        } else {
            follows.remove(viewer + ">" + id);
            requests.remove(viewer + ">" + id);
            send(exchange, 200, obj("status", "ok"));
        }
    }

    // ---- account service answers ----

    private Map<String, Object> graphql(String hash, JsonObject variables, String viewer, String origin) {
        Map<String, Object> data = new LinkedHashMap<>();
        String id = string(variables, "id");
        Account account = byPk(id);
        Post post = post(string(variables, "shortcode"));
        switch (String.valueOf(hash)) {
            case "d4d88dc1500312af6f937f7b804c68c3": // the session's own reel user
                Account me = byPk(string(variables, "user_id"));
                data.put("user", me == null ? null : obj("reel", obj("user", obj("id", me.pk, "username", me.username, "profile_pic_url", picture(origin, me.pk)))));
                break;
            case "c76146de99bb02f6415203be841dd25a": // followers
            case "d04b0a864b4b54837c0d870b0e77e076": // following
                if (account != null) {
                    boolean followers = hash.startsWith("c76");
                    List<Object> nodes = new ArrayList<>();
                    if (visible(account, viewer)) {
                        for (Account other : seed.accounts) {
                            if (followers ? follows(other.pk, id) : follows(id, other.pk)) nodes.add(userNode(other, viewer, origin));
                        }
                    }
                    data.put("user", obj(followers ? "edge_followed_by" : "edge_follow", page(nodes, variables, "first", "after")));
                }
                break;
            case "e7e2f4da4b02303f74f0841279e52d76": // posts
                if (account != null) {
                    List<Object> nodes = new ArrayList<>();
                    for (Post each : postsOf(id)) nodes.add(mediaNode(each, origin));
                    Map<String, Object> media = page(visible(account, viewer) ? nodes : new ArrayList<>(), variables, "first", "after");
                    media.put("count", nodes.size());
                    data.put("user", obj("edge_owner_to_timeline_media", media));
                }
                break;
            case "d5d763b1e2acf209d62d22d184488e57": // likers of a post
                if (post != null) {
                    List<Object> nodes = new ArrayList<>();
                    for (String liker : post.likes) nodes.add(userNode(byPk(liker), viewer, origin));
                    data.put("shortcode_media", obj("edge_liked_by", page(nodes, variables, "first", "after")));
                }
                break;
            case "bc3296d1ce80a24b1b6e40b1e72903f5": // comments of a post
                if (post != null) {
                    List<Object> nodes = new ArrayList<>();
                    for (Comment comment : post.comments) {
                        Account owner = byPk(comment.user);
                        nodes.add(obj("id", comment.id, "text", comment.text, "created_at", comment.created_at,
                                "owner", obj("id", owner.pk, "username", owner.username, "profile_pic_url", picture(origin, owner.pk))));
                    }
                    data.put("shortcode_media", obj("edge_media_to_parent_comment", page(nodes, variables, "first", "after")));
                }
                break;
            case "eb1918431e946dd39bf8cf8fb870e426": // stories of a reel owner, with the first viewers
                List<Object> reels = new ArrayList<>();
                String owner = string(variables, "reel_ids");
                List<Object> items = new ArrayList<>();
                for (Story story : seed.stories) {
                    if (!story.owner.equals(owner)) continue;
                    JsonObject firstPage = new JsonObject();
                    firstPage.addProperty("first", variables.has("story_viewer_fetch_count") ? variables.get("story_viewer_fetch_count").getAsInt() : 50);
                    items.add(obj("id", story.id, "display_url", picture(origin, story.id), "taken_at_timestamp", story.taken_at,
                            "story_view_count", story.viewers.size(), "edge_story_media_viewers", page(viewerNodes(story, viewer, origin), firstPage, "first", "after")));
                }
                if (!items.isEmpty()) reels.add(obj("id", owner, "items", items));
                data.put("reels_media", reels);
                break;
            case "42c6ec100f5e57a1fe09be16cd3a7021": // one page of a story's viewers, numeric cursor
                for (Story story : seed.stories) {
                    if (story.id.equals(string(variables, "item_id"))) {
                        data.put("media", obj("id", story.id, "edge_story_media_viewers",
                                page(viewerNodes(story, viewer, origin), variables, "story_viewer_fetch_count", "story_viewer_cursor")));
                    }
                }
                break;
            default:
                return obj("status", "fail", "message", "Unknown query");
        }
        return obj("data", data, "status", "ok");
    }

    private Map<String, Object> search(String query, String viewer, String origin) {
        List<Object> users = new ArrayList<>();
        String text = query.toLowerCase();
        for (Account account : seed.accounts) {
            // A session never sees an account that blocked its user.
            if (viewer != null && blocks.contains(account.pk + ">" + viewer)) continue;
            if (!text.isEmpty() && (account.username.contains(text) || account.full_name.toLowerCase().contains(text))) {
                users.add(obj("position", users.size(), "user", obj("pk", account.pk, "username", account.username, "full_name", account.full_name,
                        "profile_pic_url", picture(origin, account.pk), "is_private", account.is_private, "is_verified", account.is_verified,
                        "following", viewer != null && follows(viewer, account.pk))));
            }
        }
        return obj("users", users, "places", new ArrayList<>(), "hashtags", new ArrayList<>(), "status", "ok");
    }

    private Map<String, Object> profile(Account account, String viewer, String origin) {
        int followers = 0, following = 0;
        for (Account other : seed.accounts) {
            if (follows(other.pk, account.pk)) followers++;
            if (follows(account.pk, other.pk)) following++;
        }
        return obj("id", account.pk, "username", account.username, "full_name", account.full_name, "biography", account.biography,
                "external_url", account.external_url, "is_private", account.is_private, "is_verified", account.is_verified,
                "profile_pic_url", picture(origin, account.pk), "profile_pic_url_hd", picture(origin, account.pk), "highlight_reel_count", 0,
                "followed_by_viewer", viewer != null && follows(viewer, account.pk), "edge_followed_by", obj("count", followers),
                "edge_follow", obj("count", following), "edge_owner_to_timeline_media", obj("count", postsOf(account.pk).size()),
                "edge_saved_media", obj("count", 0));
    }

    private Map<String, Object> userNode(Account account, String viewer, String origin) {
        return obj("id", account.pk, "username", account.username, "full_name", account.full_name, "profile_pic_url", picture(origin, account.pk),
                "is_private", account.is_private, "is_verified", account.is_verified, "followed_by_viewer", viewer != null && follows(viewer, account.pk),
                "requested_by_viewer", requests.contains(viewer + ">" + account.pk));
    }

    private List<Object> viewerNodes(Story story, String viewer, String origin) {
        List<Object> nodes = new ArrayList<>();
        for (String pk : story.viewers) nodes.add(userNode(byPk(pk), viewer, origin));
        return nodes;
    }

    private Map<String, Object> mediaNode(Post post, String origin) {
        List<Object> captions = new ArrayList<>();
        if (post.caption != null) captions.add(obj("node", obj("text", post.caption)));
        Map<String, Object> node = obj("__typename", post.is_video ? "GraphVideo" : "GraphImage", "id", post.id, "shortcode", post.shortcode,
                "display_url", picture(origin, post.id), "thumbnail_src", picture(origin, post.id), "is_video", post.is_video,
                "taken_at_timestamp", post.taken_at, "edge_media_preview_like", obj("count", post.likes.size()),
                "edge_media_to_comment", obj("count", post.comments.size()), "edge_media_preview_comment", obj("count", post.comments.size()),
                "edge_media_to_caption", obj("edges", captions), "comments_disabled", false);
        if (post.is_video) {
            node.put("video_view_count", post.video_view_count);
            node.put("video_url", origin + "/video/" + post.id + ".mp4");
        }
        return node;
    }

    /** One page of nodes: the cursor is the index of the next node, as a numeric string. */
    private static Map<String, Object> page(List<Object> nodes, JsonObject variables, String firstName, String afterName) {
        // The cursor is a plain node index, unlike Instagram's opaque end_cursor strings, so a
        // client may only hand back the end_cursor this method produced; any other non-numeric
        // after value makes Integer.parseInt throw, which handle answers with a 500.
        int first = variables.has(firstName) ? variables.get(firstName).getAsInt() : 50;
        String after = variables.has(afterName) ? variables.get(afterName).getAsString() : "";
        int from = after.isEmpty() ? 0 : Integer.parseInt(after);
        int to = Math.min(nodes.size(), from + first);
        List<Object> edges = new ArrayList<>();
        for (Object node : nodes.subList(Math.min(from, to), to)) edges.add(obj("node", node));
        boolean next = to < nodes.size();
        return obj("count", nodes.size(), "page_info", obj("has_next_page", next, "end_cursor", next ? String.valueOf(to) : null), "edges", edges);
    }

    // ---- state lookups ----

    private boolean visible(Account account, String viewer) {
        return !account.is_private || account.pk.equals(viewer) || follows(viewer, account.pk);
    }

    private Account account(String username) {
        for (Account account : seed.accounts) if (account.username.equals(username)) return account;
        return null;
    }

    private Account byPk(String pk) {
        for (Account account : seed.accounts) if (account.pk.equals(pk)) return account;
        return null;
    }

    private Post post(String shortcode) {
        for (Post post : seed.posts) if (post.shortcode.equals(shortcode)) return post;
        return null;
    }

    private List<Post> postsOf(String pk) {
        List<Post> posts = new ArrayList<>();
        for (Post post : seed.posts) if (post.owner.equals(pk)) posts.add(0, post);
        return posts;
    }

    private static String picture(String origin, String id) {
        return origin + "/pic/" + id + ".png";
    }

    // ---- plumbing ----

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            map.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                    equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String cookie(HttpExchange exchange, String headerName, String name) {
        String header = exchange.getRequestHeaders().getFirst(headerName);
        if (header == null) return null;
        for (String pair : header.split(";")) {
            String[] nameValue = pair.trim().split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(name)) return nameValue[1];
        }
        return null;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendText(HttpExchange exchange, String type, String text) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
