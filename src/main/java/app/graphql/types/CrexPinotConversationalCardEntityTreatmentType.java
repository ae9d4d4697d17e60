/*
 * Describes GraphQL object type CREX_PinotConversationalCardEntityTreatment for the Apollo
 * runtime, built once at class initialization and declared to implement the one interface whose
 * descriptor PinotUnifiedEntityContainerType's companion returns.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class CrexPinotConversationalCardEntityTreatmentType {
    public static final CrexPinotConversationalCardEntityTreatmentTypeCompanion Companion = new CrexPinotConversationalCardEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getSchemaType())).build();
}
