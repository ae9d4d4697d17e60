/*
 * Describes the response shape of one field, createAutoLoginToken, as Apollo compiled selections:
 * a non-null string whose only argument, scope, is bound to the operation variable tokenScope when
 * the operation runs.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.types.StringType;

public abstract class AutoLoginTokenSelections {
  public static final List selections = CollectionsKt.listOf((new CompiledField.Builder("createAutoLoginToken", new CompiledNotNullType(StringType.Companion.getType()))).arguments(CollectionsKt.listOf(new CompiledArgument("scope", new CompiledVariable("tokenScope"), false))).build());
}
