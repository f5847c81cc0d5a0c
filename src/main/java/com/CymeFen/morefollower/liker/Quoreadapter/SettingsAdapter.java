/*
 * Feeds a RecyclerView with settings rows, one for each string in the dataset, each inflated from
 * settings_listitem. Every row reports taps to the ItemClickListener along with its position. The
 * first four positions also show a value read from the default shared preferences at bind time:
 * nothing for row 0, the stored language for row 1, a colour swatch for row 2 and the chosen
 * background picture for row 3. A preference change therefore shows only after the row is bound
 * again.
 */
package com.CymeFen.morefollower.liker.Quoreadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.listener.ItemClickListener;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public TextView mTextView;
        public TextView mValTextView;
        public ImageView mImg;
        public LinearLayout contentLayout;

        /**
         * Child views are looked up once per holder, so later binds reuse these references instead
         * of searching the view tree.
         */
        public ViewHolder(View view) {
            super(view);

            mTextView = view.findViewById(R.id.nameTextView);
            mValTextView = view.findViewById(R.id.valTextView);
            mImg = view.findViewById(R.id.img);
            contentLayout = view.findViewById(R.id.content_layout);
        }
    }

    /**
     * Row labels. The array length sets the item count, and each index is the position handed to
     * the click listener.
     */
    private String[] mDataset;
    private ItemClickListener itemClickListener;
    private Context mContext;

    public SettingsAdapter(String[] myDataset, ItemClickListener clickListener, Context mContext) {
        mDataset = myDataset;
        itemClickListener = clickListener;
        this.mContext = mContext;
    }

    @Override
    public SettingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        final View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.settings_listitem, parent, false);


        return new SettingsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mTextView.setText(mDataset[position]);

        // A new listener is attached on every bind and captures this bind's position, so the
        // reported value is the position the row had when it was last bound.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        // Row 0 hides both the value text and the image and shows only its label.
        if (position == 0) {
            holder.mValTextView.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.GONE);
        } else if (position == 1) {
            // Shows the stored "lang" value, or the def string resource when nothing is stored.
            holder.mValTextView.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("lang", mContext.getString(R.string.def)));
            holder.mValTextView.setVisibility(View.VISIBLE);
            holder.mImg.setVisibility(View.GONE);
        } else if (position == 2) {

            // The text is cleared because a recycled holder may still carry the language value
            // from row 1.
            holder.mValTextView.setText("");
            holder.mImg.setVisibility(View.VISIBLE);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            String color = prefs.getString("color", "blue");
            // Uses the same mapping as the drawer: a missing value gives the blue border, and any
            // unknown value falls through to pink.
            switch (color) {
                default:
                case "pink":
                    holder.mImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_borders_pink));
                    break;
                case "blue":
                    holder.mImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_borders_blue));
                    break;
                case "black":
                    holder.mImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_borders_black));
                    break;
            }
        } else if (position == 3) {

            // "flowers" is preset because the switch has no default case, so a stored index
            // outside 0 to 10 (for example 11) keeps the flowers picture.
            String img_bg = "flowers";
            switch (PreferenceManager.getDefaultSharedPreferences(mContext).getInt("bg", 0)) {
                case 0:
                    // FLOWERS [DEFAULT]
                    img_bg = "flowers";
                    break;
                case 1:
                    // CATS 1
                    img_bg = "cat_1";
                    break;
                case 2:
                    // CATS 2
                    img_bg = "cat_2";
                    break;
                case 3:
                    // CATS 3
                    img_bg = "cat_3";
                    break;
                case 4:
                    // universe
                    img_bg = "universe";
                    break;
                case 5:
                    // deer
                    img_bg = "deer";
                    break;
                case 6:
                    // halloween
                    img_bg = "halloween";
                    break;
                case 7:
                    // xmas_decor
                    img_bg = "xmas_decor";
                    break;
                case 8:
                    // xmas_toy
                    img_bg = "xmas_toy";
                    break;
                case 9:
                    // xmas_cookies_1
                    img_bg = "xmas_cookies_1";
                    break;
                case 10:
                    // xmas_cookies_2
                    img_bg = "xmas_cookies_2";
                    break;
            }

            // The drawable is found by name at runtime, so each string above must match a drawable
            // resource name. getIdentifier returns 0 when no resource matches.
            int resID = mContext.getResources().getIdentifier(img_bg, "drawable", mContext.getPackageName());
            holder.mImg.setImageResource(resID);
            holder.mImg.setVisibility(View.VISIBLE);
            // CENTER_CROP fills the image frame and crops whatever overflows.
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // setBackground exists only from API 16, so older devices use setBackgroundDrawable
            // with the same black border.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                holder.mImg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.img_borders_black));
            else
                holder.mImg.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_borders_black));
            holder.mValTextView.setText("");

        }

    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count follows the dataset length, so rows past index 3 get only their label and the
        // click handler.
        return mDataset.length;
    }

}
