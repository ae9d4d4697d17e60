/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotGamesSdkPageTrackingInfo.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotGamesSdkPageTrackingInfoType {
    public static final ChannelTypeProvider Companion = new ChannelTypeProvider(null);
    /**
     * Its one interface comes from PinotPageTrackingInfo's companion, which is read during static
     * initialization.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotGamesSdkPageTrackingInfo").interfaces(CollectionsKt.listOf(PinotPageTrackingInfo.Companion.getType())).build();
}
