/*
 * Stand-in server endpoints of the home pages (part of the app's server stand-in, see AppServer): the
 * leaderboards and their home rank card, the game search and hot list (with the result clicks), and
 * the "my" page (played games, H5 games, options, red points, member guide, played packages,
 * platform-coin records). The data: a small catalogue of games, the boards (each an ordering of it),
 * the "my" page's options and records, the result clicks of the search and the devices already shown
 * the new-member guide.
 */
package server.app;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class HomeEndpoints implements AppServer.Endpoints {

    /** The code the "my" page asks its options with. */
    static final String MY_OPTIONS_CODE = "641c6d16b3b843dcacd24c3467edb9bd";

    /** One game of the catalogue. */
    static final class Game {
        final int id;
        final String name;
        final String tags;
        final double score;
        final int players;
        final String serviceTime;
        final int h5;
        final int mini;
        final float discount;
        final int reserve;

        Game(int id, String name, String tags, double score, int players, String serviceTime, int h5, int mini, float discount, int reserve) {
            this.id = id;
            this.name = name;
            this.tags = tags;
            this.score = score;
            this.players = players;
            this.serviceTime = serviceTime;
            this.h5 = h5;
            this.mini = mini;
            this.discount = discount;
            this.reserve = reserve;
        }
    }

    static final List<Game> GAMES = List.of(
            new Game(101, "Star Voyage", "Strategy,Space", 9.1, 52000, "2026-03-01", 0, 0, 0f, 0),
            new Game(102, "Dragon Realm", "RPG,Fantasy", 8.7, 87000, "2026-01-15", 0, 0, 3.5f, 0),
            new Game(103, "Pixel Farm", "Casual,Farming", 8.2, 23000, "2026-11-20", 1, 0, 0f, 0),
            new Game(104, "Speed Kart", "Racing", 7.9, 41000, "2026-06-05", 0, 0, 5f, 0),
            new Game(105, "Mystic Sword", "RPG,Action", 9.4, 66000, "2026-09-12", 0, 0, 0f, 0),
            new Game(106, "Ocean Tycoon", "Simulation", 7.5, 12000, "2026-12-01", 0, 1, 0f, 0),
            new Game(107, "Block Quest", "Puzzle,Casual", 8.0, 30500, "2026-08-18", 1, 0, 0f, 0),
            new Game(108, "Sky Fortress", "Strategy,War", 8.9, 48000, "2026-12-10", 0, 0, 4.5f, 1),
            new Game(109, "Ninja Run", "Action,Runner", 7.2, 9000, "2026-10-30", 0, 0, 0f, 0),
            new Game(110, "Dragon Legends", "Card,Fantasy", 8.4, 57000, "2026-07-07", 0, 0, 0f, 0),
            new Game(111, "Puzzle Garden", "Puzzle", 0, 0, "2026-12-14", 0, 0, 0f, 1),
            new Game(112, "Galaxy Wars", "Shooter,Space", 8.6, 39000, "2026-05-22", 0, 0, 6f, 0));

    /** The boards: id, name and the order of the catalogue they rank by. */
    private static final Object[][] BOARDS = {
            {1, "Hot", Comparator.comparingInt((Game g) -> g.players).reversed()},
            {2, "New", Comparator.comparing((Game g) -> g.serviceTime).reversed()},
            {3, "Top rated", Comparator.comparingDouble((Game g) -> g.score).reversed()},
    };

    private static final String[][] OPTIONS = {
            {"1", "My games", "mygames"}, {"2", "Gifts", "gifts"}, {"3", "Vouchers", "vouchers"},
            {"4", "Customer service", "service"}, {"5", "Settings", "settings"}};

    /** How often each game was opened from a search result (the hot list puts those first). */
    private final Map<Integer, Integer> searchClicks = new ConcurrentHashMap<>();

    /** The devices that were shown the new-member guide (it is shown once per device). */
    private final Set<String> guided = ConcurrentHashMap.newKeySet();

    @Override
    public void register(AppServer server) {
        guided.clear();
        searchClicks.clear();
        for (Game game : GAMES) {
            server.on("static/icon/" + game.id + ".png", call -> icon(game.id));
        }
        for (String[] option : OPTIONS) {
            server.on("static/option/" + option[0] + ".png", call -> icon(7 * Integer.parseInt(option[0])));
        }
        server.on("rankinglist/tag/list", call -> {
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            List<Map<String, Object>> boards = new ArrayList<>();
            for (Object[] board : BOARDS) {
                boards.add(Map.of("id", board[0], "name", board[1]));
            }
            answer.put("dataList", boards);
            return answer;
        });
        server.on("rankinglist/tag/gamepage", call -> {
            List<Game> ranked = board(call.param("tagId"));
            if (ranked == null) {
                return AppServer.answer(1, "no such board", null);
            }
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataPage", page(call, ranked.stream().map(g -> rankRow(server, g)).collect(Collectors.toList())));
            return answer;
        });
        server.on("home/gethomecardpage", call -> {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("type", 30);
            card.put("keyId", 1);
            card.put("title", "Leaderboards");
            card.put("jumpurl", "");
            List<Map<String, Object>> charts = new ArrayList<>();
            for (Object[] board : BOARDS) {
                List<Map<String, Object>> games = board(String.valueOf(board[0])).stream().limit(5).map(g -> {
                    Map<String, Object> game = new LinkedHashMap<>();
                    game.put("gameId", String.valueOf(g.id));
                    game.put("gameNamePrefix", g.name);
                    game.put("gameIcon", server.url() + "/static/icon/" + g.id + ".png");
                    game.put("score", g.score);
                    game.put("gameTag", g.tags.split(",")[0]);
                    return game;
                }).collect(Collectors.toList());
                charts.add(Map.of("chartsName", board[1], "gameList", games));
            }
            card.put("rankCardChartsInfo", charts);
            return pageAnswer(call, List.of(card));
        });
        server.on("search/searchgame", call -> {
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                return AppServer.answer(1, "keyword required", null);
            }
            return pageAnswer(call, GAMES.stream()
                    .filter(g -> g.name.toLowerCase(Locale.ROOT).contains(keyword) || g.tags.toLowerCase(Locale.ROOT).contains(keyword))
                    .map(g -> searchRow(server, g)).collect(Collectors.toList()));
        });
        server.on("search/hotgame", call -> pageAnswer(call, board("1").stream()
                .sorted(Comparator.comparingInt((Game g) -> searchClicks.getOrDefault(g.id, 0)).reversed())
                .map(g -> searchRow(server, g)).collect(Collectors.toList())));
        server.on("search/reportclickevent", call -> {
            searchClicks.merge(Integer.parseInt(call.param("gameId")), 1, Integer::sum);
            return AppServer.answer(0, "ok", null);
        });
        server.on("gamesort/playingh5gameslist", call -> pageAnswer(call, GAMES.stream().filter(g -> g.h5 == 1 || g.mini == 1).map(g -> {
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("gameId", g.id);
            game.put("gameName", g.name);
            game.put("gameIcon", server.url() + "/static/icon/" + g.id + ".png");
            game.put("h5url", g.h5 == 1 ? server.url() + "/h5/" + g.id : "");
            return game;
        }).collect(Collectors.toList())));
        server.on("gamesort/playinggameslist", call -> {
            List<Map<String, Object>> played = new ArrayList<>();
            if (call.param("guestid") != null) {
                for (int id : new int[]{102, 107}) {
                    Game g = GAMES.stream().filter(game -> game.id == id).findFirst().get();
                    played.add(Map.of("gameId", g.id, "gameName", g.name, "gameIcon", server.url() + "/static/icon/" + g.id + ".png",
                            "h5Game", g.h5, "servername", "S" + (g.id % 10) + " server", "playMinutes", g.players / 1000));
                }
            }
            return AppServer.answer(0, "ok", Map.of("gameList", played));
        });
        server.on("setting/getByCode", call -> {
            if (!MY_OPTIONS_CODE.equals(call.param("code"))) {
                return AppServer.answer(1, "no such setting", null);
            }
            List<Map<String, Object>> options = new ArrayList<>();
            for (String[] option : OPTIONS) {
                options.add(Map.of("id", Integer.parseInt(option[0]), "name", option[1], "icon", server.url() + "/static/option/" + option[0] + ".png",
                        "jumpUrl", "youxiaofu://qlbs/" + option[2]));
            }
            return AppServer.answer(0, "ok", options);
        });
        server.on("messageType/getRedPoint", call -> call.param("guestid") == null
                ? AppServer.answer(1, "unknown device", null)
                : AppServer.answer(0, "ok", Map.of("msgCount", 3, "redPoint", 1)));
        server.on("memberTitleLevel/getNewMemberGuide", call -> AppServer.answer(0, "ok", guided.add(String.valueOf(call.param("guestid"))) ? 0 : 1));
        server.on("game/getGameUserAllPackageName", call -> {
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataList", GAMES.stream().filter(g -> g.h5 == 0 && g.mini == 0)
                    .map(g -> Map.of("gameId", g.id, "packageName", packageName(g))).collect(Collectors.toList()));
            return answer;
        });
        server.on("recharge/ttblist", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = 1; i <= 25; i++) {
                records.add(Map.of("type", i % 3 == 0 ? "Gift" : "Recharge", "givePtb", i * 10, "time", String.format("2026-12-%02d 10:00", i)));
            }
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataPage", page(call, records));
            return answer;
        });
    }

    /** The catalogue in the order of a board; null for an unknown board. */
    @SuppressWarnings("unchecked")
    static List<Game> board(String tagId) {
        for (Object[] board : BOARDS) {
            if (String.valueOf(board[0]).equals(tagId)) {
                return GAMES.stream().sorted((Comparator<Game>) board[2]).collect(Collectors.toList());
            }
        }
        return null;
    }

    private static Map<String, Object> pageAnswer(AppServer.Call call, List<?> items) {
        Map<String, Object> answer = AppServer.answer(0, "ok", null);
        answer.put("dataPage", page(call, items));
        return answer;
    }

    /** The page the request asks for (pageNo from 1, pageSize 20 when not given). */
    static Map<String, Object> page(AppServer.Call call, List<?> items) {
        int pageNo = Math.max(1, parse(call.param("pageNo"), 1));
        int pageSize = Math.max(1, parse(call.param("pageSize"), 20));
        int from = Math.min(items.size(), (pageNo - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("firstResult", from);
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("totalCount", items.size());
        page.put("totalPages", (items.size() + pageSize - 1) / pageSize);
        page.put("result", items.subList(from, Math.min(items.size(), from + pageSize)));
        return page;
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String packageName(Game g) {
        return "com.example.game" + g.id;
    }

    private static Map<String, Object> rankRow(AppServer server, Game g) {
        Map<String, Object> row = gameRow(server, g);
        row.put("iconUrl", server.url() + "/static/icon/" + g.id + ".png");
        row.put("gameTag", g.tags.split(",")[0]);
        row.put("isFirst", g.serviceTime.compareTo("2026-12-01") >= 0 ? 1 : 0);
        row.put("keyPoint", g.discount > 0 ? "Discount " + g.discount : "");
        row.put("serviceTime", g.serviceTime);
        row.put("shortDesc", g.name + ": " + g.tags);
        row.put("position", 0);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String tag : g.tags.split(",")) {
            tags.add(Map.of("tagName", tag));
        }
        row.put("gameTagList", tags);
        return row;
    }

    private static Map<String, Object> searchRow(AppServer server, Game g) {
        Map<String, Object> row = gameRow(server, g);
        row.put("gameIcon", server.url() + "/static/icon/" + g.id + ".png");
        row.put("firstTag", g.tags.split(",")[0]);
        row.put("packageName", packageName(g));
        return row;
    }

    /** The fields the rank rows and the search rows share. */
    private static Map<String, Object> gameRow(AppServer server, Game g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("gameId", g.id);
        row.put("gameName", g.name);
        row.put("gameNamePrefix", g.name);
        row.put("gameNameSuffix", "");
        row.put("score", g.score);
        row.put("playersNum", g.players > 0 ? String.valueOf(g.players / 10000.0) : "");
        row.put("gameDiscountRatio", g.discount);
        row.put("status", g.reserve == 1 ? 2 : 1);
        row.put("h5Game", g.h5);
        row.put("h5url", g.h5 == 1 ? server.url() + "/h5/" + g.id : "");
        row.put("miniGame", g.mini);
        row.put("miniGameAppid", g.mini == 1 ? "applet-" + g.id : "");
        row.put("reserve", g.reserve);
        row.put("reserveStatus", 0);
        row.put("gameScreens", 0);
        row.put("downloadUrl", g.h5 == 1 || g.mini == 1 ? "" : server.url() + "/download/" + g.id + ".apk");
        return row;
    }

    /** A game's icon: a square in a colour of its own. */
    private static byte[] icon(int id) throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id * 0.137f) % 1f, 0.6f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
