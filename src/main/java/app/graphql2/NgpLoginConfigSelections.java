/*
 * Builds the compiled selections for two top-level fields read together. ngpLoginConfiguration
 * supplies a flow key, reCAPTCHA settings, and length and pattern limits for the login id and
 * password inputs. countries supplies country codes with phone prefixes and localized names. No
 * arguments, variables, fragments or __typename appear, so every field is read directly on its
 * declared type. The two inner lists are built first and then attached to their parent fields.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql.types.AcquisitionLoginConfigurationType;
import app.graphql.types.AcquisitionRecaptchaConfiguration;
import app.graphql.types.AcquisitionTextInputConfigurationType;
import app.graphql.types.ConsumerCountryType;
import app.graphql.types.IntType;
import app.graphql.types.LocalizedString;
import app.graphql.types.StringType;

public abstract class NgpLoginConfigSelections {
  public static final List selections;

  static {
    // userLoginId and password each get their own copy of the same three nullable fields:
    // minLength, maxLength and validationPattern. Either input block may itself be null. flowKey,
    // siteKey and timeoutMs are non-null inside their parents, but recaptchaConfiguration as a
    // whole is nullable.
    List ngpLoginConfigurationSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("flowKey", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("recaptchaConfiguration", AcquisitionRecaptchaConfiguration.companion.getType())).selections(CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("siteKey", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("timeoutMs", new CompiledNotNullType(IntType.Companion.getType()))).build()})).build(), (new CompiledField.Builder("userLoginId", AcquisitionTextInputConfigurationType.Companion.getType())).selections(CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("minLength", IntType.Companion.getType())).build(), (new CompiledField.Builder("maxLength", IntType.Companion.getType())).build(), (new CompiledField.Builder("validationPattern", StringType.Companion.getType())).build()})).build(), (new CompiledField.Builder("password", AcquisitionTextInputConfigurationType.Companion.getType())).selections(CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("minLength", IntType.Companion.getType())).build(), (new CompiledField.Builder("maxLength", IntType.Companion.getType())).build(), (new CompiledField.Builder("validationPattern", StringType.Companion.getType())).build()})).build()});
    // Only code is non-null. phoneCodePrefix, the name object and its value may each be absent, so
    // readers must handle a country with no prefix or label.
    List countriesSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("phoneCodePrefix", StringType.Companion.getType())).build(), (new CompiledField.Builder("code", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("name", LocalizedString.companion.getType())).selections(CollectionsKt.listOf((new CompiledField.Builder("value", StringType.Companion.getType())).build())).build()});
    // Unlike the files that use SingleFieldSelections, this list is built directly with two
    // top-level fields. countries is a nullable list of non-null entries: the list may be null,
    // but no element in it may be.
    selections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("ngpLoginConfiguration", AcquisitionLoginConfigurationType.Companion.getType())).selections(ngpLoginConfigurationSelections).build(), (new CompiledField.Builder("countries", new CompiledListType(new CompiledNotNullType(ConsumerCountryType.Companion.getType())))).selections(countriesSelections).build()});
  }
}
