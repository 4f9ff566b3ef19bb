/*
 * Stand-in server endpoints of the program start (part of the app's server stand-in, see AppServer):
 * the user-protocol version, the install channel, the device's guest id, the init call, the content
 * check and the splash ad. The data: the protocol text, the guest ids handed out so far (by device
 * id) and the splash ads (by screen ratio type).
 */
package server.app;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class StartEndpoints implements AppServer.Endpoints {

    static final int PROTOCOL_VERSION = 3;
    static final String DEFAULT_CHANNEL = "official";

    private final Map<String, String> guestIds = new ConcurrentHashMap<>();

    @Override
    public void register(AppServer server) {
        server.on("version/ysversion", call -> {
            Map<String, Object> protocol = AppServer.answer(0, "ok", null);
            protocol.put("version", PROTOCOL_VERSION);
            protocol.put("title", "User agreement and privacy policy");
            protocol.put("content", "To use the game box, please read and accept the user agreement and the privacy policy (version "
                    + PROTOCOL_VERSION + ").");
            return protocol;
        });
        server.on("spread/getSpreadChannelInfo", call -> {
            String channel = call.param("channel");
            return AppServer.answer(0, "ok", channel == null || channel.isEmpty() ? DEFAULT_CHANNEL : channel);
        });
        server.on("appdevice/init", call -> {
            String deviceId = call.param("androidId");
            if (deviceId == null || deviceId.isEmpty()) {
                return AppServer.answer(1, "missing device id", null);
            }
            String guestId = guestIds.computeIfAbsent(deviceId, id -> "guest-" + (guestIds.size() + 1));
            return AppServer.answer(0, "ok", Map.of("guestid", guestId));
        });
        server.on("user/init", call -> {
            if (!guestIds.containsValue(String.valueOf(call.param("guestid")))) {
                return AppServer.answer(1, "unknown device", null);
            }
            Map<String, Object> init = AppServer.answer(0, "ok", null);
            init.put("jumpType", 0);
            init.put("hideIntegralLuckyDraw", false);
            init.put("lawSelected", true);
            return init;
        });
        server.on("spread/contentTypeCheck", call -> AppServer.answer(0, "ok", null));
        server.on("screen/getscreen", call -> AppServer.answer(0, "ok", splashAd(server, call.param("screenType"))));
        server.on("static/splash_ad.png", call -> png(new Color(0x3F51B5)));
    }

    /** Screens of ratio type 1 (up to 16:9) and 2 (up to 2:1) get an image ad; taller ones none. */
    private static Map<String, Object> splashAd(AppServer server, String screenType) {
        if (!"1".equals(screenType) && !"2".equals(screenType)) {
            return null;
        }
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", 10 + Integer.parseInt(screenType));
        ad.put("title", "Welcome to the game box");
        ad.put("image", server.url() + "/static/splash_ad.png");
        ad.put("linkType", 3);
        ad.put("jumpurl", server.url() + "/static/welcome.html");
        ad.put("interactionType", 2);
        ad.put("screenTemplate", "image");
        ad.put("isFullClickType", true);
        return ad;
    }

    private static byte[] png(Color color) throws Exception {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 360, 640);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
