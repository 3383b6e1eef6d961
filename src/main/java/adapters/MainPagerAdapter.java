/*
 * Hands ViewPager2 a list of fragments that are already built: page i is fragments.get(i), and the
 * page count is the list's size.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** The home screen's pages: one fragment per bottom-bar tab, in the tabs' order. */
public final class MainPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public MainPagerAdapter(@NonNull List<Fragment> fragments, @NonNull FragmentManager fragmentManager,
            @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // The list is stored as given, so the pages follow whatever that list holds.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance for the position instead of making a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
