/*
 * Shows a demo expandable list of 99 generated groups, where group i holds i children. The list is
 * bound to AnimatedExpandableListView through ExpandableGroupAdapter. A group click toggles
 * expansion with animation, and the group indicator is pinned to a 50dp strip at the end edge. The
 * action bar's up arrow closes the screen.
 */
package com.bramelia.app;

import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bramelia.app.view.AnimatedExpandableListView;

import app.core.ExpandableGroupAdapter;
import app.core.GroupItem;
import app.core.StringHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpandableListViewActivity extends AppCompatActivity {

    public AnimatedExpandableListView listView;
    public ExpandableGroupAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandable_list_view);

        // Group 3, for example, gets title "Expand this item 3" and children "Expanded 0",
        // "Expanded 1" and "Expanded 2". The last group, 99, has 99 children.
        ArrayList<GroupItem> items = new ArrayList<>();

        // Populate your list
        for (int i = 1; i < 100; i++) {
            GroupItem item = new GroupItem();
            item.children = new ArrayList<>();

            item.title = String.format(Locale.ENGLISH,"Expand this item %d", i);

            for (int j = 0; j < i; j++) {
                StringHolder child = new StringHolder();
                child.value = String.format(Locale.ENGLISH,"Expanded %d", j);
                item.children.add(child);
            }

            items.add(item);
        }

        ActionBar supportActionBar = getSupportActionBar();
        // The up arrow arrives as android.R.id.home, which onOptionsItemSelected handles.
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        adapter = new ExpandableGroupAdapter();
        // The adapter's fields are filled directly, and all of them must be set before setAdapter.
        // groupStates starts empty.
        adapter.groupStates = new SparseArray<>();
        adapter.inflater = LayoutInflater.from(this);
        adapter.groups = items;
        listView = (AnimatedExpandableListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {

// We call collapseGroupWithAnimation(int) and
// expandGroupWithAnimation(int) to animate group
// expansion/collapse.
            if (listView.isGroupExpanded(groupPosition)) {
                listView.collapseGroupWithAnimation(groupPosition);
            } else {
                listView.expandGroupWithAnimation(groupPosition);
            }
            // Returning true consumes the click, so the list's default non-animated toggle does
            // not also run.
            return true;
        });

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;

        // Converts 50dp to pixels, for example 150 px at density 3.0.
        int indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        // With a 1080 px wide screen and 150 px indicator, the bounds are 930 to 1080.
        listView.setIndicatorBoundsRelative(width - indicatorWidth, width);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
