/*
 * Holds one image entry, serializable so it can be passed whole; equality and hashing use only the
 * name, and getDate renders the creation time as relative text.
 */
package pdf.pdfreader.pdfviewer.ui.preview

import android.text.format.DateUtils
import java.io.Serializable

data class ImageFile(
    var name: String?,
    var path: String?,
    var createdDate: Long?,
    var size: String?,
    var time: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        // Entries with the same name but different paths count as equal.
        return other is ImageFile && other.name == this.name
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return name ?: ""
    }

    fun getDate(): String? {
        // Null when no creation time is set or formatting throws.
        return createdDate?.let { date ->
            runCatching {
                DateUtils.getRelativeTimeSpanString(
                    date,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                ).toString()
            }.getOrNull()
        }
    }
}
