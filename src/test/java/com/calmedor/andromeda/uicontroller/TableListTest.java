/*
 * Exercises TableList through its table_list layout: what loadTableData and loadATDataPlus show,
 * how a row click reaches the listener and moves the highlight, and how copyRow, newEmptyRow and
 * updateRow route edits through TableDataImp. Rows holds the data and counts updateData calls;
 * setup adds one full row, one short row and one with a null cell.
 */
package com.calmedor.andromeda.uicontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmedor.andromeda.uicontroller.TableList.TableDataImp;
import com.calmedor.andromeda.uicontroller.TableList.TableRowClickedListener;

@RunWith(RobolectricTestRunner.class)
public class TableListTest {
	private TableList _table;
	private Rows _data = new Rows();

	/** A caller's table data: rows in a list, each tagged with its first cell. */
	static class Rows implements TableDataImp {
		List<String[]> rows = new ArrayList<String[]>();
		int updates;

		public int getColumnCount() { return 3; }
		public String[] getColumnTitle() { return new String[] { "A", "B", "C" }; }
		public int getRowCount() { return rows.size(); }
		public String[] getRowContent(int row) { return rows.get(row); }
		public int copyRowContent(int row) { return -1; }
		public void updateRowContent(int row, String[] content) { rows.set(row, content); }
		/**
		 * A new row is an empty array, with no cells at all.
		 */
		public int newEmptyRow() { rows.add(new String[0]); return rows.size() - 1; }
		/**
		 * Counted so the edit test can check that each edit ends in one updateData.
		 */
		public void updateData() { updates++; }
		public String getDisplayName() { return "Loaded"; }
		/**
		 * For b.txt the tag is tag:b.txt, unlike any cell text.
		 */
		public Object getRowTag(int row) { return "tag:" + rows.get(row)[0]; }
	}

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		int layout = activity.getResources().getIdentifier("table_list", "layout",
				activity.getPackageName());
		activity.setContentView(layout);
		_table = (TableList) activity.findViewById(activity.getResources().getIdentifier(
				"table", "id", activity.getPackageName()));
		_data.rows.add(new String[] { "a.txt", "10", "2026-01-01" });
		// Only two cells: the third shows as empty text.
		_data.rows.add(new String[] { "b.txt", "20" });
		// A null middle cell, also shown as empty text.
		_data.rows.add(new String[] { "c.txt", null, "2026-01-03" });
	}

	private ListView _list() {
		// Idles the main looper first so the list has laid out its rows; the list is the table's
		// third child, after title and header.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) _table.getChildAt(2);
	}

	private static String _text(View row, int cell) {
		return ((TextView) ((LinearLayout) row).getChildAt(cell)).getText().toString();
	}

	@Test
	public void showsTitleHeaderAndRowsFromAttributes() {
		// With loadTableData the test expects the title and headers from the layout, Files and
		// Name, Status, Length with weights 2, 1, 1, not Rows' Loaded and A, B, C.
		_table.loadTableData(_data);
		assertEquals("Files", ((TextView) _table.getChildAt(0)).getText().toString());
		LinearLayout header = (LinearLayout) _table.getChildAt(1);
		String[] titles = { "Name", "Status", "Length" };
		float[] weights = { 2, 1, 1 };
		assertEquals(3, header.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(titles[i], _text(header, i));
			assertEquals(weights[i],
					((LinearLayout.LayoutParams) header.getChildAt(i).getLayoutParams()).weight, 0);
		}
		ListView list = _list();
		assertEquals(3, list.getChildCount());
		assertEquals("a.txt", _text(list.getChildAt(0), 0));
		assertEquals("2026-01-01", _text(list.getChildAt(0), 2));
		// Short rows and null cells both render as empty strings.
		assertEquals("", _text(list.getChildAt(1), 2));
		assertEquals("", _text(list.getChildAt(2), 1));
	}

	@Test
	public void rowClickReachesListenerAndHighlightsRow() {
		final Object[] clicked = new Object[2];
		_table.setTableRowClickedListener(new TableRowClickedListener() {
			public void onTableRowClicked(int rowNumber, Object tag) {
				clicked[0] = rowNumber;
				clicked[1] = tag;
			}
		});
		// loadATDataPlus is expected to use the data's display name, Loaded, as the title.
		_table.loadATDataPlus(_data, 0);
		ListView list = _list();
		assertEquals("Loaded", ((TextView) _table.getChildAt(0)).getText().toString());
		// Clicking row 1 reports its index and the tag from getRowTag.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(1, clicked[0]);
		assertEquals("tag:b.txt", clicked[1]);
		list = _list();
		// The clicked row gets the highlight colour and the others keep the plain one.
		assertEquals(Color.argb(200, 200, 200, 0),
				((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
		assertEquals(Color.argb(200, 224, 243, 250),
				((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
		Rows other = new Rows();
		for (String name : new String[] { "v.txt", "w.txt", "x.txt", "y.txt", "z.txt" }) {
			other.rows.add(new String[] { name });
		}
		// Reloading with five rows and 4 as the second argument still shows all five, starting at
		// v.txt.
		_table.loadATDataPlus(other, 4);
		list = _list();
		assertEquals(5, list.getChildCount());
		assertEquals("v.txt", _text(list.getChildAt(0), 0));
	}

	@Test
	public void rowEditsGoThroughTableData() {
		_table.loadTableData(_data);
		ListView list = _list();
		// Selects row 1 for copyRow.
		list.performItemClick(list.getChildAt(1), 1, 0);
		// The selected row is copied into a new row 3.
		_table.copyRow();
		assertArrayEquals(_data.rows.get(1), _data.rows.get(3));
		// The new empty row is appended at index 4 and becomes the selected row.
		assertEquals(4, _table.newEmptyRow());
		assertEquals(4, _table.getSelectedRow());
		assertEquals(5, _data.rows.size());
		String[] edited = { "d.txt", "40", "2026-01-04" };
		_table.updateRow(0, edited);
		assertArrayEquals(edited, _data.rows.get(0));
		// Three edits, copy, new row and update, each end in one updateData call.
		assertEquals(3, _data.updates);
		list = _list();
		assertEquals(5, list.getChildCount());
		// After updateRow on row 0, that row is expected to carry the highlight.
		assertEquals(Color.argb(200, 200, 200, 0),
				((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
	}
}
