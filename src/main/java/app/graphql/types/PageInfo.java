/*
 * Holds the PageInfo object type descriptor, built from its schema name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PageInfo {
    public static final PageInfoProvider Companion = new PageInfoProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PageInfo").build();
}
