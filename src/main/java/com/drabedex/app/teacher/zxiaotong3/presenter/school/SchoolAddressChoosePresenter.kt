/*
 * Each searchLocation call builds a new query and search. The view gets an empty list at once for
 * empty text; otherwise it gets whatever the async callback delivers.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.school

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolAddressChooseView

/** Searches places for the typed text, prefixed with the district (extra CITY_REGION), within the city (extra CITY_NAME). */
class SchoolAddressChoosePresenter(val v: SchoolAddressChooseView) : BaseIPresenter<SchoolAddressChooseView>(v) {
    fun searchLocation(text: String) {
        if (text.isEmpty()) {
            v.onDataSearch(ArrayList())
            return
        }
        // The district is prepended with no separator, and a missing district adds nothing. One
        // page of at most 30 places is requested, limited to the named city.
        val query = PoiSearch.Query((intent.getStringExtra("CITY_REGION") ?: "") + text, "", intent.getStringExtra("CITY_NAME"))
        query.setPageSize(30)
        query.setCityLimit(true)
        val search = PoiSearch(activity, query)
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // Any code other than 1000, or a null pois list, shows an empty list.
                v.onDataSearch(if (rCode == 1000 && result?.pois != null) result.pois else ArrayList())
            }

            override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {}
        })
        search.searchPOIAsyn()
    }
}
