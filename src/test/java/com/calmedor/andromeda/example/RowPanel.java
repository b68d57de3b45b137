/*
 * Pops up one table row as a single TextView of its cells joined by " | ", placed with
 * PopMode.AT_LOCATION.
 */
package com.calmedor.andromeda.example;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calmedor.andromeda.uicontroller.PopPanelBase;

/**
 * A pop-up that shows one row of the table.
 */
public class RowPanel extends PopPanelBase {
	public RowPanel(Context context, View rootPanel, String[] row) {
		super(context, rootPanel, PopMode.AT_LOCATION, true);
		TextView text = new TextView(context);
		// A null cell prints as the word null.
		text.setText(String.join(" | ", row));
		_basePanel = text;
	}

	public void show() {
		_show();
	}

	public boolean isShowing() {
		// False before the first show, while _popMenu is still null.
		return _popMenu != null && _popMenu.isShowing();
	}
}
