/*
 * List adapter that turns a JSON-like map into rows of display text. The constructor walks the
 * keys named in the map's order list and keeps each value that is itself a map, paired with a
 * category string. getView renders one row into a recycled text item. getAllShowInfo uses the same
 * holder logic without a view to join the display text of all rows into one string.
 */
package com.kwai.video.kwaiplayer_debug_tools.view_model.copy;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StringKeyValueAdapterV2 extends BaseAdapter {
    public List<Pair<String, Map>> mDataList = new ArrayList<>();
    public LayoutInflater mLayoutInflater;

    /**
     * Delegates with an empty category.
     */
    public StringKeyValueAdapterV2(Context context, Map<String, Object> jsonData) {
        this(context, "", jsonData);
    }

    public StringKeyValueAdapterV2(Context context,String category,  Map<String, Object> jsonData) {
        // Null or empty input, or a map with no order list, leaves the adapter with no rows.
        if (jsonData != null && jsonData.size() > 0) {
            List<String> orderKeys = (List<String>) jsonData.get("order");
            if (orderKeys != null) {
                // Rows follow the order list, and a key listed twice gives two rows.
                for (String key : orderKeys) {
                    fillDataList(category, key, jsonData.get(key));
                }
            }
        }
        mLayoutInflater = LayoutInflater.from(context);
    }

    public final void fillDataList(String category, String key, Object data) {
        if (PatchProxy.applyVoidThreeRefs(category, key, data, this, StringKeyValueAdapterV2.class, "1")) {
            return;
        }
        // Values that are not maps are skipped, including the null returned for a key absent from
        // jsonData.
        if (data instanceof Map) {
            mDataList.add(new Pair(category, (Map) data));
        }
    }

    @Override
    public int getCount() {
        Object apply = PatchProxy.apply(null, this, StringKeyValueAdapterV2.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return mDataList.size();
    }

    public String getAllShowInfo() {
        Object apply = PatchProxy.apply(null, this, StringKeyValueAdapterV2.class, "5");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Each row adds a newline and then its display text, so rows "a" and "b" give "\na\nb". A
        // row with no display text appends the word null.
        StringBuilder stringBuilder = new StringBuilder();
        // Built without a view, so render only fills the fields and skips setting text.
        ViewHolder showInfoHolder = new ViewHolder();
        for (int i = 0; i < this.getCount(); ++i) {
            showInfoHolder.render(mDataList.get(i));
            stringBuilder.append("\n");

            stringBuilder.append(showInfoHolder.showInfo);
        }
        return stringBuilder.toString();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(StringKeyValueAdapterV2.class)) {
            Object apply = PatchProxy.applyOneRefs(Integer.valueOf(position), this, StringKeyValueAdapterV2.class, "3");
            if (apply != PatchProxyResult.class) {
                return apply;
            }
        }
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(StringKeyValueAdapterV2.class)) {
            Object apply = PatchProxy.applyThreeRefs(Integer.valueOf(position), convertView, viewGroup, this, StringKeyValueAdapterV2.class, "4");
            if (apply != PatchProxyResult.class) {
                return (View) apply;
            }
        }
        ViewHolder holder;
        // A new item view is inflated only when none is recycled. The holder is stored in the
        // view's tag, so later calls skip the findViewById lookup.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_layout_text_string, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.render(mDataList.get(position));
        return convertView;
    }

    public static class ViewHolder {

        public TextView mTvKeyValue;
        public String category;
        public String showInfo;
        public Map dataInfo;

        public ViewHolder() {

        }

        public ViewHolder(View rootView) {
            mTvKeyValue = rootView.findViewById(R.id.tv_key_value);
        }

        public void render(Pair<String, Map> data) {
            if (PatchProxy.applyVoidOneRefs(data, this, ViewHolder.class, "1")) {
                return;
            }
            category = data.first;
            // The row map must hold a String under display and may hold a map under report_data;
            // values of other types make these casts throw.
            showInfo = (String) data.second.get("display");
            if (mTvKeyValue != null) {
                mTvKeyValue.setText(showInfo);
            }
            dataInfo = (Map) data.second.get("report_data");

        }
    }
}
