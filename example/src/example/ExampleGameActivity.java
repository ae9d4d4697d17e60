package example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.netflix.games.NetflixGames;
import com.netflix.games.player.profiles.Profile;
import com.netflix.games.social.PresenceInfo;
import com.netflix.games.social.SocialEventHandler;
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
        // The SDK's menu button over the game; pressing it opens the SDK's menu.
        sdk.getAccessApi().showNetflixAccessButton(this);
        // The player's friends' changes, as the SDK's social agent hears them.
        sdk.getSocial().registerSocialEventHandler(new SocialEventHandler() {
            @Override public void onFriendAdded(Profile profile) { Log.i(TAG, "friend added: " + profile.getPlayerId()); }
            @Override public void onFriendRemoved(Profile profile) { Log.i(TAG, "friend removed: " + profile.getPlayerId()); }
            @Override public void onPresenceUpdated(PresenceInfo info) { Log.i(TAG, "presence: " + info.getPlayerId()); }
        });
        // The ten entries around the player on the current weekly leaderboard.
        sdk.getLeaderboards().fetchPage("weekly", LeaderboardOption.CURRENT, 10, (code, page, traceId) -> {
            leaderboardResult = code + " " + (page == null ? "no entries" : page.getEntries());
            Log.i(TAG, "leaderboard page: " + leaderboardResult);
        });
    }
}
