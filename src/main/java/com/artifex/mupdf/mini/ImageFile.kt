/*
 * Holds one listed file's name, path, creation time in epoch milliseconds, size and optional time
 * and type strings; it is Serializable, and equality, hashing and toString all depend on the name
 * alone.
 */
package com.artifex.mupdf.mini

import android.text.format.DateUtils

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ImageFile(
    var name: String?,
    var path: String?,
    var createdDate:Long?,
    var size: String?,
    var time: String? = null,
    var type: String? = null

) : Serializable {
    /**
     * Formats createdDate relative to now at minute resolution, e.g. three minutes earlier reads
     * "3 minutes ago" in English; returns null when createdDate is null or formatting throws.
     */
    fun getDate(): String? {
        return try {
            createdDate?.let {
                val relTime = DateUtils.getRelativeTimeSpanString(
                    it,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )

                relTime.toString()
            }
        } catch (e: Throwable) {
            null
        }

    }
    /**
     * Two entries with the same name are equal even if their paths or dates differ.
     */
    override fun equals(other: Any?): Boolean {
        if(other is ImageFile) {
            return name == other.name
        } else {
            return false
        }
    }

    /**
     * Hashes the name alone, as equals compares it; a null name hashes to 0.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name ?: ""
    }
}
