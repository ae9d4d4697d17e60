package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UpiConfigurationType {
    public static final UpiConfigurationTypeCompanion Companion = new UpiConfigurationTypeCompanion(null);
    /**
     * Object handle. The schema spelling UPIConfiguration puts the prefix in upper case.
     */
    public static final ObjectType type = new ObjectType("UPIConfiguration", null, null, 6, null);
}
