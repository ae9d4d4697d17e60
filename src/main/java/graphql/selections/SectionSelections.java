/*
 * Defines the full compiled selection for a section: identity and display fields, logging data, a
 * treatment resolved through a multi-headline fragment, and a paged entities connection whose
 * edges carry cursors and nodes. The nested levels reuse the MultiHeadlineSectionSelections and
 * RememberLoadingStateKt lists. Each polymorphic level requests __typename so its fragment can be
 * matched.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import kotlin.collections.CollectionsKt;

import app.graphql.types.BooleanType;
import app.graphql.types.ID;
import app.graphql.types.IntType;
import app.graphql.types.PageInfo;
import app.graphql.types.PinotEntityConnectionType;
import app.graphql.types.PinotEntityEdgeType;
import app.graphql.types.PinotSectionLoggingDataType;
import app.graphql.types.PinotSectionTreatmentType;
import app.graphql.types.PinotUiEntity;
import app.graphql.types.StringType;

public abstract class SectionSelections {
    /**
     * Unlike EntityConnectionSelections, entities here takes only after ($entityCursor) and first
     * ($first_entities), with no sectionVersion argument. totalCount and pageInfo are non-null,
     * but edges is a nullable list of non-null edges, so a null edges list and an empty one are
     * distinct cases. Node fragments are selected only for PinotAppIconEntityTreatment, so a node
     * of any other type yields just __typename. endCursor is nullable even when hasNextPage is
     * present. displayString, loggingData and sectionTreatment are all nullable too.
     */
    public static final List selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.type())).build(), new CompiledField.Builder("id", new CompiledNotNullType(ID.Companion.type())).build(), new CompiledField.Builder("displayString", StringType.Companion.type()).build(), new CompiledField.Builder("loggingData", PinotSectionLoggingDataType.Companion.type()).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("trackId", IntType.Companion.type()).build(), new CompiledField.Builder("feature", StringType.Companion.type()).build()})).build(), new CompiledField.Builder("sectionTreatment", PinotSectionTreatmentType.Companion.type()).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.type())).build(), new CompiledFragment.Builder("PinotMultiHeadlineSectionTreatment", CollectionsKt.listOf("PinotMultiHeadlineSectionTreatment")).selections(MultiHeadlineSectionSelections.selections).build()})).build(), new CompiledField.Builder("entities", PinotEntityConnectionType.Companion.type()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("after", new CompiledVariable("entityCursor"), false), new CompiledArgument("first", new CompiledVariable("first_entities"), false)})).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount", new CompiledNotNullType(IntType.Companion.type())).build(), new CompiledField.Builder("edges", new CompiledListType(new CompiledNotNullType(PinotEntityEdgeType.Companion.type()))).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.type())).build(), new CompiledField.Builder("node", PinotUiEntity.companion.type()).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.type())).build(), new CompiledFragment.Builder("PinotAppIconEntityTreatment", CollectionsKt.listOf("PinotAppIconEntityTreatment")).selections(RememberLoadingStateKt.selections).build()})).build()})).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfo.Companion.type())).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.type())).build(), new CompiledField.Builder("endCursor", StringType.Companion.type()).build()})).build()})).build()});
}
