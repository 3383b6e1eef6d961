package viewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import java.io.File

/**
 * The user chose to take the signature from a picture: the system picker opens for an image;
 * the picked image is copied into the cache and its path goes to the activity as the result of
 * request 101 (the path in "EXTRA_RESULT_PATH"), which loads it as the signature. When the image
 * cannot be read the path is left out, and the activity reports that no signature was found.
 */
class SignatureChosenHandler(private val activity: PDFReaderActivity) : () -> Unit {

    override fun invoke() {
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register("signature_image", ActivityResultContracts.GetContent()) { uri ->
            launcher?.unregister()
            if (uri != null) {
                val result = Intent()
                copyToCache(uri)?.let { result.putExtra("EXTRA_RESULT_PATH", it) }
                activity.onActivityResult(101, Activity.RESULT_OK, result)
            }
        }
        launcher.launch("image/*")
    }

    private fun copyToCache(uri: Uri): String? = runCatching {
        val file = File(activity.cacheDir, "signature_${System.currentTimeMillis()}")
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file.path
    }.getOrNull()
}
