/*
 * Supplies the home toolbar's items and handles their clicks for MainActivity. Folder opens the
 * system document picker limited to MainViewModel.DOCUMENT_TYPES, sort shows a single-choice
 * dialog that writes the order into the activity's MainViewModel, and search starts
 * SearchActivity. Unknown items return false, leaving them to other handlers.
 */
package main

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import com.sysafen.pdfreader.ui.MainActivity
import com.sysafen.pdfreader.ui.search.SearchActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R

/**
 * The home toolbar's menu: folder (the system picker; MainActivity opens the result of request
 * 96), sort (the All files order) and search.
 */
class MainMenuProvider(private val activity: MainActivity) : MenuProvider {

    /**
     * Lazy, so the view model is fetched on first use; scoped to the activity, it is the same
     * MainViewModel the activity's other code gets.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(activity)[MainViewModel::class.java] }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_toolbar, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.appbarFolder -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type together with EXTRA_MIME_TYPES lets the picker offer all the
                // listed types at once.
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, MainViewModel.DOCUMENT_TYPES)
                activity.startActivityForResult(intent, 96)
            }
            R.id.appbarSort -> {
                // The choices' positions are the SORT_ constants.
                val choices = arrayOf(
                    activity.getString(R.string.lists_sort_name),
                    activity.getString(R.string.lists_sort_date),
                    activity.getString(R.string.lists_sort_size),
                )
                AlertDialog.Builder(activity)
                    .setTitle(R.string.lists_sort_by)
                    .setSingleChoiceItems(choices, viewModel.sortOrder) { dialog, which ->
                        viewModel.sort(which)
                        dialog.dismiss()
                    }
                    .show()
            }
            R.id.appbarSearch -> activity.startActivity(Intent(activity, SearchActivity::class.java))
            else -> return false
        }
        return true
    }
}
