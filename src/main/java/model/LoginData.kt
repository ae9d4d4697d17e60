package model

import yc.Login

data class LoginData(val ngpLogin: Login?)
