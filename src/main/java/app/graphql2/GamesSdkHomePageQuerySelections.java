/*
 * Defines the selections for a query with two root fields. pinotGamesSdkHomePage is parameterized
 * by the options variable and expanded through a shared section-list fragment. A videos lookup,
 * aliased to globalAssets, fetches artwork for one fixed video id. The root list is built with
 * CollectionsKt.listOf from two fully built fields rather than through SingleFieldSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.ID;
import app.graphql.types.ImageType;
import app.graphql.types.PinotGamesSdkHomePageType;
import app.graphql.types.StringType;
import app.graphql.types.VideoType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.PinotSectionListPageSelections;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class GamesSdkHomePageQuerySelections {
   public static final List selections;

   static {
      StringType stringType;
      stringType = GraphQLString.Companion;
      // The PinotSectionListPage fragment names twelve possible page types, so
      // PinotSectionListPageSelections is read for any of them. A page type missing from this list
      // gets only its __typename.
      List homePageSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("PinotSectionListPage", CollectionsKt.listOf(new String[]{"CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotPausedPlaybackAdPage"}))).selections(PinotSectionListPageSelections.selections).build()});
      // url is nullable, so an image without a URL still parses.
      List artworkSelections = CollectionsKt.listOf((new CompiledField.Builder("url", stringType.getType())).build());
      // The artwork argument is a literal nested map rather than a variable. It holds an
      // artworkType, a features map with forceGenreBranding and tone, and a dimension map that
      // fixes height at 96. Requesting different artwork means editing these constants.
      List videoSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("unifiedEntityId", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledField.Builder("artwork", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument("params", MapsKt.mapOf(TuplesKt.to("artworkType", "NETFLIX_ORIGINAL_CROPPED"), TuplesKt.to("features", MapsKt.mapOf(TuplesKt.to("forceGenreBranding", "NETFLIX_GAMES"), TuplesKt.to("tone", "LIGHT"))), TuplesKt.to("dimension", MapsKt.mapOf(TuplesKt.to("height", 96)))), false))).selections(artworkSelections).build()});
      // Because of the alias, the response key is globalAssets rather than videos. videoIds is a
      // literal one-element list, so no query variable controls which video is fetched. Both the
      // list type and its items are nullable.
      selections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("pinotGamesSdkHomePage", PinotGamesSdkHomePageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument("options", new CompiledVariable("options"), false))).selections(homePageSelections).build(), (new CompiledField.Builder("videos", new CompiledListType(VideoType.Companion.getType()))).alias("globalAssets").arguments(CollectionsKt.listOf(new CompiledArgument("videoIds", CollectionsKt.listOf(80148069), false))).selections(videoSelections).build()});
   }
}
