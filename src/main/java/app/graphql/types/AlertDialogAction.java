/*
 * Holds a static Apollo descriptor for the GraphQL interface "AlertDialogAction", built with no
 * super-interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class AlertDialogAction {
    public static final AlertDialogActionCompanion companion = new AlertDialogActionCompanion(null);
    public static final com.apollographql.apollo3.api.InterfaceType type = new com.apollographql.apollo3.api.InterfaceType.Builder("AlertDialogAction").build();
}
