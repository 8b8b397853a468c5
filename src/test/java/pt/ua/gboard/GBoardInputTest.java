/*
 * Feeds mouse and key events to boards and checks two things. Only handlers whose mask has the
 * event's flag run, and they get x, y, key, button and clicks in that order, with -1 for fields
 * that do not apply. validInputMask refuses an empty mask and any bit outside the four flags.
 */
package pt.ua.gboard;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class GBoardInputTest {

    /** Keeps the arguments of its last run. */
    private static class Kept extends GBoardInputHandler {
        int[] args;

        Kept(int mask) {
            super(mask);
        }

        @Override
        public void run(GBoard board, int iX, int iY, int iKey, int iButton, int iClicks) {
            args = new int[] {iX, iY, iKey, iButton, iClicks};
        }
    }

    private static MouseEvent press(GBoard board) {
        // A press at (50, 30) with button 3 and a click count of 2, so each argument shows up at
        // its own place in the kept array.
        return new MouseEvent(board, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 30, 2, false,
                MouseEvent.BUTTON3);
    }

    @Test
    public void mousePressRunsTheHandlersWhoseMaskHasIt() {
        GBoard board = new GBoard(2, 2, 40, 40);
        Kept pressed = new Kept(GBoard.MOUSE_PRESSED), clicked = new Kept(GBoard.MOUSE_CLICKED);
        board.addInputHandler(pressed);
        board.addInputHandler(clicked);

        board.dispatchEvent(press(board));
        assertArrayEquals(new int[] {50, 30, -1, MouseEvent.BUTTON3, 2}, pressed.args);
        // The mask of this handler has only MOUSE_CLICKED, so the press never calls its run.
        assertNull(clicked.args);

        // The next press reaches the handler, because the board checks each handler's mask on
        // every event.
        clicked.setMask(GBoard.MOUSE_CLICKED | GBoard.MOUSE_PRESSED);
        board.dispatchEvent(press(board));
        assertNotNull(clicked.args);
    }

    @Test
    public void keyPressReachesAKeyHandlerWithItsCode() {
        GBoard board = new GBoard(1, 1, 40, 40);
        Kept key = new Kept(GBoard.KEY_PRESSED);
        board.addInputHandler(key);

        board.getKeyListeners()[0].keyPressed(
                new KeyEvent(board, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
        assertArrayEquals(new int[] {-1, -1, KeyEvent.VK_A, -1, -1}, key.args);
    }

    @Test
    public void masksOfNoFlagOrAnotherBitAreRefused() {
        assertTrue(GBoard.validInputMask(GBoard.KEY_PRESSED | GBoard.MOUSE_CLICKED));
        assertFalse(GBoard.validInputMask(0));
        assertFalse(GBoard.validInputMask(GBoard.MOUSE_CLICKED | 16));
        // This only passes when the JVM runs with assertions enabled.
        assertThrows(AssertionError.class, () -> new Kept(0));
    }
}
