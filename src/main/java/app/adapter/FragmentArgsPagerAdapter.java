/*
 * Serves pager pages from a list of fragment descriptors. A page's fragment is created from its
 * descriptor, and its title is the string resource the descriptor names. FragmentPagerAdapter
 * calls getItem only when the manager does not already hold that position's fragment. Because
 * destroyItem is empty, created pages stay in place.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eltalix.smart.property.model.BaseFragmentArgs;

import java.util.List;

public class FragmentArgsPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public List<BaseFragmentArgs> fragmentArgs;

    public FragmentArgsPagerAdapter(FragmentManager fm, Context context, List<BaseFragmentArgs> models) {
        super(fm);
        this.fragmentArgs = models;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArgs.get(position).getFragmentInstance();
    }

    @Override
    public int getCount() {
        return fragmentArgs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // name is used as a string resource id, so it must exist in context's resources or
        // getString throws.
        return context.getString(fragmentArgs.get(position).name);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // saved pager state is not restored
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept instead of being destroyed
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
