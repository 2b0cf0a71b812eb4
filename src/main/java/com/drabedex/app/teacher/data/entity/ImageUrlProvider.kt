package com.drabedex.app.teacher.data.entity

/** Something that has a picture address. */
interface ImageUrlProvider {
    val imageUrl: String?

    class Impl(override val imageUrl: String?) : ImageUrlProvider
}
