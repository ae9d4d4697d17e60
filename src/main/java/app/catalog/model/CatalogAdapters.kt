/*
 * Apollo JSON adapters for achievement, catalog, stat-error and tag response objects. Each
 * fromJson pulls fields by name with selectName into nullable locals, then builds the model. Each
 * toJson writes the same fields back. Required fields are asserted after the loop, so an absent
 * one throws, while optional ones stay null. The fragment adapters call readTypename first; it
 * rewinds the reader so the matching fragment adapter reads the same object again, and their
 * toJson writes __typename and the fragment's fields into one object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/** Reads __typename of an object whose fragments are read from the same object after a rewind. */
internal fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
  // Starts as null so that an object without __typename is caught by the check below instead of
  // being returned.
  var typename: String? = null
  // Keeps reading while selectName reports __typename as the next listed name; any other result
  // ends the loop.
  while (reader.selectName(listOf("__typename")) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
  checkNotNull(typename) { "__typename was not found" }
  // Rewinds to the start of the object, so the fragment adapter that runs next sees every field
  // again.
  reader.rewind()
  return typename
}

object OnNgpAchievementUnlockedAdapter : Adapter<OnNgpAchievementUnlocked> {
  /**
   * selectName returns the index into this list: 0 for unlockedAt, 1 for markedReadAt.
   */
  private val RESPONSE_NAMES = listOf("unlockedAt", "markedReadAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpAchievementUnlocked {
    var unlockedAt: Any? = null
    var markedReadAt: Any? = null
    while (true) {
      // Any result other than 0 or 1 leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // unlockedAt is required, and if it was never read the !! throws NullPointerException;
    // markedReadAt may stay null.
    return OnNgpAchievementUnlocked(unlockedAt!!, markedReadAt)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpAchievementUnlocked) {
    writer.name("unlockedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    writer.name("markedReadAt")
    // The nullable adapter lets a null markedReadAt be written as JSON null.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
  }
}

object AchievementLockedAdapter : Adapter<AchievementLocked> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementLocked {
    var hidden: Boolean? = null
    // hidden stays null when the object carries no hidden field.
    while (reader.selectName(listOf("hidden")) == 0) hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
    return AchievementLocked(hidden)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementLocked) {
    writer.name("hidden")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
  }
}

/** PinotButton fragment: a PinotHawkinsButton's fields, read from the same object. */
object PinotButtonAdapter : Adapter<PinotButton> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
    val typename = readTypename(reader, customScalarAdapters)
    // evaluate matches the read typename against PinotHawkinsButton; only on a match are the
    // button fields read, otherwise the fragment is null.
    val button = if (possibleTypes("PinotHawkinsButton").evaluate(customScalarAdapters.variables(), typename)) {
      // Reads from the rewound start of the same object, not from a nested one.
      ButtonAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return PinotButton(typename, button)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The button fields follow __typename in the same object; with no button, only __typename is
    // written.
    value.pinotHawkinsButton?.let { ButtonAdapter.toJson(writer, customScalarAdapters, it) }
  }
}

/** A section's entity node: its app-icon treatment fields, when it is one. */
object CursorNodeAdapter : Adapter<Node> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    val typename = readTypename(reader, customScalarAdapters)
    // The app-icon fields are read only when the typename matches PinotAppIconEntityTreatment.
    val appIcon = if (possibleTypes("PinotAppIconEntityTreatment").evaluate(customScalarAdapters.variables(), typename)) {
      EntityCardAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return Node(typename, appIcon)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.pinotAppIconEntityTreatmentFragment?.let { EntityCardAdapter.toJson(writer, customScalarAdapters, it) }
  }
}

/** PinotEntityConnection fragment: the edges of one page and its page info. */
object PinotEntityConnectionAdapter : Adapter<ContentBlock> {
  private val RESPONSE_NAMES = listOf("edges", "pageInfo", "totalCount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentBlock {
    var edges: List<Edge2?>? = null
    var pageInfo: PageInfo3? = null
    var totalCount: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and its entries are nullable, so [null, {...}] reads as two edges with the
        // first one null.
        0 -> edges = EdgeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> pageInfo = PageInfoAdapter4.obj().fromJson(reader, customScalarAdapters)
        2 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // pageInfo and totalCount are required, and either one missing throws NullPointerException.
    return ContentBlock(edges, pageInfo!!, totalCount!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentBlock) {
    // totalCount is written first; fromJson matches fields by name, so this order does not matter
    // when reading back.
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    EdgeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    PageInfoAdapter4.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}

object LoggingDataAdapter : Adapter<LoggingData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoggingData {
    var impressionToken: String? = null
    // An absent impressionToken and an explicit null both give null.
    while (reader.selectName(listOf("impressionToken")) == 0) impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    return LoggingData(impressionToken)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoggingData) {
    writer.name("impressionToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
  }
}

/** The action fragment of an onPress: only its concrete type is read. */
object FragmentAdapter : Adapter<AnyAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction {
    var typename: String? = null
    while (reader.selectName(listOf("__typename")) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
    // Only __typename is kept, and the !! throws if it was never read.
    return AnyAction(typename!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}

/** Stat error of a submitted value: the stat's name and the server's message. */
open class StatErrorAdapter<T>(
  private val make: (String, String?) -> T, private val name: (T) -> String, private val message: (T) -> String?,
) : Adapter<T> {
  /**
   * Shared by both stat-error subclasses; the position in this list is the index that selectName
   * returns.
   */
  private val RESPONSE_NAMES = listOf("statDefinitionName", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    var statDefinitionName: String? = null
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"statDefinitionName":"score","message":null} gives make("score", null); a
    // missing statDefinitionName throws.
    return make(statDefinitionName!!, message)
  }

  /**
   * The base class cannot see T's fields, so the name and message lambdas pull them back out for
   * writing.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, name(value))
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, message(value))
  }
}

/**
 * Passes the constructor reference as make and two getters for toJson.
 */
object UnknownStatErrorAdapter : StatErrorAdapter<UnknownStatError>(::UnknownStatError, { it.statDefinitionName }, { it.message })

/**
 * Same wiring as the unknown-stat adapter, for the archived type.
 */
object ArchivedStatErrorAdapter : StatErrorAdapter<ArchivedStatError>(::ArchivedStatError, { it.statDefinitionName }, { it.message })

object TagAdapter : Adapter<Tag> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
    var displayName: String? = null
    // displayName may be absent or null; both give null.
    while (reader.selectName(listOf("displayName")) == 0) displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    return Tag(displayName)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tag) {
    writer.name("displayName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
  }
}

/** The Game fields of a unified entity that name its sub-game (the deep link into it). */
object SubGameInfoAdapter : Adapter<SubGameInfo> {
  /**
   * Private because only the subGame field of this adapter uses it.
   */
  private object SubGameAdapter : Adapter<SubGame> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGame {
      var universalDeeplink: String? = null
      while (reader.selectName(listOf("universalDeeplink")) == 0) universalDeeplink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      return SubGame(universalDeeplink)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGame) {
      writer.name("universalDeeplink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalDeeplink)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo {
    var subGame: SubGame? = null
    // obj() reads subGame as a nested JSON object, and nullable() turns a JSON null into a null
    // subGame.
    while (reader.selectName(listOf("subGame")) == 0) subGame = SubGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    return SubGameInfo(subGame)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo) {
    writer.name("subGame")
    // Writes subGame as a nested object, or as JSON null when it is absent.
    SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subGame)
  }
}
