/*
 * Shows one home list of stored documents and reloads it on resume and whenever the activity's
 * MainViewModel signals documentsChanged. The view model comes from the host activity, so a change
 * it announces reaches every list shown in that activity. Each load queries the database off the
 * main thread, then fills the adapter and sets the empty-state text.
 */
package documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.data.docsmanager.models.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import main.MainViewModel
import pdf.pdfreader.pdfviewer.pdfeditor.R

/**
 * One of the home lists, by the argument "document_list_type": 0 all documents (in the order the
 * sort menu chose), 1 those opened (newest first), 2 the bookmarked ones.
 */
class DocumentListFragment : Fragment() {

    /**
     * Lazy because requireActivity works only once the fragment is attached.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    private val adapter = DocumentAdapter()
    private var emptyText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_document_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.documentList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        emptyText = view.findViewById(R.id.documentListEmpty)
        viewModel.documentsChanged.observe(viewLifecycleOwner) { load() }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // Without a database there is nothing to load, so the list keeps what it already shows.
        val dao = (requireActivity().application as PdfReaderApp).database?.documentDao() ?: return
        val type = arguments?.getInt("document_list_type", 0) ?: 0
        // Tied to the view's lifecycle, so a load still running when the view is destroyed is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            val documents: List<Document> = withContext(Dispatchers.IO) {
                // A missing argument reads as 0, and 0 or any unknown value falls to the else
                // branch, which lists all documents.
                when (type) {
                    1 -> dao.recentDocuments
                    2 -> dao.getBookmarkedDocuments(true)
                    else -> viewModel.sorted(dao.allDocuments)
                }
            }
            adapter.documents = documents
            emptyText?.visibility = if (documents.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
