package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpStatArchivedStatDefinitionErrorType {
    public static final NgpStatArchivedStatDefinitionErrorTypeCompanion Companion = new NgpStatArchivedStatDefinitionErrorTypeCompanion(null);
    /**
     * Declares no interfaces. The schema name keeps the underscore after NGPStat.
     */
    public static final ObjectType type = new ObjectType("NGPStat_ArchivedStatDefinitionError", null, null, 6, null);
}
