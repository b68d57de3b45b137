/*
 * Callback interface: implementers receive an int action code through onViewPhoto.
 */
package com.alvinor.focuslight;

public interface IActivityAction {
	public void onViewPhoto(int action);
}
