/*
 * Gives access to one Apollo GraphQL fragment data object through getSource.
 */
package app.lazyitems;

import com.apollographql.apollo3.api.Fragment;

public interface DataProvider {
	Fragment.Data getSource();
}
