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

    /** The games: id, name, package, profile, welfare lines (title|text), score. */
    static final Object[][] GAMES = {
            {101, "星海远征", "com.example.starsea", "驾驶星舰探索未知星系，与好友组队征战星海。", "首充福利|首充6元送限定星舰\n周卡福利|每日领取200钻石", 8.6},
            {102, "剑影江湖", "com.example.swordshadow", "国风武侠动作手游，拜师学艺，快意恩仇。", "上线福利|登录即送VIP3", 9.1},
            {103, "萌宠农场", "com.example.petfarm", "种菜养宠，经营属于你的温馨农场。", "", 7.8},
    };
    static final int PACKAGE_SIZE = 96 * 1024;

    private final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> liked = new ConcurrentHashMap<>();
    private final Map<String, Boolean> giftDrawn = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    @Override
    public void register(AppServer server) {
        comments.add(comment(1, 101, "老玩家", "画面很棒，星舰种类多，组队副本很有意思。", 5, new ArrayList<>()));
        comments.add(comment(2, 101, "路人甲", "新手引导有点长，其他都不错。", 4, new ArrayList<>()));
        comments.add(comment(3, 102, "侠客", "打击感一流！", 5, new ArrayList<>()));
        server.on("game/getGameDetail", call -> {
            Object[] game = game(call.param("gameId"));
            return game == null ? AppServer.answer(1, "游戏不存在", null) : AppServer.answer(0, "ok", detail(server, game));
        });
        server.on("appapi/search/hotgame", call -> {
            List<Map<String, Object>> related = new ArrayList<>();
            for (Object[] game : GAMES) {
                if (!String.valueOf(game[0]).equals(call.param("gameId"))) {
                    related.add(brief(game));
                }
            }
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataPage", Map.of("result", related));
            return answer;
        });
        server.on("game/gameDetail/getActivityList", call -> {
            Object[] game = game(call.param("gameId"));
            if (game == null) {
                return AppServer.answer(1, "游戏不存在", null);
            }
            boolean community = "1".equals(call.param("page"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= (community ? 2 : 4); i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", i);
                item.put("title", game[1] + (community ? " 玩家攻略 " : " 专属福利 ") + i);
                item.put("activityType", community ? "攻略" : "福利");
                list.add(item);
            }
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataList", list);
            return answer;
        });
        server.on("activity/getGameAuthActivity", call -> {
            String gameId = call.param("gameId");
            if (game(gameId) == null) {
                return AppServer.answer(1, "游戏不存在", null);
            }
            return AppServer.answer(0, "ok", Map.of("giftId", 648000 + Integer.parseInt(gameId), "giftName", "648礼包",
                    "canDrawstatus", giftDrawn.containsKey(gameId) ? 2 : 1));
        });
        server.on("activity/joinauthactivityv2", call -> {
            String gameId = call.param("gameId");
            if (game(gameId) == null || giftDrawn.putIfAbsent(gameId, true) != null) {
                return AppServer.answer(1, "礼包已领取", null);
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
                return AppServer.answer(1, "评论不存在", null);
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
                return AppServer.answer(1, "评论内容不能为空", null);
            }
            int id = comments.size() + 1;
            comments.add(0, comment(id, Integer.parseInt(call.param("gameId")), "我", content,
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
            Map<String, Object> answer = AppServer.answer(urls.isEmpty() ? 1 : 0, urls.isEmpty() ? "没有图片" : "ok", null);
            answer.put("dataList", urls);
            return answer;
        });
        for (Object[] game : GAMES) {
            server.on("files/game/" + game[0] + ".apk", call -> {
                byte[] bytes = new byte[PACKAGE_SIZE];
                new Random((int) game[0]).nextBytes(bytes);
                return bytes;
            });
        }
    }

    static Object[] game(String id) {
        for (Object[] game : GAMES) {
            if (String.valueOf(game[0]).equals(id)) {
                return game;
            }
        }
        return null;
    }

    private static Map<String, Object> brief(Object[] game) {
        Map<String, Object> brief = new LinkedHashMap<>();
        brief.put("gameId", game[0]);
        brief.put("gameName", game[1]);
        brief.put("gameScore", game[5]);
        return brief;
    }

    private Map<String, Object> detail(AppServer server, Object[] game) {
        Map<String, Object> detail = brief(game);
        detail.put("packageName", game[2]);
        detail.put("gameProfile", game[3]);
        detail.put("downloadUrl", server.url() + "/files/game/" + game[0] + ".apk");
        detail.put("gameSize", PACKAGE_SIZE);
        String welfare = (String) game[4];
        List<Map<String, String>> welfareList = new ArrayList<>();
        for (String line : welfare.isEmpty() ? new String[0] : welfare.split("\n")) {
            welfareList.add(Map.of("title", line.split("\\|")[0], "desc", line.split("\\|")[1]));
        }
        detail.put("welfareName", welfare.isEmpty() ? "" : "上线福利");
        detail.put("type", 1);
        detail.put("welfareContentList", welfareList);
        detail.put("welfareContent", welfare.replace("|", "："));
        detail.put("rebateCount", welfareList.size());
        detail.put("giftCount", 3);
        detail.put("couponCount", (int) game[0] % 2 * 2);
        detail.put("gameDiscountRatio", 0.1 * ((int) game[0] % 10) + 5);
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
        Object[] game = game(gameId);
        page.put("gameName", game == null ? "" : game[1]);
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
