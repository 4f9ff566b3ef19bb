package app.shared.core.ui.rank;

/** Receives the click on a game row of the leaderboard. */
public interface RankGamePresenter {
  void onGameClick(int gameId);
}
