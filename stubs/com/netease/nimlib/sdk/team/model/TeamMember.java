/* Stand-in for the NetEase IM SDK: one account's membership of a team. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final TeamMemberType type;
    private final String teamNick;
    private final Map<String, Object> extension = new HashMap<>();
    private final long joinTime = System.currentTimeMillis();

    public TeamMember(String tid, String account, TeamMemberType type, String teamNick) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
