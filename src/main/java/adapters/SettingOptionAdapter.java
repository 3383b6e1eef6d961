/*
 * Binds a list of options with a radio button per row. selectedIndex is the only selection state;
 * it is public so the settings screen's Done handler can read it. A tap goes through select, which
 * moves the check and rebinds just the old and new rows.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import models.SettingOption;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The settings list: one row per option, at most one of them checked. selectedIndex is the
 * checked row, or -1 while none is; tapping a row checks it.
 */
public final class SettingOptionAdapter extends RecyclerView.Adapter<SettingOptionAdapter.Holder> {

    private final List<SettingOption> options;

    public int selectedIndex;

    public SettingOptionAdapter(List<SettingOption> options, int selectedIndex) {
        this.options = options;
        // The starting index is not checked against the list; any value outside 0 to size-1 leaves
        // every row unchecked.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_setting_option, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SettingOption option = options.get(position);
        holder.title.setText(option.title);
        holder.description.setText(option.description);
        // description must not be null, because isEmpty is called on it; an empty description
        // hides its view.
        holder.description.setVisibility(option.description.isEmpty() ? View.GONE : View.VISIBLE);
        // The check is set on every bind, so a recycled holder never keeps the check of the row it
        // showed before.
        holder.check.setChecked(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    private void select(int position) {
        // Taps on a row being removed and on the row already checked do nothing, so tapping the
        // checked row never unchecks it.
        if (position == RecyclerView.NO_POSITION || position == selectedIndex) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = position;
        // previous is -1 when no row was checked. Starting from -1, tapping row 2 refreshes only
        // row 2; starting from 2, tapping row 0 refreshes row 2 and then row 0.
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    static final class Holder extends RecyclerView.ViewHolder {

        final RadioButton check;

        final TextView title;

        final TextView description;

        Holder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.settingOptionCheck);
            title = itemView.findViewById(R.id.settingOptionTitle);
            description = itemView.findViewById(R.id.settingOptionDescription);
        }
    }
}
