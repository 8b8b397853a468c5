package pt.ua.gboard;

import java.awt.Color;
import java.awt.Graphics;

/** A graphics element that draws and erases itself over one or more cells of a board. */
public abstract class Gelem {

    // Constructors

    /**
     * Constructs a graphics element.
     * 
     * @param columns The number of columns occupied by this element. 
     * @param lines The number of lines occupied by this element. 
     */
    public Gelem(int columns, int lines) {
        assert(columns > 0 && lines > 0);

        this.numberOfColumns = columns;
        this.numberOfLines = lines;
    }

    // Public abstract instance methods

    /** Draws the element with its top left corner in cell (iLine, iColumn), in colour fg. */
    public abstract void draw(Graphics g, int iLine, int iColumn, int cellWidth, int cellHeight, Color fg);

    /** Erases the element with its top left corner in cell (iLine, iColumn), in colour bg. */
    public abstract void erase(Graphics g, int iLine, int iColumn, int cellWidth, int cellHeight, Color bg);

    // Protected instance variables

    /** The number of columns occupied by this element. */
    protected final int numberOfColumns;

    /** The number of lines occupied by this element. */
    protected final int numberOfLines;
}
