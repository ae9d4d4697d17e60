/*
 * Describes GraphQL object type UPIHandleUnavailable as implementing the interface from
 * ErrorOutcomeType, as the progress slot conflict error also does.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class UpiHandleUnavailableType {
    public static final UpiHandleUnavailableTypeCompanion Companion = new UpiHandleUnavailableTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("UPIHandleUnavailable").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getSchemaType())).build();
}
