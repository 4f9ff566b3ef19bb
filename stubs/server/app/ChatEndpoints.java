/*
 * Stand-in server endpoints of the group chat (part of the app's server stand-in, see AppServer):
 * the guest IM account of a device, the rooms (type, enter, game card, online members, quick bar,
 * "good game" recommendation) and their red envelopes. The data: the rooms by IM team id, each
 * room's red envelope with its prizes, the guest accounts handed out (by device guest id) and who
 * opened which envelope. Accounts and memberships are made in the IM stand-in (NIMClient), as the
 * app's server does with the IM's server.
 */
package server.app;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatEndpoints implements AppServer.Endpoints {

    /** A group chat room: its IM team, its game (0: none), its notice and its red envelope. */
    static final class Room {
        final String tid;
        final String roomId;
        final String name;
        final int gameId;
        final String gameName;
        final String notice;
        final int envelopeId;
        final String[] prizes;

        Room(String tid, String roomId, String name, int gameId, String gameName, String notice, int envelopeId, String... prizes) {
            this.tid = tid;
            this.roomId = roomId;
            this.name = name;
            this.gameId = gameId;
            this.gameName = gameName;
            this.notice = notice;
            this.envelopeId = envelopeId;
            this.prizes = prizes;
        }
    }

    static final Map<String, Room> ROOMS = new LinkedHashMap<>();

    static {
        ROOMS.put("2001", new Room("2001", "r2001", "Star Knights players", 101, "Star Knights",
                "Welcome! Be kind and share your tips.", 7, "0.88 coupon", "1.88 coupon", "Star Knights gift pack"));
        ROOMS.put("2002", new Room("2002", "r2002", "Puzzle Garden club", 0, "", "", 0));
    }

    private final Map<String, String[]> guests = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> opened = ConcurrentHashMap.newKeySet();

    @Override
    public void register(AppServer server) {
        server.on("yunXinImApp/getVistorInfo", call -> {
            String guestId = call.param("guestid");
            if (guestId == null) {
                return AppServer.answer(1, "unknown device", null);
            }
            String account = account(call);
            return AppServer.answer(0, "ok", Map.of("accid", account, "token", tokens.get(account)));
        });
        server.on("yunXinImApp/getRoomDetailByTid", call -> {
            Room room = ROOMS.get(call.param("tid"));
            return room == null ? AppServer.answer(1, "no such group", null)
                    : AppServer.answer(0, "ok", Map.of("type", room.gameId == 0 ? 0 : 1));
        });
        server.on("yunXinImApp/enterRoom", call -> enter(call));
        server.on("yunXinImApp/imGameCard", call -> {
            Room room = ROOMS.get(call.param("tid"));
            if (room == null || room.gameId == 0) {
                return AppServer.answer(0, "ok", Map.of());
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("gameId", room.gameId);
            card.put("gameName", room.gameName);
            card.put("status", 1);
            card.put("showH5GameBtn", true);
            card.put("h5url", server.url() + "/h5/" + room.gameId);
            card.put("gameScreens", 1);
            card.put("gameTagList", List.of(Map.of("name", "RPG"), Map.of("name", "Co-op")));
            return AppServer.answer(0, "ok", Map.of("data", card));
        });
        server.on("yunXinImApp/getImRoomOnlineUsers", call -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (TeamMember member : NIMClient.queryMemberList(String.valueOf(call.param("tid")))) {
                NimUserInfo user = NIMClient.getUserInfo(member.getAccount());
                users.add(Map.of("accid", user.getAccount(), "nickName", user.getName(), "headImg", user.getAvatar()));
            }
            return users.isEmpty() ? AppServer.answer(1, "no such group", null)
                    : AppServer.answer(0, "ok", Map.of("onlineTotal", users.size(), "dataList", users));
        });
        server.on("yunXinImApp/getShortcutBarList", call -> AppServer.answer(0, "ok", ROOMS.containsKey(call.param("tid"))
                ? List.of(Map.of("title", "Gift codes", "linkType", 1, "jumpurl", server.url() + "/gifts"),
                          Map.of("title", "Beginner guide", "linkType", 2, "jumpurl", server.url() + "/guide"))
                : List.of()));
        server.on("yunXinImApp/imGoodRecommend", call -> {
            Map<String, Object> games = Map.of("type", "0", "title", "Good games",
                    "gameGameList", List.of(Map.of("gameId", 101, "gameName", "Star Knights"), Map.of("gameId", 102, "gameName", "Puzzle Garden")));
            Map<String, Object> activities = Map.of("type", "1", "title", "Activities",
                    "hotActivityList", List.of(Map.of("title", "Weekend double rewards")));
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("code", ROOMS.containsKey(call.param("tid")) ? "0" : "1");
            model.put("dataList", List.of(games, activities));
            return model;
        });
        server.on("yunXinImApp/getImHbList", call -> {
            Room room = ROOMS.get(call.param("tid"));
            Map<String, Object> answer = AppServer.answer(0, "ok", null);
            answer.put("dataList", room == null || room.envelopeId == 0 ? List.of() : List.of(envelope(room, account(call))));
            return answer;
        });
        server.on("yunXinImApp/getHbRedPoint", call -> {
            List<String> tids = new ArrayList<>();
            String account = account(call);
            for (Room room : ROOMS.values()) {
                if (room.envelopeId != 0 && !opened.contains(account + "/" + room.envelopeId)
                        && NIMClient.queryTeamMember(room.tid, account) != null) {
                    tids.add(room.tid);
                }
            }
            return AppServer.answer(0, "ok", tids);
        });
        server.on("yunXinImApp/receiveImHb", call -> {
            Room room = ROOMS.get(call.param("tid"));
            String account = call.param("accid");
            if (room == null || !String.valueOf(room.envelopeId).equals(call.param("id"))) {
                return AppServer.answer(1, "This red envelope is gone", null);
            }
            if (NIMClient.queryTeamMember(room.tid, account) == null) {
                return AppServer.answer(2, "Join the group to open its red envelope", null);
            }
            if (!opened.add(account + "/" + room.envelopeId)) {
                return AppServer.answer(3, "You have opened this red envelope", null);
            }
            long count = opened.stream().filter(key -> key.endsWith("/" + room.envelopeId)).count();
            String prize = room.prizes[(int) ((count - 1) % room.prizes.length)];
            return AppServer.answer(0, "ok", Map.of("awardType", prize.contains("gift") ? 1 : 0, "awardName", prize));
        });
        server.on("yunXinImApp/setHbRemind", call -> AppServer.answer(0, "ok", "ok"));
        server.on("yunXinImApp/roomMessageCount", call -> AppServer.answer(0, "ok", null));
        server.on("membersinfo/getuserresume", call -> call.param("accid") == null
                ? AppServer.answer(1, "no such user", null)
                : AppServer.answer(0, "ok", Map.of("openid", "open-" + call.param("accid"))));
    }

    /** A new guest account, a member of the public groups. */
    private String[] newGuest(String guestId) {
        String[] account = {"g_" + guestId, "t_" + Integer.toHexString(guestId.hashCode())};
        NIMClient.register(account[0], account[1], "Guest " + (guests.size() + 1), "");
        tokens.put(account[0], account[1]);
        for (String tid : ROOMS.keySet()) {
            NIMClient.addMember(tid, account[0], TeamMemberType.Normal, "");
        }
        return account;
    }

    /** The guest account of the device that asks (made on its first request). */
    private String account(AppServer.Call call) {
        String guestId = call.param("guestid");
        return guestId == null ? call.param("accid") : guests.computeIfAbsent(guestId, this::newGuest)[0];
    }

    private Map<String, Object> enter(AppServer.Call call) {
        Room room = ROOMS.get(call.param("tid"));
        String account = call.param("accid");
        if (room == null) {
            return AppServer.answer(1, "no such group", null);
        }
        String token = tokens.get(String.valueOf(account));
        if (token == null) {
            return AppServer.answer(109, "Please sign in again", null);
        }
        if ("true".equals(call.param("join")) && NIMClient.queryTeamMember(room.tid, account) == null) {
            NIMClient.addMember(room.tid, account, TeamMemberType.Normal, "");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accid", account);
        data.put("token", token);
        data.put("tid", room.tid);
        data.put("roomId", room.roomId);
        data.put("roomName", room.name);
        data.put("realRoomName", room.name);
        data.put("gameId", room.gameId);
        data.put("gameName", room.gameName);
        data.put("mute", 0);
        if (!room.notice.isEmpty()) {
            data.put("notice", Map.of("id", 1, "content", room.notice));
        }
        Map<String, Object> answer = AppServer.answer(0, "ok", null);
        answer.put("dataList", List.of(data));
        return answer;
    }

    private Map<String, Object> envelope(Room room, String account) {
        long now = System.currentTimeMillis();
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("id", room.envelopeId);
        envelope.put("pollingId", "p" + room.envelopeId);
        envelope.put("type", 1);
        envelope.put("status", 2);
        envelope.put("receiveStatus", opened.contains(account + "/" + room.envelopeId) ? 1 : 0);
        envelope.put("name", room.gameName + " red envelope");
        envelope.put("nickName", "Lina");
        envelope.put("ruleDesc", "For the members of " + room.name);
        envelope.put("nowTime", now);
        envelope.put("startTime", now - 60_000);
        envelope.put("endTime", now + 3_600_000);
        envelope.put("nowNum", 3);
        envelope.put("pollingCondition", 3);
        return envelope;
    }
}
