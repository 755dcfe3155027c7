/*
 * Keeps an in-memory content provider in which the first path segment of each URI names a table of
 * rows keyed by id. Insert stores a copy of the values under the next id and returns the URI with
 * that id appended. Query lists only the ids. Update and delete act on the rows whose id, or
 * event_id, equals the first selection argument. The tables are static, so every instance shares
 * them; onCreate empties them but does not reset the id counter.
 */
package com.brameza.mobilegroup;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's calendar, as the system's calendar provider keeps it: calendars, events and
 * reminders by id (Robolectric has no calendar).
 */
public class FakeCalendarProvider extends ContentProvider {
    /**
     * LinkedHashMap keeps insertion order at both levels, so query returns a table's rows in the
     * order they were inserted.
     */
    public static final Map<String, Map<Long, ContentValues>> tables = new LinkedHashMap<>();
    /**
     * One counter serves every table, so ids stay unique across calendars, events and reminders
     * and keep rising after onCreate clears the rows.
     */
    public static long nextId = 1;

    public static Map<Long, ContentValues> table(Uri uri) {
        // Keyed by the first path segment only, so "events/5" and "events" share the "events"
        // table; a table that was never written to is created empty on first access.
        return tables.computeIfAbsent(uri.getPathSegments().get(0), name -> new LinkedHashMap<>());
    }

    @Override
    public boolean onCreate() {
        tables.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection and sort order are ignored: the cursor has only an _id column and
        // holds every row of the table.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        for (Long id : table(uri).keySet()) {
            cursor.addRow(new Object[]{id});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        // The copy keeps later changes to the caller's ContentValues out of the stored row.
        table(uri).put(id, new ContentValues(values));
        return ContentUris.withAppendedId(uri, id);
    }

    /** Rows whose _id (or event_id, as the selection names it) is the selection's argument. */
    public List<Long> matching(Uri uri, String selection, String[] args) {
        List<Long> ids = new ArrayList<>();
        table(uri).forEach((id, row) -> {
            // A selection containing "event_id" compares each row's event_id with args[0]; for
            // example, "event_id=?" with {"7"} matches rows whose event_id is "7". Any other
            // selection compares the row's own id.
            boolean byEvent = selection.contains("event_id");
            String value = byEvent ? row.getAsString("event_id") : String.valueOf(id);
            if (args[0].equals(value)) {
                ids.add(id);
            }
        });
        return ids;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<Long> ids = matching(uri, selection, args);
        // putAll merges into the stored row, so keys absent from values keep their old entries;
        // the count returned is the number of matched rows.
        ids.forEach(id -> table(uri).get(id).putAll(values));
        return ids.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<Long> ids = matching(uri, selection, args);
        ids.forEach(id -> table(uri).remove(id));
        return ids.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
