/*
 * Holds records in a list that starts empty and rejects out-of-range indexes before any read.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import util.Checks;

import sheet.Cell;

public final class RecordList extends ElementBase
{
    private final List records;

    public RecordList() {
        records = new ArrayList();
    }

    private void checkIndex(int index)
    {
        // Valid indexes are 0 to size-1. With an empty list every index fails, and the message
        // reads "(0..-1)".
        if ((index < 0) || (index >= records.size())) {
            throw new IllegalArgumentException(
                    "Specified CF index " + index
                            + " is outside the allowable range (0.."
                            + (records.size() - 1) + ")");
        }
    }

    public Cell getRecord(int index) {
        checkIndex(index);
        Checks.check(records.get(index));
        return null;
    }

    public int getCount() {
        return records.size();
    }
}
