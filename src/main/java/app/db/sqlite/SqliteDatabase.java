package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** A read-only SQLite database file whose query rows come back as objects of a given class. */
public class SqliteDatabase {
    private final String path;
    private SQLiteDatabase database;

    public SqliteDatabase(String path) {
        this.path = path;
    }

    /** Opens the file; false when it is no database. */
    public boolean open() {
        try {
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Runs {@code sql} and makes one {@code type} a row (public no-arg constructor), its fields filled from the
     * columns of the same name.
     */
    public List query(String sql, Class<?> type) {
        List<Object> rows = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                Object row = type.getDeclaredConstructor().newInstance();
                for (Field field : type.getFields()) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column < 0 || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Class<?> fieldType = field.getType();
                    if (fieldType == int.class || fieldType == Integer.class) {
                        field.set(row, cursor.getInt(column));
                    } else if (fieldType == long.class || fieldType == Long.class) {
                        field.set(row, cursor.getLong(column));
                    } else {
                        field.set(row, cursor.getString(column));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make rows of " + type, e);
        }
        return rows;
    }
}
