package app.model.serial

import kotlinx.serialization.json.Json

/** The JSON format of the NRTS queue's messages. */
object JsonConfig {
    fun create(classDiscriminator: String, prettyPrint: Boolean): Json = Json {
        if (classDiscriminator.isNotEmpty()) this.classDiscriminator = classDiscriminator
        this.prettyPrint = prettyPrint
    }
}
