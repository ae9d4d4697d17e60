package com.netflix.mediaclient.service.user

/** The user's session settings kept for the configuration agent. */
interface SessionStore
