/*
 * Vertical LinearLayout that shows tabular string data as three stacked parts: a table-name bar, a
 * row of column headers and a ListView of rows. Column weights and text sizes come from XML
 * attributes, and header and row cells share the same weight per column, so the columns line up.
 * An inner adapter reads rows through TableDataImp and colours the selected and associated rows.
 * Row edits go through TableDataImp and then setSelectedRow, which refreshes the list and scrolls
 * to the row.
 */
package com.calmedor.andromeda.uicontroller;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmedor.andromeda.R;

/**
 * 用于个性化显示二维数据
 * <p>Attributes</p>
 * <ul>
 * <li>column_title_wights - Integer-array, the weight of each column.
 * <li>title_background - Color, title background.
 * <li>column_title - String-array, column title.
 * <li>table_title - String, table title.
 * <li>table_title_size - dimension
 * <li>column_title_size - dimension
 * <li>content_text_size - dimension
 * </ul>
 */
public class TableList extends LinearLayout implements OnItemClickListener {
	private static LayoutParams FILL_FILL_LAYOUTPARAMS_WEIGHT = new LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
	private static LayoutParams FILL_WRAP_LAYOUTPARAMS_NOWEIGHT = new LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
	private static Paint BLACK_PAINT = new Paint();
	private static Paint WHITE_PAINT = new Paint();

	static {
		WHITE_PAINT.setColor(Color.WHITE);
		BLACK_PAINT.setColor(Color.BLACK);
	}

	private ListView _listContent;
	/**
	 * Used as the weightSum for the header and for every row. For example, weights 1, 2, 1 give a
	 * sum of 4, so the middle column gets half the width.
	 */
	private int _columnsWeightSum;
	private LinearLayout _titleLayout;
	private CharSequence[] _columnTitle;
	private int[] _columnTitleWeight;
	private TextView _atDisplayName;
	private int _associatedBackgroundColor = Color.argb(200, 224, 243, 250);
	private int _unassociatedBackgroundColor = Color.TRANSPARENT;
	private int _selectedBackgroundColor = Color.argb(200, 200, 200, 0);
	private int _atNameTextColor = Color.argb(255, 0xee, 0xee, 0xee);
	private int _titleTextColor = Color.argb(255, 100, 100, 100);
	private int _contentTextColor = Color.argb(255, 100, 100, 100);
	private TableDataImp _tableData = null;
	private TableRowClickedListener _tableRowClickedListener;
	private TableListAdapter _tableListAdapter = new TableListAdapter();
	/**
	 * -1 means no associated row. The associated row is the one passed to loadATDataPlus and gets
	 * its own background colour when it is not selected.
	 */
	private int _associatedRow = -1;
	/**
	 * -1 means no selection; the value is set by a click, by setSelectedRow or by loadATDataPlus.
	 */
	private int _selectedRow = -1;

	/**
	 * These sizes stay 0 when no attributes are given, and 0 keeps the TextView's default text
	 * size.
	 */
	private float _atNameTextSize;
	private float _titleTextSize;
	private float _contentTextSize;

	private String _attrTableTitle;

	public TableList(Context context, AttributeSet attrs) {
		super(context, attrs);
		_initWork(attrs);
	}

	public TableList(Context context) {
		super(context);
		_initWork(null);
	}

	/**
	 * Clicks can only land on rows the adapter reports, and the adapter reports rows only when
	 * _tableData is set, so the tag lookup has data to read.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		_selectedRow = position;
		if (_tableRowClickedListener != null) {
			_tableRowClickedListener.onTableRowClicked(position, _tableData.getRowTag(position));
		}
		_tableListAdapter.notifyDataSetChanged();
	}

	public int getSelectedRow() {
		return _selectedRow;
	}
	
	public void setTableTitle(String title) {
		_attrTableTitle = title;
		_atDisplayName.setText(_attrTableTitle);
	}

	public void setTableRowClickedListener(
			TableRowClickedListener tableRowClickedListener) {
		_tableRowClickedListener = tableRowClickedListener;
	}

	public void setSelectedRow(int row) {
		// Takes the row index as the list position. A row of 0 or below scrolls to the top.
		_selectedRow = row;
		_tableListAdapter.notifyDataSetChanged();
		if (_selectedRow > 0) {
			_listContent.setSelection(_selectedRow);
		} else {
			_listContent.setSelection(0);
		}
	}

	/**
	 * 创建一个行数据
	 */
	public int newEmptyRow() {
		// The index returned by newEmptyRow goes through setSelectedRow, so the new row is
		// highlighted.
		int result = _tableData.newEmptyRow();
		_tableData.updateData();
		setSelectedRow(result);
		return result;
	}

	/**
	 * Duplicates the selected row into a newly created row and selects the copy.
	 */
	public void copyRow() {
		int row = _tableData.newEmptyRow();
		String[] content = _tableData.getRowContent(_selectedRow);
		_tableData.updateRowContent(row, content);
		_tableData.updateData();
		setSelectedRow(row);
	}
	
	/**
	 * Writes the content through TableDataImp, commits it with updateData, then selects and
	 * scrolls to the row.
	 */
	public void updateRow(int row, String[] content) {
		_tableData.updateRowContent(row, content);
		_tableData.updateData();
		setSelectedRow(row);
	}
	
	/**
	 * Column weights still come from the XML attributes, so the new titles must not outnumber
	 * them.
	 */
	public void loadATDataPlus(TableDataImp tableData, int row) {
		// The associated row also starts as the selection, so it shows the selected colour until
		// another row is chosen.
		_associatedRow = row;
		_selectedRow = _associatedRow;
		_tableData = tableData;
		_columnTitle = _tableData.getColumnTitle();
		_atDisplayName.setText(_tableData.getDisplayName());
		// The headers are rebuilt because the data's titles replace any titles read from XML.
		_loadATTitle();
		_tableListAdapter.notifyDataSetChanged();

		if (_associatedRow > 0) {
			_listContent.setSelection(_associatedRow);
		} else {
			_listContent.setSelection(0);
		}
	}
	
	/**
	 * Swaps the data without touching the titles, header views or selection; only the row list is
	 * refreshed.
	 */
	public void loadTableData(TableDataImp tableData) {
		_tableData = tableData;
		_tableListAdapter.notifyDataSetChanged();
	}

	/**
	 * Runs from both constructors. Attributes are read first because the header and text-size
	 * steps below depend on them.
	 */
	private void _initWork(AttributeSet attrs) {
		if (attrs != null) {
			 TypedArray ta = getContext().obtainStyledAttributes(attrs, 
					 R.styleable.TableList);
			 Resources res =  ta.getResources();
			 _atNameTextSize = ta.getDimension(R.styleable.TableList_table_title_size, 18);
			 _titleTextSize = ta.getDimension(R.styleable.TableList_column_title_size, 16);
			 _contentTextSize = ta.getDimension(R.styleable.TableList_content_text_size, 15);
			 _attrTableTitle = ta.getString(R.styleable.TableList_table_title);
			 _columnTitle = ta.getTextArray(R.styleable.TableList_column_title);
			 // The weights are an integer-array resource referenced by the attribute, and their
			 // sum becomes the weight sum for the header and every row.
			 int weightsId = ta.getResourceId(R.styleable.TableList_column_title_wights, -1);
			 _columnTitleWeight = res.getIntArray(weightsId);
			 _columnsWeightSum = 0;
			 for(int weight : _columnTitleWeight) {
				 _columnsWeightSum += weight;
			 }
			 ta.recycle();
		}
		
		setOrientation(LinearLayout.VERTICAL);
		_atDisplayName = new CTextView(getContext());
		_atDisplayName.setTextColor(_atNameTextColor);
		_atDisplayName.setBackgroundColor(Color.parseColor("#909090"));
		_atDisplayName.setGravity(Gravity.CENTER);
		_atDisplayName.setPadding(5, 0, 5, 0);
		if (_atNameTextSize > 0) {
			_atDisplayName.setTextSize(_atNameTextSize);
		}
		_atDisplayName.setLayoutParams(FILL_WRAP_LAYOUTPARAMS_NOWEIGHT);
		_atDisplayName.setText(_attrTableTitle);
		addView(_atDisplayName);

		_titleLayout = new LinearLayout(getContext());
		_titleLayout.setGravity(Gravity.CENTER_VERTICAL);
		_titleLayout.setBackgroundColor(Color.parseColor("#CCCCCC"));
		LayoutParams titleParam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.0f);
		_titleLayout.setLayoutParams(titleParam);
		addView(_titleLayout);

		// The list gets weight 1 and the two bars get weight 0, so the list takes the height left
		// after the bars.
		_listContent = new ListView(getContext());
		_listContent.setPadding(0, 2, 0, 0);
		_listContent.setAdapter(_tableListAdapter);
		_listContent.setCacheColorHint(Color.TRANSPARENT);
		_listContent.setLayoutParams(FILL_FILL_LAYOUTPARAMS_WEIGHT);
		_listContent.setOnItemClickListener(this);
		addView(_listContent);
		
		// Header cells are built here only when XML supplied titles; otherwise they appear once
		// loadATDataPlus provides them.
		if (_columnTitle != null) {
			_loadATTitle();
		}
	}

	private void _loadATTitle() {
		_titleLayout.removeAllViews();
		_titleLayout.setWeightSum(_columnsWeightSum);
		TextView tv = null;
		for (int i = 0; i < _columnTitle.length; i++) {
			tv = new CTextView(_titleLayout.getContext());
			tv.setTextColor(_titleTextColor);
			tv.setGravity(Gravity.CENTER);
			tv.setText(_columnTitle[i]);
			if (_titleTextSize > 0) {
				tv.setTextSize(_titleTextSize);
			}
			tv.setPadding(3, 0, 3, 0);
			// Each header cell takes the weight at the same index, so the weight array needs at
			// least as many entries as there are titles.
			tv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, _columnTitleWeight[i]));
			_titleLayout.addView(tv);
		}
	}

	/**
	 * A TextView that draws a one-pixel bevel: white lines on the top and left edges and black
	 * lines on the right and bottom.
	 */
	class CTextView extends TextView {

		public CTextView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawLine(0, 0, getWidth() - 1, 0, WHITE_PAINT);
			canvas.drawLine(0, 0, 0, getHeight() - 1, WHITE_PAINT);
			canvas.drawLine(getWidth() - 1, 0, getWidth() - 1,
					getHeight() - 1, BLACK_PAINT);
			canvas.drawLine(0, getHeight() - 1,
					getWidth() - 1, getHeight() - 1, BLACK_PAINT);
		}
	}

	/**
	 * Reports 0 rows while no data is loaded; otherwise each row view holds one cell per column
	 * title.
	 */
	private class TableListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return  (_tableData != null)? _tableData.getRowCount() : 0 ;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout contextLayout;
			// A recycled row view is cleared and refilled, so its cells are rebuilt on every bind.
			if (convertView != null) {
				contextLayout = (LinearLayout) convertView;
				contextLayout.removeAllViews();
			} else {
				contextLayout = new LinearLayout(getContext());
			}
			
			// Selection takes precedence over association: a row that is both gets the selected
			// colour.
			if (_selectedRow == position) {
				contextLayout.setBackgroundColor(_selectedBackgroundColor);
			} else {
				if (_associatedRow == position) {
					contextLayout.setBackgroundColor(_associatedBackgroundColor);
				} else {
					contextLayout.setBackgroundColor(_unassociatedBackgroundColor);
				}
			}
			
			contextLayout.setWeightSum(_columnsWeightSum);
			String[] dataItem = _tableData.getRowContent(position);
			TextView tv = null;
			String content;
			// The number of cells follows the header count, not the row length. For example, with
			// 3 titles and a row of {"a", null}, the cells show "a", "" and an empty cell.
			for (int i = 0; i < _columnTitle.length; i++) {
				tv = new CTextView(contextLayout.getContext());
				tv.setTextColor(_contentTextColor);
				tv.setGravity(Gravity.CENTER);
				if (i < dataItem.length) {
					content = dataItem[i];
					if (content == null) {
						content = "";
					}
					tv.setText(content);
				}
				tv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT, _columnTitleWeight[i]));
				if (_contentTextSize > 0) {
					tv.setTextSize(_contentTextSize);
				}
				contextLayout.addView(tv);
			}
			return contextLayout;
		}
	}
	
	public interface TableRowClickedListener {
		void onTableRowClicked(int rowNumber, Object tag);
	}

	public interface TableDataImp {
		int getColumnCount();
		String[] getColumnTitle();
		int getRowCount();
		String[] getRowContent(int row);
		int copyRowContent(int row);
		void updateRowContent(int row, String[] content);
		int newEmptyRow();
		void updateData();
		String getDisplayName();
		Object getRowTag(int row);
	}
}
