/*
 * Holds three resource ids for one drawer row; DrawerMenuAdapter resolves them when it draws the
 * row.
 */
package com.ralranix.fun;

/**
 * A drawer entry: string, drawable and colour-drawable resource ids.
 */
public class DrawerMenuItem {
    final int title;
    final int icon;
    final int color;

    public DrawerMenuItem(int title, int icon, int color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
    }
}
