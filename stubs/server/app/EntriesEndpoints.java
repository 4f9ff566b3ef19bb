/*
 * Stand-in server endpoints of the app's other entries (part of the app's server stand-in, see
 * AppServer): the profile of the device's user, and the binding of a game account to a login. The
 * data: one profile per device (guestid), made on the device's first request.
 */
package server.app;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EntriesEndpoints implements AppServer.Endpoints {

    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();

    @Override
    public void register(AppServer server) {
        server.on("user/getuserinfo", call -> {
            String guestId = call.param("guestid");
            if (guestId == null) {
                return AppServer.answer(1, "请先登录", null);
            }
            return AppServer.answer(0, "ok", users.computeIfAbsent(guestId, id -> {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("accid", "u_" + id);
                user.put("nickname", "Player " + id.substring(Math.max(0, id.length() - 4)));
                user.put("isAuth", false);
                return user;
            }));
        });
        server.on("user/bdaccount", call -> {
            String account = call.param("username");
            String token = call.param("token");
            if (account == null || account.isEmpty() || token == null || token.isEmpty()) {
                return AppServer.answer(1, "请选择要绑定的账号", null);
            }
            return AppServer.answer(0, "ok", Map.of("token", "tk_" + Integer.toHexString((account + token).hashCode())));
        });
    }
}
