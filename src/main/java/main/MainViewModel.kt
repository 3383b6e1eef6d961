package main

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.data.docsmanager.models.Document
import java.io.File

/**
 * The home screen's state: the documents' sync with the device and the order of the All files list.
 */
class MainViewModel : ViewModel() {

    /** Changes (to the time of the change) whenever the stored documents or their order change. */
    val documentsChanged: LiveData<Long> get() = changes

    var sortOrder: Int = SORT_DATE
        private set

    /** Re-orders the lists: SORT_NAME, SORT_DATE or SORT_SIZE. */
    fun sort(order: Int) {
        sortOrder = order
        changes.value = System.currentTimeMillis()
    }

    /** The documents in the chosen order: names A to Z, newest first, or largest first. */
    fun sorted(documents: List<Document>): List<Document> = when (sortOrder) {
        SORT_NAME -> documents.sortedBy { it.displayName().lowercase() }
        SORT_SIZE -> documents.sortedByDescending { it.size ?: 0L }
        else -> documents.sortedByDescending { it.dateCreated ?: 0L }
    }

    /** Stores the device's PDF and office documents. Blocking: call it off the main thread. */
    fun syncDocuments(context: Context) {
        scanDevice(context)
    }

    companion object {
        const val SORT_NAME = 0
        const val SORT_DATE = 1
        const val SORT_SIZE = 2

        /** The types the app opens: PDF in the PDF reader, the rest in the office reader. */
        val DOCUMENT_TYPES = arrayOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain",
        )

        private val changes = MutableLiveData<Long>()

        /**
         * Asks the media store for the files of DOCUMENT_TYPES and writes them to the database
         * under their media-store ids (the ids that content URIs of the media store end with).
         */
        fun scanDevice(context: Context) {
            val dao = (context.applicationContext as PdfReaderApp).database?.documentDao() ?: return
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
            )
            val selection = DOCUMENT_TYPES.joinToString(" OR ") { "${MediaStore.Files.FileColumns.MIME_TYPE} = ?" }
            val found = mutableListOf<Document>()
            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"), projection, selection, DOCUMENT_TYPES, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(1) ?: continue
                    found.add(
                        Document(
                            name = cursor.getString(2) ?: File(path).name,
                            path = path,
                            dateCreated = cursor.getLong(5) * 1000,
                            dataModified = cursor.getLong(6),
                            size = cursor.getLong(4),
                            docType = cursor.getString(3),
                            id = cursor.getLong(0),
                        )
                    )
                }
            }
            dao.insertDocuments(found)
            documentsStored()
        }

        /** Tells the screens that the stored documents changed. Any thread. */
        fun documentsStored() {
            changes.postValue(System.currentTimeMillis())
        }
    }
}
