package com.netflix.mediaclient.util

import msl.message.MessageContext

/** Matches an MSL error header against an internal error code. */
object ErrorCodes2 {
    @JvmStatic
    fun matches(header: MessageContext?, code: Int): Boolean = header != null && header.index == code
}
