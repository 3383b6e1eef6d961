package model

/**
 * A signature placed on a page: the ids of its view and of its delete and resize handles, its
 * size in pixels, its position on the page in percent (0..100), and the width in pixels that
 * the page had where it was placed.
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
    @JvmField var pageWidth: Float = 0f,
)
