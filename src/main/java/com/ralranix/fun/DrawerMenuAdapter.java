/*
 * Backs the drawer's list with a single list holding two kinds of row: Integer string ids for
 * headers and DrawerMenuItem entries. getItemViewType tells them apart, and getView styles one
 * TextView per row, sizing icons and padding in dp through the screen density.
 */
package com.ralranix.fun;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's rows in the order added: headers (an Integer string id) and items.
 */
public class DrawerMenuAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Rows show in the order they were added; nothing here removes them.
     */
    private final List<Object> rows = new ArrayList<Object>();

    public DrawerMenuAdapter(Context context) {
        this.context = context;
    }

    public void addHeader(int title) {
        rows.add(title);
    }

    public void addItem(DrawerMenuItem item) {
        rows.add(item);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list recycle header views only for headers and item views only for
        // items, so a header row never keeps an item's icon or tinted background.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof DrawerMenuItem ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view has the same type as this row, so each branch only has to set the fields
        // that its own type uses.
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        Object row = rows.get(position);
        if (row instanceof DrawerMenuItem) {
            DrawerMenuItem item = (DrawerMenuItem) row;
            view.setText(item.title);
            view.setTextSize(16);
            view.setTextColor(0xFF212121);
            Drawable icon = context.getResources().getDrawable(item.icon);
            // 32 dp: at density 2.0 the icon is 64 by 64 pixels.
            icon.setBounds(0, 0, (int) (32 * density), (int) (32 * density));
            view.setCompoundDrawables(icon, null, null, null);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setCompoundDrawablePadding((int) (16 * density));
            // The item's colour as a light tint, so the dark title stays readable.
            view.setBackgroundDrawable(context.getResources().getDrawable(item.color).mutate());
            // mutate gives this row its own drawable state, so an alpha of 48 out of 255 does not
            // fade other users of the same resource.
            view.getBackground().setAlpha(48);
            view.setPadding((int) (16 * density), (int) (8 * density), 0, (int) (8 * density));
        } else {
            // Unboxing makes this the setText(int) overload, which looks the Integer up as a
            // string resource.
            view.setText((Integer) row);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(0xFF757575);
            view.setPadding((int) (16 * density), (int) (16 * density), 0, (int) (4 * density));
        }
        return view;
    }
}
