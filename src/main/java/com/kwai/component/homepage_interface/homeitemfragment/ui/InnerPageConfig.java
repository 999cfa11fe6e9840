/*
 * Turns a cell's flat colour background into a rounded card: bindCell swaps a ColorDrawable for a
 * GradientDrawable of the same colour with an 8dp corner radius, converted to pixels for the
 * cell's context. Backgrounds of any other kind, or none, are left as they are.
 */
package com.kwai.component.homepage_interface.homeitemfragment.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;

import homeitem.DefaultPageConfig;
import util.DimensionUtils;

/**
 * The home grid's adapter in the inner style: the default cells as cards with rounded corners.
 */
public class InnerPageConfig extends DefaultPageConfig {
    private static final float CORNER_DP = 8f;

    public InnerPageConfig(HomeItemFragment fragment) {
        super(fragment);
    }

    @Override
    public void bindCell(View cell, int position) {
        Drawable background = cell.getBackground();
        // Only a plain colour can be copied. After the first bind the background is a
        // GradientDrawable, so binding the cell again does not wrap it twice.
        if (background instanceof ColorDrawable) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(((ColorDrawable) background).getColor());
            card.setCornerRadius(DimensionUtils.dpToPx(cell.getContext(), CORNER_DP));
            cell.setBackground(card);
        }
    }
}
