/*
 * Pairs a section type number with that section's list of search results.
 */
package com.galtetro.poetry.module.search.result

data class MultiSearchTypeResult(val type: Int, val data: Any)
