/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPPlayerNotFoundError.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NGPPlayerNotFoundErrorType {
    public static final NGPPlayerNotFoundErrorCompanion Companion = new NGPPlayerNotFoundErrorCompanion(null);
    /**
     * The single declared interface is read from ErrorOutcomeType's companion, so that class
     * initializes first.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("NGPPlayerNotFoundError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getType())).build();
}
