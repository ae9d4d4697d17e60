package com.netflix.depp.impl.pinot.model

import app.catalog.model.EntityData
import app.catalog.model.UnifiedEntity2
import app.lazyitems.DataProvider
import com.apollographql.apollo3.api.Fragment

/** One entity of a server-driven section, typed by its Pinot treatment, at [position] in [section]. */
sealed class ServerElementEntityData(
    val entity: EntityData,
    val section: ServerElementSectionData,
    val position: Int,
    /** The game the entity stands for (tracking follows it). */
    val game: UnifiedEntity2?,
) : DataProvider {

    // EntityData must be a Fragment.Data for ElementRendererLookup to find its renderer.
    override fun getSource(): Fragment.Data = entity as Fragment.Data

    class AppIconEntityData(entity: EntityData, section: ServerElementSectionData, position: Int) :
        ServerElementEntityData(entity, section, position, entity.pinotAppIconEntityTreatment?.unifiedEntity)

    class BoxShotEntityData(entity: EntityData, section: ServerElementSectionData, position: Int) :
        ServerElementEntityData(entity, section, position, entity.pinotBoxShotEntityTreatment?.unifiedEntity)

    class ArtworkEntityData(entity: EntityData, section: ServerElementSectionData, position: Int) :
        ServerElementEntityData(entity, section, position, entity.artworkPair?.unifiedEntity)
}

/** The entity data for [entity] by its treatment; null for a treatment that has no entity renderer. */
fun create(entity: EntityData, section: ServerElementSectionData, position: Int): ServerElementEntityData? = when {
    entity.pinotAppIconEntityTreatment != null -> ServerElementEntityData.AppIconEntityData(entity, section, position)
    entity.pinotBoxShotEntityTreatment != null -> ServerElementEntityData.BoxShotEntityData(entity, section, position)
    entity.artworkPair != null -> ServerElementEntityData.ArtworkEntityData(entity, section, position)
    else -> null
}
