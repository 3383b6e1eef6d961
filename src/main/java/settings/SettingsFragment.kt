/*
 * Inflates the settings layout and wires its three rows once the view exists. Language is reached
 * through the host activity, rate creates a ReviewFlow, whose constructor does the whole request
 * and launch, and share opens a system chooser with plain text.
 */
package settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pdf.pdfreader.pdfviewer.pdfeditor.R
import review.ReviewFlow

/**
 * The Settings tab: language (LanguageActivity, whose RESULT_OK for request 504 makes
 * MainActivity restart), rate (Play's review flow) and share the app.
 */
class SettingsFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.settingsLanguage).setOnClickListener {
            // The target is named by a string, so a wrong name shows up only when the activity is
            // started.
            val intent = Intent().setClassName(requireContext(), "com.sysafen.pdfreader.ui.language.LanguageActivity")
            // Started through the activity, so the result goes to the activity's onActivityResult
            // rather than the fragment's.
            requireActivity().startActivityForResult(intent, 504)
        }
        // Each tap builds a new ReviewFlow; nothing keeps it, since its init does all the work.
        view.findViewById<View>(R.id.settingsRate).setOnClickListener { ReviewFlow(requireActivity()) }
        view.findViewById<View>(R.id.settingsShare).setOnClickListener {
            val text = getString(R.string.lists_share_text, getString(R.string.app_name), requireContext().packageName)
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(send, getString(R.string.lists_settings_share)))
        }
    }
}
