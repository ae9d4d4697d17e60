/*
 * Wraps the user agent so sync actions can reach its service.
 */
package com.netflix.mediaclient.service.user

class UserServiceHolder(@JvmField val service: UserAgentImpl2) {
    companion object
}
