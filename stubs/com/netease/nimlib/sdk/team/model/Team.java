/* Stand-in for the NetEase IM SDK: a group (team) as the signed-in account sees it. */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class Team implements Serializable {
    private final String id;
    private final String name;
    private final String icon;
    private final String extServer;
    private final boolean myTeam;

    public Team(String id, String name, String icon, String extServer, boolean myTeam) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.extServer = extServer;
        this.myTeam = myTeam;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /** Data the app's server keeps on the team (JSON). */
    public String getExtServer() {
        return extServer;
    }

    /** Whether the signed-in account is a member. */
    public boolean isMyTeam() {
        return myTeam;
    }
}
