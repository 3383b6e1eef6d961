package mappers

import com.sysafen.pdfreader.data.docsmanager.models.Document

/**
 * The created PDF's record as the reader takes it. Both are the Room entity Document, so the
 * record goes on as it is: a rename made through it reaches the screen that holds it.
 */
fun toPdfDocument(document: Document): Document = document
