/*
 * Holds the three optional result lists of one search and turns the non-empty ones into typed
 * sections, each wrapping its whole list.
 */
package com.galtetro.poetry.module.search.result

import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.RhesisEntity

data class SearchResult(val authors: ArrayList<AuthorEntity>?, val rhesis: ArrayList<RhesisEntity>?, val articles: ArrayList<ArticleEntity>?){
    // Section types: 1 = authors, 2 = rhesis, 3 = articles
    fun typedResults(): List<MultiSearchTypeResult> {
        val result = ArrayList<MultiSearchTypeResult>()
        // A null list and an empty list both produce no section, so the returned list holds zero
        // to three entries.
        if(authors != null && authors.isNotEmpty()){
            result.add(MultiSearchTypeResult(1, authors))
        }
        // Articles are added before rhesis, so with all three lists non-empty the section types
        // come out as 1, 3, 2 rather than in number order.
        if(articles != null && articles.isNotEmpty()){
            result.add(MultiSearchTypeResult(3, articles))
        }
        if(rhesis != null && rhesis.isNotEmpty()){
            result.add(MultiSearchTypeResult(2, rhesis))
        }
        return result
    }

    override fun toString(): String {
        return "MultiSearchResult(authors=$authors, rhesis=$rhesis, articles=$articles)"
    }
}
