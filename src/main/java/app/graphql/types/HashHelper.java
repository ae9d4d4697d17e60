/*
 * Combines an Optional's hash as (hash + seed) * multiplier in wrapping int arithmetic; for
 * example, hash 3, seed 31 and multiplier 17 give 578.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.Optional;

public abstract class HashHelper {
    public static int combineHash(Optional value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }
}
