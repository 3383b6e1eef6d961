package com.sysafen.pdfreader.data.docsmanager.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A document on the device, as the database keeps it and as the screens pass it on (the
 * "Document" extra). dateCreated is in milliseconds, dataModified in seconds.
 */
@Entity
data class Document(
    var name: String?,
    var path: String?,
    var dateCreated: Long?,
    var dataModified: Long?,
    var size: Long?,
    var docType: String?,
    @PrimaryKey var id: Long = 0L,
) : Serializable {

    val mimeType: String? get() = docType

    val date: Long? get() = dateCreated

    fun displayName(): String = name ?: "N/A"
}
