/*
 * Pairs a typename with a nullable section-list page.
 */
package yc

import app.catalog.model.PinotSectionListPage

data class PageResult(val typename: String, val pinotSectionListPage: PinotSectionListPage?)
