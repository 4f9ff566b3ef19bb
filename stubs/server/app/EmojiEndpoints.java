/*
 * Stand-in server endpoints of the emoji catalogue (part of the app's server stand-in, see AppServer):
 * the emoji pack (its list and the zip of its images, whose URL goes out Base64-encoded), each emoji's
 * image, each user's emojis in use (most recent first), the system emoji tabs, the emoji replies
 * on chat messages and the notice of replies to the user's messages since the user left a group. The
 * data: the emojis, the in-use lists by guest id and the replies by message id (with their times).
 */
package server.app;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class EmojiEndpoints implements AppServer.Endpoints {

    static final String PACK_NAME = "emoji_pack_1";
    static final int IN_USE_MAX = 14;

    /** label, file name, colour of each emoji; the id is the index plus one. */
    static final String[][] EMOJIS = {
            {"[smile]", "smile.png", "FFC107"}, {"[laugh]", "laugh.png", "FF9800"},
            {"[cry]", "cry.png", "2196F3"}, {"[angry]", "angry.png", "F44336"},
            {"[heart]", "heart.png", "E91E63"}, {"[like]", "like.png", "4CAF50"},
            {"[ok]", "ok.png", "009688"}, {"[wow]", "wow.png", "9C27B0"},
    };

    private final Map<String, List<Integer>> inUse = new ConcurrentHashMap<>();
    /** message id -> emoji id -> the users (guest ids) who replied with it and when (ms), in order. */
    private final Map<String, Map<Integer, Map<String, Long>>> replies = new ConcurrentHashMap<>();
    private long clock;

    @Override
    public void register(AppServer server) {
        server.on("emoji/" + PACK_NAME + ".zip", call -> pack());
        for (String[] emoji : EMOJIS) {
            server.on("emoji/" + emoji[1], call -> png(emoji[2]));
        }
        server.on("yunXinImApp/emojiCommonPackDownload", call -> {
            Map<String, Object> pack = new LinkedHashMap<>();
            String url = server.url() + "/emoji/" + PACK_NAME + ".zip";
            pack.put("packUrl", Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)));
            pack.put("packName", PACK_NAME);
            pack.put("dataList", emojis(server, null));
            return AppServer.answer(0, "ok", pack);
        });
        server.on("yunXinImApp/emojiCommonInUseList", call -> list(emojis(server, inUse(call))));
        server.on("yunXinImApp/emojiCommonInUseCover", call -> {
            int id = intParam(call, "emojiCommonId");
            if (id < 1 || id > EMOJIS.length) {
                return AppServer.answer(1, "no such emoji", null);
            }
            List<Integer> ids = inUse(call);
            synchronized (ids) {
                ids.remove((Integer) id);
                ids.add(0, id);
                if (ids.size() > IN_USE_MAX) {
                    ids.remove(IN_USE_MAX);
                }
            }
            return AppServer.answer(0, "ok", null);
        });
        server.on("yunXinImApp/emojicommon/getlist", call -> {
            Map<String, Object> recent = new LinkedHashMap<>();
            recent.put("tabName", "Recent");
            recent.put("isRecentUsedTab", 1);
            recent.put("emojiCommonOfTabList", emojis(server, inUse(call)));
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("tabName", "Emoji");
            all.put("isRecentUsedTab", 0);
            all.put("emojiCommonOfTabList", emojis(server, null));
            return list(List.of(recent, all));
        });
        server.on("yunXinImApp/emojiCommonReply", call -> {
            int id = intParam(call, "commonId");
            String messageId = call.param("messageId");
            String user = call.param("guestid");
            if (id < 1 || id > EMOJIS.length || messageId == null || user == null) {
                return AppServer.answer(1, "bad reply", null);
            }
            Map<String, Long> users = replies.computeIfAbsent(messageId, m -> new ConcurrentHashMap<>())
                    .computeIfAbsent(id, e -> new LinkedHashMap<>());
            synchronized (users) {
                if (users.remove(user) == null) {
                    clock = Math.max(clock + 1, System.currentTimeMillis());
                    users.put(user, clock);
                }
            }
            return AppServer.answer(0, "ok", null);
        });
        server.on("yunXinImApp/emojicommon/replylist", call -> {
            List<Object> result = new ArrayList<>();
            JsonElement ids = call.body.get("messageIds");
            for (JsonElement messageId : ids == null ? List.<JsonElement>of() : ids.getAsJsonArray().asList()) {
                List<Object> perEmoji = replyList(replies.get(messageId.getAsString()));
                if (!perEmoji.isEmpty()) {
                    result.add(Map.of("messageId", messageId.getAsString(), "replyOfMessageList", perEmoji));
                }
            }
            return list(result);
        });
        // The request names no user: the notice is for the account the device is signed in to the IM with.
        server.on("yunXinImApp/emoReplyNotice", call -> {
            List<Object> result = new ArrayList<>();
            JsonElement exits = call.body.get("exitList");
            for (JsonElement element : exits == null ? List.<JsonElement>of() : exits.getAsJsonArray().asList()) {
                JsonObject exit = element.getAsJsonObject();
                String tid = exit.get("tid").getAsString();
                long after = exit.get("exitTime").getAsLong() * 1000;
                int count = 0;
                for (IMMessage message : NIMClient.queryMessageList(tid, 0, Integer.MAX_VALUE)) {
                    Map<Integer, Map<String, Long>> byEmoji = replies.get(message.getUuid());
                    if (byEmoji != null && message.getFromAccount().equals(NIMClient.getAccount())) {
                        for (Map<String, Long> users : byEmoji.values()) {
                            synchronized (users) {
                                count += (int) users.values().stream().filter(time -> time > after).count();
                            }
                        }
                    }
                }
                if (count > 0) {
                    result.add(Map.of("tid", tid, "count", count));
                }
            }
            return AppServer.answer(0, "ok", result);
        });
    }

    private static List<Object> replyList(Map<Integer, Map<String, Long>> byEmoji) {
        List<Object> result = new ArrayList<>();
        if (byEmoji == null) {
            return result;
        }
        byEmoji.forEach((id, users) -> {
            List<Object> userList = new ArrayList<>();
            synchronized (users) {
                users.forEach((user, time) -> userList.add(Map.of("accId", user, "replyTime", time)));
                if (!users.isEmpty()) {
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("emojiCommonId", id);
                    reply.put("emojiCommonLabel", EMOJIS[id - 1][0]);
                    reply.put("replyNickNameStr", String.join(", ", users.keySet()));
                    reply.put("replyOfEmojiUserList", userList);
                    result.add(reply);
                }
            }
        });
        return result;
    }

    private List<Integer> inUse(AppServer.Call call) {
        return inUse.computeIfAbsent(String.valueOf(call.param("guestid")), id -> new ArrayList<>());
    }

    private static int intParam(AppServer.Call call, String name) {
        try {
            return (int) Double.parseDouble(call.param(name));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, Object> list(List<?> items) {
        Map<String, Object> answer = AppServer.answer(0, "ok", null);
        answer.put("dataList", items);
        return answer;
    }

    /** The emojis with the given ids in that order, or all when ids is null. */
    private static List<Object> emojis(AppServer server, List<Integer> ids) {
        List<Object> result = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        if (ids == null) {
            for (int i = 1; i <= EMOJIS.length; i++) {
                order.add(i);
            }
        } else {
            synchronized (ids) {
                order.addAll(ids);
            }
        }
        for (int id : order) {
            String[] emoji = EMOJIS[id - 1];
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("emojiCommonId", id);
            bean.put("emojiCommonLabel", emoji[0]);
            bean.put("emojiCommonName", emoji[1]);
            bean.put("emojiCommonUrl", server.url() + "/emoji/" + emoji[1]);
            result.add(bean);
        }
        return result;
    }

    /** The pack: one image per emoji, named by its file name, at the zip's root. */
    private static byte[] pack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String[] emoji : EMOJIS) {
                zip.putNextEntry(new ZipEntry(emoji[1]));
                zip.write(png(emoji[2]));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] png(String rgb) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
