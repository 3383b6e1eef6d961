/*
 * Finds a display name for a document Uri off the main thread and publishes it through
 * mFileNameData for observers. For content Uris it asks the content resolver for the display-name
 * column of the first row. Any other scheme, an empty cursor or a failure falls back to the Uri's
 * last path segment, which may itself be null.
 */
package pdf.pdfreader.pdfviewer.ui.viewer

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdf.pdfreader.pdfviewer.AppDelegate
import pdf.pdfreader.pdfviewer.base.BaseViewModel

class PDFFileVM(val appDelegate: AppDelegate) : BaseViewModel(appDelegate) {
    val mFileNameData = MutableLiveData<String?>()

    fun getFileName(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            var result: String? = null
            if (uri.scheme == "content") {
                try {
                    // use closes the cursor even if reading from it throws.
                    appDelegate.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            try {
                                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            } catch (e : Throwable){
                                Logger.d(e, "getFileName")
                            }
                        }
                    }
                } catch (e : Throwable){
                    Logger.d(e, "getFileName")
                }
            }
            // Fall back to the last path segment when no display name was found
            if (result == null){
                result = uri.lastPathSegment
            }
            // postValue is used because this runs on an IO thread.
            mFileNameData.postValue(result)
        }
    }
}
