package example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.netflix.games.NetflixGames;
import com.netflix.games.progression.leaderboards.LeaderboardOption;

/** A game as a host: its Activity gets the SDK, which the SDK's start has made, and uses its API. */
public class ExampleGameActivity extends Activity {
    static final String TAG = "ExampleGame";
    NetflixGames sdk;
    volatile String leaderboardResult;

    volatile Object accessResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = NetflixGames.getInstance();
        Log.i(TAG, "got the SDK: " + sdk);
        sdk.getAccessApi().requestPlayerAccess(result -> {
            accessResult = result;
            if (result.isSuccess()) Log.i(TAG, "player access: " + result.getData());
            else Log.w(TAG, "no player access: " + result.getError());
        });
        // The ten entries around the player on the current weekly leaderboard.
        sdk.getLeaderboards().fetchPage("weekly", LeaderboardOption.CURRENT, 10, (code, page, traceId) -> {
            leaderboardResult = code + " " + (page == null ? "no entries" : page.getEntries());
            Log.i(TAG, "leaderboard page: " + leaderboardResult);
        });
    }
}
