/*
 * Declares one method that takes an int, a Record and a StringBuilder and returns an int.
 */
package app.codec;

import data.Record;

public interface Appender
{
    int append(int i, Record record, StringBuilder b);
}
