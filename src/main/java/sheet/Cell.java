package sheet;

/**
 * A cell of a sheet.
 */
public interface Cell {
}
