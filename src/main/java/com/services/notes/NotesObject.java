/*
 * Holds a notification's text and date as given to the constructor; no setters change them
 * afterwards.
 */
package com.services.notes;

/**
 * One notification: its text and its date.
 */
public class NotesObject {
	String Title;
	String Date;

	public NotesObject(String title, String date) {
		Title = title;
		Date = date;
	}

	public String getTitle() {
		return Title;
	}

	public String getDate() {
		return Date;
	}
}
