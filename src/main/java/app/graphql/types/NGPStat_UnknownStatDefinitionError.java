/*
 * Holds the NGPStat_UnknownStatDefinitionError object type descriptor, which declares no
 * interfaces, and a companion created with a null argument.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPStat_UnknownStatDefinitionError {
    public static final NGPStat_UnknownStatDefinitionErrorProvider Companion = new NGPStat_UnknownStatDefinitionErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPStat_UnknownStatDefinitionError").build();
}
