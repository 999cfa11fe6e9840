/*
 * Backs the country list: a BaseAdapter over a list of CountryItem that shows each row's name and,
 * on the first row of each letter group, a header with that letter. A section is the upper-cased
 * first character of an item's letter. getSectionForPosition and getPositionForSection map rows to
 * sections and back; the view uses them to decide header visibility, and SideBarListener uses them
 * for letter jumps. countries is public and may be swapped by callers, who must then call
 * notifyDataSetChanged. Each method with a PatchProxy check returns the PatchProxy result whenever
 * it is anything other than PatchProxyResult.class.
 */
package countryselect;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.adapter.ViewHolder;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.userlogin.selectcountry.CountryItem;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements SectionIndexer {
    public Context context;
    public List<CountryItem> countries;

    public CountryAdapter(Context context, List<CountryItem> list) {
        // A true result skips the body and leaves context and countries null, so getCount then
        // reports 0.
        if (PatchProxy.applyVoidTwoRefs(context, list, this, CountryAdapter.class, "2")) {
            return;
        }
        this.context = context;
        this.countries = list;
    }

    @Override
    public int getCount() {
        Object apply = PatchProxy.apply(this, CountryAdapter.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        List<CountryItem> list = this.countries;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        Object apply = PatchProxy.applyInt(CountryAdapter.class, "4", this, position);
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        List<CountryItem> list = this.countries;
        // A null list or a negative or out-of-range position gives null instead of throwing;
        // getView and CountryScrollListener rely on that null.
        if (list != null && position >= 0 && position < list.size()) {
            return this.countries.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Object apply = PatchProxy.applyIntObjectObject(CountryAdapter.class, "5", this, position, view, parent);
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        // Rows are recycled: a view is inflated only when none is offered, and the ViewHolder is
        // kept in the view's tag so child lookups happen once per view.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(2131559352, (ViewGroup) null);
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        TextView textView = (TextView) holder.getView(R.id.section_tv);
        CountryItem countryItem = (CountryItem) getItem(position);
        int sectionForPosition = getSectionForPosition(position);
        // The header shows only on the first row of its letter group: for rows Albania and
        // Algeria, both under A, section A starts at position 0, so only row 0 shows A.
        if (countryItem != null && position == getPositionForSection(sectionForPosition)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(countryItem.letter);
        } else {
            textView.setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.name_tv)).setText(countryItem != null ? countryItem.name : "");
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        Object apply = PatchProxy.applyInt(CountryAdapter.class, "7", this, section);
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Linear scan for the first row whose upper-cased letter begins with the section char,
        // compared as a char code ('C' is 67). Gives -1 when no row matches.
        for (int position = 0; position < getCount(); position++) {
            if (TextUtil.toUpperCase(this.countries.get(position).letter).charAt(0) == section) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        Object apply = PatchProxy.applyInt(CountryAdapter.class, "6", this, position);
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // No bounds or null check. The position must be valid and its letter must be non-empty.
        return TextUtil.toUpperCase(this.countries.get(position).letter).charAt(0);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        if (PatchProxy.applyVoidOneRefs(dataSetObserver, this, CountryAdapter.class, "1")) {
            return;
        }
        // A null observer is ignored, and any exception from the base class, such as unregistering
        // an observer that was never registered, is printed and swallowed.
        if (dataSetObserver != null) {
            try {
                super.unregisterDataSetObserver(dataSetObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
