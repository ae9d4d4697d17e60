/*
 * Builds the fixed PageCapabilities input for the games SDK menu page; it takes no parameters and
 * keeps no state. loadMenuPage forwards to buildMenuPage, which nests a single carousel section
 * made by buildPageSection. That section's `nodes` and `behavior` both get their treatment from
 * buildPaginatedEdges, so the two carry identical GAME treatments with a page size of 100. The
 * whole tree asks for at most 3 sections and an entity depth of 3, and each call returns a new
 * tree.
 */
package app.pinot

import app.graphql.types.BaseInput
import app.graphql.types.BaseInput2
import app.graphql.types.BaseWrapper
import app.graphql.types.BaseWrapper3
import app.graphql.types.CapabilitiesBySectionTreatmentInput
import app.graphql.types.CapabilitiesInput
import app.graphql.types.CapabilitiesSectionsInput
import app.graphql.types.EntityKinds
import app.graphql.types.FriendshipAlreadyExistsErrorAdapter
import app.graphql.types.IdentifierValue
import app.graphql.types.PageCapabilities
import app.graphql.types.PinotCapabilitiesByEntityTreatmentInput
import app.graphql.types.PinotCapabilitiesCarouselSectionInput
import app.graphql.types.ReportFieldsEffect
import app.logging.BaseLogger
import com.apollographql.apollo3.api.Optional

object SdkMenuPageQuery : BaseLogger("RequestPinotGamesSdkMenuPage") {

    /**
     * The parameter's type is this object, so the only value it can hold is this same instance,
     * and every call yields an equal tree.
     */
    fun loadMenuPage(queryDescription: SdkMenuPageQuery): PageCapabilities {
        return queryDescription.buildMenuPage()
    }

    /**
     * The carousel declares capabilities through both `nodes` and `behavior`, each backed by its
     * own call to buildPaginatedEdges.
     */
    private fun buildPageSection(): PinotCapabilitiesCarouselSectionInput {
        return PinotCapabilitiesCarouselSectionInput(
            carousel = Optional.Present(
                ReportFieldsEffect(
                    capabilities = Optional.Present(
                        CapabilitiesBySectionTreatmentInput(
                            nodes = Optional.Present(buildEdgeList()),
                            behavior = Optional.Present(buildEdgesOptional()),
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * The Optional wrapper comes from buildPaginatedEdges itself, so no Present is added here.
     */
    private fun buildEdgeList(): BaseInput2 {
        return BaseInput2(
            gameTreatment = buildPaginatedEdges(),
        )
    }

    /**
     * This helper is shared: each build calls it twice and gets two separate but equal objects, so
     * editing it changes both `nodes` and `behavior` at once. Unlike the discovery home query, the
     * entity treatment sets only GAME entity kinds and no VIDEO capabilities.
     */
    private fun buildPaginatedEdges(): Optional<FriendshipAlreadyExistsErrorAdapter> {
        return Optional.Present(
            value = FriendshipAlreadyExistsErrorAdapter(
                entityTreatment = Optional.Present(
                    PinotCapabilitiesByEntityTreatmentInput(
                        entityKinds = Optional.Present(
                            BaseWrapper(
                                entityKinds = Optional.Present(
                                    EntityKinds(
                                        kinds = Optional.Present(
                                            listOf(
                                                IdentifierValue.GAME,
                                            ),
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
                pageSize = Optional.Present(100),
            ),
        )
    }

    /**
     * `behavior` reuses the exact treatment used for `nodes`.
     */
    private fun buildEdgesOptional(): BaseWrapper3 {
        return BaseWrapper3(
            capabilities = buildPaginatedEdges(),
        )
    }

    /**
     * Unlike PinotGamesDiscoveryHomeQuery, no path string is set and `maxSectionsToReturn` is 3
     * rather than 100; `entityDepth` is 3 in both.
     */
    private fun buildMenuPage(): PageCapabilities {
        return PageCapabilities(
            pagePath = Optional.Present(
                BaseInput(
                    capabilities = Optional.Present(
                        CapabilitiesInput(
                            features = Optional.Present(
                                CapabilitiesSectionsInput(
                                    sections = Optional.Present(
                                        buildPageSection(),
                                    ),
                                ),
                            ),
                            maxSectionsToReturn = Optional.Present(3),
                            entityDepth = Optional.Present(3),
                        ),
                    ),
                ),
            ),
        )
    }

}
