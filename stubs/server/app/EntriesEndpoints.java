/*
 * Stand-in server endpoints of the app's other entries (part of the app's server stand-in, see
 * AppServer): the binding of a game account to a login, which answers the bound account's login.
 */
package server.app;

import java.util.Map;

public final class EntriesEndpoints implements AppServer.Endpoints {

    @Override
    public void register(AppServer server) {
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
