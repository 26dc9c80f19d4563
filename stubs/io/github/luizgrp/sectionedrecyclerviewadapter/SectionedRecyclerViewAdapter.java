/* Stand-in for the SectionedRecyclerViewAdapter library (not served): a small working replacement. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Lays out each section in order as its header row followed by its item rows. */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Map<String, StatelessSection> sections = new LinkedHashMap<>();

    public String addSection(StatelessSection section) {
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
        return tag;
    }

    public Map<String, StatelessSection> getSectionsMap() {
        return sections;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section adds one header row here, unlike the library, where a header counts only
        // if the section has one and hidden sections add no rows.
        for (StatelessSection section : sections.values()) count += 1 + section.getContentItemsTotal();
        return count;
    }

    /** Section index * 2, plus 1 for an item row; the row's index within its section follows. */
    private int[] locate(int position) {
        int index = 0;
        for (StatelessSection section : sections.values()) {
            int size = 1 + section.getContentItemsTotal();
            if (position < size) return new int[]{index * 2 + (position == 0 ? 0 : 1), position - 1};
            position -= size;
            index++;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StatelessSection section = new ArrayList<>(sections.values()).get(viewType / 2);
        boolean header = viewType % 2 == 0;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return header
                ? section.getHeaderViewHolder(inflater.inflate(section.headerResourceId, parent, false))
                : section.getItemViewHolder(inflater.inflate(section.itemResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        List<StatelessSection> list = new ArrayList<>(sections.values());
        StatelessSection section = list.get(at[0] / 2);
        if (at[0] % 2 == 0) section.onBindHeaderViewHolder(holder);
        else section.onBindItemViewHolder(holder, at[1]);
    }
}
