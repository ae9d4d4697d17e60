/*
 * Values for the mobile game CL events. Error writes its four fields and skips null ones.
 */
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.Record

enum class AuthType { sso }
enum class ErrorType { identity }

class Error(name: String?, code: String?, userVisible: Boolean?, stackTrace: String?) :
    Record("name,code,userVisible,stackTrace", name, code, userVisible, stackTrace)
