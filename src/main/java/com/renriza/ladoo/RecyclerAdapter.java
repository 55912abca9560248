/*
 * Shows each string of the given array as one row, binding the string at the row's index into a
 * TextView inflated from R.layout.row. The row count is always the array length.
 */
package com.renriza.ladoo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] Text;

    /**
     * The array reference is kept as given, so later changes to its elements show up the next time
     * a row is bound.
     */
    public RecyclerAdapter(String[] Text) {
        this.Text = Text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Each row is a single TextView
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(Text[position]);
    }

    @Override
    public int getItemCount() {
        return Text.length;
    }
}
