/*
 * Holds the schema descriptor for the AndroidGameInstallation GraphQL object type, built with no
 * interfaces, plus a companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AndroidGameInstallation {
    public static final AndroidGameInstallationProvider Companion = new AndroidGameInstallationProvider(null);
    public static final ObjectType type = new ObjectType.Builder("AndroidGameInstallation").build();
}
