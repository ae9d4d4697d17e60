package com.netflix.cl.model.context

import com.netflix.cl.model.Record

/** A CL context: Logger.addContext keeps the latest of each type and sends it with every envelope. */
abstract class CLContext(names: String, vararg values: Any?) : Record(names, *values)

class Esn(esn: String?) : CLContext("esn", esn)
class DeviceLocale(language: String?) : CLContext("language", language)
class UiLocale(language: String?) : CLContext("language", language)
