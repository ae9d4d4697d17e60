package sections

import app.catalog.model.PinotSectionData
import com.netflix.games.discovery.models.GameSection
import sectionmapping.GameSectionMapper

/** The games page's section for the page's section at [position] (known by its edge's [cursor]); null when it holds no carousel of games. */
fun createGameSection(requestId: String, cursor: String, section: PinotSectionData, position: Int): GameSection? =
    section.pinotCarouselSection?.let { GameSectionMapper.toGameSection(requestId, cursor, section, position) }
