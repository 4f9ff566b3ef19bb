/*
 * Stand-in server endpoints of the app's online heartbeat (part of the app's server stand-in, see
 * AppServer). The data: the time of each device's last beat, by guest id.
 */
package server.app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RestEndpoints implements AppServer.Endpoints {

    final Map<String, Long> lastBeats = new ConcurrentHashMap<>();

    @Override
    public void register(AppServer server) {
        server.on("user/appheartbeat", call -> {
            String guestId = call.param("guestid");
            if (guestId == null || guestId.isEmpty()) {
                return AppServer.answer(1, "missing guest id", null);
            }
            lastBeats.put(guestId, System.currentTimeMillis());
            return AppServer.answer(0, "ok", null);
        });
    }
}
