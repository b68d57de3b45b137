/*
 * Base for popup panels. A subclass sets _basePanel to its content view and then calls _show.
 * _show builds a single PopupWindow around that view the first time, reuses it on later shows, and
 * shows it either as a drop-down under _rootPanel or at a fixed spot. _hide dismisses the window
 * only if it was ever built. The class registers itself as the dismiss listener, so subclasses can
 * react by overriding onDismiss.
 */
package com.calmedor.andromeda.uicontroller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.calmedor.andromeda.R;

/**
 * abstract class PopPanelBase
 * Base Implements of PopPanel
 */
public abstract class PopPanelBase implements OnDismissListener {
	public enum PopMode {
		DROP_DOWN, AT_LOCATION
	}
	
	protected View _rootPanel;
	protected LayoutInflater _layoutInflater;
	protected Context _context;
	protected View _basePanel;
	protected PopupWindow _popMenu;
	protected PopMode _popMode;
	protected boolean _alowOutTouch;

	public PopPanelBase(Context context, View rootPanel, PopMode popMode, boolean alowOutTouch) {
		_context = context;
		_rootPanel = rootPanel;
		_layoutInflater = LayoutInflater.from(_context);
		_popMode = popMode;
		_alowOutTouch = alowOutTouch;
	}
	
	/**
	 * 初始化工作
	 */
	protected void _initWork() {
		
	}
	
	/**
	 * _basePanel must already be set, because it becomes the window content; the window wraps its
	 * size.
	 */
	protected PopupWindow _initPopView() {
		PopupWindow result = new PopupWindow(_basePanel,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		
		result.setFocusable(true);
		result.setOutsideTouchable(true);
		
		if (_alowOutTouch) {
			Drawable dw = _context.getResources().getDrawable(R.drawable.shape_pop_panel);
			result.setBackgroundDrawable(dw);
		}
		result.setOnDismissListener(this);
		
		return result;
	}

	protected void _show() {
		if (_popMenu == null) {
			_popMenu = _initPopView();
		}
		
		if (PopMode.DROP_DOWN == _popMode) {
			_popMenu.showAsDropDown(_rootPanel);
		} else {
			// The popup is centered horizontally at the top of the window holding _rootPanel,
			// shifted down by 110 pixels.
			_popMenu.showAtLocation(_rootPanel, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 110);
		}
	}
	
	protected void _hide() {
		if (_popMenu != null) {
			_popMenu.dismiss();
		}
	}
	
	@Override
	public void onDismiss() {
	}
}
