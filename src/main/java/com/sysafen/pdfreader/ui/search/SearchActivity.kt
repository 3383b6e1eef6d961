/*
 * In onCreate, every stored document is loaded once from the Room DAO on the IO dispatcher, sorted
 * by lowercased display name and kept in memory. Each text change then filters that list into the
 * adapter and toggles the empty message. Typing before the load finishes filters the initial empty
 * list. The load calls filter itself when done, so the query typed meanwhile is applied.
 */
package com.sysafen.pdfreader.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.core.view.MyEditText
import com.sysafen.pdfreader.data.docsmanager.models.Document
import documents.DocumentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdf.pdfreader.pdfviewer.pdfeditor.R

/** Finds stored documents by name as the user types; a tap opens the document. */
class SearchActivity : AppCompatActivity() {

    private val adapter = DocumentAdapter()
    /**
     * Starts empty so filter can run before the load. It is assigned only once, when the load
     * completes.
     */
    private var documents: List<Document> = emptyList()
    private lateinit var searchField: MyEditText
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        findViewById<View>(R.id.searchBack).setOnClickListener { finish() }
        emptyText = findViewById(R.id.searchEmpty)
        val list = findViewById<RecyclerView>(R.id.searchResults)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        searchField = findViewById(R.id.searchField)
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = filter()
        })
        // With no database, onCreate stops here. The list stays empty, and the empty text keeps
        // its layout visibility until typing runs filter, which then shows it.
        val dao = (application as PdfReaderApp).database?.documentDao() ?: return
        lifecycleScope.launch {
            // Example: the names "beta" and "Alpha", plus a null name shown as "N/A", sort as
            // Alpha, beta, N/A.
            documents = withContext(Dispatchers.IO) { dao.allDocuments }.sortedBy { it.displayName().lowercase() }
            filter()
        }
    }

    /** Shows the documents whose names hold the typed text, ignoring case; all while it is empty. */
    private fun filter() {
        // The query is trimmed and matched ignoring case, so "  rep " matches "Report.pdf".
        val query = searchField.text?.toString()?.trim().orEmpty()
        adapter.documents = documents.filter { it.displayName().contains(query, ignoreCase = true) }
        emptyText.visibility = if (adapter.documents.isEmpty()) View.VISIBLE else View.GONE
    }
}
