/*
 * Inflates a layout resource and appends it as a child of a given LinearLayout, so a class can
 * manage a panel embedded in an existing screen. Subclasses call setFillParent, if needed, before
 * initPanel, which sizes the panel from that flag. setVisibility and removeSelf act on the
 * inflated view, so initPanel must run before either.
 */
package com.calmedor.andromeda.uicontroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

/**
 * self inflater a panel inside layout
 */
public class SelfInflaterPanel {
	protected Context _context;
	protected LinearLayout _baseLayout;
	protected ViewGroup _panelView;
	protected LayoutInflater _layoutInflater;
	protected boolean _fillParent;
	
	public SelfInflaterPanel(Context context, LinearLayout baseLayout) {
		_context = context;
		_baseLayout = baseLayout;
		
		_layoutInflater = LayoutInflater.from(_context);
		
		_fillParent = true;
	}
	
	public void setVisibility(int flag) {
		_panelView.setVisibility(flag);
	}
	
	/**
	 * 当前Panel的大小是否是baseLayout的大小
	 * 
	 * @param fillPa true，表示占满整个布局
	 */
	protected void setFillParent(boolean fillPa) {
		_fillParent = fillPa;
	}

	protected void initPanel(int layout) {
		// The view is inflated without a parent, so its own root layout params are dropped and
		// replaced below.
		_panelView = (ViewGroup) _layoutInflater.inflate(layout, null);
		
		if (_fillParent) {
			LayoutParams lp = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			_panelView.setLayoutParams(lp);
		} else {
			LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			_panelView.setLayoutParams(lp);
		}
		_baseLayout.addView(_panelView);
	}
	
	protected void removeSelf() {
		_baseLayout.removeView(_panelView);
	}
}
