/*
 * Publishes the GraphQL object type "DirectDownload" as a static Apollo descriptor with no
 * interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class DirectDownload {
    public static final DirectDownloadCompanion companion = new DirectDownloadCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("DirectDownload").build();
}
