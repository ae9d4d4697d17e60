/*
 * Serves discovery data by reading the current profile GUID and the artwork repository and request
 * factory from the agent, then building a one-shot fetcher per call and awaiting its result. Only
 * the agent reference is kept, so each call sees whatever profile and artwork holder the agent
 * holds at that moment. getGame, getSectionEdge and getDiscoveryHome throw IllegalStateException
 * when the profile is missing or the fetcher yields null. getDiscoveryPage and getDiscoverySection
 * turn those two cases into a Failure result instead.
 */
package continuation

import com.netflix.games.discovery.network.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoverySectionResult
import com.netflix.games.discovery.network.DiscoverySectionFetcher
import com.netflix.games.discovery.network.GamePageFetcher
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import status.DiscoveryErrorCode
import app.pinot.DiscoveryHomeFetcher
import app.pinot.GameDetailFetcher
import app.pinot.SectionEdgeFetcher

class DiscoveryRepositoryImpl(discoveryUiAgent: CheckNgpAccessContinuation) : DiscoveryRepo {

    private val agent = discoveryUiAgent
    /**
     * checkNotNull throws IllegalStateException when no profile is selected, and also, with a
     * default message, when the repository or request factory is unset; a null from fetchGame gets
     * the profile message too.
     */
    override suspend fun getGame(gameId: Int) = GameDetailFetcher(
        gameId,
        checkNotNull(agent.userAgent?.getCurrentProfileGuid()) {
            "User profile not selected"
        },
        checkNotNull(agent.artworkHolder.repository),
        checkNotNull(agent.artworkHolder.requestFactory)
    ).fetchGame() ?: error("User profile not selected")

    /**
     * The profile GUID is checked before the artwork holder fields, so a missing profile is
     * reported even when those are unset.
     */
    override suspend fun getSectionEdge(
        sectionId: String,
        cursor: String
    ) = checkNotNull(agent.userAgent?.getCurrentProfileGuid()) {
        "User profile not selected"
    }.let { profileGuid ->
        SectionEdgeFetcher(
            checkNotNull(agent.artworkHolder.repository),
            checkNotNull(agent.artworkHolder.requestFactory),
            profileGuid,
            sectionId,
            cursor
        ).fetchSectionEdge()
    } ?: error("User profile not selected")

    /**
     * As in getSectionEdge, a null from fetchDiscoveryHome raises the profile message, so it reads
     * like an unselected profile.
     */
    override suspend fun getDiscoveryHome(
        path: String,
        gameKey: String
    ) = checkNotNull(agent.userAgent?.getCurrentProfileGuid()) {
        "User profile not selected"
    }.let { profileGuid ->
        DiscoveryHomeFetcher(
            checkNotNull(agent.artworkHolder.repository),
            checkNotNull(agent.artworkHolder.requestFactory),
            path,
            gameKey,
            profileGuid
        ).fetchDiscoveryHome()
    } ?: error("User profile not selected")

    /**
     * A missing user agent or profile returns Failure here, but an unset repository or request
     * factory still throws.
     */
    override suspend fun getDiscoveryPage(): DiscoveryPageResult {
        val profile = agent.userAgent
        val profileGuid = profile?.getCurrentProfileGuid()
        if (profile == null || profileGuid == null) {
            return DiscoveryPageResult.Failure(
                DiscoveryErrorCode.ERROR_USER_PROFILE_NOT_SELECTED
            )
        }

        // A null page reuses ERROR_USER_PROFILE_NOT_SELECTED, so that code covers both a missing
        // profile and an empty fetch.
        return GamePageFetcher(profileGuid, checkNotNull(agent.artworkHolder.repository), checkNotNull(agent.artworkHolder.requestFactory))
            .fetchPage()
            ?: DiscoveryPageResult.Failure(
                DiscoveryErrorCode.ERROR_USER_PROFILE_NOT_SELECTED
            )
    }

    override suspend fun getDiscoverySection(
        sectionId: String,
        cursor: String,
    ): DiscoverySectionResult {
        val profile = agent.userAgent
        val profileGuid = profile?.getCurrentProfileGuid()
        if (profile == null || profileGuid == null) {
            return DiscoverySectionResult.Failure(
                DiscoveryErrorCode.ERROR_USER_PROFILE_NOT_SELECTED
            )
        }
        return DiscoverySectionFetcher(
            checkNotNull(agent.artworkHolder.repository),
            checkNotNull(agent.artworkHolder.requestFactory),
            profileGuid,
            cursor,
            null
        ).fetchSection() ?: DiscoverySectionResult.Failure(
            DiscoveryErrorCode.ERROR_USER_PROFILE_NOT_SELECTED
        )
    }
}
