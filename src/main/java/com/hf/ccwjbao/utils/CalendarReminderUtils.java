/*
 * addCalendarEvent finds a calendar, adding the app's local one when the device has none. It
 * inserts the event into that calendar, then a reminder row that points at the new event's id.
 * Calendars and events are reached only through the ContentResolver of the context given, and ids
 * come back as the last segment of the inserted uris. deleteCalendarEvent walks every event the
 * provider returns and deletes those whose title matches, wherever they were made.
 */
package com.hf.ccwjbao.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Reminder events in the system calendar, kept in a local calendar account of the app's own.
 * The caller must hold the calendar permissions.
 */
public class CalendarReminderUtils {

    /**
     * Values for the local calendar that addCalendarAccount creates; the account name and type
     * also go into its uri.
     */
    private static final String CALENDARS_NAME = "ccwjbao";
    private static final String CALENDARS_ACCOUNT_NAME = "ccwjbao@local";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "微美惠";
    /**
     * Ten minutes in milliseconds, 10 * 60 * 1000 = 600000, the length given to every event.
     */
    private static final long EVENT_LENGTH = 10 * 60 * 1000;

    /**
     * Adds an event starting at reminderTime (ms) with an alert previousMinutes before it.
     * Nothing is added when no calendar can be had.
     */
    public static void addCalendarEvent(Context context, String title, String description, long reminderTime, int previousMinutes) {
        // This may be any calendar on the device, not necessarily the app's own, since the first
        // one found wins.
        long calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        // DTSTART and DTEND are UTC milliseconds; an event at 9:00 ends at 9:10.
        event.put(CalendarContract.Events.DTSTART, reminderTime);
        event.put(CalendarContract.Events.DTEND, reminderTime + EVENT_LENGTH);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider rejects an event without a time zone, so the device default is given.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (newEvent == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // parseId reads the id from the end of the returned uri; the reminder is tied to the event
        // by it.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // previousMinutes 15 with a 9:00 start alerts at 8:45.
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * Deletes every calendar event whose title equals title.
     */
    public static void deleteCalendarEvent(Context context, String title) {
        // No selection is passed, so every event visible to the app is read and filtered here.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                // Exact, case-sensitive match; title must not be null, as it is the receiver of
                // equals.
                if (title.equals(eventTitle)) {
                    long id = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID));
                    context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null);
                }
            }
        } finally {
            // Closed in finally even when a delete throws.
            cursor.close();
        }
    }

    /**
     * Id of the first calendar, adding the app's local calendar when there is none; -1 when
     * neither works.
     */
    private static long checkAndAddCalendarAccount(Context context) {
        long id = checkCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return addCalendarAccount(context);
    }

    /**
     * Returns the id of the first row of the calendars table, or -1 when the table is empty or the
     * query gives no cursor.
     */
    private static long checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                // Column 0 is _ID, the only column asked for.
                return cursor.getLong(0);
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    private static long addCalendarAccount(Context context) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        // An opaque ARGB colour int.
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xffff4081);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // A local calendar can only be created through the sync-adapter form of the uri.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        // -1 when the insert is refused, which addCalendarEvent reads as no calendar.
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
