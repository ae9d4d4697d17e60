/*
 * Builds the compiled selection tree for ngpPlayerPrivacy_updatePrivacySetting, which takes a
 * single input argument bound to the variable input. Its non-null outcome is told apart by
 * __typename. A success returns the setting's id, and an error returns an optional description.
 * The branch lists are built first, wrapped in fragments, and combined with the field by
 * SingleFieldSelections.of.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import graphql.selections.SingleFieldSelections;
import app.graphql.types.ID;
import app.graphql.types.NGPPlayerPrivacyUpdatePrivacySettingOutcomeType;
import app.graphql.types.StringType;

public abstract class UpdatePrivacySettingSelections {
  public static final List selections;

  static {
    // setting is a non-null ID, so every success reports which setting it changed.
    List updatePrivacySettingSuccessSelections = CollectionsKt.listOf((new CompiledField.Builder("setting", new CompiledNotNullType(ID.Companion.getType()))).build());
    // description is nullable, so an error outcome may arrive with no text.
    List updatePrivacySettingErrorSelections = CollectionsKt.listOf((new CompiledField.Builder("description", StringType.Companion.getType())).build());
    List updatePrivacySettingOutcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", CollectionsKt.listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess"))).selections(updatePrivacySettingSuccessSelections).build(), (new CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError", CollectionsKt.listOf("NGPPlayerPrivacy_UpdatePrivacySettingError"))).selections(updatePrivacySettingErrorSelections).build()});
    // The whole input object comes from one variable, so its fields are set by the caller rather
    // than mapped key by key here. The false flag keeps it out of the cache key.
    selections = SingleFieldSelections.of(new CompiledArgument("input", new CompiledVariable("input"), false), (new CompiledField.Builder("ngpPlayerPrivacy_updatePrivacySetting", new CompiledNotNullType(NGPPlayerPrivacyUpdatePrivacySettingOutcomeType.Companion.getType()))), updatePrivacySettingOutcomeSelections);
  }
}
