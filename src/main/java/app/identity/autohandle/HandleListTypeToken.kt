package app.identity.autohandle

import com.google.gson.reflect.TypeToken

/** The stored served-handles list as Gson reads it. */
class HandleListTypeToken : TypeToken<ArrayList<String>>()
