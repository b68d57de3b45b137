/*
 * Shows rows in a TableList, backed by the _rows list through the _data adapter, and reloads the
 * table whenever a row is added. Two fixed rows come first, then one more: a placeholder when no
 * URL is given, else the reply's status and length or the error's status and message. A row click
 * opens a RowPanel with that row's cells and keeps it in rowPanel.
 */
package com.calmedor.andromeda.example;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Bundle;

import com.calmedor.andromeda.net.ajax.AjaxException;
import com.calmedor.andromeda.net.ajax.AjaxRequestListener;
import com.calmedor.andromeda.net.ajax.HttpManager;
import com.calmedor.andromeda.uicontroller.TableList;
import com.calmedor.andromeda.uicontroller.TableList.TableDataImp;
import com.calmedor.andromeda.uicontroller.TableList.TableRowClickedListener;

/**
 * Shows a TableList, opens a RowPanel on a row click, and adds the reply to a GET of the URL
 * given as -Dexample.url as a row.
 */
public class ExampleActivity extends Activity implements TableRowClickedListener,
		AjaxRequestListener {
	/**
	 * Public so a test can see whether the last opened pop-up is showing; null until the first row
	 * click.
	 */
	public RowPanel rowPanel;
	private TableList _table;
	private final List<String[]> _rows = new ArrayList<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view ids are looked up by name at run time.
		setContentView(getResources().getIdentifier("table_list", "layout", getPackageName()));
		_table = (TableList) findViewById(getResources().getIdentifier("table", "id",
				getPackageName()));
		_rows.add(new String[] { "first", "-", "5" });
		_rows.add(new String[] { "second", "-", "6" });
		_table.setTableRowClickedListener(this);
		// _data is a field initializer, so it is already set when onCreate runs after
		// construction.
		_table.loadTableData(_data);

		String url = System.getProperty("example.url");
		if (url == null || url.length() == 0) {
			_addRow(new String[] { "no URL given", "-", "-" });
		} else {
			// The reply arrives later through onComplete or onError, each adding one row.
			ExampleApi.fetch(url, this);
		}
	}

	/**
	 * Reloads the whole table so the new row shows.
	 */
	private void _addRow(String[] row) {
		_rows.add(row);
		_table.loadTableData(_data);
	}

	public void onTableRowClicked(int rowNumber, Object tag) {
		// The clicked row number indexes _rows directly, so the list's order must match _rows.
		rowPanel = new RowPanel(this, _table, _rows.get(rowNumber));
		rowPanel.show();
	}

	public void onComplete(HttpManager.Responses resp) {
		// The length counts characters of the decoded body, not bytes.
		_addRow(new String[] { "reply", "" + resp.statusCode, "" + resp.content.length() });
	}

	public void onError(AjaxException exception) {
		// The status is -1 when no connection was made.
		_addRow(new String[] { "error", "" + exception.getStatusCode(), exception.getMessage() });
	}

	public void onIOException(IOException e) {
	}

	public void onUpdateProgress(long uploaded, long total) {
	}

	private final TableDataImp _data = new TableDataImp() {
		public int getColumnCount() { return 3; }
		public String[] getColumnTitle() { return new String[] { "Name", "Status", "Length" }; }
		public int getRowCount() { return _rows.size(); }
		public String[] getRowContent(int row) { return _rows.get(row); }
		public int copyRowContent(int row) { return -1; }
		public void updateRowContent(int row, String[] content) { _rows.set(row, content); }
		// A new row holds three null cells.
		public int newEmptyRow() { _rows.add(new String[3]); return _rows.size() - 1; }
		public void updateData() { }
		public String getDisplayName() { return "Example"; }
		// The tag handed to row click listeners is the row's first cell, such as first.
		public Object getRowTag(int row) { return _rows.get(row)[0]; }
	};
}
