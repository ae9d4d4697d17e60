package app.lazyitems

/** The router as renderers hold it; callers cast it to the router to render through it. */
interface ElementRenderer
