package com.dalsalor.yiyuan.main.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofuksyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.app.AppServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class GameInfoActivityTest {

    private AppServer server;
    private final AppRun run = new AppRun();

    @Before
    public void start() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private GameInfoActivity open(int gameId) {
        Intent intent = new Intent(run.app, GameInfoActivity.class).putExtra("gameId", gameId);
        return Robolectric.buildActivity(GameInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGameWithItsComments() throws Exception {
        GameInfoActivity detail = open(101);
        TextView title = detail.findViewById(R.id.tv_game_title);
        RecyclerView comments = detail.findViewById(R.id.list_comment);
        assertTrue(run.waitFor(() -> comments.getAdapter() != null && "Star Voyage".contentEquals(title.getText())));
        assertEquals(2, comments.getAdapter().getItemCount());
        run.shot(detail, "detail_test");
    }
}
