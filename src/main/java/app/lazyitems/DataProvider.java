package app.lazyitems;

import com.apollographql.apollo3.api.k0_2;

public interface DataProvider {
	/**
	 * The only member, so this interface can be implemented with a lambda or method reference.
	 */
	k0_2.a_2 getSource();
}
