package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

/** Companion of the String scalar's holder; the selections reach it as StringType and GraphQLString. */
public class StringType {
    public static final StringType Companion = new StringType(null);

    public StringType(Object marker) {
    }

    public CustomScalarType getType() {
        return String.type;
    }

    public CustomScalarType type() {
        return String.type;
    }
}
