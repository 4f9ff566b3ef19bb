/*
 * Stand-in server endpoints of the game detail (part of the app's server stand-in, see AppServer):
 * a game's detail, related games, owner welfare and community lists, its 648 gift, its comments
 * (list, like, add), image upload, and the games' package files. The data: the games below, the
 * comments posted so far with their likes, the gifts drawn and the uploaded images.
 */
package server.app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DetailEndpoints implements AppServer.Endpoints {

    /** Size of a game's package file (its bytes are computed from the game's id). */
    static final int PACKAGE_SIZE = 96 * 1024;

    private final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> liked = new ConcurrentHashMap<>();
    private final Map<String, Boolean> giftDrawn = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    @Override
    public void register(AppServer server) {
        comments.clear();
        liked.clear();
        giftDrawn.clear();
        uploads.clear();
        comments.add(comment(1, 101, "Old hand", "Great graphics, and the team dungeons are fun.", 5, new ArrayList<>()));
        comments.add(comment(2, 101, "Passer-by", "The tutorial is a bit long, the rest is good.", 4, new ArrayList<>()));
        comments.add(comment(3, 102, "Swordsman", "Best combat feel!", 5, new ArrayList<>()));
        server.on("game/getGameDetail", call -> {
            HomeEndpoints.Game game = game(call.param("gameId"));
            return game == null ? AppServer.answer(1, "no such game", null) : AppServer.answer(0, "ok", detail(server, game));
        });
        server.on("appapi/search/hotgame", call -> {
            List<Map<String, Object>> related = new ArrayList<>();
            HomeEndpoints.Game of = game(call.param("gameId"));
            for (HomeEndpoints.Game game : HomeEndpoints.GAMES) {
                if (of != null && game != of && game.tags.split(",")[0].equals(of.tags.split(",")[0])) {
                    related.add(brief(server, game));
                }
            }
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataPage", Map.of("result", related));
            return answer;
        });
        server.on("game/gameDetail/getActivityList", call -> {
            HomeEndpoints.Game game = game(call.param("gameId"));
            if (game == null) {
                return AppServer.answer(1, "no such game", null);
            }
            boolean community = "1".equals(call.param("page"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= (community ? 2 : 4); i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", i);
                item.put("title", game.name + (community ? " player guide " : " welfare ") + i);
                item.put("activityType", community ? "Guide" : "Welfare");
                list.add(item);
            }
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataList", list);
            return answer;
        });
        server.on("activity/getGameAuthActivity", call -> {
            String gameId = call.param("gameId");
            if (game(gameId) == null) {
                return AppServer.answer(1, "no such game", null);
            }
            return AppServer.answer(0, "ok", Map.of("giftId", 648000 + Integer.parseInt(gameId), "giftName", "648 gift pack",
                    "canDrawstatus", giftDrawn.containsKey(gameId) ? 2 : 1));
        });
        server.on("activity/joinauthactivityv2", call -> {
            String gameId = call.param("gameId");
            if (game(gameId) == null || giftDrawn.putIfAbsent(gameId, true) != null) {
                return AppServer.answer(1, "gift already drawn", null);
            }
            return AppServer.answer(0, "ok", Map.of("giftCode", "GIFT648-" + gameId));
        });
        server.on("comment/getgamecomment", call -> AppServer.answer(0, "ok", commentPage(call.param("gameId"))));
        server.on("comment/praise", call -> {
            Map<String, Object> comment = null;
            for (Map<String, Object> c : comments) {
                if (String.valueOf(c.get("commentId")).equals(call.param("commentId"))) {
                    comment = c;
                }
            }
            if (comment == null) {
                return AppServer.answer(1, "no such comment", null);
            }
            boolean like = liked.merge(String.valueOf(comment.get("commentId")), true, (a, b) -> !a);
            comment.put("likeNum", (int) comment.get("likeNum") + (like ? 1 : -1));
            comment.put("type", like ? 1 : 0);
            return AppServer.answer(0, "ok", Map.of("likeShow", String.valueOf(comment.get("likeNum")), "type", like ? 1 : 0));
        });
        server.on("comment/addorupdatecomment", call -> {
            String content = call.param("content") == null ? "" : call.param("content").trim();
            String images = call.param("images") == null ? "" : call.param("images");
            if (game(call.param("gameId")) == null || (content.isEmpty() && images.isEmpty())) {
                return AppServer.answer(1, "the comment is empty", null);
            }
            int id = comments.size() + 1;
            comments.add(0, comment(id, Integer.parseInt(call.param("gameId")), "Me", content,
                    call.param("score") == null ? 5 : Integer.parseInt(call.param("score")),
                    images.isEmpty() ? new ArrayList<>() : List.of(images.split(","))));
            return AppServer.answer(0, "ok", Map.of("commentId", id));
        });
        server.on("upload/images", call -> {
            List<String> urls = new ArrayList<>();
            for (byte[] file : call.files()) {
                String path = "files/upload/" + (uploads.size() + 1) + ".png";
                uploads.put(path, file);
                server.on(path, c -> uploads.get(path));
                urls.add(server.url() + "/" + path);
            }
            Map<String, Object> answer = AppServer.answer(urls.isEmpty() ? 1 : 0, urls.isEmpty() ? "no image" : "ok", null);
            answer.put("dataList", urls);
            return answer;
        });
        for (HomeEndpoints.Game game : HomeEndpoints.GAMES) {
            server.on("files/game/" + game.id + ".apk", call -> {
                byte[] bytes = new byte[PACKAGE_SIZE];
                new Random(game.id).nextBytes(bytes);
                return bytes;
            });
        }
    }

    static HomeEndpoints.Game game(String id) {
        for (HomeEndpoints.Game game : HomeEndpoints.GAMES) {
            if (String.valueOf(game.id).equals(id)) {
                return game;
            }
        }
        return null;
    }

    private static Map<String, Object> brief(AppServer server, HomeEndpoints.Game game) {
        Map<String, Object> brief = new LinkedHashMap<>();
        brief.put("gameId", game.id);
        brief.put("gameName", game.name);
        brief.put("gameNamePrefix", game.name);
        brief.put("gameIcon", server.url() + "/static/icon/" + game.id + ".png");
        brief.put("gameScore", game.score);
        return brief;
    }

    /** A game's detail; its package, profile and welfare are made from its catalogue entry. */
    private Map<String, Object> detail(AppServer server, HomeEndpoints.Game game) {
        Map<String, Object> detail = brief(server, game);
        detail.put("packageName", "com.example.game" + game.id);
        detail.put("gameProfile", game.name + " is a " + game.tags.replace(",", " and ").toLowerCase() + " game loved by "
                + game.players + " players.");
        detail.put("tagList", List.of(game.tags.split(",")));
        detail.put("downloadUrl", server.url() + "/files/game/" + game.id + ".apk");
        List<Map<String, String>> welfare = new ArrayList<>();
        welfare.add(Map.of("title", "Login gift", "desc", "Log in 7 days in a row for 500 diamonds"));
        if (game.discount > 0) {
            welfare.add(Map.of("title", "Top-up discount", "desc", game.discount + " fold on every top-up"));
        }
        detail.put("welfareName", "Launch welfare");
        detail.put("type", 1);
        detail.put("welfareContentList", welfare);
        detail.put("rebateCount", welfare.size() - 1);
        detail.put("giftCount", 3);
        detail.put("couponCount", game.id % 2 * 2);
        detail.put("gameDiscountRatio", game.discount);
        detail.put("switchList", List.of(Map.of("switchType", 1, "switchStats", 1, "switchUrl", server.url() + "/static/community.html")));
        return detail;
    }

    private Map<String, Object> commentPage(String gameId) {
        List<Map<String, Object>> result = new ArrayList<>();
        int[] stars = new int[5];
        double sum = 0;
        for (Map<String, Object> comment : comments) {
            if (String.valueOf(comment.get("gameId")).equals(gameId)) {
                result.add(comment);
                stars[5 - (int) comment.get("score")]++;
                sum += (int) comment.get("score");
            }
        }
        List<Map<String, Object>> starVos = new ArrayList<>();
        for (int star : stars) {
            starVos.add(Map.of("ratio", result.isEmpty() ? 0 : star * 100 / result.size()));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("dataPage", Map.of("result", result));
        page.put("commentCount", result.size());
        page.put("gameId", Integer.parseInt(gameId));
        HomeEndpoints.Game game = game(gameId);
        page.put("gameName", game == null ? "" : game.name);
        page.put("ratingAverage", result.isEmpty() ? "0.0" : String.format("%.1f", sum * 2 / result.size()));
        page.put("starVos", starVos);
        return page;
    }

    private static Map<String, Object> comment(int id, int gameId, String nickname, String content, int score, List<String> images) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("commentId", id);
        comment.put("gameId", gameId);
        comment.put("nickname", nickname);
        comment.put("content", content);
        comment.put("score", score);
        comment.put("images", images);
        comment.put("likeNum", 0);
        comment.put("type", 0);
        return comment;
    }
}
