package com.drabedex.app.teacher.zxiaotong3.module.bean.entity

/**
 * The launch advert HomeFragment caches under "OPEN_SCREEN_ADVERTISEMENT": type 1 = web page (data = url),
 * type 2 = main tab (data = "1".."3"); ruleType 1 = once a day, ruleData = the time it was last shown.
 */
class OpenScreenAdvertisementEntity {
    var id: Int = 0
    var type: Int = 0
    var data: String = ""
    var ruleType: Int = 0
    var ruleData: String? = null
    var imgIdUrl: String? = null
    var imageUrl: String? = null
}
