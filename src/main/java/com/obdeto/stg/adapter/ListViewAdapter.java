/*
 * Feeds an ExpandableListView whose group headers are the given strings and whose children are
 * Prescription entries looked up in the map by each group's string. Every group string therefore
 * needs a map entry for counting and child lookup to work. Group views are reused when one is
 * supplied, while child views are inflated fresh on each call. Each child bind also installs an
 * expand listener on the list that collapses every other group, so once any child has been shown,
 * only one group stays open at a time.
 */
package com.obdeto.stg.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obdeto.stg.R;
import com.obdeto.stg.model.Prescription;

import java.util.HashMap;
import java.util.List;

public class ListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> lstGroups;
    private HashMap<String, List<Prescription>> lstItemsGroups;

    ExpandableListView expandableListView;


    public ListViewAdapter(Context context, List<String> lstGroups, HashMap<String,
            List<Prescription>> lstItemsGroups,
                           ExpandableListView expandableListView) {
        this.context = context;
        this.lstGroups = lstGroups;
        this.lstItemsGroups = lstItemsGroups;
        this.expandableListView = expandableListView;
    }


    @Override
    public int getGroupCount() {
        return this.lstGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are found by the group's string rather than its index, so two equal group
        // strings share one child list.
        return this.lstItemsGroups.get(this.getGroup(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.lstGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.lstItemsGroups.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions that change if groups move, which is why hasStableIds reports
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when there is no view to reuse; a recycled header just gets its text
            // replaced.
            convertView = layoutInflater.inflate(R.layout.list_group, null);
        }

        TextView tvGroup = convertView.findViewById(R.id.tvGroup);

        tvGroup.setText((String) this.getGroup(groupPosition));
        return convertView;
    }




    @Override
    public View getChildView(final int childGroupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is always overwritten, so a GONE visibility set below never carries over to
        // another child.
        convertView = layoutInflater.inflate(R.layout.list_item_group, null);
        // Replaces any earlier listener on each bind; the effect is that expanding group 1
        // collapses groups 0, 2, 3 and so on.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                for (int i = 0; i < lstGroups.size(); i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });

        TextView itemTitleTv = convertView.findViewById(R.id.titleItemTv);
        TextView tvItem = convertView.findViewById(R.id.tvItem);

        Prescription prescription = (Prescription) getChild(childGroupPosition, childPosition);

        if (prescription != null) {

            // The title is hidden when it is empty, and for every child of the group at index 2
            // whatever its text.
            if (prescription.getTitle().isEmpty() || childGroupPosition == 2) {
                itemTitleTv.setVisibility(View.GONE);
            } else {
                itemTitleTv.setVisibility(View.VISIBLE);
                itemTitleTv.setText(prescription.getTitle());
            }
        }

        // Android N and later take a flag for how HTML blocks are separated, and compact mode uses
        // single line breaks; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (prescription != null) {
                if (prescription.getDescription() == null || prescription.getDescription().isEmpty()) {
                    tvItem.setVisibility(View.GONE);
                } else {
                    tvItem.setText(Html.fromHtml(prescription.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                }
            }
        } else

        {
            if (prescription != null) {
                if (prescription.getDescription() == null || prescription.getDescription().isEmpty()) {
                    tvItem.setVisibility(View.GONE);
                } else {
                    tvItem.setText(Html.fromHtml(prescription.getDescription()));
                }
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
