package com.netflix.cl.model

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/** A CL record: its JSON holds its type name and its fields (comma-separated names, values in order); null fields are left out. */
abstract class Record(names: String, vararg values: Any?) : Data() {
    private val fields = if (names.isEmpty()) emptyList() else names.split(',').zip(values.asList())

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        json.put("type", javaClass.simpleName)
        for ((key, value) in fields) ExtCLUtils.addObjectToJson(json, key, value)
    }
}
