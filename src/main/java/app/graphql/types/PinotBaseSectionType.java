/*
 * Describes GraphQL interface PinotBaseSection, which the carousel and gallery section object
 * types declare they implement.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseSectionType {
    public static final PinotBaseSectionTypeCompanion Companion = new PinotBaseSectionTypeCompanion(null);
    public static final InterfaceType type = new InterfaceType.Builder("PinotBaseSection").build();
}
