/*
 * Runs on the main screen handed over by the start steps. It checks the home leaderboard and runs
 * two searches from the search bar. It then switches to the my tab, shoots and dismisses its level
 * guide, and returns the main screen for the next steps.
 */
package start;

import android.app.Activity;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.welvezo.youxiaofuksyz01.R;

/**
 * The home pages: the leaderboard of the home page, a search that finds games and one that finds
 * none, and the "my" page with its lists and red points (first under the new member's level guide).
 */
public class HomeSteps implements AppStart.Steps {

    @Override
    public Activity run(AppRun run, Activity current) throws Exception {
        MainActivity main = (MainActivity) current;
        // The home and my pages are looked up by the fragment tags page0 and page1.
        RecommendMainFragment home = (RecommendMainFragment) main.getSupportFragmentManager().findFragmentByTag("page0");
        // Both rank adapters must exist and the rank list must hold data before the leaderboard
        // shot.
        run.waitFor(() -> home.getRankAdapter() != null && !home.getRankAdapter().getData().isEmpty() && home.getRankCardAdapter() != null);
        run.shot(main, "05_home_leaderboard");

        main.findViewById(R.id.tvSearchBar).performClick();
        SearchActivity search = (SearchActivity) run.next(main);
        run.waitFor(() -> !search.getHotGames().isEmpty());
        search.getEtSearch().setText("dragon");
        search.findViewById(R.id.tvSearch).performClick();
        run.waitFor(() -> !search.getResults().isEmpty());
        run.shot(search, "06_search_dragon");
        search.getEtSearch().setText("zzz");
        search.findViewById(R.id.tvSearch).performClick();
        // The no-match search still yields one entry in getResults, so the wait checks for size 1
        // rather than empty.
        run.waitFor(() -> search.getResults().size() == 1);
        run.shot(search, "07_search_none");
        search.finish();

        main.findViewById(R.id.tabMy).performClick();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("page1");
        run.waitFor(() -> my.getViewModel().getOptionsLiveData().getValue() != null
                && my.getViewModel().getH5GamesLiveData().getValue() != null);
        // The level guide is awaited after the page data loads; iv_no then dismisses it before the
        // plain my shot.
        run.waitFor(() -> my.getLevelTip() != null);
        run.shot(main, "08_my_level_guide");
        main.findViewById(R.id.iv_no).performClick();
        run.shot(main, "09_my");
        return main;
    }
}
