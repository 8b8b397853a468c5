package pt.ua.gboard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JPanel;

/** A board of lines and columns of equal cells, on which graphics elements are drawn and erased. */
public class GBoard extends JPanel {

    // Public constants

    /** The input flags: a key press, and a mouse button press, release and click. */
    public static final int KEY_PRESSED = 1, MOUSE_PRESSED = 2, MOUSE_RELEASED = 4, MOUSE_CLICKED = 8;

    // Public static methods

    /**
     * Returns true if the mask is not 0 and holds no bit but the input flags.
     * 
     * @param mask The bitmask of input events.
     * @return Whether the mask is valid.
     */
    public static boolean validInputMask(int mask) {
        return mask != 0
                && (mask & ~(KEY_PRESSED | MOUSE_PRESSED | MOUSE_RELEASED | MOUSE_CLICKED)) == 0;
    }

    // Constructors

    /**
     * Constructs a board.
     * 
     * @param lines The number of lines.
     * @param columns The number of columns.
     * @param cellWidth Width of each cell, in pixels.
     * @param cellHeight Height of each cell, in pixels.
     */
    public GBoard(int lines, int columns, int cellWidth, int cellHeight) {
        assert(lines > 0 && columns > 0 && cellWidth > 0 && cellHeight > 0);

        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        setPreferredSize(new Dimension(columns * cellWidth, lines * cellHeight));
        setFocusable(true);
        picture = new BufferedImage(columns * cellWidth, lines * cellHeight,
                BufferedImage.TYPE_INT_RGB);
        redraw();
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) { mouse(MOUSE_PRESSED, e); }
            @Override
            public void mouseReleased(MouseEvent e) { mouse(MOUSE_RELEASED, e); }
            @Override
            public void mouseClicked(MouseEvent e) { mouse(MOUSE_CLICKED, e); }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) { input(KEY_PRESSED, -1, -1, e.getKeyCode(), -1, -1); }
        });
    }

    // Public instance methods

    /**
     * Adds an input handler, run after those added before.
     * 
     * @param handler The input handler.
     */
    public void addInputHandler(GBoardInputHandler handler) {
        assert(handler != null);

        handlers.add(handler);
    }

    /**
     * Draws a graphics element with its top left corner in the given cell.
     * 
     * @param gelem The graphics element.
     * @param line The line of the cell.
     * @param column The column of the cell.
     */
    public synchronized void draw(Gelem gelem, int line, int column) {
        assert(gelem != null);

        gelem.draw(picture.getGraphics(), line, column, cellWidth, cellHeight, getForeground());
        drawn.add(new Drawn(gelem, line, column));
        repaint();
    }

    /**
     * Erases a graphics element drawn with its top left corner in the given cell.
     * 
     * @param gelem The graphics element.
     * @param line The line of the cell.
     * @param column The column of the cell.
     */
    public synchronized void erase(Gelem gelem, int line, int column) {
        assert(gelem != null);

        gelem.erase(picture.getGraphics(), line, column, cellWidth, cellHeight, getBackground());
        drawn.remove(new Drawn(gelem, line, column));
        repaint();
    }

    /** Draws the kept elements again once an image they show has loaded. */
    @Override
    public synchronized boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h) {
        if ((infoflags & (ALLBITS | FRAMEBITS)) != 0)
            redraw();
        return super.imageUpdate(img, infoflags, x, y, w, h);
    }

    /** Sets the background colour and draws the board again with it. */
    @Override
    public synchronized void setBackground(Color bg) {
        super.setBackground(bg);
        // JPanel's own constructor calls this before the picture exists.
        if (picture != null)
            redraw();
    }

    // Protected instance methods

    /** Shows what is drawn on the board. */
    @Override
    protected synchronized void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(picture, 0, 0, null);
    }

    // Private instance methods

    /** Fills the picture with the background and draws the kept elements again. */
    private void redraw() {
        Graphics g = picture.getGraphics();
        g.setColor(getBackground());
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        for (Drawn d : drawn)
            d.gelem().draw(g, d.line(), d.column(), cellWidth, cellHeight, getForeground());
        repaint();
    }

    /** Runs the handlers whose mask has the flag. */
    private void input(int flag, int iX, int iY, int iKey, int iButton, int iClicks) {
        for (GBoardInputHandler handler : handlers)
            if (handler.activated(flag))
                handler.run(this, iX, iY, iKey, iButton, iClicks);
    }

    /** Runs the handlers for a mouse event. */
    private void mouse(int flag, MouseEvent e) {
        input(flag, e.getX(), e.getY(), -1, e.getButton(), e.getClickCount());
    }

    // Protected instance variables

    /** An element drawn and not erased, with its cell. */
    protected record Drawn(Gelem gelem, int line, int column) {}

    /** Width of each cell. */
    protected final int cellWidth;

    /** Height of each cell. */
    protected final int cellHeight;

    /** What is drawn on the board. */
    protected final BufferedImage picture;

    /** The elements drawn and not erased. */
    protected final List<Drawn> drawn = new ArrayList<>();

    /** The input handlers, in the order added. */
    protected final List<GBoardInputHandler> handlers = new CopyOnWriteArrayList<>();
}
