/*
 * Holds the Apollo object type NGPLocalizedString, declared to implement two interfaces, a
 * localized-string interface and Node, each read from its companion's type() at class
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class LocalizedStringType {
  public static final LocalizedStringTypeCompanion Companion = new LocalizedStringTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPLocalizedString").interfaces(CollectionsKt.listOf(new InterfaceType[] { LocalizedString.companion.type(), Node.Companion.type() })).build();
}
