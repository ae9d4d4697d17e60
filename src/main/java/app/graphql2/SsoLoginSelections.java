/*
 * Defines, in a static initializer, the compiled selections for the ngpSSOLogin field, whose
 * ssoToken argument comes from the variable of the same name. The outcome branches on __typename.
 * The success fragment selects a non-null account whose own fields come from
 * AccountSelections.accountFragment. The failure fragment selects a non-null cause plus a
 * localizedString whose value is resolved with the locale variable. The inner lists are built
 * first because each builder needs its child selections before build.
 */
package app.graphql2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.types.AccountType;
import app.graphql.types.ErrorCause2;
import app.graphql.types.LocalizedString;
import app.graphql.types.NGPSSOLoginOutcome;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.AccountSelections;
import graphql.selections.SingleFieldSelections;
import graphql.selections.SingleFieldSelections;

public abstract class SsoLoginSelections {
    public static final List selections;

    static {
        List listOf2 = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Account", CollectionsKt.listOf("Account")).selections(AccountSelections.accountFragment).build()});
        // Wraps the account field with its own __typename and Account fragment, so the success
        // branch reuses the shared account field set.
        List accountSelections = SingleFieldSelections.of(new CompiledField.Builder("account", new CompiledNotNullType(AccountType.Companion.getType())), listOf2);
        // The locale argument is a variable, so the operation's variables must supply locale as
        // well as ssoToken.
        List listOf3 = CollectionsKt.listOf(new CompiledField.Builder("value", StringType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument("locale", new CompiledVariable("locale"), false))).build());
        List listOf4 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cause", new CompiledNotNullType(ErrorCause2.Companion.getType())).build(), new CompiledField.Builder("localizedString", LocalizedString.companion.getType()).selections(listOf3).build()});
        List listOf5 = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NGPSSOLoginSuccess", CollectionsKt.listOf("NGPSSOLoginSuccess")).selections(accountSelections).build(), new CompiledFragment.Builder("NGPSSOLoginFailure", CollectionsKt.listOf("NGPSSOLoginFailure")).selections(listOf4).build()});
        // ngpSSOLogin is not wrapped in CompiledNotNullType, so unlike several inner fields the
        // outcome itself may be null.
        selections = SingleFieldSelections.of(new CompiledArgument("ssoToken", new CompiledVariable("ssoToken"), false), new CompiledField.Builder("ngpSSOLogin", NGPSSOLoginOutcome.Companion.getType()), listOf5);
    }
}
