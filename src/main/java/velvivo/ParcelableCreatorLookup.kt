/*
 * Looks up the CREATOR of a Parcelable type by reflection. The function is inline with a reified
 * T, so each call site fixes the class it reads.
 */
@file:JvmName("ParcelableCreatorLookup")

package velvivo

import android.os.Parcelable

/** Reads the static CREATOR field of the Parcelable type [T]. */
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    // getDeclaredField finds only fields that T itself declares, and it throws
    // NoSuchFieldException otherwise.
    val creatorField = T::class.java.getDeclaredField("CREATOR")
    @Suppress("UNCHECKED_CAST")
    val result = creatorField.get(null) as? Parcelable.Creator<T>
    result ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.simpleName}")
    return result
}
