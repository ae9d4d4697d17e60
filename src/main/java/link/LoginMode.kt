package link

/** Which link colour a text's links take. */
enum class LoginMode { Primary, Secondary }
