/*
 * Adapter over the FAQ questions. Each row stores its position as a tag and uses the adapter as
 * its click listener; a click reads the tag back and opens a dialog with the title and answer at
 * that index.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 *
 * list of the questions; a tap shows the answer
 */
final class FaqAdapter extends ArrayAdapter<String> implements View.OnClickListener {

    private FAQ faq;
    private String[] titles;
    private String[] values;

    FaqAdapter(FAQ faq, Context context, int layout, String[] items, String[] titles, String[] values) {
        super(context, layout, items);
        this.faq = faq;
        this.titles = titles;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Set on every call, since rows are recycled and a reused view still carries its old
        // position.
        row.setTag(position);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        new AlertDialog.Builder(faq)
                .setTitle(titles[position])
                .setMessage(values[position])
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
