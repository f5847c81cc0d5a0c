/*
 * RecyclerView adapter that shows a list of strings as single-choice radio rows. It keeps the
 * selected index itself, starting at 0, so the first row shows as checked before any tap. A tap
 * stores the new index, rebinds every row and then reports the position to the CallBack.
 */
package com.CymeFen.morefollower.liker.extra;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {

    /**
     * Compared against each bound position; with an empty list no row matches it.
     */
    private int selectedPosition = 0;
    private Activity activity = null;
    private List<String> stringList = new ArrayList<>();
    private CallBack callBack = null;

    public CommonAdapter(Activity activity, List<String> stringList, CallBack callBack) {
        this.activity = activity;
        this.stringList = stringList;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (stringList != null) {
            return stringList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.radioButton.setChecked(selectedPosition == position);
        holder.textView.setText(stringList.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time is stored. notifyDataSetChanged rebinds all rows
            // so the previous radio button clears, and only then is the callback told.
            selectedPosition = position;
            notifyDataSetChanged();
            callBack.onClick(position);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.country_select_item, parent, false));
    }

    public interface CallBack {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView = null;
        private RadioButton radioButton = null;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both IDs must exist in the country_select_item layout inflated by
            // onCreateViewHolder.
            textView = itemView.findViewById(R.id.text_view);
            radioButton = itemView.findViewById(R.id.radioButton);
        }
    }
}
