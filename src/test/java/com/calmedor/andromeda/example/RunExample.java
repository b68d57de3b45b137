/*
 * Runs ExampleActivity under Robolectric, waits for the third row, clicks the first row and prints
 * each row's cells and whether the pop-up shows.
 */
package com.calmedor.andromeda.example;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Starts the example under Robolectric: mvn -B test -Dtest=RunExample -Dexample.url=URL
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {
	@Test
	public void run() throws InterruptedException {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// The table's children are title, header and list, so index 2 is the list.
		ListView list = (ListView) ((ViewGroup) activity.findViewById(activity.getResources()
				.getIdentifier("table", "id", activity.getPackageName()))).getChildAt(2);
		// Waits at most 500 rounds of 20 ms, about ten seconds, for the third row, idling the main
		// looper each round so posted work runs.
		for (int i = 0; i < 500 && list.getAdapter().getCount() < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Clicking row 0 builds and shows a RowPanel, which sets the activity's rowPanel read at
		// the end.
		list.performItemClick(list.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			StringBuilder line = new StringBuilder("row " + i + ":");
			for (int c = 0; c < row.getChildCount(); c++) {
				line.append(c == 0 ? " " : " | ").append(((TextView) row.getChildAt(c)).getText());
			}
			System.out.println(line);
		}
		System.out.println("pop-up showing: " + activity.rowPanel.isShowing());
	}
}
