package com.calmedor.andromeda;

public final class R {
	public static final class attr {
		public static final int column_title = 0x7f010001;
		
		public static final int column_title_size = 0x7f010005;
		
		public static final int column_title_wights = 0x7f010002;
		public static final int content_text_size = 0x7f010006;
		public static final int table_title = 0x7f010000;
		public static final int table_title_size = 0x7f010004;
		public static final int title_background = 0x7f010003;
	}
	public static final class drawable {
		public static final int ic_launcher = 0x7f020002;
		public static final int shape_pop_panel = 0x7f02001d;
	}
	public static final class string {
		public static final int app_name = 0x7f050000;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
	}
	public static final class styleable {
		/**
		 * Attributes that can be used with a TableList.
		 */
		public static final int[] TableList = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006
		};
		public static final int TableList_column_title = 1;
		public static final int TableList_column_title_size = 5;
		public static final int TableList_column_title_wights = 2;
		public static final int TableList_content_text_size = 6;
		public static final int TableList_table_title = 0;
		public static final int TableList_table_title_size = 4;
		public static final int TableList_title_background = 3;
	};
}
