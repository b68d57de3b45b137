/*
 * Checks PopPanelBase in two modes and SelfInflaterPanel in fill and wrap modes against a bare
 * LinearLayout root in a Robolectric activity. Pop supplies an empty TextView as the pop-up's
 * content and records onDismiss; Inflater sets fill mode before inflating the layout.
 */
package com.calmedor.andromeda.uicontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
	private Activity _activity;
	private LinearLayout _root;

	static class Pop extends PopPanelBase {
		boolean dismissed;

		Pop(Context context, View rootPanel, PopMode popMode, boolean alowOutTouch) {
			super(context, rootPanel, popMode, alowOutTouch);
			_basePanel = new TextView(context);
		}

		@Override
		public void onDismiss() {
			dismissed = true;
		}
	}

	static class Inflater extends SelfInflaterPanel {
		Inflater(Context context, LinearLayout baseLayout, boolean fill, int layout) {
			super(context, baseLayout);
			// Fill mode is set before initPanel; the test expects it to decide the inflated view's
			// layout params.
			setFillParent(fill);
			initPanel(layout);
		}
	}

	@Before
	public void setUp() {
		_activity = Robolectric.buildActivity(Activity.class).setup().get();
		_root = new LinearLayout(_activity);
		_activity.setContentView(_root);
	}

	@Test
	public void popPanelShowsDropDownWithBackgroundAndHides() {
		Pop pop = new Pop(_activity, _root, PopPanelBase.PopMode.DROP_DOWN, true);
		// DROP_DOWN with outside touch allowed; the test expects a GradientDrawable background.
		pop._show();
		assertTrue(pop._popMenu.isShowing());
		assertTrue(pop._popMenu.getBackground() instanceof GradientDrawable);
		// Hiding is expected to call onDismiss.
		pop._hide();
		assertFalse(pop._popMenu.isShowing());
		assertTrue(pop.dismissed);
	}

	@Test
	public void popPanelShowsAtTopCentreWithoutBackground() {
		Pop pop = new Pop(_activity, _root, PopPanelBase.PopMode.AT_LOCATION, false);
		pop._show();
		assertTrue(pop._popMenu.isShowing());
		assertNull(pop._popMenu.getBackground());
		// The placement is read from the window layout params of the content's root view: top and
		// centred, with a y of 110.
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) pop._basePanel
				.getRootView().getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, lp.gravity);
		assertEquals(110, lp.y);
	}

	@Test
	public void selfInflaterPanelFillsOrWrapsHidesAndRemoves() {
		int layout = _activity.getResources().getIdentifier("table_list", "layout",
				_activity.getPackageName());
		Inflater fill = new Inflater(_activity, _root, true, layout);
		// Filled: the inflated root, a TableList, spans the parent's width.
		assertEquals(LayoutParams.MATCH_PARENT, _root.getChildAt(0).getLayoutParams().width);
		assertTrue(_root.getChildAt(0) instanceof TableList);
		// removeSelf must take the first panel out, since the root then holds only the second.
		fill.removeSelf();
		Inflater wrap = new Inflater(_activity, _root, false, layout);
		assertEquals(1, _root.getChildCount());
		assertEquals(LayoutParams.WRAP_CONTENT, _root.getChildAt(0).getLayoutParams().height);
		// setVisibility is expected to reach the inflated view.
		wrap.setVisibility(View.GONE);
		assertEquals(View.GONE, _root.getChildAt(0).getVisibility());
		wrap.removeSelf();
		assertEquals(0, _root.getChildCount());
	}
}
