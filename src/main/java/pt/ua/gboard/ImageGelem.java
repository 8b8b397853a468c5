package pt.ua.gboard;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

/** A graphics element for adding images to the board. */
public class ImageGelem extends Gelem {

    /**
     * Constructs an image graphics element.
     * 
     * @param image A {@link java.awt.Image} to be used as this graphics element. 
     * @param board Reference to the board where this element will be used.
     * @param cellOccupation Percentage of the cell occupied by the image.
     */
    public ImageGelem(Image image, GBoard board, double cellOccupation) {
        this(image, board, cellOccupation, 1, 1);
   }

    /**
     * Constructs an image graphics element.
     * 
     * @param imageFilename The file name of the image to be used as this graphics element. 
     * @param board Reference to the board where this element will be used.
     * @param cellOccupation Percentage of the cell occupied by the image.
     */
    public ImageGelem(String imageFilename, GBoard board, double cellOccupation) {
        this(imageFilename, board, cellOccupation, 1, 1);
   }

    /**
     * Constructs an image graphics element.
     * 
     * @param imageFilename The file name of the image to be used as this graphics element. 
     * @param board Reference to the board where this element will be used.
     * @param cellOccupation Percentage of the cell occupied by the image.
     * @param columns The number of columns occupied by this element. 
     * @param lines The number of lines occupied by this element. 
     */
    public ImageGelem(String imageFilename, GBoard board, double cellOccupation, int columns, int lines) {
        // Toolkit loads the file lazily, so a missing file does not fail here and simply draws
        // nothing later.
        this(Toolkit.getDefaultToolkit().getImage(imageFilename), board, 
                cellOccupation, columns, lines);
   }

    /**
     * Constructs an image graphics element.
     * 
     * @param image A {@link java.awt.Image} to be used as this graphics element. 
     * @param board Reference to the board where this element will be used.
     * @param cellOccupation Percentage of the cell occupied by the image.
     * @param columns The number of columns occupied by this element. 
     * @param lines The number of lines occupied by this element. 
     */
    public ImageGelem(Image image, GBoard board, double cellOccupation, int columns, int lines) {
        super(columns, lines);

        assert(image != null);
        assert(board != null);
        // Occupation is a percentage, 0 to 100, checked only when assertions are enabled.
        assert(cellOccupation >= 0.0 && cellOccupation <= 100.0);

        this.image = image;
        this.board = board;
        // Stored as a fraction, so 75 becomes 0.75 for the margin arithmetic in draw and erase.
        this.cellOccupation = cellOccupation / 100.0;
   }

    // Public instance methods

    /** 
     * Draws the element.
     * @param g Graphics to draw.
     * @param iLine Corresponding line.
     * @param iColumn Corresponding column.
     * @param cellWidth Width of the cell.
     * @param cellHeight Height of the cell.
     * @param fg Foreground color of the element.
    */
    @Override
    public void draw(Graphics g, int iLine, int iColumn, int cellWidth, int cellHeight, Color fg) {
        assert(g != null);

        int width = cellWidth * numberOfColumns;
        int height = cellHeight * numberOfLines;

        // Total margin left unoccupied, truncated to whole pixels. For 2 columns of 40 pixels at
        // 0.75, width is 80 and dx is 20.
        int dx = (int)(width * (1.0 - cellOccupation));
        int dy = (int)(height * (1.0 - cellOccupation));

        // Half the margin goes on each side, so the example image sits 10 pixels in and is 60
        // wide. The board is the image observer, so it is told as the image loads.
        g.drawImage(image, iColumn * cellWidth + dx / 2, iLine * cellHeight + dy / 2, 
                width - dx, height - dy, board);
    }

    /** 
     * Erases the element.
     * @param g Graphics to draw.
     * @param iLine Corresponding line.
     * @param iColumn Corresponding column.
     * @param cellWidth Width of the cell.
     * @param cellHeight Height of the cell.
     * @param bg Background color of the element.
    */
    @Override
    public void erase(Graphics g, int iLine, int iColumn, int cellWidth, int cellHeight, Color bg) {
        assert(g != null);

        int width = cellWidth * numberOfColumns;
        int height = cellHeight * numberOfLines;

        int dx = (int)(width * (1.0 - cellOccupation));
        int dy = (int)(height * (1.0 - cellOccupation));

        g.setColor(bg);
        // Uses the same rectangle as draw, so only the image area is cleared and the cell's
        // margins are left untouched.
        g.fillRect(iColumn * cellWidth + dx / 2, iLine * cellHeight + dy / 2, 
                width - dx, height - dy);
    }

    // Protected instance variables

    /** Reference to the image. */
    protected final Image image;

    /** A reference to the board. */
    protected final GBoard board;

    /** Cell occupation of the image (between 0 and 1). */
    protected final double cellOccupation;
}
