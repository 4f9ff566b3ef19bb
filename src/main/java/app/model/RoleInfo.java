/*
 * Mutable bean describing a game role: name, VIP, level, server id, server name and role id, all
 * kept as strings and null until set; GameSDKApi.submitRoleInfo passes it on to RoleInfoUploader.
 */
package app.model;

public class RoleInfo {
    public String roleName;
    public String roleVip;
    public String roleLevel;
    public String serverId;
    public String serverName;
    public String roleId;
 
    public RoleInfo(){}

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleVip() {
        return roleVip;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleVip(String roleVip) {
        this.roleVip = roleVip;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        // Builds multi-line debug text in which each field gets a Chinese label and is followed by
        // a line break; a field that was never set prints as null.
        return "RoleInfo{" +
                "角色名字='" + roleName + '\n' +
                ", 角色VIP='" + roleVip + '\n' +
                ", 角色等级='" + roleLevel + '\n' +
                ", 区服id='" + serverId + '\n' +
                ", 区服名='" + serverName + '\n' +
                ", 角色id='" + roleId + '\n' +
                '}';
    }
}
