package app.graphql.types;

import com.apollographql.apollo3.api.y0_2;

public abstract class HashHelper {
    public static int combineHash(y0_2 value, int seed, int multiplier) {
        // The result wraps on int overflow. For example, hash 10, seed 3 and multiplier 31 give
        // 403.
        return (value.hashCode() + seed) * multiplier;
    }
}
