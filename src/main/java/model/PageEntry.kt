package model

/**
 * A signature placed on a page: the ids of its view and of its delete and resize handles, its
 * size in pixels and its position on the page in percent (0..100).
 */
class PageEntry(
    @JvmField var viewId: Int,
    @JvmField var deleteViewId: Int,
    @JvmField var resizeViewId: Int,
    @JvmField var pageNumber: Int,
    @JvmField var width: Int,
    @JvmField var height: Int,
    @JvmField var perX: Float = 0f,
    @JvmField var perY: Float = 0f,
    @JvmField var hidden: Boolean = false,
)
