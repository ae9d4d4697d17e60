/*
 * Suspending reads of discovery data, so callers run them from a coroutine; a page and a section
 * can each be fetched in two result types.
 */
package com.netflix.games.discovery.uiInfra.api

import app.catalog.model.PinotSectionData
import app.catalog.query.DiscoveryHomeData
import com.netflix.games.discovery.network.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoverySectionResult
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery

/** The discovery pages' server data: the games home page, its sections, one game's details. */
interface DiscoveryRepo {
    suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game

    /**
     * Takes the same sectionId and cursor pair as getDiscoverySection, but returns the catalog's
     * PinotSectionData.
     */
    suspend fun getSectionEdge(sectionId: String, cursor: String): PinotSectionData

    suspend fun getDiscoveryHome(path: String, gameKey: String): DiscoveryHomeData

    suspend fun getDiscoveryPage(): DiscoveryPageResult

    suspend fun getDiscoverySection(sectionId: String, cursor: String): DiscoverySectionResult
}
