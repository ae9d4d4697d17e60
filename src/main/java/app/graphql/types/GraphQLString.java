package app.graphql.types;

/** The String scalar's holder under the name the selections use (String clashes with java.lang.String elsewhere). */
public abstract class GraphQLString {
    public static final StringType Companion = new StringType(null);
}
