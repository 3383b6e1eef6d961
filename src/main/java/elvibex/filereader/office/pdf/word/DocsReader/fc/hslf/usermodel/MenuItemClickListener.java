package elvibex.filereader.office.pdf.word.DocsReader.fc.hslf.usermodel;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * The conversion screen's toolbar menu. Its toolbar has no menu items, so no item is handled.
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
