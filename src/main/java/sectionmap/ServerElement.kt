package sectionmap

import app.lazyitems.DataProvider

/** A whole server-driven page as one element (its source is the page's fragment); the page renderer draws it. */
interface ServerElement : DataProvider
