package com.netflix.hawkins.consumer.tokens

/** The two themes every Token.Color has a value for. */
enum class Theme { Dark, Light }
