/*
 * Binds a list of strings to drawer rows inflated from drawer_list_item. The text colour of each
 * row is set from the "color" value in the default shared preferences. That preference is read
 * again on every getView call, so a changed colour applies as rows are rebound.
 */
package com.CymeFen.morefollower.liker.Quoreadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.CymeFen.morefollower.liker.R;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter<String> {
    /**
     * Kept for the preference and colour lookups made during each bind.
     */
    private Context mContext;

    public DrawerAdapter(Context context, int resourceId) {
        super(context, resourceId);
        mContext = context;
    }

    public DrawerAdapter(Context context, int resourceId, ArrayList<String> items) {
        super(context, resourceId, items);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            // A row is inflated only when the list has no recycled view to offer. Because the
            // parent is null, layout parameters from the row root are not applied.
            v = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, null);
        }

        String title = getItem(position);

        TextView textView = v.findViewById(R.id.textView1);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String color = prefs.getString("color", "blue");
        // A missing value defaults to "blue", which gives pink_dark text. The default case falls
        // through into "pink", so any unknown stored value gets white text.
        switch (color) {
            default:
            case "pink":
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case "blue":
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.pink_dark));
                break;
            case "black":
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.glowing_black));
                break;
        }

        if (textView != null) {
            textView.setText(title);
        }

        return v;
    }
}
