/*
 * Declares a closeable SQL statement whose bind, execute and query methods each return a
 * SqlStatement, so calls can be chained.
 */
package db.statement;

import java.io.Closeable;

import sql.SqlValue;

/**
 * Extending Closeable lets it be used in try-with-resources; its close may throw IOException.
 */
public interface SqlStatement extends Closeable {
    SqlStatement clearBindings();

    String getPath();

    SqlStatement execute();

    SqlStatement executeInsert();

    SqlStatement executeUpdateDelete();

    SqlStatement simpleQueryForLong();

    SqlStatement bindBlob(SqlQuery query);

    SqlStatement bindBoolean(boolean value);

    SqlStatement bindDouble(double value);

    SqlStatement bindInt(int value);

    SqlStatement bindLong(long value);

    SqlStatement bindString(String value);

    SqlStatement bindText(String value);

    SqlStatement bindValue(SqlValue value);
}
