/*
 * Holds the Apollo schema descriptor for the GraphQL object type ConsumerCountry, which is
 * registered as implementing the Node interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class ConsumerCountryType {
    public static final ConsumerCountryCompanion Companion = new ConsumerCountryCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("ConsumerCountry").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
