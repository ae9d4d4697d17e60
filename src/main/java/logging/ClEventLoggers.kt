package logging

/** The CL event logger (app.cl) under the names the social and handle loggers use. */
typealias ClEventLogger = app.cl.ClEventLogger
typealias EventReporter = app.cl.ClEventLogger
typealias ErrorLogger = app.cl.ErrorLogger
