/*
 * Stand-in server endpoints of the game SDK launch (part of the app's server stand-in, see AppServer):
 * the game token a signed-in user gets for a mini game, the real-name verification, and the profile of
 * the device's user (verified once the device passed it). The data: the verified ID numbers with their
 * names, and the verified devices (guestid).
 */
package server.app;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkEndpoints implements AppServer.Endpoints {

    public final Map<String, String> verified = new ConcurrentHashMap<>();
    private final Set<String> verifiedDevices = ConcurrentHashMap.newKeySet();

    @Override
    public void register(AppServer server) {
        server.on("user/getsdklogintoken", call -> {
            String appToken = call.param("appToken");
            String yyToken = call.param("yyToken");
            if (appToken == null || appToken.isEmpty() || yyToken == null || yyToken.isEmpty()) {
                return AppServer.answer(1, "请先登录", null);
            }
            return AppServer.answer(0, "ok", Map.of("token", "gt_" + md5(call.param("gameid") + ":" + yyToken)));
        });
        AppServer.Handler nameAuth = call -> {
            String name = call.param("realName");
            String idCard = call.param("idCard");
            if (name == null || name.isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                return AppServer.answer(1, "身份信息有误", null);
            }
            verified.put(idCard, name);
            verifiedDevices.add(String.valueOf(call.param("guestid")));
            return AppServer.answer(0, "ok", null);
        };
        server.on("user/realnameauth", nameAuth);
        server.on("user/change/nameauth", nameAuth);
        server.on("user/getuserinfo", call -> {
            String guestId = call.param("guestid");
            if (guestId == null) {
                return AppServer.answer(1, "请先登录", null);
            }
            return AppServer.answer(0, "ok", Map.of("accid", "u_" + guestId, "nickname", "Player " + guestId.substring(Math.max(0, guestId.length() - 4)),
                    "isAuth", verifiedDevices.contains(guestId)));
        });
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
