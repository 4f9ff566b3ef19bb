/*
 * Checks the analytics events the reporter writes, reading each tracked event back from the log
 * under the GrowingIO tag. Each logged line is the event name, a space and a JSON object of
 * properties. The tests check which banner, room and user fields land under which property keys,
 * and that a null banner still logs its event with empty properties.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.manager.NimManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    /**
     * Takes only the newest entry, so each test must read it right after the report it triggers;
     * it throws if nothing was logged under the tag.
     */
    private static String lastTrack() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GrowingIO");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void homeBannerClickReportsGameBannerProperties() throws Exception {
        RecomTopResult.BannerListBean banner = new RecomTopResult.BannerListBean();
        banner.setId(7);
        banner.setTitle("Summer");
        banner.setType(1);
        banner.setLinkType(2);
        banner.setJumpurl("1024");
        banner.setGamename("Star Quest");

        EventReporter.reportHomeBannerClick(banner);

        String track = lastTrack();
        // A line such as "track home_banner_click_count {...}" splits at " {" into the event name
        // and the JSON properties; note the banner's jump URL is what must appear as game_ID.
        assertEquals("track home_banner_click_count", track.substring(0, track.indexOf(" {")));
        JSONObject properties = new JSONObject(track.substring(track.indexOf('{')));
        assertEquals(7, properties.getInt("banner_ID"));
        assertEquals("1024", properties.getString("game_ID"));
        assertEquals("Star Quest", properties.getString("game_name"));
        assertEquals(1, properties.getInt("banner_type"));
    }

    @Test
    public void redEnvelopeExposureReportsGroupIdAndName() throws Exception {
        EventReporter.reportRedEnvelopeExpose("Star Knights players", "r2001", 1, 0, 12, "p12");

        // The regex drops everything before the first brace, leaving only the properties object to
        // parse.
        JSONObject properties = new JSONObject(lastTrack().replaceFirst("^[^{]*", ""));
        assertEquals("r2001", properties.getString("im_ID"));
        assertEquals("Star Knights players", properties.getString("im_name"));
    }

    @Test
    public void emoticonEventReportsRoomNameNotImToken() throws Exception {
        // The logged-in account id "u_lina", not its token, is expected as im_ID, and the room
        // name rather than the room id as im_name.
        NimManager nim = NimManager.Companion.getInstance();
        nim.login("u_lina", "t_lina");
        nim.setRoomInfo("r2001", "Star Knights players");
        // The finally block clears the shared singleton's room and login even if the report
        // throws, so later tests do not see them.
        try {
            EventReporter.reportEmoticonLargeImageView(5);
        } finally {
            nim.setRoomInfo(null, null);
            nim.resetNim();
        }

        JSONObject properties = new JSONObject(lastTrack().replaceFirst("^[^{]*", ""));
        assertEquals("u_lina", properties.getString("im_ID"));
        assertEquals("Star Knights players", properties.getString("im_name"));
    }

    @Test
    public void bannerThatCannotBeReadIsStillReportedWithoutProperties() {
        EventReporter.reportHomeBannerClick(null);

        assertEquals("track home_banner_click_count {}", lastTrack());
    }
}
