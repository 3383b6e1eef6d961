/*
 * The list is built in code without a layout file. The request extra picks PageOption or
 * LayoutOption values, each row shows the option's title and body on two lines, and the option
 * equal to current_option is pre-checked. Backing out leaves the activity's default canceled
 * result.
 */
package convert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysafen.pdfreader.data.imagetopdf.PdfOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdfoptions.LayoutOption;
import pdfoptions.PageOption;

/**
 * Lists the page sizes (request PAGE_SIZE) or orientations (request LAYOUT) with the current one
 * checked; a tap returns the choice as "final_option".
 */
public final class PdfOptionActivity extends AppCompatActivity {

    public static final int PAGE_SIZE = 5000;

    public static final int LAYOUT = 4000;

    public static Intent intent(Context context, int request, PdfOption current) {
        return new Intent(context, PdfOptionActivity.class)
                .putExtra("extra_request_code", request)
                .putExtra("current_option", current);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int request = getIntent().getIntExtra("extra_request_code", -1);
        // An unknown or missing request code (default -1) gives an empty list, while the title
        // falls back to the layout string.
        PdfOption[] options = request == PAGE_SIZE ? PageOption.values()
                : request == LAYOUT ? LayoutOption.values() : new PdfOption[0];
        setTitle(request == PAGE_SIZE ? R.string.itp_page_size : R.string.itp_page_layout);
        Serializable current = getIntent().getSerializableExtra("current_option");
        List<String> rows = new ArrayList<>();
        for (PdfOption option : options) {
            rows.add(getString(option.getTitle()) + "\n" + getString(option.getBody()));
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
        for (int i = 0; i < options.length; i++) {
            // The options come from values(), so they are enum constants. A serialized enum comes
            // back as the same constant, which makes reference equality hold after the trip
            // through the intent.
            if (options[i] == current) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The enum constant goes into the result intent as a Serializable extra.
            setResult(RESULT_OK, new Intent().putExtra("final_option", options[position]));
            finish();
        });
        setContentView(list);
    }
}
