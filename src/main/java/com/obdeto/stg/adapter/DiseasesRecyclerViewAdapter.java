/*
 * Shows disease rows in a RecyclerView, each naming the infection, the disease and, when one
 * matches, the sub-category whose id equals the row's infection subtype id. The adapter keeps the
 * full list it was given and a separate filtered list, and only the filtered list drives binding
 * and the item count. That list starts empty and is filled only when the Filter's publishResults
 * runs, so no rows appear until a filter pass has run. Tapping a row with positive infection and
 * disease ids starts ResultsActivity with those ids, the subtype id and the names as extras.
 */
package com.obdeto.stg.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeto.stg.R;
import com.obdeto.stg.model.Mixed;
import com.obdeto.stg.model.SubCategoryDataType;
import com.obdeto.stg.view.ResultsActivity;

import java.util.ArrayList;
import java.util.List;

public class DiseasesRecyclerViewAdapter extends RecyclerView.Adapter<DiseasesRecyclerViewAdapter.ViewHolder>

        implements Filterable {


    /**
     * Full unfiltered rows; the filter reads from them and, for an empty query, publishes this
     * same list.
     */
    private final List<Mixed> diseasesList;

    private final List<SubCategoryDataType> subCategoryList;


    /**
     * Rows currently shown; publishResults replaces this list as a whole, and until the first
     * filter pass it is empty, so getItemCount returns 0.
     */
    private List<Mixed> filteredList = new ArrayList<>();

    private Context mContext;

    public DiseasesRecyclerViewAdapter(List<Mixed> items, List<SubCategoryDataType> subCategoryDataTypeList) {

        diseasesList = items;
        subCategoryList = subCategoryDataTypeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_disease, parent, false);
        // Kept for the click handler, which needs a Context to build and start the Intent.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        holder.infectionNameTextView.setText(filteredList.get(position).getInfectionName());
        holder.diseaseNameTextView.setText(filteredList.get(position).getDiseaseName());
        // Cleared first because the holder may be recycled; without this, a row with no matching
        // sub-category would still show the previous row's name.
        holder.subCategoryNameTextView.setText("");

        // Linear scan; the first sub-category with an equal id wins.
        for (int i = 0; i < subCategoryList.size(); i++) {
            if (subCategoryList.get(i).getId().equals(filteredList.get(position).getInfectionSubtypeId())) {
                holder.subCategoryNameTextView.setText(subCategoryList.get(i).getName());
                break;
            }
        }


        holder.mView.setOnClickListener(view -> {

            // Rows whose infection id or disease id is not positive, for example 0, ignore taps.
            if (filteredList.get(position).getInfectionId() > 0 && filteredList.get(position).getId() > 0) {
                Log.d("test_data", filteredList.get(position).getInfectionId() + "----" + filteredList.get(position).getId() + "----" + filteredList.get(position).getInfectionSubtypeId());
                Intent intent = new Intent(mContext, ResultsActivity.class);
                intent.putExtra("infectionID", filteredList.get(position).getInfectionId());
                intent.putExtra("diseasesID", filteredList.get(position).getId());
                intent.putExtra("subID", filteredList.get(position).getInfectionSubtypeId());
                // A subtype id of 0 sends an empty name, while a nonzero id with no matching
                // sub-category sends no subCategoryName extra at all.
                if (filteredList.get(position).getInfectionSubtypeId() != 0) {
                    for (int i = 0; i < subCategoryList.size(); i++) {
                        if (filteredList.get(position).getInfectionSubtypeId().equals(subCategoryList.get(i).getId())) {
                            intent.putExtra("subCategoryName", subCategoryList.get(i).getName());
                            break;
                        }
                    }
                } else {
                    intent.putExtra("subCategoryName", "");
                }
                intent.putExtra("diseaseName", filteredList.get(position).getDiseaseName());
                mContext.startActivity(intent);
            }


        });


    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();

                if (charString.isEmpty()) {

                    filterResults.values = diseasesList;
                } else {

                    // This local shadows the field: the adapter's rows change only in
                    // publishResults, on the main thread.
                    ArrayList<Mixed> filteredList = new ArrayList<>();

                    for (int i = 0; i < diseasesList.size(); i++) {

                        // Case-insensitive substring match on the disease name only: the query
                        // "flu" keeps "Influenza".
                        if (diseasesList.get(i).getDiseaseName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(diseasesList.get(i));
                        }

                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Runs on the main thread, so swapping the list and notifying here keeps binding
                // and the item count consistent.
                filteredList = (ArrayList<Mixed>) filterResults.values;

                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };

    }


    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        TextView infectionNameTextView;
        TextView diseaseNameTextView;
        TextView subCategoryNameTextView;


        public ViewHolder(View view) {
            super(view);
            mView = view;

            infectionNameTextView = view.findViewById(R.id.infectionNameTextView);
            diseaseNameTextView = view.findViewById(R.id.diseaseNameTextView);
            subCategoryNameTextView = view.findViewById(R.id.subCategoryNameTextView);

        }
    }

}
