/*
 * Describes GraphQL interface PinotSectionListPage through InterfaceType.Builder, with no parent
 * interfaces, plus a companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotSectionListPageType {
    public static final PinotSectionListPageTypeCompanion Companion = new PinotSectionListPageTypeCompanion(null);
    public static final InterfaceType type = new InterfaceType.Builder("PinotSectionListPage").build();
}
