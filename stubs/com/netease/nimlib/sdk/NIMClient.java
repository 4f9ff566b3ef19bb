/*
 * Stand-in for the NetEase IM SDK and its server (com.netease.nimlib:basesdk needs Android native
 * libraries and the vendor's servers): an in-memory IM in this process. It keeps accounts, teams,
 * members, user infos and each team's messages; a sent message is stored and delivered to the
 * receive observers registered by the team's other members, and history and recent-contact queries
 * are answered from the store. Accounts and memberships are added the way the app's server adds
 * them (register, addMember); a small data set of teams, users and messages is there from the start.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NIMClient {
    public static final int CODE_AUTH = 401;
    public static final int CODE_NOT_MEMBER = 403;
    public static final int CODE_NO_TEAM = 404;

    private static final class TeamData {
        final String name;
        final String icon;
        final String extServer;
        final Map<String, TeamMember> members = new LinkedHashMap<>();
        final List<IMMessage> messages = new ArrayList<>();

        TeamData(String name, String icon, String extServer) {
            this.name = name;
            this.icon = icon;
            this.extServer = extServer;
        }
    }

    private static final class Registration {
        final String account;
        final Observer<List<IMMessage>> observer;

        Registration(String account, Observer<List<IMMessage>> observer) {
            this.account = account;
            this.observer = observer;
        }
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static final Map<String, TeamData> teams = new LinkedHashMap<>();
    /** account -> tid -> messages received since the account last read the team */
    private static final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private static final List<Registration> observers = new ArrayList<>();
    private static String account;
    private static long clock = 1_700_000_000_000L;

    static {
        register("u_lina", "t_lina", "Lina", "");
        register("u_kai", "t_kai", "Kai", "");
        register("u_mo", "t_mo", "Mo", "");
        addTeam("2001", "Star Knights players", "{\"roomid\":\"r2001\",\"roomname\":\"Star Knights players\"}");
        addTeam("2002", "Puzzle Garden club", "{\"roomid\":\"r2002\",\"roomname\":\"Puzzle Garden club\"}");
        addMember("2001", "u_lina", TeamMemberType.Owner, "");
        addMember("2001", "u_kai", TeamMemberType.Normal, "");
        addMember("2002", "u_mo", TeamMemberType.Manager, "");
        addMember("2002", "u_kai", TeamMemberType.Normal, "");
        store("2001", "u_lina", "Welcome to the Star Knights group!");
        store("2001", "u_kai", "Has anyone cleared stage 12 yet?");
        store("2001", "u_lina", "Try the ice sword there.");
        store("2002", "u_mo", "New puzzles every Friday.");
    }

    private NIMClient() {
    }

    /** Creates an account (or sets its token and profile), as the app's server does. */
    public static synchronized void register(String account, String token, String name, String avatar) {
        tokens.put(account, token);
        users.put(account, new NimUserInfo(account, name, avatar));
    }

    public static synchronized void addTeam(String tid, String name, String extServer) {
        teams.put(tid, new TeamData(name, "", extServer));
    }

    public static synchronized void addMember(String tid, String account, TeamMemberType type, String teamNick) {
        teams.get(tid).members.put(account, new TeamMember(tid, account, type, teamNick));
    }

    /**
     * The token check and the callback both run on the caller's thread before login returns, while
     * the NetEase SDK reports the login result asynchronously.
     */
    public static void login(String account, String token, RequestCallback<String> callback) {
        boolean known;
        synchronized (NIMClient.class) {
            known = token != null && token.equals(tokens.get(account));
            if (known) {
                NIMClient.account = account;
            }
        }
        if (!known) {
            callback.onFailed(CODE_AUTH);
            return;
        }
        callback.onSuccess(account);
    }

    public static synchronized void logout() {
        account = null;
    }

    /** The signed-in account; null when signed out. */
    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public static synchronized Team queryTeam(String tid) {
        TeamData data = teams.get(tid);
        return data == null ? null : new Team(tid, data.name, data.icon, data.extServer, data.members.containsKey(account));
    }

    /** The teams the signed-in account is a member of. */
    public static synchronized List<Team> queryTeamList() {
        List<Team> list = new ArrayList<>();
        for (String tid : teams.keySet()) {
            Team team = queryTeam(tid);
            if (team.isMyTeam()) {
                list.add(team);
            }
        }
        return list;
    }

    public static synchronized TeamMember queryTeamMember(String tid, String account) {
        TeamData data = teams.get(tid);
        return data == null ? null : data.members.get(account);
    }

    public static synchronized List<TeamMember> queryMemberList(String tid) {
        TeamData data = teams.get(tid);
        return data == null ? Collections.emptyList() : new ArrayList<>(data.members.values());
    }

    /** Receive observers get the messages that other accounts send to the teams of the account signed in when registering. */
    public static synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            observers.add(new Registration(account, observer));
        } else {
            observers.removeIf(registration -> registration.observer == observer);
        }
    }

    /**
     * The success callback and every receiver's onEvent run on the sender's thread before
     * sendMessage returns, after the lock is let go, while in the NetEase SDK the send result and
     * incoming messages arrive asynchronously.
     */
    public static void sendMessage(IMMessage message, RequestCallback<Void> callback) {
        List<Observer<List<IMMessage>>> receivers = new ArrayList<>();
        synchronized (NIMClient.class) {
            TeamData data = teams.get(message.getSessionId());
            if (account == null) {
                callback.onFailed(CODE_AUTH);
                return;
            }
            if (data == null || message.getSessionType() != SessionTypeEnum.Team) {
                callback.onFailed(CODE_NO_TEAM);
                return;
            }
            if (!data.members.containsKey(account)) {
                callback.onFailed(CODE_NOT_MEMBER);
                return;
            }
            add(data, message, account);
            for (Registration registration : observers) {
                if (!account.equals(registration.account) && data.members.containsKey(registration.account)) {
                    receivers.add(registration.observer);
                }
            }
        }
        callback.onSuccess(null);
        for (Observer<List<IMMessage>> observer : receivers) {
            observer.onEvent(Collections.singletonList(message));
        }
    }

    /** Up to limit messages of a team sent before the given time (0: the newest), oldest first. */
    public static synchronized List<IMMessage> queryMessageList(String tid, long before, int limit) {
        TeamData data = teams.get(tid);
        List<IMMessage> older = new ArrayList<>();
        if (data == null || !data.members.containsKey(account)) {
            return older;
        }
        for (IMMessage message : data.messages) {
            if (before == 0 || message.getTime() < before) {
                older.add(message);
            }
        }
        return new ArrayList<>(older.subList(Math.max(0, older.size() - limit), older.size()));
    }

    /** The signed-in account's teams that have messages, newest first, with their unread counts. */
    public static synchronized List<RecentContact> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        Map<String, Integer> counts = unread.getOrDefault(account, Collections.emptyMap());
        for (Map.Entry<String, TeamData> entry : teams.entrySet()) {
            List<IMMessage> messages = entry.getValue().messages;
            if (entry.getValue().members.containsKey(account) && !messages.isEmpty()) {
                list.add(new RecentContact(entry.getKey(), messages.get(messages.size() - 1), counts.getOrDefault(entry.getKey(), 0)));
            }
        }
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public static synchronized void clearUnreadCount(String tid) {
        unread.getOrDefault(account, new HashMap<>()).remove(tid);
    }

    private static void store(String tid, String from, String text) {
        add(teams.get(tid), MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, text), from);
    }

    private static void add(TeamData data, IMMessage message, String from) {
        message.setFromAccount(from);
        message.setFromNick(users.get(from).getName());
        // Times come from a local clock that only moves forward, max(previous + 1, now), so the
        // seed messages and two sends in the same millisecond still get distinct, ordered times;
        // in the NetEase SDK the server stamps them.
        message.setTime(Math.max(++clock, System.currentTimeMillis()));
        clock = message.getTime();
        data.messages.add(message);
        for (String member : data.members.keySet()) {
            if (!member.equals(from)) {
                unread.computeIfAbsent(member, key -> new HashMap<>()).merge(message.getSessionId(), 1, Integer::sum);
            }
        }
    }
}
