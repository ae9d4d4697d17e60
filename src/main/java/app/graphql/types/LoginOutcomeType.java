/*
 * Holds the Apollo descriptor for the GraphQL union LoginOutcome, whose three members come from
 * LoginSuccessType, LoginFailureType and NGPSignupRequired.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class LoginOutcomeType {
    public static final LoginOutcomeCompanion Companion = new LoginOutcomeCompanion(null);
    public static final UnionType schemaType = new UnionType("LoginOutcome", LoginSuccessType.Companion.getType(), LoginFailureType.Companion.getType(), NGPSignupRequired.Companion.getType());
}
