/*
 * ViewModel factory that builds entityClass by reflection through its public constructor taking an
 * AppDelegate; the requested modelClass is not used to choose the type.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pdf.pdfreader.pdfviewer.AppDelegate

class AppViewModelFactory(
    private val entityClass: Class<*>,
    private val appDelegate: AppDelegate
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return entityClass.getConstructor(AppDelegate::class.java)
            .newInstance(appDelegate) as T
    }
}
