/*
 * Opens a 3 by 4 board of 60-pixel cells in a window with one handler for clicks and key presses.
 * A key prints its code, and a click draws or erases the image in its cell, with a boolean grid
 * recording which cells show it.
 */
package pt.ua.gboard.example;

import javax.swing.JFrame;
import pt.ua.gboard.GBoard;
import pt.ua.gboard.GBoardInputHandler;
import pt.ua.gboard.ImageGelem;

/** A board in a window: a click in a cell draws an image there or erases it; keys are printed. */
public class Example {

    /** Starts the example; args[0] is the image file. */
    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("usage: Example IMAGE_FILE");
            System.exit(1);
        }
        GBoard board = new GBoard(3, 4, 60, 60);
        ImageGelem image = new ImageGelem(args[0], board, 75);
        boolean[][] drawn = new boolean[3][4];
        board.addInputHandler(new GBoardInputHandler(GBoard.MOUSE_CLICKED | GBoard.KEY_PRESSED) {
            @Override
            public void run(GBoard board, int iX, int iY, int iKey, int iButton, int iClicks) {
                // Key events carry -1 as x and y, and -1 / 60 truncates to 0, so without this
                // return a key would toggle cell (0, 0).
                if (iKey != -1) {
                    System.out.println("key " + iKey);
                    return;
                }
                int line = iY / 60, column = iX / 60;
                if (drawn[line][column])
                    board.erase(image, line, column);
                else
                    board.draw(image, line, column);
                drawn[line][column] = !drawn[line][column];
                System.out.println((drawn[line][column] ? "drawn" : "erased") + " at " + line + " " + column);
            }
        });
        JFrame frame = new JFrame("gboard");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(board);
        frame.pack();
        frame.setVisible(true);
        board.requestFocusInWindow();
    }
}
