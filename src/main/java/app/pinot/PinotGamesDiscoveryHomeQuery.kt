/*
 * Builds the fixed request-options input for the games discovery home page; only the page path
 * changes between calls. DiscoveryHomeFetcher calls createQuery, which forwards to the private
 * builder, and wraps the result in a FragmentAdapter together with artwork requests. The builder
 * returns one deeply nested tree of Apollo Optional wrappers. The tree declares what the client
 * can handle in a carousel section, in page features and in page effects, plus limits on section
 * count and entity depth. No state is kept, so each call returns a new, independent input.
 */
package app.pinot

import app.graphql.types.BaseInput2
import app.graphql.types.BaseWrapper
import app.graphql.types.BaseWrapper2
import app.graphql.types.BaseWrapper3
import app.graphql.types.BaseWrapper4
import app.graphql.types.BaseWrapperB5
import app.graphql.types.CanHandleActionsData
import app.graphql.types.CapabilitiesBySectionTreatmentInput
import app.graphql.types.CapabilitiesInput
import app.graphql.types.CapabilitiesSectionsInput
import app.graphql.types.CapabilitiesValue
import app.graphql.types.EntityKinds
import app.graphql.types.EntityKindsWrapper
import app.graphql.types.FriendshipAlreadyExistsErrorAdapter
import app.graphql.types.HiddenEntities
import app.graphql.types.IdentifierValue
import app.graphql.types.KeyValue
import app.graphql.types.PinotActionsInput
import app.graphql.types.PinotCapabilitiesByEntityTreatmentInput
import app.graphql.types.PinotCapabilitiesCarouselSectionInput
import app.graphql.types.PinotCapabilitiesGamesSdkHomePageInput
import app.graphql.types.PinotGamesSdkHomeRequestOptionsInput
import app.graphql.types.ReportFieldsEffect
import app.logging.BaseLogger
import com.apollographql.apollo3.api.Optional

/**
 * BaseLogger receives the tag string passed in the constructor call; this object makes no logging
 * calls of its own and holds no mutable state.
 */
object PinotGamesDiscoveryHomeQuery : BaseLogger("RequestPinotGamesDiscoveryHome") {

    /**
     * The object is a singleton and the parameter is non-null, so the only value a caller can pass
     * is the object itself. The argument and the receiver are therefore the same instance, and the
     * result depends on `path` alone. DiscoveryHomeFetcher calls it exactly this way, as
     * createQuery(PinotGamesDiscoveryHomeQuery, path).
     */
    fun createQuery(queryDescription: PinotGamesDiscoveryHomeQuery, path: String): PinotGamesSdkHomeRequestOptionsInput {
        return queryDescription.buildQuery(path)
    }

    /**
     * Under `features` there are three branches. In `sections.carousel`, both `nodes` (through
     * `gameTreatment`) and `behavior` hold the same entity treatment: entity kinds GAME,
     * capabilities for VIDEO, and `pageSize` 100. `pageFeatures` declares, under a hidden-kind
     * treatment for GAME entities, that the client handles NAVIGATE_TO_ACHIEVEMENTS, START_GAME
     * and RESUME_GAME, with an inner `pageSize` of 100 and the outer one left Absent.
     * `pageEffects` carries `nodes` whose `gameTreatment` is Absent.
     */
    private fun buildQuery(path: String): PinotGamesSdkHomeRequestOptionsInput {
        // The path is copied unchanged into the top-level `path` field with no trimming or
        // checking, so whatever string the fetcher was given is what the request carries.
        val pinotPath = path
        // In Apollo, Present values are serialized into the request variables, while Absent fields
        // are left out rather than sent as null. That applies to the two Absent entries here.
        // `maxSectionsToReturn` 100 and `entityDepth` 3 sit beside `features` on
        // CapabilitiesInput. Unlike SdkMenuPageQuery, this tree adds VIDEO capabilities to each
        // carousel treatment, adds `pageFeatures` and `pageEffects`, and allows 100 sections
        // instead of 3. The nodes and behavior copies are written out separately, so a change to
        // one leaf must be repeated in the other.
        return PinotGamesSdkHomeRequestOptionsInput(
            pagePath = Optional.Present(
                PinotCapabilitiesGamesSdkHomePageInput(
                    capabilities = Optional.Present(
                        CapabilitiesInput(
                            features = Optional.Present(
                                CapabilitiesSectionsInput(
                                    sections = Optional.Present(
                                        PinotCapabilitiesCarouselSectionInput(
                                            carousel = Optional.Present(
                                                ReportFieldsEffect(
                                                    capabilities = Optional.Present(
                                                        CapabilitiesBySectionTreatmentInput(
                                                            nodes = Optional.Present(
                                                                BaseInput2(
                                                                    gameTreatment = Optional.Present(
                                                                        FriendshipAlreadyExistsErrorAdapter(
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
                                                                                    capabilities = Optional.Present(
                                                                                        EntityKindsWrapper(
                                                                                            entityKinds = Optional.Present(
                                                                                                EntityKinds(
                                                                                                    kinds = Optional.Present(
                                                                                                        listOf(
                                                                                                            IdentifierValue.VIDEO,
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
                                                                    ),
                                                                ),
                                                            ),
                                                            behavior = Optional.Present(
                                                                BaseWrapper3(
                                                                    capabilities = Optional.Present(
                                                                        FriendshipAlreadyExistsErrorAdapter(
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
                                                                                    capabilities = Optional.Present(
                                                                                        EntityKindsWrapper(
                                                                                            entityKinds = Optional.Present(
                                                                                                EntityKinds(
                                                                                                    kinds = Optional.Present(
                                                                                                        listOf(
                                                                                                            IdentifierValue.VIDEO,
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
                                                                    ),
                                                                ),
                                                            ),
                                                        ),
                                                    ),
                                                ),
                                            ),
                                        ),
                                    ),
                                    pageFeatures = Optional.Present(
                                        BaseWrapperB5(
                                            capabilities = Optional.Present(
                                                ReportFieldsEffect(
                                                    capabilities = Optional.Present(
                                                        CapabilitiesBySectionTreatmentInput(
                                                            sections = Optional.Present(
                                                                HiddenEntities(
                                                                    hiddenKind = Optional.Present(
                                                                        FriendshipAlreadyExistsErrorAdapter(
                                                                            entityTreatment = Optional.Present(
                                                                                PinotCapabilitiesByEntityTreatmentInput(
                                                                                    action = Optional.Present(
                                                                                        CapabilitiesValue(
                                                                                            entityKinds = Optional.Present(
                                                                                                EntityKinds(
                                                                                                    kinds = Optional.Present(
                                                                                                        listOf(
                                                                                                            IdentifierValue.GAME,
                                                                                                        ),
                                                                                                    ),
                                                                                                ),
                                                                                            ),
                                                                                            value = Optional.Present(
                                                                                                PinotActionsInput(
                                                                                                    canHandleActions = Optional.Present(
                                                                                                        BaseWrapper2(
                                                                                                            canHandleActions = Optional.Present(
                                                                                                                CanHandleActionsData(
                                                                                                                    actions = Optional.Present(
                                                                                                                        listOf(
                                                                                                                            KeyValue.NAVIGATE_TO_ACHIEVEMENTS,
                                                                                                                            KeyValue.START_GAME,
                                                                                                                            KeyValue.RESUME_GAME,
                                                                                                                        ),
                                                                                                                    ),
                                                                                                                ),
                                                                                                            ),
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
                                                                    ),
                                                                    pageSize = Optional.Absent,
                                                                ),
                                                            ),
                                                        ),
                                                    ),
                                                ),
                                            ),
                                        ),
                                    ),
                                    pageEffects = Optional.Present(
                                        BaseWrapper4(
                                            capabilities = Optional.Present(
                                                ReportFieldsEffect(
                                                    capabilities = Optional.Present(
                                                        CapabilitiesBySectionTreatmentInput(
                                                            nodes = Optional.Present(
                                                                BaseInput2(
                                                                    gameTreatment = Optional.Absent,
                                                                ),
                                                            ),
                                                        ),
                                                    ),
                                                ),
                                            ),
                                        ),
                                    ),
                                ),
                            ),
                            maxSectionsToReturn = Optional.Present(100),
                            entityDepth = Optional.Present(3),
                        ),
                    ),
                ),
            ),
            path = pinotPath,
        )
    }
}
